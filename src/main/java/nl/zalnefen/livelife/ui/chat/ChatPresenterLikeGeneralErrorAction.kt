/*
 * Tells the view to show its general error, as done after a failed like.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object ChatPresenterLikeGeneralErrorAction : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.showGeneralError()
    }
}
