/*
 * Base fragment that shows a native ad inside fullscreenAdContainer, driven by an AdManager.
 * onResume registers shouldShowChangedListener and onPause removes it, so visibility changes reach
 * the fragment only while it is resumed. A true value shows the container and binds
 * adManager.lastFetchedAd through showAd. A false value hides the container and calls
 * adClosedListener. showAd binds the body text and media view and sets the media height from the
 * video or first-image aspect ratio.
 */
package nl.zalnefen.livelife.ui.ad

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fullscreen_ad.view.*
import nl.zalnefen.livelife.data.providers.AdManagerProvider
import nl.zalnefen.livelife.data.utils.AdManager
import nl.zalnefen.livelife.ui.base.BaseFragment
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import nl.zalnefen.livelife.ui.chat.ads.FullScreenAdPresenter
import nl.zalnefen.livelife.ui.chat.ads.FullScreenAdView
import nl.zalnefen.livelife.ui.utils.SoftKeyboardUtils

/**
 * Base class for showing native ads
 */
abstract class FullScreenAdFragment : BaseFragment<FullScreenAdView, FullScreenAdPresenter>(),
    FullScreenAdView {
    @Inject
    lateinit var adManagerProvider: AdManagerProvider

    /**
     * Not assigned in this class; it must be set before onResume or onPause, or access throws.
     */
    lateinit var adManager: AdManager

    open var adClosedListener: () -> Unit = { }

    /**
     * The isAdded check skips callbacks that arrive after the fragment is detached, where the
     * view!! calls below would throw.
     */
    val shouldShowChangedListener : (Boolean)-> Unit ={
        if(isAdded){
            setShowing(it)
            if(it){
                showAd(adManager.lastFetchedAd)
            } else {
                adClosedListener()
            }
        }
    }

    fun isShowing(): Boolean {
        // view!! throws if this is called before the view is created or after it is destroyed.
        return view!!.fullscreenAdContainer.visibility == View.VISIBLE
    }

    fun setShowing(shouldShow: Boolean) {
        view!!.fullscreenAdContainer.visibility =
            if (shouldShow) View.VISIBLE else View.GONE
    }

    fun showAd(unifiedNativeAd: UnifiedNativeAd) {
        SoftKeyboardUtils.hideSoftKeyboard(requireActivity())

        if(view!!.adContainer == null)
            return

        view!!.adContainer.bodyView = view!!.adText
        view!!.adContainer.mediaView = view!!.fullscreenAdPicture

        (view!!.adText as TextView).text = unifiedNativeAd.body

        var imageRatio = 1.0f
        // This is the current laid-out width; before layout it is 0, which gives a media height of
        // 0.
        val width = view!!.fullscreenAdPicture.width.toFloat()

        if (unifiedNativeAd.videoController.hasVideoContent()) {
            imageRatio = unifiedNativeAd.videoController.aspectRatio
        }

        view!!.fullscreenAdPicture.visibility = View.VISIBLE
        val images = unifiedNativeAd.images
        // The first image's ratio overrides the video ratio. For example, a 1200x600 drawable
        // gives 2.0, and a width of 1080 then gives a height of 540.
        if (images != null && images.isNotEmpty()) {
            val adImage = images[0]
            val drawable = adImage.drawable
            imageRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
        } else if (!unifiedNativeAd.videoController.hasVideoContent()) {
            // With no images and no video the media view is hidden, but its height is still set
            // below using ratio 1.0.
            view!!.fullscreenAdPicture.visibility = View.GONE
        }

        val mediaLayoutParams = view!!.fullscreenAdPicture.layoutParams

        mediaLayoutParams.height = (width/imageRatio).roundToInt()

        view!!.fullscreenAdPicture.layoutParams = mediaLayoutParams

        // Called after bodyView and mediaView are assigned, so the SDK binds the ad to those
        // views.
        view!!.adContainer.setNativeAd(unifiedNativeAd)
        adManager.updateLastSeenAdTime()
    }

    override fun onPause() {
        super.onPause()

        // adPaused is sent only if the ad is visible, but the listener is removed in every case.
        if(isShowing()){
            adManager.adPaused()
        }

        adManager.removeShouldShowChangedListener()
    }

    override fun onResume() {
        super.onResume()
        adManager.viewResumed()
        adManager.setShouldShowAdListener(shouldShowChangedListener)
    }

    open fun observeTextChanges() {
        presenter.observeTranslatedString(
            "720viewAdSupportLiveLife", object : BaseLanguagePresenter.TranslatedStringHandler {
                override fun onTranslatedString(string: String) {
                    view!!.youSupportLivelifeTitle.text = string
                }
            }
        )
    }

    fun requestApplyStatusBarInset(rootViewGroup: ViewGroup, applyForViewGroup: ViewGroup){
        // setOnApplyWindowInsetsListener and requestApplyInsets need API 20, so older devices get
        // no top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            rootViewGroup.setOnApplyWindowInsetsListener { _, insets ->
                applyForViewGroup.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                // Returns the insets unchanged instead of consuming them.
                insets
            }
            rootViewGroup.requestApplyInsets()
        }
    }
}
