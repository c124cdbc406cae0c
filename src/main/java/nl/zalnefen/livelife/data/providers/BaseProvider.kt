/*
 * Base class giving providers a shared way to log a failure as a warning that names its source
 * class.
 */
package nl.zalnefen.livelife.data.providers

import timber.log.Timber

open class BaseProvider {
    fun logError(throwable: Throwable, fromClass: String) {
        // The original throwable is attached as suppressed, so the logged trace shows both the
        // source label and the real cause.
        val newThrowable = RuntimeException("Error in: $fromClass")
        newThrowable.addSuppressed(throwable)
        Timber.tag("EventAttendeesPresenter").w(newThrowable)
    }
}
