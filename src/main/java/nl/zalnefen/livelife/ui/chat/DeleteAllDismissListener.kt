/*
 * Button handler that only closes its dialog, so a button wired to it cancels with no other
 * effect.
 */
package nl.zalnefen.livelife.ui.chat

import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth

internal object DeleteAllDismissListener : DialogButtonFullWidth.ButtonClickListener {
    override fun onButtonClick(dialog: CustomDialog) {
        dialog.dismiss()
    }
}
