/*
 * Enumerates two metric and two imperial distance units.
 */
package nl.zalnefen.livelife.ui.utils

enum class DistanceMetric {
    METER, KILOMETER, YARD, MILE
}
