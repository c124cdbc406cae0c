/*
 * Declares two constants naming what to do after a location fetch.
 */
package nl.zalnefen.livelife.ui.utils.location

enum class FetchLocationAction {
    SHOW_ENTER_CHAT_WITH_PIN_DIALOG,
    TRY_TO_OPEN_CHAT;
}
