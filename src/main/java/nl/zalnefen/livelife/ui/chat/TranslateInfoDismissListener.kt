/*
 * Button handler that only dismisses its dialog, so pressing it closes the translation info with
 * no other effect.
 */
package nl.zalnefen.livelife.ui.chat

import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth

internal object TranslateInfoDismissListener : DialogButtonFullWidth.ButtonClickListener {
    override fun onButtonClick(dialog: CustomDialog) {
        dialog.dismiss()
    }
}
