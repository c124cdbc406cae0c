/*
 * Checks each incoming batch of message ids for a reply's original message, requesting more
 * messages until it is found.
 */
package nl.zalnefen.livelife.ui.chat

import android.view.View
import android.widget.FrameLayout

import nl.zalnefen.livelife.R

internal class ReplyAddedCallback(private val listener: ChatActivity.MessageClickListener, private val originalMessageId: String) : (List<String>) -> Unit {
    override fun invoke(ids: List<String>) {
        // If the original id is in the batch, the spinner hides and the list scrolls to it;
        // otherwise the next page is requested.
        if (ids.contains(originalMessageId)) {
            val view = listener.activity.findViewById<FrameLayout>(R.id.loadingCircleLayout)
            view!!.visibility = View.GONE
            listener.activity.scrollToMessageWhenAdded(originalMessageId)
            // Swapping in the no-op stops later batches from scrolling again.
            listener.activity.scrollToReplyIfPending = EmptyReplyCallback
        } else {
            listener.activity.presenter.getNextMessages()
        }
    }
}
