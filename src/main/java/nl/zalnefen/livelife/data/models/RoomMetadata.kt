/*
 * Describes a chat room's metadata for both Firebase and Gson. Each property is tied to the same
 * key for both mappers, so the stored and JSON names match. Most fields are nullable and start as
 * null. Only roomType is lateinit. equalsForChatJoin compares just the subset of fields it checks,
 * not the whole object.
 */
package nl.zalnefen.livelife.data.models

import com.google.firebase.database.PropertyName
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault
import nl.zalnefen.livelife.data.utils.Identifiable

class RoomMetadata : Serializable, Identifiable {

    @set:PropertyDefault.EmptyMap
    @get:PropertyName("blocked")
    @set:PropertyName("blocked")
    @SerializedName("blocked")
    var blocked: MutableMap<String, Long>? = null

    @get:PropertyName("createdByUserId")
    @set:PropertyName("createdByUserId")
    @SerializedName("createdByUserId")
    var chatCreatorId: String? = null

    @set:PropertyDefault.EmptyMap
    @get:PropertyName("flagged")
    @set:PropertyName("flagged")
    @SerializedName("flagged")
    var flagged: Map<String, Map<String, Boolean>>? = null

    @get:PropertyName("likes")
    @set:PropertyName("likes")
    @SerializedName("likes")
    var likes: Like? = null

    @get:PropertyName("privateChatSettings")
    @set:PropertyName("privateChatSettings")
    @SerializedName("privateChatSettings")
    var privateChat: Private? = null

    @get:PropertyName("name")
    @set:PropertyName("name")
    @SerializedName("name")
    var roomName: String? = null

    /**
     * Lateinit, so any read before a setter or mapper assigns it throws
     * UninitializedPropertyAccessException, including the check in equalsForChatJoin.
     */
    @get:PropertyName("type")
    @set:PropertyName("type")
    @SerializedName("type")
    lateinit var roomType: String

    /**
     * Nullable, yet it starts at 0 rather than null.
     */
    @get:PropertyName("createdAt")
    @set:PropertyName("createdAt")
    @SerializedName("createdAt")
    var createdAt: Long? = 0

    @get:PropertyName("id")
    @set:PropertyName("id")
    @SerializedName("id")
    override var id: String = ""

    /**
     * Ignores creator, flags, likes, name and createdAt, so rooms differing only there still
     * match. The class is not a data class, so its regular equals stays identity-based.
     */
    fun equalsForChatJoin(o: Any): Boolean {
        if (o !is RoomMetadata) return false

        // Map equality compares entries by content, and a null map matches only another null.
        if (blocked != o.blocked) return false
        if (privateChat != o.privateChat) return false
        if (roomType != o.roomType) return false
        if (id != o.id) return false
        return true
    }
}
