/*
 * Resumes location tracking after the device starts by scheduling the next location fetch of
 * CurrentLocationForegroundService.
 */
package nl.zalnefen.livelife.data.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import nl.zalnefen.livelife.data.services.CurrentLocationForegroundService

/**
 * Reboot receiver: Receives from deviceboot; scheduling CurrentLocationForegroundService.
 */
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Both parameters are nullable, and nothing happens when either one is null.
        if (context != null && intent != null ) {
            // The standard boot-completed action and the quick-boot action both trigger
            // scheduling; any other action is ignored.
            if (intent.action == "android.intent.action.BOOT_COMPLETED" || intent.action == QUICKBOOT_POWER_ON) {
                CurrentLocationForegroundService.scheduleNextLocationFetch(context)
            }
        }
    }

    companion object {
        private const val QUICKBOOT_POWER_ON = "android.intent.action.QUICKBOOT_POWER_ON"
    }
}
