/*
 * When a like completes, tells the presenter's attached view, if any, that messageId was liked.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Action

internal class ChatPresenterLikeMessageAction(private val presenter: ChatPresenter, val messageId: String) : Action {

    override fun run() {
        presenter.runIfViewAttached(ChatPresenterLikeSuccessAction(this))
    }
}
