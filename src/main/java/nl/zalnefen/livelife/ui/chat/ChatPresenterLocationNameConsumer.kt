/*
 * Receives a location name and hands the presenter a user dialog action through runIfViewAttached.
 * The action carries the name, the clicked user and that user's general high score position.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer

import nl.zalnefen.livelife.data.models.User

internal class ChatPresenterLocationNameConsumer(
    private val presenter: ChatPresenter,
    val clickedUser: User,
    val userGeneralHighScorePosition: Int
) : Consumer<String> {
    override fun accept(s: String) {
        presenter.runIfViewAttached(ChatPresenterUserDialogAction(this, s))
    }
}
