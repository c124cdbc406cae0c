/*
 * View action that opens the chat view's user dialog with the fetched location name, plus the
 * clicked user and score position from its consumer.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction

internal class ChatPresenterUserDialogAction(
    private val outer: ChatPresenterLocationNameConsumer,
    private val locationName: String
) : ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.onLocationNameUserDialog(locationName, outer.clickedUser, outer.userGeneralHighScorePosition)
    }
}
