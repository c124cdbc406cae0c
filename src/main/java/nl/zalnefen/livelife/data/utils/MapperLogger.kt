/*
 * Extends the Timber mapper logger so each error is also sent to Crashlytics as a non-fatal
 * exception. The Factory makes the mapper create this logger. Every error overload builds the same
 * prefixed message, wraps it in CastUtilsCastException and logs it to both places.
 */
package nl.zalnefen.livelife.data.utils

import com.crashlytics.android.Crashlytics
import java.util.Locale
import nl.zalnefen.android.base.firebase.mapper.TimberMapperLogger
import nl.zalnefen.android.base.firebase.mapper.api.MapperContext
import timber.log.Timber

/**
 * While extending [TimberMapperLogger], let's log with Crashlytics as well
 */
class MapperLogger(context: MapperContext?) : TimberMapperLogger(context) {

    class Factory : TimberMapperLogger.Factory() {
        override fun create(context: MapperContext): MapperLogger {
            return MapperLogger(context)
        }
    }

    override fun error(message: String, vararg args: Any) {
        // Formatting with Locale.ENGLISH keeps numbers in the message the same on every device.
        val messageWithPrefix = createPrefix() + String.format(Locale.ENGLISH, message, *args)

        Crashlytics.logException(CastUtilsCastException(messageWithPrefix))
        Timber.e(messageWithPrefix)
    }

    override fun error(throwable: Throwable, message: String, vararg args: Any) {
        val messageWithPrefix = createPrefix() + String.format(Locale.ENGLISH, message, *args)

        val exceptionWithMessage = CastUtilsCastException(messageWithPrefix)
        // The original throwable travels as a suppressed exception, so its stack trace is part of
        // the report.
        exceptionWithMessage.addSuppressed(throwable)

        Crashlytics.logException(exceptionWithMessage)
        Timber.e(messageWithPrefix)
    }

    override fun error(throwable: Throwable) {
        // A throwable without a message yields the text null after the prefix.
        val messageWithPrefix = createPrefix() + throwable.message

        val exceptionWithMessage = CastUtilsCastException(messageWithPrefix)
        exceptionWithMessage.addSuppressed(throwable)

        Crashlytics.logException(exceptionWithMessage)
        Timber.e(messageWithPrefix)
    }

}
