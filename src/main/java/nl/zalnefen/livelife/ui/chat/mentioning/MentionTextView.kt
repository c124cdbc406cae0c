/*
 * Shows a message with its "~"-delimited mentions resolved into highlighted, tappable spans.
 * userManager must be assigned before setMentionText, because its setter creates the
 * MentionHelper; the helper then delivers the styled text through setText. The view keeps the
 * latest lookup's handle, so a new message or detaching from the window cancels it.
 */
package nl.zalnefen.livelife.ui.chat.mentioning

import android.content.Context
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView

import io.reactivex.disposables.Disposable

import nl.zalnefen.livelife.data.managers.UserManager

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EView

@EView
open class MentionTextView : TextView {

    var mMentionDisposable: Disposable? = null

    lateinit var mentionHelper : MentionHelper

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @AfterViews
    fun afterViews() {
        // Needed for clickable spans in the text to receive taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setMentionText(
        text: CharSequence,
        sentByMe: Boolean,
        colorId: Int,
        mentionClickListener: (user: MentionableUser) -> Unit
    ){

        // The earlier lookup ends here; the latest one is disposed on detach.
        mMentionDisposable?.dispose()
        val disposableCreatedCallback = { subscription: Disposable ->
            mMentionDisposable = subscription
        }

        // Also called synchronously with a plain copy when the text holds no mentions.
        val mentionsInsertedListener = { text: Editable ->
            setText(text)
        }

        mentionHelper.loadAndFillMentionUsers(
            text = text,
            mentionColorId = colorId,
            mentionClickListener = mentionClickListener,
            disposableCreatedCallback = disposableCreatedCallback,
            shouldUnderline = sentByMe,
            mentionsInsertedListener = mentionsInsertedListener,
        )
    }

    /**
     * Each assignment builds a fresh helper, so a prefix setting made earlier through
     * showAtSignPrefixes is lost; a null value throws.
     */
    var userManager: UserManager? = null
        set(value) {
            field = value
            mentionHelper = MentionHelper(context, value!!)
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing skips the listener, so a late result cannot call setText on the detached view.
        if (mMentionDisposable != null && !mMentionDisposable!!.isDisposed) {
            mMentionDisposable!!.dispose()
        }
    }

    fun showAtSignPrefixes(shouldShow: Boolean) {
        mentionHelper.showAtSignPrefixes(shouldShow)
    }
}
