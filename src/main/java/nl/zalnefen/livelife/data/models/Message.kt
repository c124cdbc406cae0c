/*
 * Holds one chat message as a serializable data class, built from a MessageData record, from a
 * SentMessagePreviewData or with empty defaults. isValid then decides whether the fields are
 * enough to treat it as a usable message.
 */
package nl.zalnefen.livelife.data.models

import java.io.Serializable
import java.util.Locale

import nl.zalnefen.livelife.ui.utils.isBlank

data class Message(var userId: String, //id of user who sends the message
                   var isPromoted: Boolean, //if owner is promoted user or not
                   var body: String,
                   var attachmentType: String?,
                   var liked: Map<String, Boolean>,
                   var replyData: ReplyData?,
                   var isRemoved: Boolean,
                   var time: Long?,
                   var attachmentId: String?,
                   var isFiltered: Boolean,
                   var chatPollId: String?, //chat poll id
                   var id: String,
                   var detectedLanguage: Locale?) : Serializable {

    // Translation of the body; not part of equals / hashCode / copy
    var translatedText : String? = null

    /**
     * time is 0 rather than null here, so this instance passes the timestamp check in isValid.
     */
    constructor() : this(userId = "", isPromoted = false, body = "", time = 0, isRemoved = false, liked = mapOf(), replyData = null, attachmentId = "", attachmentType = "", isFiltered = false, chatPollId = null, id = "", detectedLanguage = null)
    /**
     * Each field unwrapped with !! throws NullPointerException when that MessageData value is
     * null; time, reply, attachment, poll and language are passed through and may stay null.
     */
    constructor(data: MessageData) : this(userId = data.userId!!, isPromoted = data.isPromoted!!, body = data.body!!, time = data.time, isRemoved = data.isRemoved!!, liked = data.liked!!,
                                          replyData = data.replyData, attachmentId = data.attachmentId, attachmentType = data.attachmentType, isFiltered = data.isFiltered!!, chatPollId = data.chatPollId, id = data.id, detectedLanguage = data.detectedLanguage)
    /**
     * A sent preview maps mediaUrl and mediaType to the attachment fields and starts unpromoted,
     * unliked, not removed, unfiltered and without poll or language.
     */
    constructor(sentMessagePreviewData: SentMessagePreviewData) : this(userId = sentMessagePreviewData.userId, isPromoted = false, body = sentMessagePreviewData.messageBody,
            attachmentId = sentMessagePreviewData.mediaUrl, attachmentType = sentMessagePreviewData.mediaType, time = sentMessagePreviewData.time, replyData = sentMessagePreviewData.replyData,
            liked = mapOf(), isRemoved = false, isFiltered = false, chatPollId = null, id = sentMessagePreviewData.id, detectedLanguage = null)

    // A removed message only needs an id and a timestamp; otherwise it also needs a user and some content or a poll
    fun isValid(): Boolean{
        val hasId = id != null
        val hasUserId = userId != null
        val hasTimeStamp = time != null

        if(isRemoved){
            return hasId && hasTimeStamp
        } else {
            // A filtered message counts as having a body even when its text is blank.
            val hasBody = !isBlank(body) || isFiltered
            // Only nullness is checked, so both attachment fields must be non-null.
            val hasAttachment = attachmentId != null && attachmentType != null
            val hasContent: Boolean = hasBody || hasAttachment

            val hasHasPoll = !isBlank(chatPollId)
            // A poll alone is enough: a blank body, a null attachmentType and chatPollId "p1"
            // still give true when time is set.
            return hasId && hasUserId && hasTimeStamp && (hasContent || hasHasPoll)
        }
    }
}
