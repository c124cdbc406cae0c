package nl.zalnefen.livelife.ui.chat

import android.content.Context
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import nl.zalnefen.livelife.ui.chat.reply.ReplyingMessageData

/**
 * Sends a new message to the room and then uploads its media, if any.
 *
 * @param roomId the id of the room.
 * @param replyingMessageData the message to reply to, if any.
 * @param mediaType the type of media to send, if any.
 * @param mediaUrl the local URL of the message's media, if any.
 * @param shouldAddToStory whether or not to add the attachment to the story.
 */
internal class ChatPresenterSendNewMessageMapper(
    val presenter: ChatPresenter,
    val roomId: String,
    private val replyingMessageData: ReplyingMessageData?,
    val mediaType: String?,
    val mediaUrl: String?,
    val shouldAddToStory: Boolean,
    val context: Context
) : Function<String, CompletableSource> {
    /**
     * The attachment upload starts from the message that sendMessage yields, because the
     * attachment needs its id.
     */
    override fun apply(it: String): Completable = presenter.chatUtils
        .sendMessage(it, roomId, replyingMessageData, mediaType)
        .flatMapCompletable(ChatPresenterSendAttachmentMapper(this))
}
