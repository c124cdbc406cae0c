/*
 * Models a chat message stored in Firebase and read through Gson, mapping each property to a
 * stored key that can differ from its Kotlin name; for example, attachmentId is stored as fileUrl.
 * Most getters swap a null stored value for a default, so callers see empty strings, false or
 * empty maps instead of null. userIdsList merges the userIds map with the sender's userId.
 * isRecentlySent compares the timestamp against the current clock.
 */
package nl.zalnefen.livelife.data.models

import com.google.firebase.database.PropertyName
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault
import nl.zalnefen.livelife.data.utils.Identifiable
import nl.zalnefen.livelife.ui.utils.isBlank
import timber.log.Timber

data class MessageData(override var id: String = "") : Serializable, Identifiable {
    @SerializedName("fileUrl")
    @get:PropertyName("fileUrl")
    @set:PropertyName("fileUrl")
    var attachmentId: String? = null

    @SerializedName("fileType")
    @get:PropertyName("fileType")
    @set:PropertyName("fileType")
    var attachmentType: String? = null

    @SerializedName("message")
    @get:PropertyName("message")
    @set:PropertyName("message")
    var body: String? = null
        get() = field ?: ""

    @SerializedName("poll")
    @get:PropertyName("poll")
    @set:PropertyName("poll")
    var chatPollId: String? = null

    /**
     * This is the only property here with no PropertyName or SerializedName mapping, and it may
     * stay null.
     */
    @field:androidx.annotation.Nullable
    var detectedLanguage: Locale? = null

    @SerializedName("isRemoved")
    @get:PropertyName("isRemoved")
    @set:PropertyName("isRemoved")
    @set:PropertyDefault.Boolean(false)
    var isRemoved: Boolean? = null
        get() = field ?: false

    @SerializedName("likes")
    @get:PropertyName("likes")
    @set:PropertyName("likes")
    var liked: Map<String, Boolean>? = null
        get() = field ?: emptyMap()

    @SerializedName("period")
    @get:PropertyName("period")
    @set:PropertyName("period")
    var period: String? = null
        get() = field ?: ""

    @SerializedName("replyingTo")
    @get:PropertyName("replyingTo")
    @set:PropertyName("replyingTo")
    var replyData: ReplyData? = null

    // Falls back to 0 (and logs) when the timestamp is missing
    @get:PropertyName("timestamp")
    @set:PropertyName("timestamp")
    var time: Long? = null
        get() {
            val time = field
            if (time != null) return time
            Timber.e("Tried to access message.time but was null, for message with messageId=$id.")
            // Returning 0 means a message without a timestamp never passes the ten-second test in
            // isRecentlySent.
            return 0L
        }

    /**
     * A null type reads as MESSAGE_TYPE_MISSING both from this getter and through the Firebase
     * default annotation, so callers test for that constant rather than null.
     */
    @SerializedName("type")
    @get:PropertyName("type")
    @set:PropertyName("type")
    @get:PropertyDefault.String(MESSAGE_TYPE_MISSING)
    var type: String? = null
        get() = field ?: MESSAGE_TYPE_MISSING

    @SerializedName("userId")
    @get:PropertyName("userId")
    @set:PropertyName("userId")
    var userId: String? = null

    /**
     * The setter also turns null into false, so after any write the backing field holds a real
     * value.
     */
    @SerializedName("promoted")
    @get:PropertyName("promoted")
    @set:PropertyName("promoted")
    @get:PropertyDefault.Boolean(false)
    @set:PropertyDefault.Boolean(false)
    var isPromoted: Boolean? = false
        get() = field ?: false
        set(value) {
            field = value ?: false
        }

    @SerializedName("isImageFiltered")
    @get:PropertyName("isImageFiltered")
    @set:PropertyName("isImageFiltered")
    @get:PropertyDefault.Boolean(false)
    @set:PropertyDefault.Boolean(false)
    var isFiltered: Boolean? = false
        get() = field ?: false
        set(value) {
            field = value ?: false
        }

    @SerializedName("userIds")
    @get:PropertyName("userIds")
    @set:PropertyName("userIds")
    @get:PropertyDefault.EmptyMap
    @set:PropertyDefault.EmptyMap
    var userIds: Map<String, Any>? = emptyMap()
        get() = field ?: emptyMap()
        set(value) {
            field = value ?: emptyMap()
        }

    /**
     * Example: userIds with keys a and b plus userId c gives [a, b, c]. A userId already among the
     * keys is not repeated, and a blank userId is left out.
     */
    val userIdsList: List<String>
        get() {
            // Working on a copy keeps adding the sender from changing the userIds map itself.
            val mutableMap = (userIds ?: emptyMap()).toMutableMap()
            if (!userId.isBlank())
                mutableMap[userId!!] = true
            return mutableMap.keys.toList()
        }

    fun isRecentlySent(): Boolean {
        val now = Date().time
        // The window is 10,000 ms before now. A timestamp exactly at that edge, or the 0 fallback,
        // counts as not recent.
        return (time != null && time!! > now - TimeUnit.SECONDS.toMillis(10))
    }

    companion object {
        const val MESSAGE_TYPE_SYSTEM_INFO_MESSAGE = "systemInfo"
        /**
         * This value is substituted whenever the stored type is absent.
         */
        const val MESSAGE_TYPE_MISSING = "missing"
    }
}
