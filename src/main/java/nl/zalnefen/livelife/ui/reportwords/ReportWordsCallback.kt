/*
 * Receives the words the user chose for a report.
 */
package nl.zalnefen.livelife.ui.reportwords

interface ReportWordsCallback {
    fun onWordsSelected(words: ArrayList<String>)
}
