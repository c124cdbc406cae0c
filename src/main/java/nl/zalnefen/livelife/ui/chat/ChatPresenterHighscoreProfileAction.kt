/*
 * Asks the attached view to open a profile dialog for one user, along with that user's general
 * highscore position.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import nl.zalnefen.livelife.data.models.User

internal class ChatPresenterHighscoreProfileAction(
    private val user: User, private val userGeneralHighScorePosition: Int
) : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) = view.openProfileDialog(user, userGeneralHighScorePosition)
}
