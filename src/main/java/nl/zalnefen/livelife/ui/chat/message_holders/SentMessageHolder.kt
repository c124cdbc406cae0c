package nl.zalnefen.livelife.ui.chat.message_holders

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.ui.chat.ChatItemClickListener
import nl.zalnefen.livelife.ui.chat.MessageViewModel
import nl.zalnefen.livelife.ui.chat.mentioning.MentionTextView_
import nl.zalnefen.livelife.ui.chat.mentioning.MentionableUser
import nl.zalnefen.livelife.ui.chat.reply.RepliedMessageView_

class SentMessageHolder(
	itemView: View,
	context: Context,
	listener: ChatItemClickListener,
	actionText: Map<String, String>,
	stylizedUrlPreviewManager: StylizedUrlPreviewManager,
	userManager: UserManager
) :
	BaseMessageHolder(itemView, context, listener, actionText, stylizedUrlPreviewManager, userManager) {

	/**
	 * Initialize the MessageHolder by finding the views connected to it.
	 *
	 * @param itemView  The view by which this MessageHolder should get the views from
	 * @param context   The context currently being used
	 * @param listener  A listener to listen to events like onclick/longpress/etc.
	 */
	init{
		// Runs after the base constructor, so the override below applies white text on top of
		// whatever super.initMessageText set up.
		this.initMessageText(userManager);
		itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage)?.setUsermanager(userManager)
	}


	override val messageBalloon: LinearLayout?
		get() = itemView.findViewById(R.id.messageBalloon)

	override fun initMessageText(userManager: UserManager) {
		super.initMessageText(userManager)
		// Layouts without a text view keep the base setup and skip the colour change.
		if (itemView.findViewById<MentionTextView_>(R.id.message_content_text) == null) {
			return
		}
		// Sent messages are shown in white text
		val textView = itemView.findViewById<MentionTextView_>(R.id.message_content_text)
		textView?.setTextColor(context.resources.getColor(R.color.white))
	}

	/**
	 * This method will bind all the information of the message to the views.
	 *
	 * @param messageViewModel The message this holder should bind to the view
	 */
	fun bind(messageViewModel: MessageViewModel, isChecked: Boolean, shouldShowCheckmark: Boolean) {
		setIsPromoted(messageViewModel.isPromoted)
		setTime(messageViewModel.time)
		setForumStatus(messageViewModel.forumStatus)
		setMessageContent(
			messageViewModel.messageBodyText, messageViewModel.messageBodyMediaURI,
			messageViewModel.mediaType, messageViewModel.mediaExtension
		)
		checkPreviewUrl(messageViewModel.messageBodyText)
		// likeCount and isLikedByMe must be non-null by bind time; a null throws
		// NullPointerException here and the row is not bound.
		setLikesCount(messageViewModel.likeCount!!)
		setLikedByMe(messageViewModel.isLikedByMe!!)
		// Unlike initMessageText, this lookup has no null check, so any layout bound here must
		// contain message_content_text.
		itemView.findViewById<MentionTextView_>(R.id.message_content_text).setTextIsSelectable(false)

		//Set the buttons events
		setListeners()

		//Show or hide the checkmark
		bindCheckMark(isChecked, shouldShowCheckmark)

		//Show the reply
		setReplyView(messageViewModel.replyData, true)
		// listeners is only read when a mention is tapped, so it must be non-null by then.
		itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage)?.mentionClickListener = { user: MentionableUser ->
			listeners!!.onMentionClicked(
				user
			)
		}

		itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage)?.actionTexts = mActionText


		isReceivedFromAPI = messageViewModel.isReceivedFromServer()
	}

	/**
	 * Both branches assign a background, so a recycled holder never keeps the previous message's
	 * promoted bubble.
	 */
	private fun setIsPromoted(isPromoted: Boolean){
		val background: Int
		if(isPromoted) {
			background = R.drawable.ic_bubble_promotion_purple
		}
		else
			background = R.drawable.ic_chatbubble_purple

		itemView.findViewById<LinearLayout>(R.id.messageBalloon)?.background =
			context.resources.getDrawable(background)
	}

	/**
	 * Every view reports to this holder, so clicks and long presses anywhere on the message reach
	 * one handler. Setting a listener replaces the old one, so calling this on each bind does not
	 * stack handlers.
	 */
	private fun setListeners() {
		itemView.findViewById<ImageView>(R.id.chatMessageIconHeart)?.setOnClickListener(this)
		itemView.findViewById<FrameLayout>(R.id.message_content_medialayout)
			?.setOnClickListener(this)
		itemView.findViewById<FrameLayout>(R.id.message_content_medialayout)?.setOnLongClickListener(this)
		itemView.findViewById<LinearLayout>(R.id.messageBalloon)?.setOnLongClickListener(this)
		itemView.findViewById<ImageView>(R.id.selectCheckmark)?.setOnClickListener(this)
		itemView.findViewById<MentionTextView_>(R.id.message_content_text)?.setOnLongClickListener(this)
		itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage)?.setOnLongClickListener(this)
		itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage)?.setOnClickListener(this)
		itemView.findViewById<FrameLayout>(R.id.messageContentMeContainer)?.setOnLongClickListener(this)
	}
}
