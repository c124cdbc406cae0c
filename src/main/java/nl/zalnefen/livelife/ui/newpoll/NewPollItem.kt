/*
 * Common contract for the rows of a new-poll list.
 */
package nl.zalnefen.livelife.ui.newpoll

interface NewPollItem {
    /**
     * One of the NewPollItemTypes constants, used to tell row kinds apart.
     */
    val viewType:Int

    fun hasValidData(): Boolean
}
