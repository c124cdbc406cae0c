/*
 * RxJava error consumer that logs each fallback blocked-changes failure at debug level through
 * Timber.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object BlockedChangesFallbackErrorLogger :
    Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.d(t)
    }
}
