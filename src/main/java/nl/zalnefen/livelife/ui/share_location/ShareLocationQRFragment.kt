/*
 * Shows a location's QR code and a small map of the location, and shares a chat deep link for it.
 * afterViews first sets default strings, then subscribes to translated strings from the presenter,
 * which overwrite those defaults whenever they arrive; it then loads the QR image and requests the
 * map. Map setup is split across two callbacks: onMapReady stores the map, turns off its controls
 * and centres it, and onMapLoaded draws the area, adds a marker and fits the camera. Sharing
 * checks the message and link first, then shows a loading circle until shareChat's completion
 * callback hides it.
 */
package nl.zalnefen.livelife.ui.share_location

import android.net.Uri
import android.view.View

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.maps.android.SphericalUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_share_location_qr.view.*

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.models.Location
import nl.zalnefen.livelife.ui.base.BaseFragment
import nl.zalnefen.livelife.ui.utils.kmToMeters
import nl.zalnefen.livelife.ui.utils.MapUtils
import nl.zalnefen.livelife.ui.utils.shareChat

import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

import timber.log.Timber

@EFragment(resName = "fragment_share_location_qr")
open class ShareLocationQRFragment : BaseFragment<ShareLocationView, ShareLocationPresenter>(),
    ShareLocationView, OnMapReadyCallback, OnMapLoadedCallback {

    @FragmentArg
    lateinit var location: Location

    @Inject
    lateinit var mapUtils: MapUtils

    private var shareLocationMessage: String? = null
    private var deepLink: String? = null
    private lateinit var shareDialogTitle: String

    private lateinit var googleMap: GoogleMap

    /**
     * Does nothing by default; the owner of this fragment assigns it, and a tap on the location
     * marker invokes it.
     */
    var openMapWithAllLocations = {}

    /**
     * Each of these steps uses view!!, so this must run only once the view exists; the strings
     * come first so the QR info text is filled before anything else.
     */
    override fun afterViews() {
        handleLanguageStrings()
        setQrCode()
        initMap()
    }

    fun handleLanguageStrings() {
        shareLocationMessage = getString(R.string.dummy_shareMessage_share_location)
        // The deep link is the share_chat_link format filled in with this location's id.
        deepLink = getString(R.string.share_chat_link, location.id)
        shareDialogTitle = getString(R.string.share_dialog_title)
        var qrInfoText = getString(R.string.share_location_qr_info)
        updateQrInfoText(qrInfoText)

        // These callbacks run after the defaults above are set, so a translation replaces the
        // default while a missing one leaves the default in place.
        presenter.observeTranslatedString("732shareMessage") {
            shareLocationMessage = it
        }

        presenter.observeTranslatedString("732scanQrInfo") {
            updateQrInfoText(it)
        }

        presenter.observeTranslatedString("732dividerOr") {
            view!!.fancyOr.text = it
        }

        presenter.observeTranslatedString("732shareDialogTitle") {
            shareDialogTitle = it
        }
    }

    fun setQrCode() {
        // With a blank qrLink the image view keeps whatever its layout gives it.
        if (location.qrLink.isNotBlank()) {
            view!!.qrImage.setImageURI(location.qrLink)
        }
    }

    fun initMap() {
        (childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment?)?.let {
            it.getMapAsync(this)
            it.view?.isClickable = true
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // onMapLoaded and addLocationMarker read this lateinit field, and the loaded callback is
        // registered only here, so they never run before it is set.
        googleMap = map
        googleMap.setOnMapLoadedCallback(this)

        with(googleMap) {
            uiSettings.setAllGesturesEnabled(false)
            uiSettings.isCompassEnabled = false
            uiSettings.isMapToolbarEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
        }
        // Gives an immediate view at ZOOM_LEVEL; onMapLoaded later replaces it with a camera
        // fitted to the area.
        moveToLocationOnMap()

    }

    override fun onMapLoaded() {
        mapUtils.drawLocationOnMap(googleMap, location)
        addLocationMarker()

        // A polygon fits its points; otherwise a radius below 5000 after kmToMeters fits the
        // circle's bounding box, and anything larger falls back to the fixed zoom around the
        // centre.
        val regionBounds = if (location.hasPolygonArea()) {
            with(LatLngBounds.builder()) {
                location.polygonLatLngs.forEach { latLng -> include(latLng) }
                val bounds = build()
                CameraUpdateFactory.newLatLngBounds(bounds, LAT_LNG_PADDING)
            }
        } else if (location.radius.kmToMeters().toDouble() < 5_000) {
            CameraUpdateFactory.newLatLngBounds(
                getCircleBounds(location.latLong, getRadiusOfCircle()),
                LAT_LNG_PADDING
            )
        } else {
            CameraUpdateFactory.newLatLngZoom(location.latLong, ZOOM_LEVEL)
        }

        googleMap.moveCamera(regionBounds)
    }

    fun getRadiusOfCircle(): Double {
        location.radius
        return location.radius.kmToMeters().toDouble()
    }

    fun getCircleBounds(center: LatLng, radiusInMeters: Double): LatLngBounds {
        // Each corner of the box that encloses the circle lies radius × √2 from the centre; for
        // example, a 1000 m radius gives about 1414 m.
        val distanceFromCenterToCorner = radiusInMeters * Math.sqrt(2.0)

        val bottomHeadingPoint = SphericalUtil.computeOffset(
            center,
            distanceFromCenterToCorner,
            BOTTOM_HEADING_DEGREE
        )

        val topHeadingPoint = SphericalUtil.computeOffset(
            center,
            distanceFromCenterToCorner,
            TOP_HEADING_DEGREE
        )
        // The point at heading 225 is the south-west corner and the one at 45 the north-east, the
        // order LatLngBounds expects.
        return LatLngBounds(bottomHeadingPoint, topHeadingPoint)

    }

    private fun addLocationMarker() {
        val iconResource = MapUtils.getMapIcon(false, location.type, false)
        googleMap.addMarker(
            MarkerOptions()
                .position(location.latLong)
                .icon(BitmapDescriptorFactory.fromResource(iconResource))
        )

        // Returning true marks the click as handled, so the map skips its default marker
        // behaviour.
        googleMap.setOnMarkerClickListener {
            openMapWithAllLocations.invoke()
            true
        }
    }

    private fun moveToLocationOnMap() {
        val mapCameraUpdate = CameraUpdateFactory.newLatLngZoom(location.latLong, ZOOM_LEVEL)
        googleMap.moveCamera(mapCameraUpdate)
    }

    fun updateQrInfoText(qrInfoText: String) {
        // Replaces every {locationTitle} with the location name.
        if (qrInfoText.contains("{locationTitle}")) {
            view!!.infoQr.text = qrInfoText.replace("{locationTitle}", location.name)
        }else {
            view!!.infoQr.text = qrInfoText
        }
    }

    /*
    * Clicks and onClicks
    * */

    @Click(resName = ["shareButton"])
    fun shareLink() {
        if (!isAllRequiredDataAvailableForSharingLink())
            return

        // Shown before the share starts; the completion lambda passed to shareChat hides it again.
        showLoading(true)
        val socialMetaTags = DynamicLink.SocialMetaTagParameters.Builder()
            .setTitle(location.name)
            .setDescription(location.bio!!)
            .setImageUrl(Uri.parse(location.image))
            .build()

        // Only {locationTitle} is filled here; the message and deep link go to shareChat
        // separately.
        val messageWithLocationName = shareLocationMessage!!.replace("{locationTitle}", location.name)
        shareChat(
            requireContext(),
            messageWithLocationName,
            deepLink!!,
            socialMetaTags,
            shareDialogTitle
        ) { showLoading(false) }
    }

    /**
     * The checks run in order and the first match wins. For example, "Visit {deepLink}" lacks
     * {locationTitle}, so the method returns false with no log, while each branch that logs falls
     * through to the final false.
     */
    private fun isAllRequiredDataAvailableForSharingLink(): Boolean {
        when {
            shareLocationMessage == null -> Timber.e("The share message is missing.")
            shareLocationMessage?.contains("{deepLink}") == false -> Timber.e("the share message does not contain a placeholder for the url.")
            shareLocationMessage?.contains("{locationTitle}") == false -> return false
            deepLink == null -> Timber.e("deepLink not found. ")
            else -> return true
        }
        return false
    }

    fun showLoading(shouldShow: Boolean) {
        with(view!!.loadingCircle) {
            // GONE also removes the circle from the layout, not just from sight.
            visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
    }

    @Click(resName = ["backButtonContainer"])
    fun onBackClicked() {
        activity?.onBackPressed()
    }

    companion object {
        /**
         * Compass headings in degrees clockwise from north, pointing to the south-west and
         * north-east corners.
         */
        private const val BOTTOM_HEADING_DEGREE = 225.0
        private const val TOP_HEADING_DEGREE = 45.0
        /**
         * Padding in pixels kept between the fitted bounds and the map's edges.
         */
        private const val LAT_LNG_PADDING = 120
        private const val ZOOM_LEVEL = 12f
    }

}
