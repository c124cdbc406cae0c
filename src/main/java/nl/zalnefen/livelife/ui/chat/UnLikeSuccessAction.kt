/*
 * Mosby view action that reads messageId from its parent UnLikeMessageAction and passes it to
 * onMessageLikeSuccess.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class UnLikeSuccessAction(private val parent: UnLikeMessageAction) :
    MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.onMessageLikeSuccess(parent.messageId)
    }
}
