/*
 * Stateless view action that shows the chat view's loading indicator by passing true.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction

internal object ChatPresenterShowLoadingAction : ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.showLoading(true)
    }
}
