/*
 * Shows a full-screen video ad whose manager is chosen by the destination argument. afterViews
 * starts text observation and then calls subscribeToAds. subscribeToAds fetches the video manager
 * for that destination, registers the inherited visibility listener and routes every countdown
 * value into the adCountDown label.
 */
package nl.zalnefen.livelife.ui.ad

import android.widget.TextView
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.utils.VideoAdManagerImpl
import nl.zalnefen.livelife.ui.chat.ads.FullScreenAdView
import nl.zalnefen.livelife.ui.utils.SoftKeyboardUtils
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment(resName = "fragment_full_screen_video_ad")
open class FullScreenVideoAdFragment : FullScreenAdFragment(), FullScreenAdView {

    enum class Destination {
        POLL,
        PARTY,
        STORY
    }

    @FragmentArg
    lateinit var destination: Destination

    /**
     * The cast throws for any adManager that is not a VideoAdManagerImpl, so read this only after
     * subscribeToAds has assigned one.
     */
    val videoAdManager: VideoAdManagerImpl
        get() = adManager as VideoAdManagerImpl

    override fun afterViews() {
        observeTextChanges()
        subscribeToAds()
    }

    fun subscribeToAds() {
        adManager = adManagerProvider.getVideoAdManager(destination)
        videoAdManager.subscribeToAdVisibilityChanges(shouldShowChangedListener)
        // Countdown ticks may arrive off the main thread, so the label is updated on the UI thread
        videoAdManager.onCountDownChangedListener = { count ->
            activity?.runOnUiThread {
                // A countdown tick that lands after the view has been destroyed is dropped.
                val root = view ?: return@runOnUiThread
                root.findViewById<TextView>(R.id.adCountDown)?.text = count.toString()
                if (root.findViewById<TextView>(R.id.adCountDown) != null) {
                    SoftKeyboardUtils.hideSoftKeyboard(requireActivity())
                }
            }
        }
    }

    fun setOnAdClosedListener(closeActivity: () -> Unit) {
        adClosedListener = closeActivity
    }

}
