/*
 * Runs as a short-lived foreground service that sends the device's current location once per start
 * and then schedules its own next run. onCreate posts the notification and builds the helpers.
 * Each onStartCommand takes a timed partial wake lock and checks location access and Firebase
 * sign-in, then either sends one location through the updateLastKnownLocation function or stops at
 * once. After a send or a failure it sets an exact alarm for SendCurrentLocationBroadcastReceiver
 * and stops; onDestroy frees the wake lock.
 */
package nl.zalnefen.livelife.data.services

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import nl.zalnefen.livelife.data.broadcast_receivers.SendCurrentLocationBroadcastReceiver
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProviderImpl
import nl.zalnefen.livelife.data.push.NotificationUtils
import nl.zalnefen.livelife.data.utils.UserLocationUtils
import nl.zalnefen.livelife.ui.menu.MainActivity_
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils
import timber.log.Timber

class CurrentLocationForegroundService : Service() {

    companion object {
        /**
         * Delays in milliseconds: 900000 is 15 minutes and the value below, 10000, is 10 seconds.
         */
        private const val TIME_INTERVAL_RESTART_SERVICE = 900000
        private const val TIME_INTERVAL_RESTART_SERVICE_IF_APP_OPENED = 10000

        const val CHANNEL_ID = "LiveLifeSendCurrentLocationForegroundServiceChannel2"
        const val CHANNEL_NAME = "Live Life Location Channel"
        const val OLD_CHANNEL_ID = "LiveLifeSendCurrentLocationForegroundServiceChannel"

        const val NOTIFICATION_ID = 865523

        /**
         * The wake lock lasts 5 s longer than the 15 s location timeout, so the timeout can fire
         * while the CPU is still held awake.
         */
        const val WAKE_LOCK_TIMEOUT_MS = 20_000L
        private const val TIMEOUT_UPDATE_LOCATION = 15_000L

        private var isUserLoggedIn: Boolean = false

        // Evaluated once, when the class is loaded
        init {
            // Read at class load; onStartCommand reads it again on each start, so a later sign-in
            // or sign-out in the same process is seen.
            isUserLoggedIn = FirebaseAuth.getInstance().uid != null
        }

        /**
         * Sets an exact, device-waking, wall-clock alarm that broadcasts to
         * SendCurrentLocationBroadcastReceiver after 10 s when sendNow is true, else after 15
         * minutes. The PendingIntent always has request code 1 and the same intent, so each call
         * replaces any earlier alarm instead of adding one; from Android M on the alarm may also
         * fire during Doze.
         */
        @JvmStatic
        fun scheduleNextLocationFetch(context: Context, sendNow: Boolean = false) {
            Timber.i("Scheduling time for restarting service")
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val triggerTime = System.currentTimeMillis() +
                    if (sendNow) TIME_INTERVAL_RESTART_SERVICE_IF_APP_OPENED else TIME_INTERVAL_RESTART_SERVICE
            val alarmIntent = Intent(context, SendCurrentLocationBroadcastReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(context, 1, alarmIntent, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
            else
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
        }
    }

    /**
     * Holds the location-send chain; once stopService disposes it, anything added later is
     * disposed at once.
     */
    private val disposable = CompositeDisposable()

    private lateinit var liveLifeFunctionsProvider: LiveLifeFunctionsProviderImpl
    private lateinit var locationServicesUtils: LocationServicesUtils
    private lateinit var userLocationUtils: UserLocationUtils

    private lateinit var wakeLock: PowerManager.WakeLock

    /**
     * showNotification calls startForeground first, because a service started as foreground must
     * post its notification soon after starting.
     */
    override fun onCreate() {
        showNotification()
        initProviders()
        NotificationUtils.deleteOldChannel(applicationContext, OLD_CHANNEL_ID)
    }

    private fun initProviders() {
        userLocationUtils = UserLocationUtils(applicationContext)
        liveLifeFunctionsProvider = LiveLifeFunctionsProviderImpl(FirebaseFunctions.getInstance())
        locationServicesUtils = LocationServicesUtils(applicationContext)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // A new lock is made on every start; the timed acquire frees it by itself after 20 s even
        // if onDestroy never runs.
        wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "LiveLife::LocationServiceWakeLock"
        )
        wakeLock.acquire(WAKE_LOCK_TIMEOUT_MS)

        val isLocationServiceAllowed = locationServicesUtils.isLocationSettingOnAndPermissionGranted()
        if (!isLocationServiceAllowed) Timber.i("Could not update location, because the current location service is turned off for this device, or no permission is given for this app.")

        isUserLoggedIn = FirebaseAuth.getInstance().uid != null

        // When signed out or without location access, the service stops without calling
        // scheduleNextLocationFetch, so this start sets no further alarm.
        if (isUserLoggedIn && isLocationServiceAllowed) subscribeToLocationChangesAndSendToAPI() else stopService()

        return super.onStartCommand(intent, flags, startId)
    }

    private fun subscribeToLocationChangesAndSendToAPI() {
        // The 15 s timeout covers getting the location and the function call together and sends a
        // TimeoutException to the error callback. Both callbacks schedule the next run and stop,
        // so a failed send still leads to another try in 15 minutes.
        disposable.addAll(userLocationUtils
                .getUserLatLngForForegroundService()
                .flatMapCompletable {
                    sendNewLatLngToApi(it)
                }
                .timeout(TIMEOUT_UPDATE_LOCATION, TimeUnit.MILLISECONDS)
                .subscribe({
                    Timber.i("subscribeToLocationChangesAndSendToAPI: latlng sent.")
                    scheduleNewTaskAndStopService()
                }, {
                    Timber.e("Error thrown while trying to send user's current location to API. Error: $it. Foreground service will be stopped now.")
                    scheduleNewTaskAndStopService()
                }))
    }

    private fun showNotification() {
        createNotificationChannel()
        val pendingIntent: PendingIntent =
            Intent(this, MainActivity_::class.java).let { notificationIntent -> PendingIntent.getActivity(this, 0, notificationIntent, 0) }

        startForeground(
            NOTIFICATION_ID, NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Updating location..")
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentIntent(pendingIntent)
                .build()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // release throws if onStartCommand never set the lateinit lock, or if the 20 s timeout has
        // already freed it; the catch absorbs both cases.
        try {
            wakeLock.release()
        } catch (e: Throwable) {
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun scheduleNewTaskAndStopService() {
        scheduleNextLocationFetch()
        Timber.i("scheduleNewTaskAndStopService: New time is scheduled for fetching latlng. Service will stop now..")
        stopService()
    }

    private fun stopService() {
        disposable.dispose()
        stopForeground(true)
        stopSelf()
    }

    /**
     * Sends the coordinates as a map under the keys latitude and longitude, and discards the
     * function's result, keeping only success or failure.
     */
    private fun sendNewLatLngToApi(latLng: LatLng): Completable {
        return liveLifeFunctionsProvider.getFunction(
                "updateLastKnownLocation",
                hashMapOf("latitude" to latLng.latitude, "longitude" to latLng.longitude)
        ).ignoreElement()
    }

    /**
     * Channels exist only from Android O on. Creating one whose id already exists makes no second
     * channel, so this can run on every onCreate.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            )

            val manager = getSystemService(NotificationManager::class.java)
            manager!!.createNotificationChannel(serviceChannel)
        }
    }

    /**
     * Uses sendNow = false, so runs scheduled by the service itself are 15 minutes apart.
     */
    private fun scheduleNextLocationFetch() = scheduleNextLocationFetch(applicationContext)
}
