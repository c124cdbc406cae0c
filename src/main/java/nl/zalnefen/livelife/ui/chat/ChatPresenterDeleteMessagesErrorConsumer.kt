/*
 * Logs the error under the presenter's class name, then passes runIfViewAttached first a
 * ChatPresenterDeleteFailedAction carrying these messageIds, then
 * ChatPresenterDeleteGeneralErrorAction.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer

internal class ChatPresenterDeleteMessagesErrorConsumer(private val presenter: ChatPresenter, val messageIds: List<String>) : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        presenter.logError(e, presenter.javaClass.toString())
        presenter.runIfViewAttached(ChatPresenterDeleteFailedAction(this))
        presenter.runIfViewAttached(ChatPresenterDeleteGeneralErrorAction)
    }
}
