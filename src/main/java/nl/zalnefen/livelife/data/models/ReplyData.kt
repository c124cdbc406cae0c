/*
 * Holds one chat reply, with sender id, message id, sender name and text mapped to Firebase keys
 * on both getter and setter. It can be created empty or built from a ReplyModel, which always sets
 * isSentByMe to true.
 */
package nl.zalnefen.livelife.data.models

import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName

import io.reactivex.Flowable

import java.io.Serializable

import nl.zalnefen.livelife.ui.chat.reply.ReplyModel

data class ReplyData(

    @get:PropertyName("senderId") @set:PropertyName("senderId") var userId: String,
    @get:PropertyName("id") @set:PropertyName("id") var messageId: String,
    @get:PropertyName("sender") @set:PropertyName("sender") var senderName: String,
    @get:PropertyName("messageText") @set:PropertyName("messageText") var messageText: String,
    @Exclude val isSentByMe: Boolean

) : Serializable {

    /**
     * Declared outside the primary constructor, so equals, hashCode, copy and toString of this
     * data class ignore it.
     */
    var forCurrentUsersMessage: Boolean = false

    /**
     * Transient keeps the Flowable out of Java serialization; it starts as an empty stream.
     */
    @Transient
    var dataChanges: Flowable<ReplyModel> = Flowable.empty()

    /**
     * Firebase needs a no-argument constructor to create the object before it calls the setters.
     */
    constructor() : this("", "", "", "", false)

    // transform replyModel in an actually send replyData obj
    constructor(replyModel: ReplyModel) : this(replyModel.userId, replyModel.messageId, replyModel.userName, replyModel.messageText, true)

}
