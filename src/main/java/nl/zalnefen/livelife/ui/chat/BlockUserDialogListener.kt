/*
 * Handles the confirm button of a block dialog: it logs the block for the message's author, hands
 * the message at the captured adapter position to the presenter to block, then closes the dialog.
 */
package nl.zalnefen.livelife.ui.chat

import nl.zalnefen.livelife.ui.utils.AnalyticsUtils
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth

internal class BlockUserDialogListener(private val listener: ChatActivity.MessageClickListener, private val position: Int) : DialogButtonFullWidth.ButtonClickListener {
    override fun onButtonClick(dialog: CustomDialog) {
        // The position is captured when the dialog is built, so it must still point at the same
        // message when the button is pressed.
        AnalyticsUtils.getInstance().logBlockUser(listener.activity.firebaseAnalytics, listener.activity.adapter.getMessageOnPosition(position).userId)
        val message = listener.activity.adapter.getMessageOnPosition(position)
        listener.activity.presenter.blockMessage(message)
        dialog.dismiss()
    }
}
