/*
 * Updates one chat row in the view, then passes the same item to the view's new-message count
 * increment, in that order.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import nl.zalnefen.livelife.data.models.ChatRowItem

internal class ChatPresenterUpdateChatRowAction(private val chatItem: ChatRowItem) : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.updateChatRowItem(chatItem)
        view.onIncrementNewMessageCount(chatItem)
    }
}
