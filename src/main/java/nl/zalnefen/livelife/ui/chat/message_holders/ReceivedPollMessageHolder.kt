/*
 * Binds a received poll message to its row: the sender profile, likes, a promoted bubble and click
 * handlers, and it also subscribes to the poll by its id. The constructor keeps the
 * ReceivedPollItemView and gives it RecyclerView layout params. bind is then called for each
 * message the holder shows.
 */
package nl.zalnefen.livelife.ui.chat.message_holders

import android.content.Context
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.data.providers.PollProvider
import nl.zalnefen.livelife.ui.chat.ChatItemClickListener
import nl.zalnefen.livelife.ui.chat.MessageViewModel
import nl.zalnefen.livelife.ui.chat.ReceivedPollItemView
import nl.zalnefen.livelife.ui.location_detail.poll.PollViewWidget_

class ReceivedPollMessageHolder(pollItemView: ReceivedPollItemView, context: Context, listener: ChatItemClickListener, messageTexts: Map<String, String>, stylizedUrlPreviewManager: StylizedUrlPreviewManager, userManager: UserManager, pollProvider: PollProvider, locationId: String) : PollMessageHolder(pollItemView, context, listener, messageTexts, stylizedUrlPreviewManager, userManager, pollProvider, locationId) {
    private val pollItemView: ReceivedPollItemView
    fun bind(messageViewModel: MessageViewModel) {
        bindReceivedMessageSenderProfile(messageViewModel)
        bindLikesColumn(messageViewModel)
        // This passes false to the poll widget's layout switch on every bind.
        pollItemView.findViewById<PollViewWidget_>(R.id.pollWidget).setChatPollLayout(false)
        setListeners()
        setIsPromoted(messageViewModel.isPromoted)
        // The poll id comes from the view model, and subscribeToPoll in the parent class uses it.
        val pollId: String = messageViewModel.chatPollId

        // Follow updates of this poll.
        subscribeToPoll(pollId)
    }

    private fun setIsPromoted(isPromoted: Boolean) {
        // The bubble is picked the same way as for received text messages: the grey promotion
        // bubble for promoted messages, otherwise the white one.
        val bubbleDrawable = if (isPromoted) R.drawable.ic_bubble_promotion_grey else R.drawable.ic_chatbubble_white
        itemView.findViewById<ConstraintLayout>(R.id.messageBalloon)?.setBackground(context.resources.getDrawable(bubbleDrawable))
    }

    /**
     * Four handlers are attached here, and all of them route to this holder: long-press on the
     * balloon, and taps on the heart, the ellipsis and the profile image.
     */
    private fun setListeners() {
        itemView.findViewById<ConstraintLayout>(R.id.messageBalloon)?.setOnLongClickListener(this)
        itemView.findViewById<ImageView>(R.id.chatMessageIconHeart)?.setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.chatMessageIconEllipsis)?.setOnClickListener(this)
        itemView.findViewById<SimpleDraweeView>(R.id.profileImage)?.setOnClickListener(this)
    }

    init {
        this.pollItemView = pollItemView
        // RecyclerView expects its children to carry RecyclerView.LayoutParams, which here give
        // the row full width and a height that wraps its content.
        this.pollItemView.setLayoutParams(RecyclerView.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT))
    }
}
