/*
 * Polls connection quality every few seconds while an activity is subscribed and shows a
 * no-internet dialog when the connection is absent or weak. checkInternetConnection builds a
 * flowable that checks once and then on each interval tick, and adds the subscription to a shared
 * CompositeDisposable; unsubscribe clears it. A companion-level flag keeps at most one dialog
 * visible at a time across checks, and is reset when the dialog is dismissed or on unsubscribe.
 */
package nl.zalnefen.livelife.ui.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import nl.zalnefen.livelife.ui.base.BaseActivity
import nl.zalnefen.livelife.ui.base.BaseView
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * Checks if a connecton to the internet is available.
 */
@Singleton
class NetworkConnectionChecker(val context: Context) {
    /**
     * Holds subscriptions from every checkInternetConnection call until unsubscribe clears them.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Creates a flowable that periodically checks if an internet connection is available.
     */
    private fun createCheckNetworkFlowable(context: Context): Flowable<Boolean> {
        // The argument to just is evaluated right away on the calling thread when the flowable is
        // built; later checks run on each interval tick, the first one CHECK_CONNECTION_INTERVAL
        // seconds after subscription.
        return Flowable.just(isFastNetworkAvailable(context)).take(1) // Check immediately
                .mergeWith(Flowable.interval(CHECK_CONNECTION_INTERVAL, TimeUnit.SECONDS).timeInterval()
                        .map { isFastNetworkAvailable(context) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Checks if an internetconnection is available.
     * If not, then a dialog is displayed to the user.
     */
    fun <V : BaseView?> checkInternetConnection(activity: BaseActivity<V, *>) {
        // Each call adds another polling subscription, so calling it twice without unsubscribe
        // polls twice.
        disposables.addAll(
                createCheckNetworkFlowable(context).subscribe(
                        Consumer { isConnected ->
                            if (!isConnected && !isShowingNoInternetDialog) {
                                // The flag is checked before and set after showing, so later
                                // failing ticks do not open further dialogs while one is visible.
                                val noInternetDialog = activity.dialogFactory.createNoInternetDialog(DialogButtonFullWidth.ButtonClickListener { dialog ->
                                    dialog.dismiss()
                                    isShowingNoInternetDialog = false
                                })
                                activity.showDialog(noInternetDialog)
                                isShowingNoInternetDialog = true
                            }
                        }, Consumer { error ->
                    Timber.e(error)
                }) // When there are onErrors, just log them -> no crashlytics
        )
    }

    /**
     * Cleans and disposes all bindings to the observables.
     */
    fun unsubscribe() {
        // Reset here too, because clearing subscriptions does not dismiss a dialog already
        // showing.
        isShowingNoInternetDialog = false
        disposables.clear()
    }

    /**
     * Checks if the current connection is good enough to proceed.
     * Checks Wifi signal strength or mobile downstream bandwidth.
     */
    private fun isFastNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetInfo = cm.activeNetworkInfo

        val isGoodSignal: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val mNetWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val mNetMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

            // A connected mobile network is judged first; Wi-Fi is only judged when mobile is not
            // connecting. Bandwidth must exceed 100 Kbps, so 50 Kbps or no reported capabilities
            // counts as a bad signal.
            if (mNetMobile?.isConnectedOrConnecting == true) {
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                val downstreamBandwidth_Kbps = capabilities?.linkDownstreamBandwidthKbps
                isGoodSignal = downstreamBandwidth_Kbps != null && downstreamBandwidth_Kbps > BAD_MOBILE_INTERNET_THRESHOLD
            } else if (mNetWifi?.isConnectedOrConnecting == true) {
                val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = manager.connectionInfo
                // RSSI is in dBm: -75 is above -80 and counts as good, -85 does not.
                isGoodSignal = wifiInfo.rssi > BAD_WIFI_SIGNAL_THRESHOLD
            } else {
                // With neither mobile nor Wi-Fi connecting, signal quality is not judged; the
                // active-network check below decides.
                isGoodSignal = true
            }
        } else {
            // Before Marshmallow only the active-network check applies.
            isGoodSignal = true
        }
        // Quality alone is not enough; an active, connected network is always required.
        return activeNetInfo != null && activeNetInfo.isConnected && isGoodSignal
    }

    companion object {
        /**
         * Lives in the companion, so the flag is shared by every instance and activity.
         */
        var isShowingNoInternetDialog = false
        const val CHECK_CONNECTION_INTERVAL: Long = 5
        const val BAD_MOBILE_INTERNET_THRESHOLD = 100
        const val BAD_WIFI_SIGNAL_THRESHOLD = -80
    }
}
