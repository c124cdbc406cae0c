/*
 * Binds one chat message row in a RecyclerView: sender profile, text with mentions, optional gif,
 * image or video, URL preview, likes, reply quote, check mark and selection tint. Subclasses
 * supply the layout, and the bind helpers fill whichever of the known view ids that layout
 * contains; a missing view is skipped. Clicks and long presses on child views come back to this
 * holder, which forwards them with adapterPosition to a weakly held ChatItemClickListener. State
 * from the previous bind stays on the holder between rows, so the bind calls reset or overwrite it
 * (thumbnail flag, media views, preview subscription, reply stream). dispose ends the live
 * subscriptions when the row is released.
 */
package nl.zalnefen.livelife.ui.chat.message_holders

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.Constants
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.data.models.ChatRowItem
import nl.zalnefen.livelife.data.models.ForumStatus
import nl.zalnefen.livelife.data.models.ReplyData
import nl.zalnefen.livelife.data.utils.containsUrl
import nl.zalnefen.livelife.data.utils.getUrlsFromText
import nl.zalnefen.livelife.ui.chat.ChatItemClickListener
import nl.zalnefen.livelife.ui.chat.MessageViewModel
import nl.zalnefen.livelife.ui.chat.mentioning.MentionTextView_
import nl.zalnefen.livelife.ui.chat.messagecontent.GifContentView
import nl.zalnefen.livelife.ui.chat.messagecontent.MediaContentView
import nl.zalnefen.livelife.ui.chat.messagecontent.PictureContentView
import nl.zalnefen.livelife.ui.chat.messagecontent.VideoContentView
import nl.zalnefen.livelife.ui.chat.reply.RepliedMessageView_
import nl.zalnefen.livelife.ui.chat.stylizedpreview.PreviewData
import nl.zalnefen.livelife.ui.chat.stylizedpreview.StylizedPreviewView
import nl.zalnefen.livelife.ui.utils.ClickDisabler
import nl.zalnefen.livelife.ui.utils.DimensionUtils
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils
import nl.zalnefen.livelife.ui.utils.isBlank
import nl.zalnefen.livelife.ui.widgets.MessageSelectionActionModeCallback
import nl.zalnefen.livelife.ui.widgets.StarSeekBar

import org.apache.commons.lang3.StringUtils

import timber.log.Timber

/**
 * <p>
 * Abstract class for holding the views in a message.
 * For each viewtype, a new extension of this class will have to be created.
 * </p>
 */
