/*
 * Mosby view action without state that calls onRoomUsersChanged on the ChatView it is given.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object RoomUsersChangedAction : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.onRoomUsersChanged()
    }
}
