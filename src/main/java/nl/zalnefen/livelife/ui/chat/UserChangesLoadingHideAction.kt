/*
 * Mosby view action without state that hides the ChatView's top loading circle by passing false.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object UserChangesLoadingHideAction : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.toggleTopLoadingCircle(false)
    }
}
