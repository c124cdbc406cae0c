package nl.zalnefen.livelife.ui.chat.mentioning

import android.content.Context
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.models.User

/**
 * Contains information about the chat user that can be mentioned, together with the query that was typed for it.
 * The special missingUserName value is used when the user has no username.
 */
class MentionableUser(
        val user: User,
        var typedQuery: QueryData,
        var shouldShowAtSign: Boolean = true
) {
    /**
     * The user id is wrapped in tildes, so id "42" gives the mention name "~42~".
     */
    val mentionName: String = "~${user.id}~"

    fun getTagText(): String {
        // Without a username this falls back to the fixed MISSING_USER_NAME text and needs no
        // Context, unlike getTagTextOrPlaceHolder.
        val username = user.username ?: MISSING_USER_NAME
        return if (shouldShowAtSign) "@$username" else username
    }

    fun getTagTextOrPlaceHolder(context: Context): String {
        // This checks hasValidUserName rather than null, so an invalid username also gets the
        // localized placeholder.
        val username = when (user.hasValidUserName()) {
            true -> user.username
            false -> context.getString(R.string.missing_username_placeholder)
        }
        return if (shouldShowAtSign) "@$username" else username
    }

    companion object {
        const val MISSING_USER_NAME = "missingUserName"
    }
}
