/*
 * Passes the messageId held by the enclosing like action to the view's like-success callback.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class ChatPresenterLikeSuccessAction(private val outer: ChatPresenterLikeMessageAction) : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.onMessageLikeSuccess(outer.messageId)
    }
}
