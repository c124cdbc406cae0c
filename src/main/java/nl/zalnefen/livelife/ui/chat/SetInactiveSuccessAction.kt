/*
 * RxJava completion action that logs a fixed info message through Timber each time it runs.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Action
import timber.log.Timber

internal object SetInactiveSuccessAction : Action {
    override fun run() {
        Timber.i("set user to inActive successfully.")
    }
}
