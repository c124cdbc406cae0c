/*
 * Tells whether an index is valid for a list, so for size 3 only 0 to 2 pass.
 */
package nl.zalnefen.livelife.data.utils

fun <T> List<T>.isInRange(position: Int) : Boolean = position in indices
