/*
 * Defers adding a sent-message preview to the chat view until the presenter runs this action.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class AddSentMessagePreviewViewAction(private val messageViewModel: MessageViewModel): MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.addSentMessagePreview(messageViewModel)
    }
}
