/*
 * Action that, when run, passes a ChatPresenterDeleteSuccessAction built from itself, and so its
 * messageIds, to presenter.runIfViewAttached.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Action

internal class ChatPresenterDeleteMessagesAction(private val presenter: ChatPresenter,
                                                 val messageIds: List<String>)
    : Action {
    override fun run() {
        presenter.runIfViewAttached(ChatPresenterDeleteSuccessAction(this))
    }
}