abstract class BaseMessageHolder(
    itemView: View,
    context: Context,
    listener: ChatItemClickListener,
    mActionText: Map<String, String>,
    stylizedUrlPreviewManager: StylizedUrlPreviewManager,
    userManager: UserManager
) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener,
    MediaContentView.OnThumbnailLoadedListener {

    /**
     * Own user id, read once at construction; isMe compares each bound message's sender against
     * it.
     */
    private val mMyUserId: String
    /**
     * Held weakly so the holder does not keep the listener alive; once it is collected, every
     * forwarded callback is silently dropped through the null-safe calls.
     */
    private val mListenerRef: WeakReference<ChatItemClickListener>

    var context: Context
        protected set
    protected var mActionText: Map<String, String>
    /**
     * Created on the first URL preview and reused for later binds of this holder.
     */
    private var previewView: StylizedPreviewView? = null
    private var stylizedPreviewDisposable: Disposable? = null
    private val stylizedUrlPreviewManager: StylizedUrlPreviewManager

    private var mActionModeCallback: MessageSelectionActionModeCallback? = null
    private var gifContentView: GifContentView? = null
    /**
     * Checked state as last bound; a tap on the check mark asks the listener for the opposite
     * value.
     */
    private var mIsChecked: Boolean = false
    /**
     * Null until bindLikesColumn runs; while null, taps on the heart are ignored.
     */
    private var mIsLikedByMe: Boolean? = null
    /**
     * Reset on each setMessageContent and set by onThumbnailLoaded; media taps are forwarded only
     * when it is true.
     */
    private var mThumbnailLoaded: Boolean = false
    /**
     * Sent with media clicks; true for images and videos, and for gifs it follows whether the gif
     * was running at the moment of the tap.
     */
    private var mCanGoFullScreen: Boolean = false

    var messageMediaType: String? = null
        private set
    var messageMediaExtension: String? = null
        private set
    internal var isReceivedFromAPI: Boolean = false
    var chatRowItem: ChatRowItem? = null
        private set

    /**
     * Returns null here, so setSelected and setUnSelected change no tint unless a subclass returns
     * its balloon view.
     */
    open val messageBalloon: ViewGroup?
        get() = null

    /**
     * Reads the uri from the media view added under the fixed id message_media_layout, returning
     * an empty string when the row has no media layout or no media view in it.
     */
    val mediaUri: String
        get() {
            val mediaLayout = itemView.findViewById<FrameLayout>(R.id.message_content_medialayout)
            if (mediaLayout != null) {
                val mediaContentView = mediaLayout.findViewById<MediaContentView>(R.id.message_media_layout)
                if (mediaContentView != null)
                    return mediaContentView.mediaUri
            }
            return ""
        }

    /**
     * The safe call gives null when the text view is absent, and Kotlin's toString on that null
     * gives the text "null".
     */
    val messageContent: String
        get() {
            val messageTxt = itemView.findViewById<MentionTextView_>(R.id.message_content_text)
            return messageTxt?.text.toString()
        }

    protected val listeners: ChatItemClickListener?
        get() = mListenerRef.get()

    /**
     * False for chat items that are not MessageViewModel and before any item is bound.
     */
    val isMe: Boolean
        get() {
            if (chatRowItem is MessageViewModel)
                return (chatRowItem as MessageViewModel).userId == mMyUserId

            return false
        }

    init {
        this.context = context
        this.mActionText = mActionText
        this.stylizedUrlPreviewManager = stylizedUrlPreviewManager
        this.mMyUserId = userManager.myUserId
        this.mListenerRef = WeakReference(listener)
        initMessageText(userManager)
    }

    /**
     * Hands the user manager to the mention text view when the layout has one; open so subclasses
     * can change this step.
     */
    open fun initMessageText(userManager: UserManager) {
        if (itemView.findViewById<MentionTextView_>(R.id.message_content_text) == null) return
        itemView.findViewById<MentionTextView_>(R.id.message_content_text)?.userManager = userManager
    }

    /**
     * A new callback is built on every long press; it receives the weak listener reference rather
     * than the listener itself.
     */
    private fun createActionMode(view: View) {
        mActionModeCallback = MessageSelectionActionModeCallback(this, context, mListenerRef, mActionText)
        mActionModeCallback!!.startActionMode(view)
    }

    /**
     * Runs only when there is text, or media with a type other than NOTYPE; when both are empty no
     * view in the row is changed. For example text "hi" with empty media shows the text and hides
     * the media layout.
     */
    protected fun setMessageContent(messageText: String?, messageMediaContent: String?, messageMediaType: String, messageMediaExtension: String?) {
        // Cleared so a tap cannot open media before the new thumbnail reports itself loaded.
        mThumbnailLoaded = false

        this.messageMediaType = messageMediaType
        this.messageMediaExtension = messageMediaExtension

        val messageTextNotEmpty = messageText != null && !isBlank(messageText)
        val messageMediaNonEmpty = messageMediaContent != null && !isBlank(messageMediaContent) && "NOTYPE" != messageMediaType

        if (messageTextNotEmpty || messageMediaNonEmpty) {
            setMessageText(messageText)

            // Drops the media view of the row shown before, which also detaches a reused gif view
            // so it can be added again below.
            itemView.findViewById<FrameLayout>(R.id.message_content_medialayout)?.removeAllViews()
            if (messageMediaNonEmpty) {
                itemView.findViewById<FrameLayout>(R.id.message_content_medialayout)?.visibility = View.VISIBLE
                when (messageMediaType) {
                    "gif" -> createGifLayout(messageMediaContent!!)
                    "image" -> createPhotoLayout(messageMediaContent!!)
                    "video" -> createVideoLayout(messageMediaContent!!)
                    else -> Timber.w("unknown mediaType for messageHolder.")
                }

                // Plain media taps arrive at onClick under this id; the gif view has its own
                // listener instead.
                itemView.findViewById<FrameLayout>(R.id.message_content_medialayout)?.setOnClickListener(this)
                itemView.findViewById<FrameLayout>(R.id.message_content_medialayout)?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                itemView.findViewById<FrameLayout>(R.id.message_content_medialayout)?.visibility = View.GONE
            }
        }
    }

    /**
     * Checks if a URL is within the text message, and if so, creates a styled preview of that URL
     * @param messageText The raw message text
     */
    internal fun checkPreviewUrl(messageText: String) {
        // Hidden first so a recycled row does not show the previous message's preview while the
        // new request runs.
        itemView.findViewById<FrameLayout>(R.id.message_content_url_preview_layout)?.visibility = View.GONE
        if (containsUrl(messageText)) {
            val urls = getUrlsFromText(messageText)
            createStylizedUrlPreview(urls)
        }
    }

    /**
     * First, hides the layout view related to URL previews.
     * Creates a new StylizedPreviewView if not already existing,
     * based on the color and backgroundcolor of the message.
     * @param urlsFromTextMessage List of strings, which represent a found URL
     */
    private fun createStylizedUrlPreview(urlsFromTextMessage: List<String>) {
        itemView.findViewById<FrameLayout>(R.id.message_content_url_preview_layout)?.visibility = View.GONE
        if (previewView == null) previewView = StylizedPreviewView(context)

        // The preview is requested with the same balloon background the message uses, one color
        // for own messages and one for others.
        val backgroundColor = context.resources.getColor(if (isMe) R.color.chatmessage_me_balloon_background else R.color.chatmessage_other_balloon_background)
        // The subscription is kept so dispose can end it; results arrive in showPreviewData and
        // errors are only logged.
        stylizedPreviewDisposable = stylizedUrlPreviewManager.requestPreview(urlsFromTextMessage, backgroundColor)
                .subscribe(
                    { previewData -> showPreviewData(previewData) },
                    { throwable -> Timber.e(throwable) }
                )

    }

    /**
     * When a preview has been retrieved, show the actual preview (styled data of found URL in message)
     * @param previewData The actual preview data to be shown
     */
    private fun showPreviewData(previewData: PreviewData) {
        // A view may have only one parent, so the shared preview view is removed before it is
        // filled and added again; adding it while still attached would throw.
        itemView.findViewById<FrameLayout>(R.id.message_content_url_preview_layout)?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        itemView.findViewById<FrameLayout>(R.id.message_content_url_preview_layout)?.visibility = View.VISIBLE
        itemView.findViewById<FrameLayout>(R.id.message_content_url_preview_layout)?.removeView(previewView)
        previewView!!.setPreviewData(previewData)
        itemView.findViewById<FrameLayout>(R.id.message_content_url_preview_layout)?.addView(previewView)
    }

    /**
     * Ends the URL preview subscription and the reply view's stream; subclasses that override it
     * can extend this cleanup.
     */
    open fun dispose() {
        if (stylizedPreviewDisposable != null) {
            stylizedPreviewDisposable!!.dispose()
        }
        itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage)?.dispose()
    }

    /**
     * Create a new PictureContentView and attach it to the chat bubble.
     */
    private fun createPhotoLayout(messageMediaContent: String) {
        // Images may always open full screen.
        mCanGoFullScreen = true
        val pictureContentView = PictureContentView(context, messageMediaContent)
        // This fixed id is what mediaUri looks up later.
        pictureContentView.id = R.id.message_media_layout
        pictureContentView.setThumbnailListener(this)
        itemView.findViewById<FrameLayout>(R.id.message_content_medialayout)?.addView(pictureContentView)
    }

    /**
     * Create a new VideoContentView and attach it to the chat bubble.
     */
    private fun createVideoLayout(messageMediaContent: String) {
        // Videos may always open full screen.
        mCanGoFullScreen = true
        val videoContentView = VideoContentView(context, messageMediaContent)
        videoContentView.id = R.id.message_media_layout
        videoContentView.setThumbnailListener(this)
        itemView.findViewById<FrameLayout>(R.id.message_content_medialayout)?.addView(videoContentView)
    }

    /**
     * Create a new GifContentView (if null) and attach it to the chat bubble.
     * Also update with current link if present already.
     */
    private fun createGifLayout(messageMediaContent: String) {
        // The gif view is built once per holder and later binds only swap its data, so a recycled
        // row keeps one gif view.
        if (gifContentView == null) {
            gifContentView = GifContentView(context, messageMediaContent, isMe)
            gifContentView!!.id = R.id.message_media_layout
        } else {
            gifContentView!!.updateData(messageMediaContent, isMe)
        }
        itemView.findViewById<FrameLayout>(R.id.message_content_medialayout)?.addView(gifContentView)
        gifContentView!!.setThumbnailListener(this)
        // Full screen is allowed only if the gif was already running when tapped; the tap is then
        // forwarded (if the thumbnail loaded) and also passed to the gif view's own handler.
        gifContentView!!.setOnClickListener { v ->
            mCanGoFullScreen = gifContentView!!.isGifRunning!!
            onClickMedia()
            gifContentView!!.onClick(v)
        }
        // Long presses on the gif open the selection action mode like other long presses.
        gifContentView!!.setOnLongClickListener(this)
        gifContentView!!.initMedia()
    }

    fun setUserName(userName: String) {
        if (itemView.findViewById<TextView>(R.id.chatMessageName) == null) return

        // Long names are cut by StringUtils.abbreviate to at most MAX_USERNAME_LENGTH characters,
        // ending in "...".
        itemView.findViewById<TextView>(R.id.chatMessageName)?.text = StringUtils.abbreviate(userName, Constants.MAX_USERNAME_LENGTH)
    }

    /**
     * Name color and star outline both depend on the forum status.
     */
    fun setForumStatus(forumStatus: ForumStatus) {
        itemView.findViewById<TextView>(R.id.chatMessageName)?.setTextColor(ForumStatusUtils.getUserNameColor(forumStatus, context))
        itemView.findViewById<StarSeekBar>(R.id.rating)?.setStarOutlineDrawable(ForumStatusUtils.getStarOutlineDrawble(forumStatus, context))
    }

    /**
     * The count is computed from the given timestamp; bindReceivedMessageSenderProfile passes the
     * message creation time.
     */
    internal fun setStarCount(joinedTimestamp: Long?) {
        if (itemView.findViewById<StarSeekBar>(R.id.rating) == null) return
        itemView.findViewById<StarSeekBar>(R.id.rating)?.setNumStars(ForumStatusUtils.getStarCount(joinedTimestamp))

        // The bar always ends up visible, whatever its state before.
        itemView.findViewById<StarSeekBar>(R.id.rating)?.visibility = View.GONE
        itemView.findViewById<StarSeekBar>(R.id.rating)?.visibility = View.VISIBLE
    }

    @SuppressLint("SimpleDateFormat")
    fun setTime(mDate: Long?) {
        // Throws on a null time; the format gives hours without a leading zero, e.g. 9:05 or
        // 14:30, in the device's default time zone.
        val date = Date(mDate!!)
        itemView.findViewById<TextView>(R.id.chatMessageTime)?.text = SimpleDateFormat("H:mm").format(date)
    }

    fun setLikesCount(count: Int) {
        itemView.findViewById<TextView>(R.id.chatMessageLikeCount)?.text = count.toString()
    }

    /**
     * Only swaps the heart icon; the stored liked state is set in bindLikesColumn.
     */
    fun setLikedByMe(isLikedByMe: Boolean) {
        val drawable = if (isLikedByMe) ContextCompat.getDrawable(context, R.drawable.icon_heart_active) else ContextCompat.getDrawable(context, R.drawable.icon_heart_inactive)
        itemView.findViewById<ImageView>(R.id.chatMessageIconHeart)?.setImageDrawable(drawable)
    }

    fun setOnlineStatus(isOnline: Boolean) {
        if (itemView.findViewById<ImageView>(R.id.chatImgOnlinestatus) == null) return
        // INVISIBLE rather than GONE keeps the space of the indicator, so the layout does not
        // shift.
        itemView.findViewById<ImageView>(R.id.chatImgOnlinestatus)?.visibility = if (isOnline) View.VISIBLE else View.INVISIBLE
    }

    fun setImgOverlayIcon(isFacebookFriend: Boolean, accessLevel: Int) {
        if (itemView.findViewById<ImageView>(R.id.chatImgOverlayIcon) == null) return

        itemView.findViewById<ImageView>(R.id.chatImgOverlayIcon)?.visibility = View.VISIBLE

        // Access level 1 takes priority: an admin who is also a Facebook friend gets the admin
        // badge.
        if (accessLevel == 1) {
            itemView.findViewById<ImageView>(R.id.chatImgOverlayIcon)?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_admin_badge))
        } else if (isFacebookFriend) {
            itemView.findViewById<ImageView>(R.id.chatImgOverlayIcon)?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_badge_facebook_small))
        } else {
            // Neither badge applies; INVISIBLE keeps the icon's space.
            itemView.findViewById<ImageView>(R.id.chatImgOverlayIcon)?.visibility = View.INVISIBLE
        }
    }

    fun setMessageText(messageText: String?) {
        if (!isBlank(messageText)) {
            // White text for own messages, blue for others; mention taps are forwarded to the
            // listener.
            val textColor = context.resources.getColor(if (isMe) R.color.white else R.color.blue)
            itemView.findViewById<MentionTextView_>(R.id.message_content_text)?.setMentionText(messageText!!, isMe, textColor) {
                listeners?.onMentionClicked(it)
            }
            itemView.findViewById<MentionTextView_>(R.id.message_content_text)?.visibility = View.VISIBLE
        } else {
            // Text is also cleared so a recycled row keeps no old message text.
            itemView.findViewById<MentionTextView_>(R.id.message_content_text)?.visibility = View.GONE
            itemView.findViewById<MentionTextView_>(R.id.message_content_text)?.text = null
        }
    }

    /**
     * Dispatches by the clicked view's id; ids not listed are ignored but still go through the
     * click disabler.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.chatMessageIconHeart -> onClickLike()
            R.id.chatMessageIconEllipsis -> onClickEllipsis()
            R.id.message_content_medialayout -> onClickMedia()
            R.id.profileImage -> onClickProfileImg()
            R.id.selectCheckmark -> onMessagChecked()
            R.id.repliedMessage -> onReplyViewClicked()
        }

        // Blocks further taps on the same view for half a second after any click.
        ClickDisabler.disableForHalfSecond(v)

    }

    private fun onClickProfileImg() {
        listeners?.onProfileClicked(adapterPosition)
    }

    private fun onClickLike() {
        // Ignored until bindLikesColumn has stored a state; the heart flips at once to the
        // opposite of the bound state.
        if (mIsLikedByMe != null) {
            listeners?.onLikeClicked(adapterPosition)
            setLikedByMe(!mIsLikedByMe!!)
        }
    }

    private fun onClickEllipsis() {
        listeners?.onEllipsisClicked(adapterPosition)
    }

    private fun onClickMedia() {
        // Taps before the thumbnail has loaded do nothing.
        if (mThumbnailLoaded) {
            listeners?.onMediaClicked(adapterPosition, mCanGoFullScreen)
        }
    }

    private fun onMessageSelected(selected: Boolean) {
        // -1 tells the listener that nothing is selected.
        listeners?.onMessageSelected(if (selected) adapterPosition else -1)
    }

    private fun onMessagChecked() {
        // The holder does not change its own check mark; the listener gets the desired new state
        // and the row is redrawn through bindCheckMark.
        listeners?.onMessageChecked(adapterPosition, !mIsChecked)
    }

    private fun onReplyViewClicked() {
        val repliedMessage = itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage)
        val replyModel = repliedMessage?.mReplyModel
        // No reply callback for a missing or deleted quoted message.
        if (replyModel == null || replyModel.isDeleted) return
        listeners?.onReplyClicked(replyModel.messageId)
    }

    fun setSelected() {
        // Background tint needs API 21; older devices still report the selection without the tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // SRC_ATOP paints the selection color over the balloon background.
            messageBalloon?.backgroundTintMode = PorterDuff.Mode.SRC_ATOP
            messageBalloon?.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.chatmessage_selected))
        }

        onMessageSelected(true)
    }

    fun setUnSelected() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing mode and list restores the balloon's own background.
            messageBalloon?.backgroundTintMode = null
            messageBalloon?.backgroundTintList = null
        }

        // Also closes any open action mode started by a long press on this row.
        if (mActionModeCallback != null) {
            mActionModeCallback!!.finishActionMode()
        }

        onMessageSelected(false)
    }

    /**
     * Returning true consumes the long press so it does not also fire a click.
     */
    override fun onLongClick(v: View): Boolean {
        createActionMode(v)
        return true
    }

    fun setBorderColor(locationLikesRank: Int?) {
        // The 5f corner radius is overridden by setRoundAsCircle below, giving a circle with a 3dp
        // border colored by the like rank.
        val roundingParams = RoundingParams.fromCornersRadius(5f)
        val color = ForumStatusUtils.getBadgeColor(locationLikesRank)
        val widthInPx = DimensionUtils.convertDpsToPx(3f, context)
        roundingParams.setBorder(context.resources.getColor(color), widthInPx.toFloat())
        roundingParams.setRoundAsCircle(true)
        itemView.findViewById<SimpleDraweeView>(R.id.profileImage)?.hierarchy?.roundingParams = roundingParams
    }

    fun setProfileImg(avatarUri: String?) {
        // A null avatar still passes a Uri, so the previous row's image is replaced rather than
        // kept.
        if (avatarUri != null) {
            itemView.findViewById<SimpleDraweeView>(R.id.profileImage)?.setImageURI(Uri.parse(avatarUri))
        } else {
            itemView.findViewById<SimpleDraweeView>(R.id.profileImage)?.setImageURI(Uri.parse(""))
        }
    }

    private fun setFlagged(isFlagged: Boolean) {
        itemView.findViewById<ImageView>(R.id.chatMessageFlag)?.visibility = if (isFlagged) View.VISIBLE else View.GONE
    }

    private fun setPartyBadge(isInYourParty: Boolean) {
        itemView.findViewById<ImageView>(R.id.partyBadge)?.visibility = if (isInYourParty) View.VISIBLE else View.GONE
    }

    internal fun setReplyView(replyData: ReplyData?, forMyMessage: Boolean) {
        // Layouts without a reply view skip this step.
        if (itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage) == null) return

        // Ends the reply stream of the message this row showed before.
        itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage)?.dispose()
        itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage)?.setVisible(replyData != null)
        if (replyData == null) return

        // Marks whether the quoted reply sits in the user's own message before the view renders
        // it.
        replyData.forCurrentUsersMessage = forMyMessage
        itemView.findViewById<RepliedMessageView_>(R.id.repliedMessage)?.updateReplyData(replyData)
    }

    fun bindChatRowItem(item: ChatRowItem) {
        this.chatRowItem = item
    }

    /**
     * Each non-null assertion throws if that field of the model is null; the creation time is what
     * drives the star count.
     */
    fun bindReceivedMessageSenderProfile(messageViewModel: MessageViewModel) {
        setUserName(messageViewModel.userName!!)
        setForumStatus(messageViewModel.forumStatus!!)
        setStarCount(messageViewModel.creationTime)
        setImgOverlayIcon(messageViewModel.isFacebookFriend!!, messageViewModel.userAccessLevel!!)
        setOnlineStatus(messageViewModel.online!!)
        setProfileImg(messageViewModel.avatar)
        setFlagged(messageViewModel.flagged!!)
        setPartyBadge(messageViewModel.isIsInYourParty)
        setBorderColor(messageViewModel.locationLikeRank)
    }

    fun bindLikesColumn(messageViewModel: MessageViewModel) {
        setLikesCount(messageViewModel.likeCount!!)
        // Stored so onClickLike can act on this message.
        mIsLikedByMe = messageViewModel.isLikedByMe
        setLikedByMe(mIsLikedByMe!!)
    }

    fun bindCheckMark(isChecked: Boolean, shouldShowCheckMark: Boolean) {
        // Kept for the next tap on the check mark, which asks for the opposite value.
        mIsChecked = isChecked
        itemView.findViewById<ImageView>(R.id.selectCheckmark)?.visibility =
            if (shouldShowCheckMark) View.VISIBLE
            else View.GONE

        // The icon is only set when the check mark is shown; ic_checkmark for checked, ic_uncheck
        // otherwise.
        if (shouldShowCheckMark) {
            itemView.findViewById<ImageView>(R.id.selectCheckmark)?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isChecked) R.drawable.ic_checkmark else R.drawable.ic_uncheck
                ))
        }
    }

    /**
     * Called by the media view once its thumbnail is shown, enabling media taps.
     */
    override fun onThumbnailLoaded() {
        mThumbnailLoaded = true
    }


}
