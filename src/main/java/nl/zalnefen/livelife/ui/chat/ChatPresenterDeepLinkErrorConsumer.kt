package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * The error stops here after logging and never reaches the view.
 */
internal object ChatPresenterDeepLinkErrorConsumer : Consumer<Throwable> {
    /**
     * Only logs the error at debug level.
     */
    override fun accept(e: Throwable) = Timber.d(e)
}
