/*
 * Dialog button handler that reads the message at the captured adapter position, passes it to the
 * activity's flag handling, then closes the dialog.
 */
package nl.zalnefen.livelife.ui.chat

import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth

internal class FlagMessageDialogListener(private val listener: ChatActivity.MessageClickListener, private val position: Int) : DialogButtonFullWidth.ButtonClickListener {
    override fun onButtonClick(dialog: CustomDialog) {
        val message = listener.activity.adapter.getMessageOnPosition(position)
        listener.activity.handleFlagClick(message)
        dialog.dismiss()
    }
}
