/*
 * Turns "~"-delimited ids in message text into highlighted mention spans and finds the "@" query
 * being typed in an editor. loadAndFillMentionUsers looks the ids up through UserManager on an io
 * thread and returns a styled copy on the main thread, keeping each subscription in mDisposables
 * for the owning view to clear or dispose. reValidateMentions and getMentionQuery work
 * synchronously on text, for editors that keep their own list of chosen users.
 */
package nl.zalnefen.livelife.ui.chat.mentioning

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.regex.Matcher
import java.util.regex.Pattern

import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.ui.utils.EditableUtils

import timber.log.Timber

open class MentionHelper(val context: Context,
                         val userManager: UserManager) {

    val mDisposables = CompositeDisposable()

    /**
     * Read when each MentionableUser is built, so a change affects only lookups started
     * afterwards.
     */
    var shouldShowAtSignPrefixes = true

    /**
     * Checks for mentions and sets them if the recipient is still part of the users list.
     *
     * @param mentionClickListener used for tags onClick
     */
    fun loadAndFillMentionUsers(text: CharSequence,
                                mentionColorId: Int,
                                mentionClickListener: (user: MentionableUser) -> Unit,
                                disposableCreatedCallback: (subscription: Disposable) -> Unit,
                                shouldUnderline: Boolean,
                                mentionsInsertedListener: (text: Editable) -> Unit,
    ) {

        val messageText = text.toString()

        val ids = ArrayList<String>()

        for (name in getMentionedUsernames(messageText)) {
            // Strips the enclosing "~", e.g. "~abc~" gives the id "abc".
            ids.add(name.substring(1, name.length - 1))
        }

        // Lookups that complete empty are dropped, so the list may hold fewer users than ids, in
        // any order.
        val matchingUsersSingle = Flowable.fromIterable(ids)
            .flatMapMaybe { id -> userManager.getFlowableUser(id).firstElement() }
            .toList()

        // Without ids the listener gets a plain copy at once, no subscription is made and
        // disposableCreatedCallback is not called.
        if (ids.isEmpty()) {
            mentionsInsertedListener.invoke(
                SpannableStringBuilder(text)
            )
            return
        }

        val disposable = matchingUsersSingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ users ->
                val spannedText = SpannableStringBuilder(text)

                // Walking the ids rather than the users makes the result independent of lookup
                // order; an id with no found user gets no highlight.
                for (uId in ids) {
                    users.find { user -> user.id == uId }?.let {
                        MentionableUser(it, QueryData(), shouldShowAtSignPrefixes)
                    }?.let {
                        EditableUtils().setAndHiglightMentionUserForTextView(
                            context,
                            spannedText,
                            it,
                            mentionColorId,
                            shouldUnderline,
                            mentionClickListener
                        )
                    }
                }
                mentionsInsertedListener.invoke(spannedText)
            },
                {
                    // On error the text is delivered without mention spans.
                    Timber.d(it)
                    mentionsInsertedListener.invoke(SpannableStringBuilder(text))
                })

        disposableCreatedCallback.invoke(disposable)
        mDisposables.add(disposable)
    }

    /**
     * Removes all style spans from the text and highlights the mentions of the given list again.
     */
    fun reValidateMentions(text: Editable, mentionsList: List<MentionableUser>) {
        // An empty list leaves all spans, including earlier bold ones, untouched.
        if (mentionsList.isEmpty()) return
        // Every StyleSpan goes, including ones not made for a mention, before each listed user is
        // highlighted again.
        val spans = text.getSpans(0, text.length, StyleSpan::class.java)
        for (span in spans) {
            text.removeSpan(span)
        }
        for (m in mentionsList) {
            EditableUtils().setAndHiglightMentionUserForEditText(text, m)
        }
    }

    fun getMentionQuery(charSequence: CharSequence, start: Int, count: Int): QueryData {
        // Only text up to the end of the just-inserted characters counts.
        val calculatedQuery = charSequence.subSequence(0, start + count)

        var mentionSignIndex = -1

        // The nearest "@" wins, e.g. in "@a @b" the one at index 3.
        for (i in (calculatedQuery.length - 1) downTo 0) {
            if (calculatedQuery[i].toString() == "@") {
                mentionSignIndex = i
                break
            }
        }

        if (mentionSignIndex == -1) {
            return QueryData()
        }

        // An "@" preceded by any other character, as in "a@b", yields an empty QueryData.
        val shouldSign: Boolean = (mentionSignIndex == 0) || (
                (mentionSignIndex - 1 > 0 && mentionSignIndex - 1 < calculatedQuery.length) && (calculatedQuery[mentionSignIndex - 1].toString() == " ")
                )

        if (!shouldSign) {
            return QueryData()
        }

        var rawQuery = calculatedQuery.subSequence(
            startIndex = mentionSignIndex,
            endIndex = calculatedQuery.length
        )

        // end is inclusive; MentionEditText replaces up to end + 1.
        val end = calculatedQuery.length - 1

        if (shouldShowAtSignPrefixes) {
            assert(rawQuery[0].toString() == "@")
        }

        // Typing "@" after "hi " (start 3, count 1) gives start 3, end 3, empty text and initial
        // suggestions.
        return if (rawQuery.toString() == "@")
            QueryData(
                start = mentionSignIndex,
                end = end,
                text = rawQuery.removePrefix("@").toString(),
                shouldShowInitialSuggestions = true
            )
        else
        //e.g. @mi should return (0, 2, “mi”)
            QueryData(
                start = mentionSignIndex,
                end = end,
                text = rawQuery.removePrefix("@").toString()
            )
    }

    fun showAtSignPrefixes(shouldShow: Boolean) {
        shouldShowAtSignPrefixes = shouldShow
    }

    companion object {
        fun getTextWithoutMentionings(text: String, replacement: String = " "): String {
            var result = text
            // replace swaps every occurrence, so a repeated token finds nothing on later passes.
            for (username in getMentionedUsernames(text)) {
                result = result.replace(username, replacement)
            }
            return result
        }

        private fun getMentionedUsernames(messageText: String): ArrayList<String> {
            // A match is "~", any character, a non-whitespace character, one or more non-"~"
            // characters and a closing "~", so at least three characters lie between the tildes.
            val pattern: Pattern =
                Pattern.compile("[~].[^\\s][^~]+[~]")
            val matcher: Matcher = pattern.matcher(messageText)

            val usernames = ArrayList<String>()

            while (matcher.find()) {
                usernames.add(matcher.group())
            }

            return usernames
        }
    }
}
