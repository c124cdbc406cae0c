package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction

internal class ChatPresenterGetLocationForDialog31(
    private val outer: ChatPresenterGetLocationForDialog3
) : ViewAction<ChatView> {
    /**
     * A null name still opens the dialog for the clicked user.
     */
    override fun run(view: ChatView) {
        view.onLocationNameUserDialog(null, outer.clickedUser, outer.userGeneralHighScorePosition)
    }
}
