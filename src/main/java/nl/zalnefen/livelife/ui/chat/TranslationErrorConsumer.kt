/*
 * On translation failure, logs a warning and delivers an empty string, so the caller still
 * receives a result.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer

import timber.log.Timber

internal class TranslationErrorConsumer(private val deliverTranslation: (String) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.w(e)
        deliverTranslation("")
    }
}
