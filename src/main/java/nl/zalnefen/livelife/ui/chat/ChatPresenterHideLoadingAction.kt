/*
 * Stateless view action that hides the chat view's loading indicator by passing false.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction

internal object ChatPresenterHideLoadingAction : ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.showLoading(false)
    }
}
