package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

/**
 * Asks the view to show a video advertisement.
 */
internal object ChatPresenterShowVideoAdAction : MvpBasePresenter.ViewAction<ChatView> {
    /**
     * Holds no state, so this one instance serves every request.
     */
    override fun run(view: ChatView) = view.showVideoAd()
}
