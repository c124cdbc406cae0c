package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

/**
 * The map is untyped, so the view must interpret its keys and values.
 */
class UpdateBlockedMessagesViewAction(private val blockedMessages: Map<*, *>): MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.updateMessageViewModels(blockedMessages)
    }
}
