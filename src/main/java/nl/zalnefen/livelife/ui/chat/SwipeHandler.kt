/*
 * Turns a right swipe on a chat row into a reply: it builds a reply preview from the swiped
 * message, shows it in the reply bar, wires the bar's close action back to this handler, and marks
 * the row in the adapter.
 */
package nl.zalnefen.livelife.ui.chat

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.ui.chat.reply.ReplyModel
import nl.zalnefen.livelife.ui.chat.reply.ReplyingToUserView_
import nl.zalnefen.livelife.ui.utils.chat.recycler.SwipedToRightCallback

class SwipeHandler(val activity: ChatActivity, context: Context) : SwipedToRightCallback(context) {
    override fun onSwipedOrThresholdReached(viewHolder: RecyclerView.ViewHolder) {
        // The lookup below needs a valid position, so the row must still be bound to the adapter
        // when the swipe completes.
        val position = viewHolder.adapterPosition
        val message = activity.adapter.getMessageOnPosition(position)
        // The !! on creationTime throws if the message has no creation time.
        val model = ReplyModel(
                message.userId,
                message.userName,
                message.creationTime!!,
                message.forumStatus,
                message.id,
                message.messageBodyTextTranslatedIfItWasUsed,
                message.mediaURI,
                false,
                false,
                false)
        activity.findViewById<ReplyingToUserView_>(R.id.replyingToUserView).setReplyingModel(model)
        // Closing the bar later runs ReplyCloseCallback, which clears the adapter mark set below.
        activity.findViewById<ReplyingToUserView_>(R.id.replyingToUserView).closeListener = ReplyCloseCallback(this)
        activity.adapter.updateReplyingItem(viewHolder)
    }
}
