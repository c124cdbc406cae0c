/*
 * Asks the view to recompute its send button state, passing no arguments.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object ChatPresenterUpdateSendButtonAction : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.updateSendButtonState()
    }
}
