/*
 * Shows a poll message sent by the current user in the chat list, built on the shared poll holder
 * behaviour. Each bind call switches the poll widget to its chat layout, routes clicks to this
 * holder, picks the bubble background, updates the checkmark and likes, then subscribes to the
 * poll by its chat poll id.
 */
package nl.zalnefen.livelife.ui.chat.message_holders

import android.content.Context
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.data.providers.PollProvider
import nl.zalnefen.livelife.ui.chat.ChatItemClickListener
import nl.zalnefen.livelife.ui.chat.MessageViewModel
import nl.zalnefen.livelife.ui.chat.SentPollItemView
import nl.zalnefen.livelife.ui.location_detail.poll.PollViewWidget_

class SentPollMessageHolder(
	private val pollItemView: SentPollItemView,
	context: Context,
	listener: ChatItemClickListener,
	messageTexts: Map<String, String>,
	stylizedUrlPreviewManager: StylizedUrlPreviewManager,
	userManager: UserManager,
	pollProvider: PollProvider,
	locationId: String
) :
	PollMessageHolder(
		pollItemView,
		context,
		listener,
		messageTexts,
		stylizedUrlPreviewManager,
		userManager,
		pollProvider, locationId
	) {
	init {
		// The row fills the list's width and is only as tall as its poll content.
		pollItemView.layoutParams = RecyclerView.LayoutParams(
			RecyclerView.LayoutParams.MATCH_PARENT,
			RecyclerView.LayoutParams.WRAP_CONTENT
		)
	}

	fun bind(messageViewModel: MessageViewModel, isChecked: Boolean, shouldShowCheckmark: Boolean) {
		pollItemView.findViewById<PollViewWidget_>(R.id.pollWidget).setChatPollLayout(true)
		//Set the buttons events
		setListeners()
		setIsPromoted(messageViewModel.isPromoted)

		//Show or hide the checkmark
		bindCheckMark(isChecked, shouldShowCheckmark)
		bindLikesColumn(messageViewModel)
		subscribeToPoll(messageViewModel.chatPollId)
	}

	/**
	 * Promoted messages get the promotion bubble and all others the plain purple bubble; if no
	 * balloon view is found, the background is left unchanged.
	 */
	private fun setIsPromoted(isPromoted: Boolean){
		val background: Int
		if(isPromoted) {
			background = R.drawable.ic_bubble_promotion_purple
		}
		else
			background = R.drawable.ic_chatbubble_purple

		itemView.findViewById<ConstraintLayout>(R.id.messageBalloon)?.background =
			context.resources.getDrawable(background)
	}

	private fun setListeners() {
		// Long presses on the balloon and taps on the checkmark are handled by this holder's own
		// listener methods.
		itemView.findViewById<ConstraintLayout>(R.id.messageBalloon)
			?.setOnLongClickListener(this)
		pollItemView.findViewById<ImageView>(R.id.selectCheckmark)
			.setOnClickListener(this)
	}

}
