/*
 * Logs any error it receives at warning level through Timber, nothing more.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ChatPresenterNewMessageWarningConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) = Timber.w(e)
}
