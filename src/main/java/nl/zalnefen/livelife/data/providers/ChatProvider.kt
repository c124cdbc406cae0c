package nl.zalnefen.livelife.data.providers

import io.reactivex.Flowable
import io.reactivex.Single
import nl.zalnefen.livelife.data.models.InfoMessageModel
import nl.zalnefen.livelife.data.models.Message
import nl.zalnefen.livelife.data.models.MessageData

/**
 * Provider for operations on the chat.
 *
 */
interface ChatProvider {

    /**
     * Fetch next messages
     *
     * @param locationId the location to fetch the next messages for.
     *
     * @param page the page to fetch the next batch for.
     */
    fun fetchNextMessageDataList(locationId: String, page: Int, shouldTranslate: Boolean): Single<List<MessageData>>

    /**
     * @param locationId The location to listen to.
     *
     * @param page the page to listen to.
     *
     * @return Flowable returns the next batch of messages.
     */
    fun observeNextMessages(locationId: String, page: Int, shouldTranslate: Boolean): Flowable<List<Message>>

    /**
     * @param locationId The location to listen to.
     *
     * @return returns a flowable for observing messages.
     */
    fun observeUnseenMessages(locationId: String): Flowable<MessageData>

    /**
     * Observes one info message by id within a room. It takes a room id rather than a location id,
     * and has no translation flag, unlike the paging methods above.
     */
    fun observeInfoMessage(roomId: String, infoMessageId: String): Flowable<InfoMessageModel>

    /**
     * Observes one message by id within a room, as a stream of that message rather than a batch.
     */
    fun observeMessage(roomId: String, messageId: String): Flowable<Message>
}
