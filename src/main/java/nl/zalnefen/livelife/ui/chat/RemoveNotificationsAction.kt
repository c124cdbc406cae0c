package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import nl.zalnefen.livelife.ui.utils.NotificationMessagesHelper

/**
 * Removes the room's notifications from the status bar.
 *
 * @param helper the notification helper that provides the room's notification id.
 * @param locationId the id of the room.
 */
internal class RemoveNotificationsAction(private val helper: NotificationMessagesHelper, private val locationId: String) : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        // The helper is asked for the room's notification id each time this runs, not when the
        // action is built.
        view.removeNotificationsFromStatusBar(helper.getRoomNotificationId(locationId))
    }
}
