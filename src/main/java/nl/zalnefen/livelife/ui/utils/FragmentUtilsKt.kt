@file:JvmName("FragmentUtilsKt")

package nl.zalnefen.livelife.ui.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.data_wrappers.AnimationPair

/**
 * Helper function for replacing one [containerViewId] of the provided [activity] passed as [fragment].
 */
fun replaceWithFragment(@IdRes containerViewId: Int, fragment: Fragment, activity: FragmentActivity) {
    val fragmentManager: FragmentManager = activity.supportFragmentManager
    val transaction = fragmentManager.beginTransaction()
    transaction.replace(containerViewId, fragment)
    // Commits even after state is saved; the change may then be lost on restore.
    transaction.commitAllowingStateLoss()
}

/**
 * Helper function for replacing one [containerViewId] of the provided [thisFragment] passed as [otherFragment].
 */
fun replaceFragmentInFragment(@IdRes containerViewId: Int, thisFragment: Fragment, otherFragment: Fragment,
                              animationPair: AnimationPair = AnimationPair(R.anim.abc_fade_in, R.anim.abc_fade_out)) {
    // The !! throws when thisFragment has no fragmentManager, e.g. when detached.
    val transaction = thisFragment.fragmentManager!!.beginTransaction()
    // Must come before replace; the animations apply only to later operations.
    transaction.setCustomAnimations(animationPair.enter, animationPair.exit)
    // Plain commit throws IllegalStateException after state is saved.
    transaction.replace(containerViewId, otherFragment).commit()
}
