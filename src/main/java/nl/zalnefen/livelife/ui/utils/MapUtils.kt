/*
 * Draws a location's area on a Google Map and offers small helpers for map icons and comparing
 * distances. A location with an infinite radius draws nothing, one with a polygon is drawn as a
 * filled polygon, and otherwise a filled circle is drawn only if the radius stays below
 * MAX_LOCATION_RADIUS meters.
 */
package nl.zalnefen.livelife.ui.utils

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.models.Location
import nl.zalnefen.livelife.data.models.LocationType

class MapUtils(private val mContext: Context) {

    /**
     * Draws a location on the map.
     */
    fun drawLocationOnMap(googleMap: GoogleMap, location: Location) {
        if (location.isInfiniteRadiusEnabled) {
            return
        } else if (location.hasPolygonArea()) {
            drawPolygonOnMap(googleMap, location.polygonLatLngs)
        } else {
            // The radius is converted with kmToMeters and compared in meters; a converted radius
            // of 5000 or more draws no circle at all.
            if (location.radius.kmToMeters().toDouble() < MAX_LOCATION_RADIUS) {
                googleMap.addCircle(CircleOptions().center(location.latLong)
                        .radius(location.radius.kmToMeters().toDouble())    // In meters
                        .strokeWidth(0f)
                        .fillColor(mContext.resources.getColor(R.color.location_map_radius)))
            }
        }
    }

    /**
     * Draws a polygon based on the given polygonlatlng list on the google maps.
     */
    private fun drawPolygonOnMap(googleMap: GoogleMap, polygonLatLngs: List<LatLng>) {
        val options = PolygonOptions()
        options.addAll(polygonLatLngs)
        options.fillColor(mContext.resources.getColor(R.color.location_map_radius))
        // A transparent stroke leaves only the fill visible, matching the zero stroke width used
        // for circles.
        options.strokeColor(mContext.resources.getColor(R.color.transparent))
        googleMap.addPolygon(options)
    }

    companion object {

        private const val MINIMAL_DISTANCE_DIFFERENCE_FOR_EQUALS = 1

        /**
         * Upper limit, in meters, for drawing a radius circle.
         */
        const val MAX_LOCATION_RADIUS = 5000

        fun getMapIcon(isEnlarged: Boolean, locationType: LocationType, isRounded: Boolean): Int {
            return locationType.getMapIcon(isEnlarged, isRounded)
        }

        /**
         * Checks if two nullable Double types are close enough to be determined as equal.
         */
        fun isDistanceDifferenceWithinThreshold(distance: Double?, otherDistance: Double?): Boolean {
            // Two nulls count as equal, one null never does. Otherwise the gap must be strictly
            // under 1: 10.2 and 10.9 differ by 0.7 and match, while 10 and 11 differ by exactly 1
            // and do not.
            if (distance == null && otherDistance == null) {
                return true
            }
            return if (distance == null || otherDistance == null) {
                false
            } else Math.abs(otherDistance - distance) < MINIMAL_DISTANCE_DIFFERENCE_FOR_EQUALS
        }
    }
}
