/*
 * Logs any error it receives at error level through Timber, nothing else.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ChatPresenterHighscoreErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) = Timber.e(e)
}
