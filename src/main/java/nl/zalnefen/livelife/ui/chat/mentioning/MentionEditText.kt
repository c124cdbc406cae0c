package nl.zalnefen.livelife.ui.chat.mentioning

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

import kotlin.math.max
import kotlin.math.min

import nl.zalnefen.livelife.data.managers.UserManager

import org.androidannotations.annotations.EView

@EView
open class MentionEditText : EditText {

    /**
     * Never holds two entries for the same user id: a re-chosen user replaces its earlier entry.
     */
    var mentionsList: MutableList<MentionableUser> = ArrayList()

    var isFillingClickedMentionUser = false

    lateinit var userManager: UserManager

    var onMentionQueryTypedListener: (QueryData) -> Unit = {}

    lateinit var mentionHelper: MentionHelper

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Call only after userManager is set and before any text change. The watcher added here uses
     * the lateinit mentionHelper.
     */
    fun init() {
        mentionHelper = MentionHelper(context, userManager)

        addTextChangeListener()
    }

    fun addTextChangeListener() {
        addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //the following logic gets triggered only when the user's query needs replacing,
                // which means the textChanged event is generated from in-code "text size"-changing
                // process rather than the actual user text-typing

                if (isFillingClickedMentionUser) {
                    // The replace in setTextWithMentionsFilled fires this callback. Skipping it
                    // once keeps the inserted tag from being read back as a new query.
                    isFillingClickedMentionUser = false
                    return
                }

                // Restyles the kept mentions before the query is read, so edits never leave stale
                // bold spans.
                mentionHelper.reValidateMentions(text, mentionsList)

                val queryData = mentionHelper.getMentionQuery(s, start, count)
                // queries longer than eight characters are not passed on
                if (queryData.text.length < 9) {
                    onMentionQueryTypedListener.invoke(queryData)
                }
            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    /**
     * Replaces the typed query with the chosen user's tag, the mentions can be retrieved with the getMentionsList call.
     */
    fun setTextWithMentionsFilled(
        text: Editable,
        chosenUser: MentionableUser
    ) {
        mentionsList.find { mUser -> mUser.user.id == chosenUser.user.id }?.let { mentionsList.remove(it) }
        mentionsList.add(chosenUser)

        //the following logic is responsible for not typing more than one of space characters
        val chosenUserQueryData = chosenUser.typedQuery
        val trailingSpace =
            if (text.length == chosenUserQueryData.end + 1 || (text.length >= chosenUserQueryData.end + 2 && text[chosenUserQueryData.end + 1].toString() != " "))
                " "
            else
                ""

        val username = chosenUser.getTagText() + trailingSpace

        // replaceEnd is exclusive, one past the last query character. For "@mi" at start 0, end 2,
        // the range 0..3 is replaced.
        val replaceEnd = chosenUserQueryData.end + 1
        val safeStart = max(0, chosenUserQueryData.start)
        // Clamped to [safeStart, text.length] so the replace range always fits the current text.
        val replaceNewEnd = max(safeStart, min(text.length, replaceEnd))

        // Set right before the replace, so the replace's own change event is the one that resets
        // it.
        isFillingClickedMentionUser = true

        text.replace(safeStart, replaceNewEnd, username)

        // Covers the tag plus any trailing space. Being exclusive at both ends, text typed right
        // next to the tag is not made bold.
        text.setSpan(
            StyleSpan(Typeface.BOLD),
            safeStart,
            safeStart + username.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun getTextWithMentionsReplaced(): String {
        var newText = text.toString()
        mentionsList.forEach {
            // Only the first occurrence of each tag is swapped, in list order. tagText is matched
            // as plain text.
            newText = newText.replaceFirst(it.getTagText(), it.mentionName)
        }
        return newText
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != View.VISIBLE) {
            // clear() leaves the helper usable once shown again, while dispose() on detach is
            // final.
            mentionHelper.mDisposables.clear()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mentionHelper.mDisposables.dispose()
    }
}
