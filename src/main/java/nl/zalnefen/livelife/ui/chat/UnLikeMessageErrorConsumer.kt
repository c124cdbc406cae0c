/*
 * Handles a failed unlike request: it logs the error, then, if a view is attached, reverts the
 * like state of messageId and shows the general error.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer

class UnLikeMessageErrorConsumer(private val presenter: ChatPresenter, private val messageId: String): Consumer<Throwable> {

    override fun accept(error: Throwable) {
        presenter.logError(error, presenter::class.java.toString())
        presenter.runIfViewAttached { view -> view.revertFailedLike(messageId, true) }
        presenter.runIfViewAttached { view -> view.showGeneralError() }
    }

}
