/*
 * Turns a list of message ids into one Completable that deletes each message at the stored
 * location id through the presenter's chat utilities.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class ChatPresenterDeleteAllMessagesFunction(
    val presenter: ChatPresenter,
    val locationId: String) : Function<List<String>, Completable> {
    override fun apply(ids: List<String>): Completable {
        // Every per-id delete is subscribed without waiting for the others. An empty list
        // completes at once, and the first failing delete errors the whole Completable.
        return Flowable.fromIterable(ids).flatMapCompletable(ChatPresenterDeleteMessageFunction(this))
    }
}
