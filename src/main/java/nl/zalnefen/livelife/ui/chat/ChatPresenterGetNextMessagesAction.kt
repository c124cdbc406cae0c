package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import nl.zalnefen.livelife.data.models.MessageData

/**
 * Passes the ids of the loaded messages to the view, so it can check whether it should scroll to a reply.
 *
 * @param messages the loaded messages.
 */
internal class ChatPresenterGetNextMessagesAction(private val messages: List<MessageData>) : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        // Only the ids reach the view. An empty message list still results in a call, with an
        // empty id list.
        val messagesIds = messages.map { it.id }
        view.checkIfShouldScrollToReply(messagesIds)
    }
}
