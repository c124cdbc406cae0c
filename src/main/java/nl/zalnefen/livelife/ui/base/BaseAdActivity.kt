package nl.zalnefen.livelife.ui.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import java.util.MissingResourceException

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment
import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment_
import nl.zalnefen.livelife.ui.utils.replaceWithFragment
import nl.zalnefen.livelife.ui.utils.SoftKeyboardUtils

import org.androidannotations.annotations.EActivity

/**
 * This class is an extension of the [BaseActivity].
 * It is intended to be used in combination with the [BaseAdFragment].
 * An Activity which derives from this class can show full-screen Video Ads.
 */
@EActivity
abstract class BaseAdActivity<V : BaseView, P : BasePresenter<V>> : BaseActivity<V, P>() {

    /**
     * This fragment is added to the R.id.videoAdFragmentContainer container.
     */
    private var fullScreenAdFragment: FullScreenVideoAdFragment? = null

    /**
     * Assigned only by setViewsFortatusBarInset; showAd reads it only after that call has cleared
     * isStatusBarInsetApplied.
     */
    lateinit var rootViewGroup: ViewGroup

    lateinit var videoAdFragmentContainerView: ViewGroup

    /**
     * Starts true, so showAd requests no inset until setViewsFortatusBarInset supplies both views.
     */
    var isStatusBarInsetApplied: Boolean = true

    val isAdShowing: Boolean
        get() = fullScreenAdFragment?.isShowing() == true

    /**
     * Gets called when a [BaseActivity] gets the onBackPressed signal from the
     * android.app.Activity class. Destroys the ad fragment when no ad is showing.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        // The fragment is torn down only when no ad is visible; a showing ad is left running.
        if (!isAdShowing) {
            fullScreenAdFragment?.onDestroy()
        }
    }

    /**
     * Show a full-screen video ad with a specific action and execute the onAdClosedSignal
     * when the user closed the ad.
     * @param action to be executed
     * @param onAdClosedSignal function signal to be executed
     */
    fun showAd(action: FullScreenVideoAdFragment.Destination, onAdClosedSignal: () -> Unit) {
        // Checked first, so a layout without the container fails with a named error rather than a
        // null dereference.
        if (findViewById<FrameLayout>(R.id.videoAdFragmentContainer) == null) {
            throw MissingResourceException("No videoAdFragmentContainer while trying to show ad. " +
                    "Make sure that a container view is added in the resource file.",
                    this.javaClass.simpleName, "")
        }

        findViewById<FrameLayout>(R.id.videoAdFragmentContainer).visibility = View.VISIBLE

        fullScreenAdFragment = FullScreenVideoAdFragment_
                .builder()
                .destination(action)
                .build()

        fullScreenAdFragment?.apply { setOnAdClosedListener(onAdClosedSignal) }
        replaceWithFragment(R.id.videoAdFragmentContainer, fullScreenAdFragment!!, this)

        // The inset is requested once per setViewsFortatusBarInset call, then the flag blocks
        // repeats.
        if (!isStatusBarInsetApplied) {
            fullScreenAdFragment?.requestApplyStatusBarInset(rootViewGroup, videoAdFragmentContainerView)
            isStatusBarInsetApplied = true
        }

        // Hide the soft keyboard to make sure that the ad doesn't open with the keyboard shown.
        SoftKeyboardUtils.hideSoftKeyboard(this)
    }

    fun setViewsFortatusBarInset(rootViewGroup: ViewGroup, fragmentContainer: ViewGroup) {
        this.rootViewGroup = rootViewGroup
        this.videoAdFragmentContainerView = fragmentContainer
        isStatusBarInsetApplied = false
    }
}
