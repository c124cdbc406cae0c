/*
 * Declares the callbacks a chat list raises on user actions; most are keyed by adapter position,
 * the rest by message id, user ids or user.
 */
package nl.zalnefen.livelife.ui.chat

import nl.zalnefen.livelife.ui.chat.mentioning.MentionableUser

interface ChatItemClickListener {
    /**
     * The translation is returned through the callback rather than as a result, so it can arrive
     * later.
     */
    fun onSeeTranslationClicked(postion: Int, callback: (String) -> Unit)
    fun onMessageSelected(position: Int)
    fun onMessageChecked(position: Int, checked: Boolean)
    fun onDeleteClicked(position: Int)
    fun onEllipsisClicked(position: Int)
    fun onProfileClicked(position: Int)
    fun onReplyClicked(originalMessageId: String)
    fun onLikeClicked(position: Int)
    fun onMediaClicked(position: Int, canGoFullSreen: Boolean?)
    fun openProfilesDialog(userIds: List<String>)
    fun onMentionClicked(user: MentionableUser)
}
