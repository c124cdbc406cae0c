package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer

internal class ChatPresenterDeleteMessages2(private val presenter: ChatPresenter, val messageIds: List<String>) : Consumer<Throwable> {
    /**
     * Logs first, then sends the failed ids and the general error as two view actions.
     */
    override fun accept(e: Throwable?) {
        presenter.logError(e, presenter.javaClass.toString())
        presenter.runIfViewAttached(ChatPresenterDeleteMessages21(this))
        presenter.runIfViewAttached(ChatPresenterDeleteMessages22)
    }
}
