/*
 * Distinct integer view types for the three kinds of new-poll rows.
 */
package nl.zalnefen.livelife.ui.newpoll

object  NewPollItemTypes{
    const val QUESTION = 0
    const val EDITABLE_OPTION = 1
    const val NEW_OPTION = 2
}
