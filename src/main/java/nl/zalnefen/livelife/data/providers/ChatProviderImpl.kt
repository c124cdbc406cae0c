/*
 * Reads a room's chat messages from a Firebase Realtime Database reference and exposes them as
 * RxJava streams. The two paged reads fetch the last MESSAGES_PER_PAGE × (page + 1) children of
 * the room. When asked, they add a detected language to each message by matching list positions
 * with the results of the translation provider. The single-item observers read one child by room
 * and key, and the unseen stream uses a raw child listener that is removed on cancellation.
 * observeUnseenMessages and observeInfoMessage set no schedulers; the other streams subscribe on
 * io and deliver on the Android main thread.
 */
package nl.zalnefen.livelife.data.providers

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference

import durdinapps.rxfirebase2.RxFirebaseDatabase

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import nl.zalnefen.android.base.firebase.mapper.Mapper
import nl.zalnefen.livelife.data.Constants
import nl.zalnefen.livelife.data.models.InfoMessageModel
import nl.zalnefen.livelife.data.models.Message
import nl.zalnefen.livelife.data.models.MessageData
import nl.zalnefen.livelife.data.utils.isInRange

import timber.log.Timber

class ChatProviderImpl @Inject constructor(private @param:Named("room-messages") val messagesDatabaseReference: DatabaseReference,
                                           private val translationProvider: TranslationProvider) : ChatProvider {

    /**
     * The query window grows with the page. With 20 messages per page, page 2 asks for the last 60
     * children, and each database change emits the whole window again.
     */
    override fun observeNextMessages(locationId: String, page: Int, shouldTranslate: Boolean): Flowable<List<Message>> {
        return RxFirebaseDatabase.observeValueEvent(messagesDatabaseReference
                .child(locationId)
                .limitToLast(Constants.MESSAGES_PER_PAGE.toInt() * (page + 1)),
                Mapper.listOf(MessageData::class.java))
                .flatMapSingle<List<Message>> {
                    // Messages that name an attachment type but carry no attachment id are dropped
                    // before translation.
                    Flowable.fromIterable(it)
                            .map { Message(it) }
                            .filter { it.attachmentType == null || it.attachmentId != null }
                            .toList()
                }
                .switchMap<List<Message>> { messages ->
                    if (shouldTranslate) {
                        val messageBodies: Array<String> = messageToMessageText(messages)
                        translationProvider.detectLanguagesBatched(*messageBodies).map {
                            // Results are matched to messages by position. Only indexes for which
                            // isInRange holds on the result get a language; the rest keep their
                            // previous value.
                            var index = 0
                            messages.forEach { message ->
                                if (it.isInRange(index)) {
                                    message.detectedLanguage = it[index]
                                }
                                index++
                            }
                            messages
                        }.toFlowable()
                    } else {
                        Flowable.just(messages)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun fetchNextMessageDataList(locationId: String, page: Int, shouldTranslate: Boolean): Single<List<MessageData>> {
        return RxFirebaseDatabase.observeValueEvent(messagesDatabaseReference
                .child(locationId)
                .limitToLast(Constants.MESSAGES_PER_PAGE.toInt() * (page + 1)),
                Mapper.listOf(MessageData::class.java))

                .map {
                    // take keeps the first MESSAGES_PER_PAGE entries of the window. For page 1 the
                    // window holds two pages, and this returns the first of them rather than the
                    // newest.
                    it.take(Constants.MESSAGES_PER_PAGE)
                }

                .flatMap<List<MessageData>> { messages ->
                    if (shouldTranslate) {
                        val messageBodies = messageDataToMessageText(messages)
                        // firstOrError downstream keeps only the first emission, which stops the
                        // value listener. An empty stream becomes an error.
                        translationProvider.detectLanguagesBatched(*messageBodies).map {
                            var index = 0
                            messages.forEach { data ->
                                if (it.isInRange(index)) {
                                    data.detectedLanguage = it[index]
                                }
                                index++
                            }
                            messages
                        }.toFlowable()
                    } else {
                        Flowable.just(messages)
                    }

                }

                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun observeUnseenMessages(locationId: String): Flowable<MessageData> {
        // BUFFER keeps every matching message when the subscriber falls behind. Firebase also
        // calls onChildAdded for each existing child when the listener attaches, which is why the
        // recency check below is needed.
        return Flowable.create({ emitter: FlowableEmitter<MessageData> ->
            val childEventListener = object : ChildEventListener {
                override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                    // Snapshots that do not map to MessageData are ignored. The database key
                    // becomes the message id.
                    val message = dataSnapshot.getValue(MessageData::class.java) ?: return
                    message.id = dataSnapshot.key.toString()

                    // Only messages that were sent just now count as unseen
                    if (message.isRecentlySent() == true) {
                        emitter.onNext(message)
                    }
                }

                override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {}
                override fun onChildRemoved(snapshot: DataSnapshot) {}
                override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
                // A cancelled listener ends the stream normally, not with an error.
                override fun onCancelled(error: DatabaseError) {
                    emitter.onComplete()
                }
            }

            messagesDatabaseReference.child(locationId).addChildEventListener(childEventListener)
            // The listener is removed from the same child path when the subscriber cancels or
            // disposes.
            emitter.setCancellable { messagesDatabaseReference.child(locationId).removeEventListener(childEventListener) }
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * Invalid messages are filtered out. If detection completes empty, the message is still
     * emitted through defaultIfEmpty, without a language. Errors are logged and still passed on.
     */
    override fun observeMessage(roomId: String, messageId: String): Flowable<Message> {
        return RxFirebaseDatabase.observeValueEvent(messagesDatabaseReference.child(roomId)
                .child(messageId),
                Mapper.of(MessageData::class.java))
                .map { Message(it) }
                .filter { it.isValid() }
                .flatMapMaybe { message ->
                    translationProvider.detectLanguage(message.body)
                            .map {
                                message.detectedLanguage = it
                                message
                            }
                            .defaultIfEmpty(message)
                }
                .doOnError { Timber.e(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * InfoMessageModel gets roomId as its locationId. Snapshots equal to the previous one, as
     * judged by its equals, are suppressed.
     */
    override fun observeInfoMessage(roomId: String, infoMessageId: String): Flowable<InfoMessageModel> {
        return RxFirebaseDatabase.observeValueEvent(messagesDatabaseReference.child(roomId)
                .child(infoMessageId),
                Mapper.of(MessageData::class.java))
                .map { InfoMessageModel(it).apply { locationId = roomId } }
                .distinctUntilChanged()
                .filter { it.isValid() }
    }

    /**
     * The array follows the list order, so index i of the detection result belongs to messages[i].
     */
    private fun messageToMessageText(messages: List<Message>): Array<String> {
        val messageBodies = Array(messages.size) { index -> messages[index].body }
        return messageBodies
    }

    /**
     * Every message must have a non-null body here, or the assertion throws.
     */
    private fun messageDataToMessageText(messages: List<MessageData>): Array<String> {
        val messageBodies = Array(messages.size) { index -> messages[index].body!! }
        return messageBodies
    }
}
