/*
 * RxJava error consumer that logs each flagged-changes stream failure at debug level through
 * Timber.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object FlaggedChangesErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.d(t)
    }
}
