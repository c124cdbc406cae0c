/*
 * RxJava error consumer that logs a fixed error message through Timber, then prints the
 * throwable's stack trace.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object SetInactiveErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e("setting user to inActive failed.")
        t.printStackTrace()
    }
}
