/*
 * Handles a throwable by logging it at warning level. It then hands the presenter a user dialog
 * action that carries no location name, only the stored clicked user and high score position.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer

import nl.zalnefen.livelife.data.models.User

import timber.log.Timber

internal class ChatPresenterLocationNameErrorConsumer(
    private val presenter: ChatPresenter,
    val clickedUser: User,
    val userGeneralHighScorePosition: Int
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.w(e)
        presenter.runIfViewAttached(ChatPresenterUserDialogWithoutLocationAction(this))
    }
}
