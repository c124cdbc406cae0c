/*
 * Mosby view action that passes the stored PreviewData unchanged to
 * ChatView.showStylizedPreviewPreview when it runs on a view.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import nl.zalnefen.livelife.ui.chat.stylizedpreview.PreviewData

internal class StylizedPreviewAction(private val previewData: PreviewData) :
    MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.showStylizedPreviewPreview(previewData)
    }
}
