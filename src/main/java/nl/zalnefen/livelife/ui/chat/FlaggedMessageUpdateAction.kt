/*
 * Mosby view action that casts the stored MessageViewModel to ChatRowItem and passes it to
 * updateChatRowItem; the cast throws ClassCastException otherwise.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import nl.zalnefen.livelife.data.models.ChatRowItem

internal class FlaggedMessageUpdateAction(private val messageViewModel: MessageViewModel) :
    MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.updateChatRowItem(messageViewModel as ChatRowItem)
    }
}
