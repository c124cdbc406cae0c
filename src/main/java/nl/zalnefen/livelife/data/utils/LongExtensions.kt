/*
 * Converts whole minutes to seconds, so 15 becomes 900 for the ad interval.
 */
package nl.zalnefen.livelife.data.utils

fun Long.minutesToSeconds(): Long = this * 60
