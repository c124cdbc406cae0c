/*
 * Turns a finished attachment download into an upload. Once ShareHelper reports the file saved
 * internally, it builds an Attachment from the stored message, room and media fields plus the
 * presenter's user id, then uploads it with the given content type. Success and failure both
 * refresh the send button, and failure also shows the general error. A failed download is passed
 * straight to the view.
 */
package nl.zalnefen.livelife.ui.chat

import android.net.Uri
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import nl.zalnefen.livelife.data.models.Attachment
import nl.zalnefen.livelife.ui.utils.chat.ShareHelper
import timber.log.Timber

class UploadAttachmentDownloadCallback(
        private val presenter: ChatPresenter,
        private val messageId: String,
        private val roomId: String,
        private val mediaName: String,
        private val contentType: String?
) : ShareHelper.DownloadCallback {

    override fun onDownloadComplete(internalFilePath: String) {
        // Turns the internal path into a file URI string, which Uri.parse makes into the Uri the
        // Attachment needs.
        val uri = Uri.parse(File((internalFilePath)).toURI().toString())
        // Added to the presenter's disposables. The upload runs on io and results arrive on the
        // main thread. Upload errors are logged and shown as the general error.
        presenter.addDisposable(
                presenter.uploadManager.uploadAttachment(Attachment(uri, messageId, roomId, mediaName, false, presenter.myUserId), contentType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                Action { presenter.runIfViewAttached { it.updateSendButtonState() } },
                                Consumer<Throwable> {
                                    Timber.d(it)
                                    presenter.runIfViewAttached { view -> view.updateSendButtonState() }
                                    presenter.runIfViewAttached(ChatPresenterLikeGeneralErrorAction)
                                }))
    }

    override fun onDownloadFailed() {
        presenter.runIfViewAttached { it.onDownloadFailed() }
    }
}
