/*
 * View action that reports the message ids held by its error consumer to the chat view as failed
 * deletions.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction

internal class ChatPresenterDeleteFailedAction(
    private val outer: ChatPresenterDeleteMessagesErrorConsumer
) : ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.onMessageDeleteFailed(outer.messageIds)
    }
}
