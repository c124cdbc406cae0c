/*
 * Logs a given throwable at debug level through Timber and does nothing more.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object ChatPresenterDetectLanguageErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.d(e)
    }
}
