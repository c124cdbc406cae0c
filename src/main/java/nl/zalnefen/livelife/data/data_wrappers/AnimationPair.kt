/*
 * Bundles two Int values, enter and exit, in one immutable value.
 */
package nl.zalnefen.livelife.data.data_wrappers

data class AnimationPair(val enter: Int, val exit: Int)
