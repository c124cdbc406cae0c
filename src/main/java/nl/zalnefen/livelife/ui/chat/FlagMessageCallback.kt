/*
 * Accepts a list of ids and ignores it; invoking it does nothing.
 */
package nl.zalnefen.livelife.ui.chat

internal object FlagMessageCallback : (ArrayList<String>) -> Unit {
    override fun invoke(ids: ArrayList<String>) {
    }
}
