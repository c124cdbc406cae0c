package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction

/**
 * Hides loading, the same view call as ChatPresenterHideLoadingAction makes.
 */
internal object ChatPresenterBlockHideLoadingAction : ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.showLoading(false)
    }
}
