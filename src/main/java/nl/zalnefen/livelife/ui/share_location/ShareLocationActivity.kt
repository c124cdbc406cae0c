/*
 * Hosts the location-sharing screen, swapping between a QR fragment for the passed location and a
 * map fragment zoomed on that location's id. onViewsInitialized must run first, because it builds
 * the mapFragment that gotoMapWithAllLocation reuses and then shows the QR fragment.
 * activeFragment records which fragment is shown so that onBackPressed can return from the map to
 * the QR view.
 */
package nl.zalnefen.livelife.ui.share_location

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.data_wrappers.AnimationPair
import nl.zalnefen.livelife.data.models.Location
import nl.zalnefen.livelife.ui.base.BaseActivity
import nl.zalnefen.livelife.ui.utils.StatusBarUtils

import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra

@EActivity(resName = "activity_share_location")
open class ShareLocationActivity : BaseActivity<ShareLocationView, ShareLocationPresenter>(), ShareLocationView {

    @Extra lateinit var location: Location

    lateinit var mapFragment: ShareLocationMapFragment
    /**
     * Starts at SHARE_QR, and each goto method updates it after swapping fragments.
     */
    private var activeFragment = ShareFragments.SHARE_QR
    val animationPair = AnimationPair(R.anim.abc_fade_in, R.anim.abc_fade_out)

    override fun onViewsInitialized() {
        StatusBarUtils.setTransparentStatusBar(this)
        mapFragment = ShareLocationMapFragment_.builder().zoomInOnLocation(location.id).build()
        gotoShareQRFragment()
    }

    override fun onBackPressed() {
        // Back from the full map shows the QR fragment again instead of the default back
        // handling.
        if (activeFragment == ShareFragments.VIEW_FULL_MAP) {
            gotoShareQRFragment()
            return
        }
        super.onBackPressed()
        applyFadeSlideTransitionAnimation()
    }

    fun gotoShareQRFragment() {
        val shareLocationQRFragment = ShareLocationQRFragment_.builder().location(location).build()
        gotoFragment(shareLocationQRFragment, animationPair, false)
        // Set on every call because a new QR fragment is built each time, and its callback
        // switches to the shared map fragment.
        shareLocationQRFragment.openMapWithAllLocations = { gotoMapWithAllLocation() }
        activeFragment = ShareFragments.SHARE_QR
    }

    fun gotoMapWithAllLocation() {
        gotoFragment(mapFragment, animationPair, false)
        activeFragment = ShareFragments.VIEW_FULL_MAP
    }

    enum class ShareFragments {
        SHARE_QR,
        VIEW_FULL_MAP
    }
}
