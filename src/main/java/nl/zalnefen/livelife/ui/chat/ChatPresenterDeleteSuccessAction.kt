/*
 * View action that passes the message ids held by its delete action to the chat view as deleted.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction

internal class ChatPresenterDeleteSuccessAction(
    private val outer: ChatPresenterDeleteMessagesAction
) : ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.onMessagesDeleteSuccess(outer.messageIds)
    }
}
