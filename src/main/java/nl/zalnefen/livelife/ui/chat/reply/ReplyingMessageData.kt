package nl.zalnefen.livelife.ui.chat.reply

/**
 * Model holding data that doesn't need to be observed after creation,
 * because it the messages of others which are not editable.
 * This model can be saved inside another document as field
 */
data class ReplyingMessageData(
    val senderId: String,
    val sender: String,
    val messageText: String,
    val fileUrl: String?,
    val id: String
) {

    /**
     * Creates a hashmap of this object's fields; fileUrl is left out when it is null.
     */
    fun toDataMap(): HashMap<String, String> {
        // Every field except fileUrl is non-null, so the map always holds four or five entries.
        val hashMap = HashMap<String, String>()
        hashMap["senderId"] = senderId
        hashMap["sender"] = sender
        hashMap["messageText"] = messageText
        // A null fileUrl leaves out the key instead of storing null, so readers must treat a
        // missing key as no media.
        if (fileUrl != null) {
            hashMap["fileUrl"] = fileUrl
        }
        hashMap["id"] = id
        return hashMap
    }

    /**
     * Creates a ReplyingMessageData object using a ReplyModel
     */
    constructor(replyModel: ReplyModel) : this(
        senderId = replyModel.userId,
        sender = replyModel.userName,
        messageText = replyModel.messageText,
        fileUrl = replyModel.messageMediaUrl,
        id = replyModel.messageId
    )
}
