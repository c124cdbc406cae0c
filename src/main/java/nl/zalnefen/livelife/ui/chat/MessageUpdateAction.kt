/*
 * Mosby view action that first updates the chat row with the stored item, then hides the top
 * loading circle, in that order.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import nl.zalnefen.livelife.data.models.ChatRowItem

internal class MessageUpdateAction(private val chatRowItem: ChatRowItem) :
    MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.updateChatRowItem(chatRowItem)
        view.toggleTopLoadingCircle(false)
    }
}
