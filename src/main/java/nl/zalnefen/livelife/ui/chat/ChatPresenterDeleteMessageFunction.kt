/*
 * Maps one message id to the chat utilities' delete Completable. It reads the presenter and the
 * location id from the list-level delete function that created it.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class ChatPresenterDeleteMessageFunction(
    private val outer: ChatPresenterDeleteAllMessagesFunction
) : Function<String, CompletableSource> {
    override fun apply(messageId: String): Completable {
        return outer.presenter.chatUtils.deleteMessage(messageId, outer.locationId)
    }
}
