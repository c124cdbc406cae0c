/*
 * A view action that passes the view models of blocked messages, keyed by string, to the chat
 * view.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class UpdateBlockedMessagesViewAction(private val blockedMessages: Map<String, MessageViewModel>): MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.updateMessageViewModels(blockedMessages)
    }
}
