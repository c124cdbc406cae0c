package nl.zalnefen.livelife.ui.chat.reply

import java.io.Serializable

import nl.zalnefen.livelife.data.models.ForumStatus

/**
 * Model holding the data of a chat message that is being replied to.
 */
data class ReplyModel(
        val userId: String,
        val userName: String,
        val creationDate: Long,
        val forumStatus: ForumStatus,
        val messageId: String,
        val messageText: String,
        val messageMediaUrl: String?,
        val isDeleted: Boolean,
        val isBlocked: Boolean,
        val isThisReplySentByMe: Boolean
) : Serializable
