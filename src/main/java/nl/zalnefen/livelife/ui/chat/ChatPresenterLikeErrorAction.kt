/*
 * Handles a failed like by logging the error, reverting the like on messageId, then showing a
 * general error.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer

internal class ChatPresenterLikeErrorAction(
    private val presenter: ChatPresenter,
    val messageId: String
) : Consumer<Throwable> {

    override fun accept(e: Throwable) = with(presenter) {
        // Here javaClass resolves on presenter, the innermost receiver of with.
        logError(e, javaClass.toString())

        // Revert the failed like
        runIfViewAttached(ChatPresenterRevertLikeAction(this@ChatPresenterLikeErrorAction))

        runIfViewAttached(ChatPresenterLikeGeneralErrorAction)
    }
}
