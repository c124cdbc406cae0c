/*
 * Starts CurrentLocationForegroundService on every broadcast it receives, whatever the action, and
 * logs whether the start happened.
 */
package nl.zalnefen.livelife.data.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import nl.zalnefen.livelife.data.services.CurrentLocationForegroundService

import timber.log.Timber

class SendCurrentLocationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(appContext: Context?, intent: Intent?) {
        if (appContext != null && intent != null) {
            Timber.i("CurrentLocationSendServiceRestartBroadcastReceiver: message received. Starting CurrentLocationForegroundService now..")
            // ContextCompat uses startForegroundService on Android 8.0 and later and startService
            // on earlier versions, so on newer versions the service must call startForeground soon
            // after it starts.
            ContextCompat.startForegroundService(appContext, Intent(appContext, CurrentLocationForegroundService::class.java))
        } else {
            Timber.e("CurrentLocationSendServiceRestartBroadcastReceiver: service NOT started because context or intent was null. ")
        }
    }
}
