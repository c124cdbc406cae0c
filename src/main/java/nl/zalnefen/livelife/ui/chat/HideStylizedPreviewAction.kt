/*
 * Mosby view action without state that calls hideStylizedPreviewPreview on the ChatView it is
 * given.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object HideStylizedPreviewAction : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.hideStylizedPreviewPreview()
    }
}
