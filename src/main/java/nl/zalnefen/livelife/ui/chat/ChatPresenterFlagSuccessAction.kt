/*
 * Stateless view action that makes the chat view show its thanks-for-flagging dialog.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction

internal object ChatPresenterFlagSuccessAction : ViewAction<ChatView> {
    override fun run(it: ChatView) {
        it.showThanksForFlaggingDialog()
    }
}
