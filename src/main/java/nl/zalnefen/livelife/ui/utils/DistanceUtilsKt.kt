@file:JvmName("DistanceUtilsKt")

package nl.zalnefen.livelife.ui.utils

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import nl.zalnefen.livelife.data.models.Location
import timber.log.Timber

/**
 * Returns whether or not the given [userCurrentLocation] lies within the range of this location.
 */
fun Location.isInRange(userCurrentLocation: LatLng?): Boolean {
    // Infinite radius counts as in range even when userCurrentLocation is null.
    val isInRange = if (isInfiniteRadiusEnabled) true else {
        if (hasPolygonArea()) {
            // The final true makes the polygon edges geodesic (great-circle) segments.
            userCurrentLocation != null && PolyUtil.containsLocation(userCurrentLocation,
                    polygonLatLngs,
                    true)
        } else {

            if (userCurrentLocation == null) {
                false
            } else {
                val locationRadiusInMeter = getLocationRadius(userCurrentLocation)

                // A radius within 0.001 m of zero, positive or negative, counts as always in
                // range.
                if (Math.abs(locationRadiusInMeter) < 0.001) {
                    true
                } else {
                    // Builds DistanceUtils with its no-arg constructor on every call.
                    val distanceBetweenUserAndLocation = DistanceUtils().distanceBetween(userCurrentLocation, latLong, DistanceMetric.METER)
                    // The comparison is strict, so a user exactly on the radius is out of range.
                    distanceBetweenUserAndLocation != null && distanceBetweenUserAndLocation < locationRadiusInMeter
                }

            }
        }
    }

    return isInRange
}


/**
 * Int, Long, Float and Double times the Int KILO keep the receiver's type, so the cast back to T
 * holds. Int and Long can overflow.
 */
@Suppress("UNCHECKED_CAST")
/**
 * Converts this value from kilometer into meters (based on [DistanceUtils.KILO]).
 */
fun <T : Number> T.kmToMeters(): T = (when (this) {
        is Int -> this * DistanceUtils.KILO
        is Double -> this * DistanceUtils.KILO
        is Float -> this * DistanceUtils.KILO
        is Long -> this * DistanceUtils.KILO
        else -> {
            // A Number of any other type is logged and returned unchanged.
            Timber.w("Not able to convert this type from kilometers to meters, as it is not recognized as a number.")
            this
        }
    } as Any) as T

/**
 * Int and Long use integer division. Example: 999 gives 0 and 1500 gives 1. A null receiver falls
 * to the else branch and comes back as null.
 */
@Suppress("UNCHECKED_CAST")
/**
 * Converts this value from meter into kilometers (based on [DistanceUtils.KILO]).
 */
fun <T> T.mToKm(): T = (when (this) {
        is Int -> this / DistanceUtils.KILO
        is Double -> this / DistanceUtils.KILO
        is Float -> this / DistanceUtils.KILO
        is Long -> this / DistanceUtils.KILO
        else -> {
            Timber.i("Not able to convert this type from meters to kilometers, as it is not recognized as a number.")
            this
        }
    } as Any?) as T

/**
 * Every branch multiplies by a Double, so the result is a Double whatever the receiver type. This
 * file calls it on Double values only.
 */
@Suppress("UNCHECKED_CAST")
/**
 * Converts this value from Meter to Yard (conversion based on [DistanceUtils.METRE_TO_YARD_CONVERSION_RATE]).
 */
fun <T> T.mToYard(): T = (when (this) {
        is Int -> this * DistanceUtils.METRE_TO_YARD_CONVERSION_RATE
        is Double -> this * DistanceUtils.METRE_TO_YARD_CONVERSION_RATE
        is Float -> this * DistanceUtils.METRE_TO_YARD_CONVERSION_RATE
        is Long -> this * DistanceUtils.METRE_TO_YARD_CONVERSION_RATE
        else -> {
            Timber.i("Not able to convert this type from meters to kilometers, as it is not recognized as a number.")
            this
        }
    } as Any?) as T

/**
 * The multiplier is an Int, so Int and Long stay integral. Example: 2 gives 3520.
 */
@Suppress("UNCHECKED_CAST")
/**
 * Converts this value from Mile to Yard (conversion based on [DistanceUtils.IMPERIAL_UNIT]).
 */
fun <T> T.mileToYard(): T = (when (this) {
        is Int -> this * DistanceUtils.IMPERIAL_UNIT
        is Double -> this * DistanceUtils.IMPERIAL_UNIT
        is Float -> this * DistanceUtils.IMPERIAL_UNIT
        is Long -> this * DistanceUtils.IMPERIAL_UNIT
        else -> {
            Timber.i("Not able to convert this type from mile to yard, as it is not recognized as a number.")
            this
        }
    } as Any?) as T

/**
 * Int and Long truncate. Example: 1759 gives 0. A Double of 1760.0 gives 1.0.
 */
@Suppress("UNCHECKED_CAST")
/**
 * Converts this value from Yard to Mile (conversion based on [DistanceUtils.IMPERIAL_UNIT]).
 */
fun <T> T.yardToMile(): T = (when (this) {
        is Int -> this / DistanceUtils.IMPERIAL_UNIT
        is Double -> this / DistanceUtils.IMPERIAL_UNIT
        is Float -> this / DistanceUtils.IMPERIAL_UNIT
        is Long -> this / DistanceUtils.IMPERIAL_UNIT
        else -> {
            Timber.i("Not able to convert this type from yard to mile, as it is not recognized as a number.")
            this
        }
    } as Any?) as T

/**
 * Converts this value from Km to Mile (conversion based on [DistanceUtils.KM_TO_MILES_CONVERSION]).
 */
fun Number.kmToMile(): Double = this.toDouble() * DistanceUtils.KM_TO_MILES_CONVERSION
