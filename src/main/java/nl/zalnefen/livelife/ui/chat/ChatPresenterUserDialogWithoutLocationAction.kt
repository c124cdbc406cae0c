/*
 * View action that opens the chat view's user dialog with a null location name, taking the user
 * and score position from the error consumer.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction

internal class ChatPresenterUserDialogWithoutLocationAction(
    private val outer: ChatPresenterLocationNameErrorConsumer
) : ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.onLocationNameUserDialog(null, outer.clickedUser, outer.userGeneralHighScorePosition)
    }
}
