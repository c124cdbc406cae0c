/*
 * Button handler that only dismisses its dialog, leaving the chat and its messages untouched when
 * the button is pressed.
 */
package nl.zalnefen.livelife.ui.chat

import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth

internal object EllipsisDismissListener : DialogButtonFullWidth.ButtonClickListener {
    override fun onButtonClick(dialog: CustomDialog) {
        dialog.dismiss()
    }
}
