/*
 * Receives id lists and discards them; invoking it has no side effect.
 */
package nl.zalnefen.livelife.ui.chat

internal object ScrollToReplyCallback : (List<String>) -> Unit {
    override fun invoke(ids: List<String>) {

    }
}
