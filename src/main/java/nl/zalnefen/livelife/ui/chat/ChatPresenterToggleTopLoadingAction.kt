/*
 * Hides the view's top loading circle by always passing false to the toggle.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object ChatPresenterToggleTopLoadingAction : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) = view.toggleTopLoadingCircle(false)
}
