/*
 * An RxJava Function that hands back the very message list it receives, unchanged.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Function
import nl.zalnefen.livelife.data.models.MessageData

internal object ChatPresenterIdentityMessagesFunction : Function<List<MessageData>, List<MessageData>> {
    override fun apply(messages: List<MessageData>) = messages
}
