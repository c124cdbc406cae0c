package nl.zalnefen.livelife.ui.chat

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class ChatPresenterDeleteMessagesAllElementsCompletable11(
    private val outer: ChatPresenterDeleteMessagesAllElementsCompletable1
) : Function<String, CompletableSource> {
    /**
     * Every id in one batch is deleted against the same locationId held by outer.
     */
    override fun apply(messageId: String): Completable {
        return outer.presenter.chatUtils.deleteMessage(messageId, outer.locationId)
    }
}
