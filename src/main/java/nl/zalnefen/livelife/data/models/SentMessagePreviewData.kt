/*
 * Preview of a message the current user has just sent, holding text, sender, time, and an optional
 * reply and media. The secondary constructor generates the id and timestamp itself, and the fixed
 * id prefix separates these previews from other ids.
 */
package nl.zalnefen.livelife.data.models

import java.util.UUID

/**
 * This is a preview of a message sent by the current member.
 */
data class SentMessagePreviewData(val id: String,
                                  val messageBody: String,
                                  val userId: String,
                                  val time: Long,
                                  val replyData: ReplyData?,
                                  val mediaUrl: String?,
                                  val mediaType: String?) {

    /**
     * The id becomes the prefix joined to a random UUID, for example "sentMessagePrefix" followed
     * by 36 UUID characters. The time is taken from the system clock at construction.
     */
    constructor(myUserId: String,
                messageBody: String,
                replyData: ReplyData?,
                mediaUrl: String?,
                mediaType: String?) : this(MY_SENT_MESSAGE_PREVIEW_PREFIX + UUID.randomUUID().toString(),
            messageBody,
            myUserId,
            System.currentTimeMillis(),
            replyData,
            mediaUrl,
            mediaType)

    companion object {
        const val MY_SENT_MESSAGE_PREVIEW_PREFIX = "sentMessagePrefix"
    }
}
