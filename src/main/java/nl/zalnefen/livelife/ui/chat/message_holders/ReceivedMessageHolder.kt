/*
 * Binds one received chat message to its row view: the time, the sender profile, the text or
 * media, likes, the bubble style for promoted messages, the swipe-to-reply state, the
 * replied-message preview and a toggle for translating the text. bind runs for each message the
 * holder shows. It stores the original text, any known translation and the detected language in
 * fields that onTranslationClick reads later. The toggle switches between original and translated
 * text, and when no translation is stored it asks the click listener for one. When that
 * translation arrives, the holder checks that it still shows the same original text before using
 * it. Click handlers are attached again on every bind, and most of them go to this holder.
 */
package nl.zalnefen.livelife.ui.chat.message_holders

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView

import java.util.Locale

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.ui.chat.ChatItemClickListener
import nl.zalnefen.livelife.ui.chat.MessageViewModel
import nl.zalnefen.livelife.ui.chat.mentioning.MentionTextView_
import nl.zalnefen.livelife.ui.chat.reply.RepliedMessageView_
import nl.zalnefen.livelife.ui.utils.DimensionUtils

class ReceivedMessageHolder(itemView: View, context: Context, listener: ChatItemClickListener,
                            actionText: Map<String, String>,
                            stylizedUrlPreviewManager: StylizedUrlPreviewManager,
                            userManager: UserManager) :
        BaseMessageHolder(itemView, context, listener, actionText, stylizedUrlPreviewManager, userManager) {
    /**
     * A null translation means none is known yet, so the next tap on the toggle fetches one; all
     * four fields are filled by bindTranslationData and read by onTranslationClick.
     */
    private var mTranslatedMessage: String? = null
    private var mOriginalMessage: String? = null
    private var mDetectedLanguage: Locale? = null
    private var isShowingTranslatedText = false
    /**
     * Public so code outside the holder can read and change the swipe state; bindSwipeToReply
     * clears the offset flag and sets the replying flag on every bind.
     */
    var isSwipeOffsetApplied = false
    var isSwipedForReplying = false
    private fun bindTranslationData(item: MessageViewModel) {
        mOriginalMessage = item.messageBodyText
        mTranslatedMessage = item.messageBodyTextTranslated
        mDetectedLanguage = item.detectedLanguage
        // The label text is looked up by key in the action texts, so a missing key leaves the
        // label null.
        itemView.findViewById<TextView>(R.id.seeMessageTranslation)?.setText(mActionText["724seeTranslation"])
        // The translation toggle is only visible when the message offers a translation
        if (item.shouldShowTranslation()) {
            itemView.findViewById<TextView>(R.id.seeMessageTranslation)?.visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.seeMessageTranslation)?.visibility = View.GONE
        }
    }

    private fun onTranslationClick(view: View) {
        // The spinner is hidden again in each branch, but when a fetch is needed it stays visible
        // until the callback runs.
        itemView.findViewById<ProgressBar>(R.id.translationProgress)?.visibility = View.VISIBLE
        if (isShowingTranslatedText) {
            setMessageText(mOriginalMessage)
            itemView.findViewById<TextView>(R.id.seeMessageTranslation)?.setText(mActionText["724seeTranslation"])
            isShowingTranslatedText = false
            itemView.findViewById<ProgressBar>(R.id.translationProgress)?.visibility = View.GONE
        } else {
            // For example, the first tap on a message with no stored translation goes here, and a
            // later tap goes to the cached branch below.
            if (mTranslatedMessage == null) {
                // The translation is fetched on demand and applied once it arrives, unless the
                // holder has been rebound to another message in the meantime
                val requestedOriginal = mOriginalMessage
                // The request is made by adapter position, and the callback gets the translated
                // string.
                listeners!!.onSeeTranslationClicked(getPosition()) { translation: String ->
                    if (mOriginalMessage == requestedOriginal) {
                        mTranslatedMessage = translation
                        // The fetched text is checked again, and if this check rejects it the
                        // toggle is hidden, while the text is still kept in mTranslatedMessage.
                        if (MessageViewModel.shouldShowTranslation(true, mDetectedLanguage, translation, mOriginalMessage)) {
                            setMessageText(mTranslatedMessage)
                            itemView.findViewById<TextView>(R.id.seeMessageTranslation)?.setText(mActionText["725seeOriginal"])
                            isShowingTranslatedText = true
                        } else {
                            itemView.findViewById<TextView>(R.id.seeMessageTranslation)?.visibility = View.GONE
                        }
                    }
                    itemView.findViewById<ProgressBar>(R.id.translationProgress)?.visibility = View.GONE
                }
            } else {
                setMessageText(mTranslatedMessage)
                itemView.findViewById<TextView>(R.id.seeMessageTranslation)?.setText(mActionText["725seeOriginal"])
                isShowingTranslatedText = true
                itemView.findViewById<ProgressBar>(R.id.translationProgress)?.visibility = View.GONE
            }
        }
    }

    fun bind(messageViewModel: MessageViewModel) {
        setTime(messageViewModel.time)
        bindReceivedMessageSenderProfile(messageViewModel)
        val messageText = messageViewModel.messageBodyText
        val mediaURI = messageViewModel.messageBodyMediaURI
        val mediaType: String = messageViewModel.mediaType
        val mediaExt = messageViewModel.mediaExtension
        setMessageContent(messageText,
                mediaURI,
                mediaType,
                mediaExt)
        // The whole message body is passed as the candidate URL for the link preview.
        val url: String = messageViewModel.messageBodyText
        checkPreviewUrl(url)
        bindLikesColumn(messageViewModel)
        itemView.findViewById<MentionTextView_>(R.id.message_content_text).setTextIsSelectable(true)
        bindTranslationData(messageViewModel)
        setIsPromoted(messageViewModel.isPromoted)
        // Whether this message is the current reply target decides the starting swipe state and
        // the width of the reply icon.
        bindSwipeToReply(messageViewModel.isReplyingToThisItem())
        itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage).mentionClickListener = { user -> listeners!!.onMentionClicked(user) }
        setReplyView(messageViewModel.replyData, false)
        // Listeners are attached last, after every view has been bound.
        setListeners()
    }

    private fun bindSwipeToReply(isSwiped: Boolean) {
        isSwipeOffsetApplied = false
        isSwipedForReplying = isSwiped
        // This clears any horizontal offset left by a swipe on the message this recycled view
        // showed before.
        itemView.translationX = 0f
        setReplyButtonSize(isSwiped)
    }

    private fun setIsPromoted(isPromoted: Boolean) {
        val bubbleDrawable = if (isPromoted) R.drawable.ic_bubble_promotion_grey else R.drawable.ic_chatbubble_white
        itemView.findViewById<ConstraintLayout>(R.id.messageBalloon)?.background = context.resources.getDrawable(bubbleDrawable)
    }

    private fun setListeners() {
        itemView.findViewById<SimpleDraweeView>(R.id.profileImage)?.setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.chatMessageIconHeart)?.setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.chatMessageIconEllipsis)?.setOnClickListener(this)
        itemView.findViewById<FrameLayout>(R.id.message_content_medialayout)?.setOnClickListener(this)
        itemView.findViewById<FrameLayout>(R.id.message_content_medialayout)?.setOnLongClickListener(this)
        itemView.findViewById<ConstraintLayout>(R.id.messageBalloon)?.setOnLongClickListener(this)
        itemView.findViewById<TextView>(R.id.seeMessageTranslation)?.setOnClickListener(View.OnClickListener { view: View -> onTranslationClick(view) })
        itemView.findViewById<MentionTextView_>(R.id.message_content_text).setOnLongClickListener(this)
        itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage).setOnClickListener(this)
    }

    private fun setReplyButtonSize(isSwipedRight: Boolean) {
        // The icon is 20 dp wide when swiped and 0 otherwise, which hides it.
        val width = if (isSwipedRight) DimensionUtils.convertDpsToPx(20f, context).toInt() else 0
        val layoutParams = itemView.findViewById<ImageView>(R.id.chatMessageReplyIcon)?.layoutParams
        if (layoutParams != null) {
            layoutParams.width = width
        }
        // Setting the layout params again makes the view request a new layout, so the width change
        // takes effect.
        itemView.findViewById<ImageView>(R.id.chatMessageReplyIcon)?.layoutParams = layoutParams
    }

    fun setName(name: String) {
        itemView.findViewById<TextView>(R.id.chatMessageName).setText(name)
    }

    /**
     * This exposes the balloon to the base holder, and it is looked up fresh on each access.
     */
    override val messageBalloon: ConstraintLayout? get() {
        return itemView.findViewById<ConstraintLayout>(R.id.messageBalloon)
    }

    /**
     * Runs once per holder, after the fields above, and gives the replied-message view the user
     * manager and the action texts.
     */
    init {
        itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage)?.setUsermanager(userManager)
        itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage)?.actionTexts = mActionText
    }
}
