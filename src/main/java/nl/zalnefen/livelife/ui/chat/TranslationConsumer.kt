/*
 * Stores a successful translation on the message model before handing the text to the waiting
 * callback, so the model keeps it.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Consumer

internal class TranslationConsumer(private val message: MessageViewModel, private val deliverTranslation: (String) -> Unit) : Consumer<String> {
    override fun accept(s: String) {
        message.messageBodyTextTranslated = s
        deliverTranslation(s)
    }
}
