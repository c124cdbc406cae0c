package nl.zalnefen.livelife.ui.chat

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import java.io.File
import nl.zalnefen.livelife.data.models.Attachment
import nl.zalnefen.livelife.data.models.Message
import nl.zalnefen.livelife.ui.utils.VideoUtils
import nl.zalnefen.livelife.ui.utils.isBlank

/**
 * Uploads the message's media as an attachment when a media URL is set, and marks the local file
 * for deletion once the upload is complete.
 *
 * If there is no media, the returned [Completable] completes immediately.
 */
internal class ChatPresenterSendAttachmentMapper(private val outer: ChatPresenterSendNewMessageMapper) : Function<Message, CompletableSource> {
    override fun apply(message: Message): CompletableSource {
        // When the media URL is blank, nothing is uploaded and the sent message alone completes
        // the chain.
        if (!outer.mediaUrl.isBlank()) {
            val file = File(outer.mediaUrl)
            val attachment = Attachment(
                    Uri.parse(outer.mediaUrl), message.id, outer.roomId,
                    file.name, outer.shouldAddToStory, outer.presenter.myUserId
            )
            // A null media type falls back to image/jpeg.
            return outer.presenter.uploadManager.uploadAttachment(attachment, outer.mediaType ?: "image/jpeg")
                    .doOnComplete {
                        // The local file is queued for deletion only after a successful upload. A
                        // failed upload does not queue it.
                        outer.presenter.fileToDeleteOnDestroy.add(VideoUtils.getPath(outer.context, attachment.mediaUri))
                    }
        }
        return Completable.complete()
    }
}
