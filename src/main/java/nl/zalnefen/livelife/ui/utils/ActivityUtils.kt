/*
 * Restarts the app at MainActivity_, clearing the current task so no earlier screens stay on the
 * back stack.
 */
package nl.zalnefen.livelife.ui.utils

import android.content.Context
import android.content.Intent
import nl.zalnefen.livelife.ui.menu.MainActivity_

fun gotoMainActivity(context: Context) {
    MainActivity_
        .intent(context)
        .flags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        .start()
}
