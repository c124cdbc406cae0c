/*
 * RxJava error consumer that logs each location-changes stream failure at debug level through
 * Timber.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object LocationChangesErrorLogger :
    Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.d(e)
    }
}
