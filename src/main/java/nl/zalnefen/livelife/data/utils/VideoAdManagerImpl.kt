/*
 * Loads one native ad through Google Mobile Ads and reports whether it should be shown. initAd
 * builds an AdLoader with the unit id for the injected destination and fixed video options. When
 * the ad arrives, initAd stores it in lastFetchedAd and then calls adFetched. A failed load
 * reports false through handleAdVisibilityChange. subscribeToAdVisibilityChanges stores its
 * callback before calling loadNewAdAndShow, so the load result reaches that callback.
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
import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment
import timber.log.Timber

class VideoAdManagerImpl @Inject constructor(
    private val context: Context,
    private val adDestination: FullScreenVideoAdFragment.Destination
) : AdManager {

    private var adLoader: AdLoader? = null
    override var handleAdVisibilityChange: (Boolean) -> Unit = {}
    override var lastSeenAdTime: Long = 0L
    override var wasAdPaused: Boolean = false
    override var timerRunnable: Runnable = Runnable { }
    override val changeAdVisibilityHandler: Handler = Handler()
    override var onCountDownChangedListener: (Int) -> Unit = {}
    override var timer: Timer = Timer()
    /**
     * lateinit: reading this before the forUnifiedNativeAd callback has run throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var lastFetchedAd : UnifiedNativeAd
    /**
     * The lambda reads handleAdVisibilityChange when it runs, not when it is built, so it calls
     * whichever callback was subscribed last.
     */
    override var autoHideTimerRunnable: Runnable = Runnable { handleAdVisibilityChange.invoke(false)}

    override fun subscribeToAdVisibilityChanges(shouldShowChanged: (Boolean) -> Unit) {
        // Assigned before loading so a failure reported by the AdListener goes to this callback
        // and not to the empty default.
        handleAdVisibilityChange = shouldShowChanged
        loadNewAdAndShow()
    }

    override fun initAd(adFetched: () -> Unit) {
        adLoader = AdLoader.Builder(context, getAdMobUnitId())
            .forUnifiedNativeAd { ad ->
                lastFetchedAd = ad

                // Runs only after lastFetchedAd is set, so the callback can read it safely.
                adFetched.invoke()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    Timber.tag("AdManagerImpl").d("onAdFailedToLoad() called.")
                    // A failed load is reported as "hide", so listeners close the ad instead of
                    // waiting.
                    handleAdVisibilityChange.invoke(false)
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    // Methods in the NativeAdOptions.Builder class can be
                    // used here to specify individual options settings.
                    .setVideoOptions(
                        VideoOptions.Builder()
                            .setClickToExpandRequested(false)
                            .setCustomControlsRequested(false)
                            .setStartMuted(false)
                            .build()
                    ).setRequestMultipleImages(false)
                    .build()
            )
            .build()

        adLoader?.loadAd(AdRequest.Builder().build())
    }

    private fun getAdMobUnitId(): String {
        // The when covers every destination, so a new Destination value will not compile until it
        // gets a unit id here.
        return when (adDestination) {
            FullScreenVideoAdFragment.Destination.STORY -> "ca-app-pub-0000000000000000/0000000001"
            FullScreenVideoAdFragment.Destination.POLL -> "ca-app-pub-0000000000000000/0000000002"
            FullScreenVideoAdFragment.Destination.PARTY -> "ca-app-pub-0000000000000000/0000000003"
        }
    }

    override fun updateLastSeenAdTime() {
        //do nothing here
    }
}
