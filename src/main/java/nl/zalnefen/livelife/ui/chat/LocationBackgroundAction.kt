/*
 * Mosby view action that passes the stored background image string unchanged to
 * ChatView.updateLocationBackgroundImage when it runs.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class LocationBackgroundAction(private val backgroundImage: String) :
    MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.updateLocationBackgroundImage(backgroundImage)
    }
}
