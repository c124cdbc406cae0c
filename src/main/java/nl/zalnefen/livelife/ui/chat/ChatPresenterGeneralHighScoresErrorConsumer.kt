/*
 * Logs a given throwable at warning level through Timber and does nothing more.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object ChatPresenterGeneralHighScoresErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.w(e)
    }
}
