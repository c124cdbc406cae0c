/*
 * Mosby view action that passes the stored location name unchanged to ChatView.updateLocationTitle
 * when it runs.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class LocationTitleAction(private val locationName: String) :
    MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.updateLocationTitle(locationName)
    }
}
