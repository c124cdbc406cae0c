/*
 * Holds a user record that uses the same keys for Firebase Realtime Database (via PropertyName)
 * and Gson (via SerializedName). Nested settings objects and maps are kept non-null: each setter
 * swaps null for a shared default from the companion, and each getter does the same, so callers
 * never see null there. Creation time arrives only through setMetadata, which reads it out of a
 * metadata map, and is exposed through creationTime. The companion also offers a fully reset
 * emptyUserData.
 */
package nl.zalnefen.livelife.data.models

import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault
import nl.zalnefen.livelife.data.utils.Identifiable

/**
 * JvmOverloads adds a no-argument constructor, which Firebase needs to instantiate the class when
 * reading a snapshot.
 */
data class UserData @JvmOverloads constructor(override var id: String = "") :
        Serializable,
        Identifiable {

    @SerializedName("username")
    @get:PropertyName("username")
    @set:PropertyName("username")
    var username: String? = null

    @SerializedName("emailVerified")
    @get:PropertyName("emailVerified")
    @set:PropertyName("emailVerified")
    @set:PropertyDefault.Boolean(false)
    var isEmailVerified: Boolean = false

    @SerializedName("facebookId")
    @get:PropertyName("facebookId")
    @set:PropertyName("facebookId")
    var facebookId: String? = null

    @SerializedName("forumStatus")
    @get:PropertyName("forumStatus")
    @set:PropertyName("forumStatus")
    var forumStatus: Any? = emptyForumStatus
        get() = field ?: emptyForumStatus
        set(value) {
            // Null is replaced by the shared emptyForumStatus instance, so every user without a
            // status holds the same mutable object, and changing it through one user changes it
            // for all of them.
            field = value ?: emptyForumStatus
        }

    @SerializedName("rewards")
    @get:PropertyName("rewards")
    @set:PropertyName("rewards")
    @get:PropertyDefault.EmptyMap
    @set:PropertyDefault.EmptyMap
    var rewards: Map<String, Map<String, Reward?>>? = emptyMap()
        get() = field ?: emptyMap()
        set(value) {
            // An outer key and an inner key index each Reward, and inner values may be null; a
            // null map becomes an empty map.
            field = value ?: emptyMap()
        }

    @SerializedName("pushNotifications")
    @get:PropertyName("pushNotifications")
    @set:PropertyName("pushNotifications")
    var pushNotificationSettings: PushNotificationSettings? = emptyPushNotificationSettings
        get() = field ?: emptyPushNotificationSettings
        set(value) {
            field = value ?: emptyPushNotificationSettings
        }

    @SerializedName("privacy")
    @get:PropertyName("privacy")
    @set:PropertyName("privacy")
    var privacySettings: PrivacySettings? = emptyPrivacySettings
        get() = field ?: emptyPrivacySettings
        set(value) {
            field = value ?: emptyPrivacySettings
        }

    @SerializedName("email")
    @get:PropertyName("email")
    @set:PropertyName("email")
    @set:PropertyDefault.String("")
    var email: String? = null

    @SerializedName("roomId")
    @get:PropertyName("roomId")
    @set:PropertyName("roomId")
    var roomId: String? = null

    @SerializedName("fileType")
    @get:PropertyName("fileType")
    @set:PropertyName("fileType")
    var fileType: String? = null

    @SerializedName("fileUrl")
    @get:PropertyName("fileUrl")
    @set:PropertyName("fileUrl")
    var fileUrl: String? = null

    @SerializedName("isActive")
    @get:PropertyName("isActive")
    @set:PropertyName("isActive")
    var isActive: Boolean = false

    @SerializedName("userAccessLevel")
    @get:PropertyName("userAccessLevel")
    @set:PropertyName("userAccessLevel")
    @set:PropertyDefault.Int(0)
    var userAccessLevel: Int = 0

    @SerializedName("blocked")
    @get:PropertyName("blocked")
    @set:PropertyName("blocked")
    var blockedUsers: Map<String, Boolean>? = emptyMap()

    @Exclude
    fun getBlockedUsersList(): List<String> = if (blockedUsers == null) emptyList() else mutableListOf<String>().apply {
        blockedUsers?.forEach { if (it.value) add(it.key) }
    }

    @SerializedName("preferences")
    @get:PropertyName("preferences")
    @set:PropertyName("preferences")
    var preferences: Preferences? = null
        get() = field ?: emptyPreferences
        set(value) {
            field = value ?: emptyPreferences
        }

    @SerializedName("party")
    @get:PropertyName("party")
    @set:PropertyName("party")
    @set:PropertyDefault.String("")
    var partyId: String? = null

    private var mCreationTime: Long? = 0L

    /**
     * Null is turned into 0 on both read and write, so a missing time reads as 0.
     */
    var creationTime: Long?
        get() = mCreationTime ?: 0
        set(creationTime) {
            mCreationTime = creationTime ?: 0
        }

    // A missing map resets the creation time; a non-numeric value is stored as 0.
    @PropertyName("metadata")
    @SerializedName("metadata")
    @PropertyDefault.EmptyMap
    fun setMetadata(metadata: Map<String, Any>?) {
        if (metadata == null) {
            mCreationTime = 0
            return
        }

        // A map without creationTime leaves the current value untouched. Any Number is accepted
        // and truncated by toLong, so the Double 1.5E12 is stored as 1500000000000.
        if (metadata.containsKey("creationTime")) {
            mCreationTime = metadata["creationTime"].let { if (it is Number) it.toLong() else 0L }
        }
    }

    companion object {

        /**
         * These shared defaults stand in for null nested objects, with counts, flags and maps
         * starting at zero, false or empty.
         */
        val emptyForumStatus = ForumStatus().apply {
            setLikeCount(0)
            setMessageCount(0)
            setVisitCount(emptyMap())
        }

        val emptyPrivacySettings = PrivacySettings().apply {
            setLocation(0)
            setStory(0)
        }

        val emptyPreferences = Preferences().apply {
            setDistance(0)
            setLocationTypes(emptyMap())
            setPriceRange(emptyMap())
        }

        val emptyPushNotificationSettings = PushNotificationSettings().apply {
            setChat(false)
            setLikes(false)
            setFriendJoins(false)
            setRecentStories(false)
            setMentioningsSetting(false)
        }

        /**
         * blockedUsers is null here rather than the constructor's empty map, and
         * getBlockedUsersList still turns that into an empty list. mCreationTime is set directly
         * because the companion can reach the private field.
         */
        val emptyUserData = UserData("").apply {
            username = ""
            isEmailVerified = false
            facebookId = null
            forumStatus = emptyForumStatus
            rewards = emptyMap()
            pushNotificationSettings = emptyPushNotificationSettings
            privacySettings = emptyPrivacySettings
            mCreationTime = 0L
            email = null
            roomId = null
            fileType = null
            fileUrl = null
            isActive = false
            userAccessLevel = 0
            blockedUsers = null
            preferences = emptyPreferences
            partyId = null
        }
    }
}
