/*
 * Models an informational chat row made of message text, a timestamp and the user ids involved. It
 * can be built directly or from a MessageData, and building from MessageData requires a non-null
 * body and time. Words in square brackets in the text act as placeholders: getTextPlaceHolders
 * extracts them, and isInitialInfoMessage checks for the welcome placeholder carried by the
 * companion's fake welcome data.
 */
package nl.zalnefen.livelife.data.models

import java.io.Serializable
import nl.zalnefen.livelife.ui.utils.isBlank
import timber.log.Timber

data class InfoMessageModel(
    override var id: String,
    var message: String,
    override var timestamp: Long,
    var userIds: List<String>
) : ChatRowItem(id, timestamp, ChatItemType.INFO_ROW), Serializable {

    /**
     * This property is declared outside the primary constructor, so the data-class equals,
     * hashCode and copy ignore it.
     */
    var locationId = ""

    companion object {
        const val WELCOME_TO_CHAT_TEXT_ID = "welcomeToLocationText"
        val fakeWelcomeMessageData = MessageData("fakeWelcomeMessage").apply {
            body = "[$WELCOME_TO_CHAT_TEXT_ID]"
            time = 1575000000000
            userIds = mapOf()
        }
    }

    /**
     * The !! operators throw a NullPointerException when body or time is null.
     */
    constructor(data: MessageData) : this(
        id = data.id,
        message = data.body!!,
        timestamp = data.time!!,
        userIds = data.userIdsList
    )

    // Returns the texts enclosed in square brackets, without the brackets
    fun getTextPlaceHolders(): List<String> {
        // A match needs an opening bracket, any one character, one non-whitespace character, one
        // or more non-bracket characters and a closing bracket. So "[welcomeToLocationText]"
        // yields welcomeToLocationText, while "[ab]" is not matched because its content is shorter
        // than three characters.
        val matcher = "[\\[].[^\\s][^\\[\\]]+[]]".toPattern().matcher(message)
        val list = mutableListOf<String>()
        while (matcher.find()) {
            list.add(matcher.group().drop(1).dropLast(1))
        }
        return list.toList()
    }

    fun getUserCount(): Int = userIds.size

    override fun hasVisibleDifference(chatRowItem: ChatRowItem): Boolean {
        // Any InfoMessageModel argument returns true; any other row type is logged as an error and
        // returns false.
        return if (chatRowItem is InfoMessageModel) {
            true
        } else {
            Timber.e("the item you're comparing is not of type InfoMessageModel.")
            false
        }
    }

    fun isInitialInfoMessage(): Boolean {
        return getTextPlaceHolders().contains(WELCOME_TO_CHAT_TEXT_ID)
    }

    fun isValid(): Boolean {
        // A row is valid only when both id and message fail the imported isBlank check and the
        // timestamp is not zero.
        return !id.isBlank() && !message.isBlank() && timestamp != 0L
    }

}
