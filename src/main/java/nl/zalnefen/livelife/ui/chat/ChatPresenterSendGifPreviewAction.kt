package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import nl.zalnefen.livelife.data.models.ReplyData

/**
 * Shows a preview of a sent message with a GIF image.
 *
 * @param replyData the replying message's details.
 * @param gifUrl the URL of the GIF file.
 */
internal class ChatPresenterSendGifPreviewAction(private val replyData: ReplyData?, private val gifUrl: String) : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        // Always tags the preview with the image/gif media type, whatever the URL points to.
        view.updateViewWithSentMessagePreview("", replyData, gifUrl, "image/gif")
    }
}
