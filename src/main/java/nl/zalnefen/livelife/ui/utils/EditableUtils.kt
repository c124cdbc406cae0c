package nl.zalnefen.livelife.ui.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.TextPaint
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.ColorInt
import nl.zalnefen.livelife.ui.chat.mentioning.MentionableUser

/**
 * Contains helpful methods for working with [Editable]s, [EditText]s and [TextView]s.
 */
class EditableUtils {

    /**
     * Sets the given [mentionableUser] in the given [editable] at its `tagText` value's last occurrence inside [editable].
     * This sets the [MentionableUser] `tagText` field in bold.
     */
    fun setAndHiglightMentionUserForEditText(editable: Editable, mentionableUser: MentionableUser) {
        val query = mentionableUser.getTagText()
        // Gives -1 when tagText is absent. For an empty tagText it gives the text length.
        val lastIndexOfQueryInEditable: Int = editable.lastIndexOf(query)

        val endIndexOfQueryInEditable = lastIndexOfQueryInEditable + query.length

        // Both of those cases fail the start-index check, so no span is set.
        if (lastIndexOfQueryInEditable >= 0 &&lastIndexOfQueryInEditable < editable.toString().length
                && endIndexOfQueryInEditable >= lastIndexOfQueryInEditable
                && endIndexOfQueryInEditable <= editable.toString().length) {
            // Exclusive at both ends, so text typed right before or after the tag is not bolded.
            editable.setSpan(StyleSpan(Typeface.BOLD), lastIndexOfQueryInEditable, endIndexOfQueryInEditable, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Sets the given [mentionableUser] in the given [editable] at its `mentionName` & `tagText` values' last occurrence inside [editable].
     * This sets the [MentionableUser] `tagText` field into a clickable [Editable] based on the [tagClickListener] with [mentionColorId] and [shouldUnderline] decorations.
     * Returns whether the `tagText` occurrence has been replaced.
     */
    fun setAndHiglightMentionUserForTextView(context: Context, editable: Editable, mentionableUser: MentionableUser, @ColorInt mentionColorId: Int, shouldUnderline: Boolean, tagClickListener: (user: MentionableUser) -> Unit): Boolean {
        // The whole replacement text gets the styles. It is tagText, or a placeholder.
        val spannableString = SpannableStringBuilder(mentionableUser.getTagTextOrPlaceHolder(context))
        val boldSpan = StyleSpan(Typeface.BOLD)
        val underLineSpan = UnderlineSpan()
        val colorSpan = ForegroundColorSpan(mentionColorId)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                tagClickListener.invoke(mentionableUser)
            }

            // Not calling super skips ClickableSpan's default underline. Underlining comes only
            // from shouldUnderline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = mentionColorId
            }
        }

        if (shouldUnderline) {
            // Inclusive spans also cover text later inserted at either edge.
            spannableString.setSpan(underLineSpan, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        spannableString.setSpan(boldSpan, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(colorSpan, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(clickableSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        var editableText = editable.toString()
        var queryTagName = mentionableUser.mentionName
        // First pass: the last mentionName occurrence is replaced by the styled text.
        var lastIndex = editableText.lastIndexOf(queryTagName)
        var endIndex = lastIndex + queryTagName.length
        var userSuggestionSet = false
        var editableText2 = editable

        if (lastIndex >= 0 &&lastIndex < editable.toString().length && endIndex >= endIndex && endIndex <= editable.toString().length) {
            // Editable.replace changes editable in place and returns that same object.
            editableText2 = editable.replace(lastIndex, endIndex, spannableString)
        }

        queryTagName = mentionableUser.getTagText()
        lastIndex = editableText2.lastIndexOf(queryTagName)
        endIndex = lastIndex + queryTagName.length
        // Here the end must fall before the text's end, so a tagText that ends the text is not
        // replaced and false is returned.
        if (lastIndex >= 0 && lastIndex < editableText2.toString().length && endIndex >= lastIndex &&endIndex < editableText2.toString().length) {
            editableText2 = editable.replace(lastIndex, endIndex, spannableString)
            userSuggestionSet = true
        }

        // True only when the second (tagText) replacement happened.
        return userSuggestionSet
    }
}
