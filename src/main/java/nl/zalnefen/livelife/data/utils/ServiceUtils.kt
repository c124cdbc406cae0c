package nl.zalnefen.livelife.data.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * check if service with the right name is running
 */
fun isServiceCurrentlyRunning(context: Context, className: String): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    // getRunningServices is deprecated. On newer Android versions it lists only the caller's own
    // services.
    @Suppress("DEPRECATION")
    for (serviceObject in manager.getRunningServices(Int.MAX_VALUE)) {
        // This compares the fully qualified class name, so className must include the package.
        if (className == serviceObject.service.className) {
            return true
        }
    }
    return false
}

/**
 * Runnable to run code on the main thread.
 */
fun doInMainThread(startAction: () -> Unit) {
    val mainHandler = Handler(Looper.getMainLooper())
    // Posting always defers. The action runs later even when this is called on the main thread.
    mainHandler.post { startAction() }
}
