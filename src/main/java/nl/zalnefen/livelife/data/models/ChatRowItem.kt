/*
 * Base class for chat list rows, each carrying an id, a timestamp and a row kind. Subclasses
 * supply hasVisibleDifference, and the inherited equals returns its negation for two objects of
 * the same class.
 */
package nl.zalnefen.livelife.data.models

import java.util.Date
import java.util.concurrent.TimeUnit

abstract class ChatRowItem(open var id: String, open var timestamp: Long, open var type: ChatItemType) {

    fun isRecentlySent(): Boolean {
        // Example: a row stamped 5 seconds ago counts as recent, while one stamped 11 seconds ago
        // does not.
        val thresholdInSeconds = 10
        val thresholdTimestamp =
            Date().time - TimeUnit.SECONDS.toMillis(thresholdInSeconds.toLong())
        return this.timestamp > thresholdTimestamp
    }

    /**
     * Ids starting with this literal prefix count as locally sent; every other id counts as
     * received from the server.
     */
    fun isReceivedFromServer(): Boolean = !id.startsWith("sentMessagePrefix")

    abstract fun hasVisibleDifference(chatRowItem: ChatRowItem): Boolean

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return !hasVisibleDifference(other as ChatRowItem)
    }
}
