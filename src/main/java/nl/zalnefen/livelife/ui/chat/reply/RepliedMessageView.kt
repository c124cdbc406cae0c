/*
 * Shows the message being replied to inside a chat bubble. updateReplyData clears old content and
 * subscribes to the reply's dataChanges on an io thread. Each ReplyModel it emits is rendered on
 * the main thread by updateViews, which fills the name, body text, stars and thumbnail. The view
 * stays hidden until a model arrives and hides again on a stream error. Subscriptions gather in
 * mDisposables until onPause or dispose clears them.
 */
package nl.zalnefen.livelife.ui.chat.reply

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.view_replied_message.view.*

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.data.models.ReplyData
import nl.zalnefen.livelife.ui.chat.mentioning.MentionTextView_
import nl.zalnefen.livelife.ui.chat.mentioning.MentionableUser
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils
import nl.zalnefen.livelife.ui.widgets.StarSeekBar

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.UiThread
import org.apache.commons.lang3.StringUtils

import timber.log.Timber

@EViewGroup(resName = "view_replied_message")
open class RepliedMessageView : ConstraintLayout {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    private var mReplyData: ReplyData? = null
    var mReplyModel: ReplyModel? = null
    /**
     * Must be assigned before a mention in the body is clicked, because the click callback set in
     * setBodyText calls it.
     */
    lateinit var  mentionClickListener: (userItem: MentionableUser) -> Unit
    /**
     * Holds the replacement texts for deleted and blocked replies; a missing key gives null body
     * text.
     */
    var actionTexts: Map<String, String> = hashMapOf()

    @AfterViews
    fun afterViews() {
        // Hidden until the first ReplyModel arrives in updateViews.
        this.setVisible(false)
        initClickListener()
    }

    private fun initClickListener() {
        // Body taps are passed to this view's own click handling, so the whole reply acts as a
        // single target.
        this.findViewById<MentionTextView_>(R.id.replyTextBody)
                .setOnClickListener({ performClick() })

    }

    /**
     * With REUSE the body runs at once when already on the UI thread and is posted there
     * otherwise, so the error callback and afterViews can both call it.
     */
    @UiThread(propagation = UiThread.Propagation.REUSE)
    open fun setVisible(shouldBeVisible: Boolean) {
        this.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
    }

    fun updateReplyData(replyData: ReplyData) {
        this.mReplyData = replyData
        // Clears the previous reply's name, body and thumbnail so they don't show while the new
        // stream has not yet emitted.
        this.clearContent()
        addDisposable(mReplyData!!.dataChanges
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ replyModel -> updateViews(replyModel) },
                        { throwable ->
                            Timber.e(throwable)
                            setVisible(false)
                        }))

        roundCorners(mReplyData!!.forCurrentUsersMessage)

        // Own-message bubbles get white name and body text, others black; setBodyText later sets
        // the body colour again from the model.
        val textColor = if (mReplyData!!.forCurrentUsersMessage) Color.WHITE else Color.BLACK

        this.replyUserName.setTextColor(textColor)
        this.replyTextBody.setTextColor(textColor)
    }

    fun clearContent() {
        this.replyUserName.text = ""
        this.replyTextBody.setMentionText("", true, context.resources.getColor(R.color.white), { })
        this.repliedMediaThumbnail.visibility = View.GONE
    }

    fun updateViews(replyModel: ReplyModel) {
        mReplyModel = replyModel
        this.setVisible(true)

        // Names longer than 14 characters are cut to their first 11 plus "...", so a 20-character
        // name shows as 14 characters.
        this.replyUserName.text = StringUtils.abbreviate(replyModel.userName, MAX_VISIBLE_USERNAME_CHARS)
        setBodyText()
        updateForumStatus()
        updateImage()
    }

    private fun roundCorners(isForMyMessage:Boolean) {
        val replyOwnBackground = context.resources.getDrawable(R.drawable.ic_background_replied_own)
        val replyOtherBackground = context.resources.getDrawable(R.drawable.ic_background_replied_other)

        val sourceDrawable = if (isForMyMessage) replyOwnBackground else replyOtherBackground
        this.findViewById<View>(R.id.repliedForeground).setBackground(sourceDrawable)
    }

    fun updateImage() {
        // A null, empty or blank URL counts as no image, and the thumbnail is hidden.
        val replyImageExists = mReplyModel?.messageMediaUrl != null && mReplyModel!!.messageMediaUrl!!.isNotBlank()
        this.repliedMediaThumbnail.setVisibility(if (replyImageExists) View.VISIBLE else View.GONE)

        if (replyImageExists) {
            Glide.with(this)
                    .load(mReplyModel!!.messageMediaUrl!!)
                    .into(this.repliedMediaThumbnail)
        }
    }

    fun setBodyText() {
        // A missing model or a null sender flag counts as not sent by me, giving blue instead of
        // white.
        val textColor = if (mReplyModel?.isThisReplySentByMe ?: false) context.resources.getColor(R.color.white) else context.resources.getColor(R.color.blue)

        // Requires mReplyModel to be set, as updateViews does first; deleted is checked before
        // blocked.
        val text = if(mReplyModel!!.isDeleted) {
            actionTexts["7110deleted"]
        } else if (mReplyModel!!.isBlocked) {
            actionTexts["7110blocked"]
        } else {
            mReplyModel?.messageText ?: ""
        }
        // A 60-character message becomes its first 42 characters plus "...", so 45 in all.
        val bodyText = StringUtils.abbreviate(text, MAX_VISIBLE_BODY_TEXT_CHARS)
        this.replyTextBody.setMentionText(bodyText, mReplyModel?.isThisReplySentByMe ?: false, textColor, { userItem -> mentionClickListener(userItem) } )
    }

    @UiThread
    open fun updateForumStatus() {
        this.replyUserRatingStars.setStarOutlineDrawable(
                ForumStatusUtils.getStarOutlineDrawble(mReplyModel?.forumStatus, context)
        )

        val starsCount = ForumStatusUtils.getStarCount(mReplyModel?.creationDate)

        // The star bar shows only for a positive count from the creation date.
        this.replyUserRatingStars.visibility = if (starsCount > 0) View.VISIBLE else View.GONE
        if (starsCount > 0) {
            this.replyUserRatingStars.setNumStars(starsCount)
        }
    }

    val mDisposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        mDisposables.addAll(disposable)
    }

    fun onPause() {
        // clear disposes the current subscriptions but leaves the container usable for later
        // updateReplyData calls.
        mDisposables.clear()
    }

    fun dispose() {
        mDisposables.clear()
    }

    fun setUsermanager(userManager: UserManager) {
        this.findViewById<MentionTextView_>(R.id.replyTextBody).userManager = userManager
    }

    fun getReplymodel(): ReplyModel? {
        return mReplyModel
    }

    companion object {
        const val MAX_VISIBLE_BODY_TEXT_CHARS = 45
        const val MAX_VISIBLE_USERNAME_CHARS = 14
    }
}
