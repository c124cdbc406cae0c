/*
 * Starts an activity of the reified type T from any Context, filling the intent's extras through a
 * Bundle builder lambda.
 */
package nl.zalnefen.livelife.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

inline fun <reified T : Activity> Context.launchActivity(
    noinline extras: Bundle.() -> Unit = {}
) {
    startActivity(Intent(this, T::class.java).apply {
        putExtras(Bundle().apply(extras))
    })
}
