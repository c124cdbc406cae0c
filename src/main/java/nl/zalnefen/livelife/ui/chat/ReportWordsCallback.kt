/*
 * Takes a list of ids and ignores it, so calling it does nothing.
 */
package nl.zalnefen.livelife.ui.chat

internal object ReportWordsCallback : (ArrayList<String>) -> Unit {
    override fun invoke(ids: ArrayList<String>) {
    }
}
