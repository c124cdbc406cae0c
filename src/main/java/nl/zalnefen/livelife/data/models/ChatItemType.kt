/*
 * Distinguishes the two kinds of chat list rows: user messages and informational rows.
 */
package nl.zalnefen.livelife.data.models

enum class ChatItemType {
    CHAT_MESSAGE,
    INFO_ROW
}
