/*
 * Stateless view action that calls the chat view's onEnterChatSuccess when run.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction

internal object ChatPresenterEnterChatSuccessAction : ViewAction<ChatView> {
    override fun run(it: ChatView) {
        it.onEnterChatSuccess()
    }
}
