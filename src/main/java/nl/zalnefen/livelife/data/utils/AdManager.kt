/*
 * Runs a show, count down and hide cycle for a native ad, reporting visibility through one
 * replaceable callback. notifyShowAd starts a per-second countdown on a java.util.Timer and
 * reports true. When the countdown ends, the hide runnable is posted to changeAdVisibilityHandler
 * so it runs on that handler's thread. Implementations supply the handler, the runnables and
 * initAd, which must call its callback once an ad has loaded.
 */
package nl.zalnefen.livelife.data.utils

import android.os.Handler
import com.google.android.gms.ads.formats.UnifiedNativeAd
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Manages ad fetching & showing.
 */
interface AdManager {
    val changeAdVisibilityHandler: Handler
    var handleAdVisibilityChange: (shouldShow: Boolean) -> Unit
    var timerRunnable: Runnable
    var autoHideTimerRunnable: Runnable

    var onCountDownChangedListener: (second: Int) -> Unit
    var lastFetchedAd: UnifiedNativeAd
    var wasAdPaused: Boolean
    var lastSeenAdTime: Long
    var timer: Timer

    fun initAd(adFetched: () -> Unit)
    fun subscribeToAdVisibilityChanges(shouldShowChanged: (shouldShow: Boolean) -> Unit)

    /**
     * Cancels the countdown and swaps in a no-op listener, so nothing is reported until a new
     * listener is set.
     */
    fun adPaused() {
        wasAdPaused = true
        timer.cancel()
        setShouldShowAdListener {}
    }

    fun viewResumed() {
        // Only a view that was paused shows the ad again, and that restarts the countdown from the
        // full interval.
        if (wasAdPaused) {
            notifyShowAd()
        }
        wasAdPaused = false
    }

    fun updateLastSeenAdTime() {
        lastSeenAdTime = System.currentTimeMillis()
    }

    fun setShouldShowAdListener(listener: (shouldShow: Boolean) -> Unit) {
        handleAdVisibilityChange = listener
    }

    fun removeShouldShowChangedListener() {
        handleAdVisibilityChange = {}
    }

    fun loadNewAdAndShow() {
        initAd {
            notifyShowAd()
        }
    }

    fun notifyShowAd() {
        startAutoHideTimer()
        handleAdVisibilityChange(true)
    }

    fun removeCallbacks() {
        changeAdVisibilityHandler.removeCallbacks(timerRunnable)
        changeAdVisibilityHandler.removeCallbacks(autoHideTimerRunnable)
    }

    /**
     * Starts an auto hide timer after [AD_AUTO_HIDE_INTERVAL] seconds
     */
    private fun startAutoHideTimer() {
        updateCountDownTimerEverySecond()
    }

    private fun updateCountDownTimerEverySecond() {
        var timeInSeconds = AD_AUTO_HIDE_INTERVAL
        timer = Timer()
        // The task fires at once, then every second, on the Timer's own thread. With 15 the
        // listener sees 15 down to 0 (16 calls); then the count reaches -1, the timer stops and
        // the hide is posted.
        timer.schedule(object : TimerTask() {
            override fun run() {
                onCountDownChangedListener(timeInSeconds.toInt())
                timeInSeconds--
                if (timeInSeconds < 0) {
                    timer.cancel()
                    changeAdVisibilityHandler.post(autoHideTimerRunnable)
                }
            }
        }, 0, TimeUnit.SECONDS.toMillis(1L))
    }

    companion object {
        const val AD_AUTO_HIDE_INTERVAL = 15L
    }
}
