package nl.zalnefen.livelife.ui.utils.chat

import android.os.Handler
import com.google.firebase.auth.FirebaseAuth
import java.util.Date
import nl.zalnefen.livelife.ui.chat.MessageViewModel

class SpamPreventer {
    /**
     * A block always ends 60 s after the newest message in the window.
     */
    private val BLOCKING_TIMESPAN = 60000L // Ms - Timespan that we call 'spam' timespan
    private val MAX_AMOUNT_OF_MESSAGES_PER_TIMESPAN = 6

    //When the difference of the first and last sent message is less than this, start blocking
    private val TEXTMESSAGE_TIMESPAN = 30000L

    private val MAX_AMOUNT_OF_MEDIAMESSAGES_PER_TIMESPAN = 3
    private val MEDIAMESSAGE_TIMESPAN = 30000L

    //The items in these lists are in ascending order on time, so the first item is the oldest and last is the newest
    private var myLastMessages: List<MessageViewModel> = emptyList()
    private var myLastMediaMessages: List<MessageViewModel> = emptyList()

    /**
     * Must be set before any block starts, or the lateinit access throws.
     */
    lateinit var mCallback: OnStateChangedCallback

    /**
     * Checks if this message is send by our own.
     * If yes checks if it's within the timespans and amount limits.
     */
    fun notifyAndDisableSendingIfNeeded(messageViewModel: MessageViewModel) {

        val sentByMe = messageViewModel.userId == FirebaseAuth.getInstance().uid
        if (messageViewModel.time != null && sentByMe) {
            //only check if this is a sent message from server, so that we don't update state on pressing send
            if (!messageViewModel.isReceivedFromServer()) {
                return
            }

            //Every message counts as a message; media messages are also checked separately
            onNewMessage(messageViewModel)

            // "NOTYPE" is treated like a missing media type, so only text limits apply.
            if (messageViewModel.mediaType != null && messageViewModel.mediaType != "NOTYPE") {
                onNewMediaMessage(messageViewModel)
            }
        }
    }

    /**
     * Checks all message timespans of previous and current message for 'spam'
     * When it is concluded that this message is 'spam' then disable sending of new messages
     * for the remainder of the blocking timespan
     */
    private fun onNewMessage(message: MessageViewModel) {
        val now = Date().time

        // Messages older than 60 s are ignored, e.g. when history is loaded.
        val notInBlockedTimespan = message.time!! > now - BLOCKING_TIMESPAN

        val sortedMessages = myLastMessages.sortedBy { it.time }
        val messageNewerThanTimeSpan =
            if (sortedMessages.size < MAX_AMOUNT_OF_MESSAGES_PER_TIMESPAN) {
                true
            } else {
                // A full window skips messages not newer than its oldest entry.
                message.time!! > sortedMessages.first().time!!
            }
        // Messages already in the window, matched by id, are not counted again.
        val messageHasSeen = sortedMessages.firstOrNull { it.id == (message.id) }

        if (notInBlockedTimespan && messageNewerThanTimeSpan && messageHasSeen == null) {

            myLastMessages = if (sortedMessages.size < MAX_AMOUNT_OF_MESSAGES_PER_TIMESPAN) {
                sortedMessages.plus(message)
            } else {
                // Dropping the oldest keeps the window at 6 messages.
                sortedMessages.drop(1).plus(message)
            }

            val currentSortedMessages = myLastMessages.sortedBy { it.time }

            if (myLastMessages.size == MAX_AMOUNT_OF_MESSAGES_PER_TIMESPAN) {
                val timespan = currentSortedMessages.last().time!! - currentSortedMessages.first().time!!
                // Six messages within 30 s trigger a block, e.g. first at 0 s and sixth at 25 s.
                if (timespan < TEXTMESSAGE_TIMESPAN) {
                    //MEGA SPAM NON HUMAN
                    val currentSpamTimeSpan = now - currentSortedMessages.last().time!!
                    // The newest message is under 60 s old, so the delay is positive; if it was
                    // sent 5 s ago, the block lasts 55000 ms.
                    startBlockingTimer(BLOCKING_TIMESPAN - currentSpamTimeSpan)
                }
            }
        }
    }

    /**
     * Same as onNewMessage update state function. But with different time spans
     */
    private fun onNewMediaMessage(message: MessageViewModel) {
        val now = Date().time

        val notInBlockedTimespan = message.time!! > now - BLOCKING_TIMESPAN

        val sortedMessages = myLastMediaMessages.sortedBy { it.time }
        val messageNewerThanTimeSpan =
            if (sortedMessages.size < MAX_AMOUNT_OF_MEDIAMESSAGES_PER_TIMESPAN) {
                true
            } else {
                message.time!! > sortedMessages.first().time!!
            }
        val messageHasSeen = sortedMessages.firstOrNull { it.id == (message.id) }

        if (notInBlockedTimespan && messageNewerThanTimeSpan && messageHasSeen == null) {

            myLastMediaMessages =
                if (sortedMessages.size < MAX_AMOUNT_OF_MEDIAMESSAGES_PER_TIMESPAN) {
                    sortedMessages.plus(message)
                } else {
                    sortedMessages.drop(1).plus(message)
                }

            val currentSortedMessages = myLastMediaMessages.sortedBy { it.time }
            // Three media messages within 30 s trigger a block.
            if (myLastMediaMessages.size == MAX_AMOUNT_OF_MEDIAMESSAGES_PER_TIMESPAN) {
                val timespan = currentSortedMessages.last().time!! - currentSortedMessages.first().time!!
                if (timespan < MEDIAMESSAGE_TIMESPAN) {
                    //MEGA SPAM NON HUMAN
                    val currentSpamTimespan = now - currentSortedMessages.last().time!!
                    startMediaBlockingTimer(BLOCKING_TIMESPAN - currentSpamTimespan)
                }
            }
        }
    }

    private fun startBlockingTimer(blockTimeSpan: Long) {
        //Start new timer
        mCallback.onTextMessageBlockingStateChanged(false)
        // The no-argument Handler uses the calling thread's Looper, so re-enabling runs on that
        // thread.
        val handler = Handler()
        handler.postDelayed({
            mCallback.onTextMessageBlockingStateChanged(true)
        }, blockTimeSpan)
    }

    private fun startMediaBlockingTimer(blockTimeSpan: Long) {
        //Start new timer
        mCallback.onMediaMessageBlockingStateChanged(false)
        val handler = Handler()
        handler.postDelayed({
            mCallback.onMediaMessageBlockingStateChanged(true)
        }, blockTimeSpan)
    }

    fun setOnStateChangedCallback(callback: OnStateChangedCallback) {
        this.mCallback = callback
    }

    interface OnStateChangedCallback {
        fun onTextMessageBlockingStateChanged(enableSendTextMessages: Boolean)
        fun onMediaMessageBlockingStateChanged(enableSendMediaMessages: Boolean)
    }
}
