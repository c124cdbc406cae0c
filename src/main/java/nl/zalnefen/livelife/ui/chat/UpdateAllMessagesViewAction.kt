/*
 * A view action that refreshes one chat row from its view model and hides the top loading
 * indicator.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

class UpdateAllMessagesViewAction(private val messageViewModel: MessageViewModel): MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.updateChatRowItem(messageViewModel)
        view.toggleTopLoadingCircle(false)
    }
}
