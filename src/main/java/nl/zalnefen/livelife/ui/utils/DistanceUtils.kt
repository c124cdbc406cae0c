package nl.zalnefen.livelife.ui.utils

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import java.text.DecimalFormat
import javax.inject.Inject
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.models.UserLatLng

/**
 * Contains the methods and constants for working with distances.
 */
class DistanceUtils @Inject constructor(private val deviceLocaleUtils: DeviceLocaleUtils) {

    /**
     * Lets code outside injection build an instance, as Location.isInRange does, with a new
     * DeviceLocaleUtils behind it.
     */
    constructor() : this(DeviceLocaleUtils())

    companion object {
        /** Contains the scale of 1 kilometer in meter. */
        const val KILO: Int = 1000
        /** Contains the conversion rating from meter to yard. */
        const val METRE_TO_YARD_CONVERSION_RATE = 1.09361
        /** Contains the conversion rating from kilometer to miles. */
        const val KM_TO_MILES_CONVERSION = 0.62137119
        /** Contains the scale of 1 mile in yard. */
        const val IMPERIAL_UNIT = 1760
    }

    /**
     * Returns the [LatLng] object of the [userLatLng] parameter.
     */
    fun getLatLng(userLatLng: UserLatLng?): LatLng? =
            if (userLatLng == null) null else LatLng(userLatLng.lat, userLatLng.lng)


    /**
     * Returns the radius of the polygon in meter from the [polygonLatLngs], [middleOfPolygon] points and the current [userLatLng].
     * Finds out the closest point from edge of the polygon by looking at each edges, then the radius of this found edge will be returned.
     *
     *
     * The closest edge and point can be found by checking the distance of each edge of polygon from the [userLatLng]
     * The edge which has shortest distance represent the closest edge (represented as [closestDistanceFromLatLngToEdge]).
     * Get the distance between the shortest edge and the [middleOfPolygon] of this polygon
     * by looking at distance between this shortest edge and [middleOfPolygon]  (represented as
     * [closestDistanceFromLatLngToCenterOfPolygon]).
     */
    fun getRadiusForPolygonInMeter(polygonLatLngs: List<LatLng>, middleOfPolygon: LatLng, userLatLng: LatLng): Double {

        val latLngSize = polygonLatLngs.size
        // With an empty list the loop never runs, so Double.MAX_VALUE is returned.
        var closestDistanceFromLatLngToEdge = Double.MAX_VALUE
        var closestDistanceFromLatLngToCenterOfPolygon = Double.MAX_VALUE

        // Each vertex i forms an edge with the next one. A one-point list gives a single edge of
        // zero length.
        for (i in 0 until latLngSize) {
            val p1 = polygonLatLngs[i]
            val p2: LatLng

            // The last vertex pairs with the first, so the closing edge is measured too.
            if (polygonLatLngs.size > (i + 1)) {
                p2 = polygonLatLngs[i + 1]
            } else {
                p2 = polygonLatLngs[0]
            }

            // distance from the user's location to this edge
            val distance: Double = PolyUtil.distanceToLine(userLatLng, p1, p2)
            // The comparison is strict, so on a tie the earlier edge is kept.
            if (distance < closestDistanceFromLatLngToEdge) {
                closestDistanceFromLatLngToEdge = distance
                // The result is the center's distance to the edge nearest the user, not the user's
                // own distance to it.
                closestDistanceFromLatLngToCenterOfPolygon = PolyUtil.distanceToLine(middleOfPolygon, p1, p2)
            }
        }

        return closestDistanceFromLatLngToCenterOfPolygon
    }

    /**
     * Returns the shortest text version of the metric distance in the given [distanceInMeter] and the unit label from the resources file of provided [context].
     * Displays in `metric` (meter and km)
     * when the distance is in `Metric` system and  from `1000<= distance` displays in `Kilo meter` (km)
     * If the distance is in `Imperial` system and below 1000 yards displays in `Yard`, otherwise displays in `Mile`.
     */
    fun getShortedDistanceText(distanceInMeter: Double, context: Context): String {

        // Read on every call, so a change of device locale shows on the next call.
        val isMetricSystem: Boolean = deviceLocaleUtils.shouldUseMetricSystem()
        // Only the imperial branches use this. Example: 1000 m is 1093.61 yd, which is 0.62 mi and
        // shows as "0.6".
        val distanceInYard = distanceInMeter.mToYard()

        // Both systems switch at KILO. For imperial that threshold is in yards, so 1000 yd (about
        // 914 m) is where miles start. Example: 1500 m gives "1.5" plus the km label.
        return if (isMetricSystem && distanceInMeter < KILO) {
            "${DecimalFormat("###").format(distanceInMeter)}${context.resources.getString(R.string.distance_unit_metre)}"
        } else if (isMetricSystem && distanceInMeter >= KILO) {
            "${DecimalFormat("##.#").format(distanceInMeter.mToKm())}${context.resources.getString(R.string.distance_unit_kilometre)}"
        } else if (!isMetricSystem && distanceInYard < KILO) {
            "${DecimalFormat("###").format(distanceInYard)}${context.resources.getString(R.string.distance_unit_yard)}"
        } else {
            "${DecimalFormat("##.#").format(distanceInYard.yardToMile())}${context.resources.getString(R.string.distance_unit_mile)}"
        }
    }

    /**
     * Returns the distance text version parsed from the source in [distanceInKm] from the resources file of provided [context]
     */
    fun getDistanceSettingLabelText(context: Context, distanceInKm: Int): String {
        val isMetricSystem: Boolean = deviceLocaleUtils.shouldUseMetricSystem()
        val distanceMiles = distanceInKm.kmToMile()
        // Pattern "#" rounds to whole numbers. Example: 50 km is 31.07 mi, shown as "31".
        val distanceInMiles: String = DecimalFormat("#").format(distanceMiles)
        val distanceInKilometers: String = DecimalFormat("#").format(distanceInKm)
        // From 100 km up, the maximum label is used and the literal 100 replaces the input. In
        // imperial that maximum is 62.137 mi, shown as "62".
        return if (distanceInKm >= 100) {
            if (isMetricSystem)
                context.getString(R.string.distance_range_seekbar_indicator_max, 100.toString())
            else {
                val maxDistanceMiles: Double = 100.kmToMile()
                context.getString(R.string.distance_range_seekbar_indicator_max_miles,
                        DecimalFormat("#").format(maxDistanceMiles))
            }
        } else {
            if (isMetricSystem) context.getString(R.string.distance_range_seekbar_indicator_km, distanceInKilometers)
            else context.getString(R.string.distance_range_seekbar_indicator_miles, distanceInMiles)
        }
    }

    /**
     * Returns the distance between two given points ([point1] and [point2]) in the given unit represented by [metric] (default [DistanceMetric.METER]).
     * If one or either of the points are null, null is returned.
     */
    @JvmOverloads
    fun distanceBetween(point1: LatLng?, point2: LatLng?, metric: DistanceMetric = DistanceMetric.METER): Double? =
            if (point1 == null || point2 == null) null else {
                // The great-circle distance in meters. Every other unit is converted from it.
                val distance = SphericalUtil.computeDistanceBetween(point1, point2)

                when (metric) {
                    DistanceMetric.METER -> distance
                    DistanceMetric.KILOMETER -> distance.mToKm()
                    DistanceMetric.YARD -> distance.mToYard()
                    // Miles go through yards. Example: 1609.344 m is about 1760 yd, which is about
                    // 1.0 mi.
                    DistanceMetric.MILE -> distance.mToYard().yardToMile()
                }
            }

}
