/*
 * RxJava completion action that, when run, wraps itself in an UnLikeSuccessAction and hands it to
 * presenter.runIfViewAttached.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Action

internal class UnLikeMessageAction(
    private val presenter: ChatPresenter,
    val messageId: String
) : Action {
    override fun run() {
        presenter.runIfViewAttached(UnLikeSuccessAction(this))
    }
}
