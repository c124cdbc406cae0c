package nl.zalnefen.livelife.ui.chat.reply

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.view_replying_to_user.view.*

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.ui.chat.mentioning.MentionTextView_
import nl.zalnefen.livelife.ui.chat.mentioning.MentionableUser

import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.UiThread

import timber.log.Timber

/**
 * Expanding view which shows the replying information above the text message bar
 * the user can get back to default text message bar by pressing the close button
 *
 * <nl.zalnefen.livelife.ui.chat.reply.ReplyingToUserView_
 * android:id="@+id/customViewId"
 * android:layout_width="match_parent"
 * android:layout_height="wrap_content"
 */
@EViewGroup(resName = "view_replying_to_user")
open class ReplyingToUserView : ConstraintLayout {

    private var mReplyModel: ReplyModel? = null

    private var mReplyUserTemplate: String? = null

    open var closeListener: () -> Unit = {}

    /**
     * This must be assigned before a mention in the message text is clicked. Otherwise reading the
     * lateinit property throws.
     */
    open lateinit var mentionClickListener: (mentionableUser: MentionableUser) -> Unit

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Sets the userManager for the mentioning based on the username
     */
    open fun setUserManager(userManager: UserManager) {
        (replyingMessageText as MentionTextView_).userManager = userManager
    }

    open fun resetAndClose() {
        setVisible(false)
        // The model is cleared before closeListener runs, so the listener sees getReplyingModel()
        // return null.
        mReplyModel = null
        closeListener()
    }

    /**
     * Show the replying user view
     */
    @UiThread
    open fun setVisible(shouldBeVisible: Boolean) {
        visibility = if (shouldBeVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }


    /**
     * Update the text on the components with the given model
     */
    open fun setReplyingModel(replyModel: ReplyModel) {
        // The model is stored first because the update methods below read mReplyModel. The view is
        // shown only once it has been filled.
        mReplyModel = replyModel
        updateNameText()
        updateMessageText()
        updateImage()
        setVisible(true)
    }

    open fun updateImage() {
        val currentModel = mReplyModel
        val messageMediaUrl = currentModel?.messageMediaUrl

        // With no model or no media URL, the thumbnail is hidden and Glide is not called.
        messageMediaThumbnail.visibility = if (messageMediaUrl != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (messageMediaUrl != null) {
            Glide.with(this)
                    .load(mReplyModel!!.messageMediaUrl!!)
                    .into(messageMediaThumbnail)
        }
    }

    @Click(resName = ["closeButtonContainer"])
    open fun closeClicked() {
        resetAndClose()
    }

    /**
     * Fill the name part of the replying view to the user
     */

    @UiThread
    open fun updateNameText() {

        // early exit mReplyUserTemplate and replyModel are not initialized yet
        if (mReplyUserTemplate == null) {
            return
        }
        mReplyModel ?: return

        val replyUserName = mReplyModel!!.userName
        val filledText = mReplyUserTemplate!!
                .replace("{userName}", replyUserName)

        val spannable = SpannableStringBuilder(filledText)

        val userNameSpan = StyleSpan(Typeface.BOLD)
        // The last occurrence is bolded. For example, the template "{userName} replied" with the
        // name "Ann" gives "Ann replied", and the span covers 0 to 3.
        val indexOfUserName = filledText.lastIndexOf(replyUserName)

        // If the name is not found, the method logs and leaves the current text unchanged.
        if (indexOfUserName == -1) {
            Timber.e("reply user's username in filled text not found. filled text was: $filledText. username was: $replyUserName")
            return
        }

        spannable.setSpan(userNameSpan, indexOfUserName, indexOfUserName + replyUserName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)


        // only update the text if the new text is not equal to the current text

        val currentText = replyingToUserText.text

        // The check is against the plain filled text. When the two are equal, the existing text
        // and its span are kept.
        if (currentText != filledText) {

            replyingToUserText.text = spannable

        }
    }

    open fun updateReplyUserTemplate(replyUserTemplateText: String) {

        // A rejected template keeps the previous one, or none.
        if (!replyUserTemplateText.contains("userName")) {
            Timber.e("language string replyUserTemplateText did not contain {userId} placeholder. text was: $replyUserTemplateText")
            return
        }

        mReplyUserTemplate = replyUserTemplateText
        updateNameText()
    }

    /**
     * Fill the message part of the replying view to the user
     */
    @UiThread
    open fun updateMessageText() {
        val color = context.resources.getColor(R.color.darker_light_gray)
        (replyingMessageText as MentionTextView_).setMentionText(
            mReplyModel?.messageText ?: "",
            false,
            color,
            {
                mentionClickListener(it)
            })
    }

    /**
     * Returns the replyingModel information of the message we are currently replying to
     */
    open fun getReplyingModel(): ReplyModel? {
        return mReplyModel
    }

}
