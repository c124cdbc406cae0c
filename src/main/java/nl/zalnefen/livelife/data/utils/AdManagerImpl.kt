/*
 * Implements the ad cycle on a Handler. timerRunnable loads and shows an ad, and AdManager's
 * countdown then posts autoHideTimerRunnable. That runnable hides the ad and schedules the next
 * load AD_VISIBLE_INTERVAL minutes later. Construction already schedules the first load.
 * Subscribing either shows an ad at once or shortens the wait by the time since lastSeenAdTime,
 * and closing restarts the full wait.
 */
package nl.zalnefen.livelife.data.utils

import android.content.Context
import android.os.Handler
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import java.util.Timer
import javax.inject.Inject
import timber.log.Timber

/**
 * Manages ad fetching & showing.
 */
class AdManagerImpl @Inject constructor(
    private val context: Context
) : AdManager {
    private lateinit var adLoader: AdLoader
    override lateinit var lastFetchedAd: UnifiedNativeAd
    override var lastSeenAdTime: Long = 0L
    override var wasAdPaused = false
    override var handleAdVisibilityChange: (Boolean) -> Unit = {}
    /**
     * Built without a looper argument, so it posts to the looper of the thread that creates this
     * object, and that thread must have one.
     */
    override val changeAdVisibilityHandler = Handler()
    override var timerRunnable = Runnable {
        loadNewAdAndShow()
    }
    /**
     * Hides the ad and waits the full 15 minutes (900 s) before loading the next one.
     */
    override var autoHideTimerRunnable = Runnable {
        handleAdVisibilityChange(false)
        startNewTimer(AD_VISIBLE_INTERVAL.minutesToSeconds())
    }
    override var onCountDownChangedListener = { _: Int -> }
    override var timer: Timer = Timer()


    init {
        // Ad should be initially hidden
        startNewTimer(AD_VISIBLE_INTERVAL.minutesToSeconds())
    }

    /**
     * Removing both runnables first leaves at most one pending trigger, so a new schedule replaces
     * any earlier one.
     */
    private fun startNewTimer(timeInSeconds: Long) {
        changeAdVisibilityHandler.removeCallbacks(timerRunnable)
        changeAdVisibilityHandler.removeCallbacks(autoHideTimerRunnable)
        changeAdVisibilityHandler.postDelayed(timerRunnable, timeInSeconds * 1000)
    }


    override fun subscribeToAdVisibilityChanges(shouldShowChanged: (Boolean) -> Unit) {
        handleAdVisibilityChange = shouldShowChanged


        // Zero means updateLastSeenAdTime has never been called on this instance.
        if (lastSeenAdTime == 0L) {
            // subscribed the first time so show new ad
            loadNewAdAndShow()
        } else {
            // Time passed & user has subscribed again so start new timer which will trigger an ad
            // when required
            val secondsSinceLastAdSeen = (System.currentTimeMillis() / 1000) - (lastSeenAdTime / 1000)
            // An ad seen 300 s ago gives 900 - 300 = 600 s. One seen 1200 s ago gives a negative
            // value, which is clamped to 0 so the load is posted right away.
            val triggerAdVisibilityChangeAtSeconds = Math.max(0, AD_VISIBLE_INTERVAL.minutesToSeconds() - secondsSinceLastAdSeen)
            startNewTimer(triggerAdVisibilityChangeAtSeconds)
        }
    }

    override fun initAd(adFetched : () -> Unit) {
        adLoader = AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
            .forUnifiedNativeAd { ad : UnifiedNativeAd ->
                // Keep the fetched ad
                lastFetchedAd = ad
                adFetched()
            }
            .withAdListener(object : AdListener() {
                // On failure only a log line is written; adFetched is not called, so no ad is
                // shown and this path schedules no new timer.
                override fun onAdFailedToLoad(errorCode: Int) {
                    // Log the failure
                    Timber.d("onAdFailedToLoad() called with errorcode $errorCode")
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder()

                // Methods in the NativeAdOptions.Builder class can be
                // used here to specify individual options settings.
                .setVideoOptions(VideoOptions.Builder()
                    .setClickToExpandRequested(false)
                    .setCustomControlsRequested(false)
                    .setStartMuted(true)
                    .build())
                .setRequestMultipleImages(false)
                .build())
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }




    /**
     * Hides the ad at once and restarts the full 900 s wait before the next load.
     */
    fun onCloseClicked() {
        handleAdVisibilityChange(false)
        startNewTimer(AD_VISIBLE_INTERVAL.minutesToSeconds())
    }

    companion object {
        const val AD_VISIBLE_INTERVAL = 15L
    }
}
