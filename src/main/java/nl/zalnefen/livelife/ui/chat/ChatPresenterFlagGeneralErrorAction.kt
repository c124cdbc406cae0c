/*
 * Stateless view action that makes the chat view show its general error.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction

internal object ChatPresenterFlagGeneralErrorAction : ViewAction<ChatView> {
    override fun run(it: ChatView) {
        it.showGeneralError()
    }
}
