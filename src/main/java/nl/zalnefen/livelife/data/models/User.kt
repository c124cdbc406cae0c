package nl.zalnefen.livelife.data.models

import com.google.firebase.database.Exclude
import java.io.Serializable
import nl.zalnefen.livelife.data.utils.Identifiable
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils
import nl.zalnefen.livelife.ui.utils.isBlank

/**
 * Holds a user's profile, settings and rewards, and can be built from explicit values or from a
 * UserData record; the equalsFor methods each compare only the fields that one screen shows.
 */
class User : BaseModel, Serializable, Identifiable {
    var username: String
    var email: String?
    var fileType: String?
    override var id: String
    var roomId: String?
    var isEmailVerified: Boolean = false

    var fileUrl: String?
    var creationTime: Long = 0
    var forumStatus: ForumStatus

    var facebookId: String?

    var isActive: Boolean = false
    var rewards: Map<String, Map<String, Reward>>

    var preferences: Preferences

    var pushNotificationSettings: PushNotificationSettings
    var privacySettings: PrivacySettings

    /**
     * Excluded from the Firebase mapping because it is derived; a user with creationTime 0, for
     * example one built from UserData with no creation time, is never valid.
     */
    @get:Exclude
    val isValid: Boolean
        get() = !id.isBlank() && creationTime > 0 && hasValidUserName()

    @Exclude
    fun isValidForRegistration(): Boolean {
        // Uses the same checks as isValid, and also requires that preferences are not equal to
        // UserData.emptyPreferences.
        return isValid && preferences != UserData.emptyPreferences
    }

    fun hasValidUserName(): Boolean {
        return !username.isBlank()
    }

    var userAccessLevel: Int = 0

    var blockedUsers: List<String> = listOf()

    /**
     * Calculates if current username state is valid on profile registration activity to be saved into database.
     * @return boolean
     */
    fun hasValidUserNameAtRegistration(): Boolean {
        // Rejects the name in any letter case, so "anonymous" and "ANONYMOUS" both fail, while
        // "Anonymous1" passes if it is otherwise valid.
        return hasValidUserName() && !username.equals("Anonymous", ignoreCase = true)
    }

    var partyId: String? = null

    val isAdmin: Boolean
        get() = 1 == userAccessLevel

    constructor(
        id: String,
        username: String,
        isEmailVerified: Boolean,
        facebookId: String?,
        forumStatus: ForumStatus,
        rewards: Map<String, Map<String, Reward>>,
        pushNotificationSettings: PushNotificationSettings,
        privacySettings: PrivacySettings,
        creationTime: Long,
        email: String?,
        roomId: String?,
        fileType: String?,
        fileUrl: String?,
        isActive: Boolean,
        userAccessLevel: Int,
        blockedUsers: List<String>,
        preferences: Preferences,
        partyId: String?
    ) {
        this.id = id
        this.username = username
        this.isEmailVerified = isEmailVerified
        this.facebookId = facebookId
        this.forumStatus = forumStatus
        this.rewards = rewards
        this.pushNotificationSettings = pushNotificationSettings
        this.privacySettings = privacySettings
        this.creationTime = creationTime
        this.email = email
        this.roomId = roomId
        this.fileType = fileType
        this.fileUrl = fileUrl
        this.isActive = isActive
        this.userAccessLevel = userAccessLevel
        this.blockedUsers = blockedUsers
        this.preferences = preferences
        this.partyId = partyId
    }

    constructor(data: UserData) {
        id = data.id
        // Keeps each outer key but drops null rewards inside it, so {"a": {"x": r, "y": null}}
        // becomes {"a": {"x": r}}. A missing map becomes an empty map.
        rewards = data.rewards?.mapValues { (_, byId) -> byId.mapNotNull { (key, reward) -> reward?.let { key to it } }.toMap() } ?: emptyMap()
        creationTime = data.creationTime ?: 0
        email = data.email
        // A missing username becomes an empty string, so the result's validity is left to
        // hasValidUserName.
        username = data.username ?: ""
        roomId = data.roomId
        fileType = data.fileType
        fileUrl = data.fileUrl
        facebookId = data.facebookId
        isEmailVerified = data.isEmailVerified
        forumStatus = ForumStatus(data.forumStatus)
        isActive = data.isActive
        userAccessLevel = data.userAccessLevel
        blockedUsers = data.getBlockedUsersList()
        partyId = data.partyId
        // These three fields must be present in data. A null in any of them throws a
        // NullPointerException, and privacySettings is checked first.
        privacySettings = data.privacySettings!!
        pushNotificationSettings = data.pushNotificationSettings!!
        preferences = data.preferences!!
    }

    /**
     * @param other - the User
     * @return boolean expressing that only the visible user data is equal (name of the user, status etc.)
     */
    fun equalsForProfileHeader(other: Any): Boolean {
        // A non-User argument gives false. Fields outside these five, such as email, rewards or
        // isActive, can differ without affecting the result.
        if(other !is User) return false
        if (this.id != other.id) return false
        if (this.username != other.username) return false
        if (forumStatus != other.forumStatus) return false
        if (fileUrl != other.fileUrl) return false
        if (roomId != other.roomId) return false
        return true
    }

    /**
     * @param other - the User
     * @return boolean expressing that only the visible user data important for chat is equal (name of the user, status etc.)
     */
    fun equalsForChat(other: Any): Boolean {
        if(other !is User) return false
        if (this.id != other.id) return false
        if (this.username != other.username) return false
        // Unlike the profile-header check, this one includes the active flag.
        if (this.isActive != other.isActive) return false
        // Forum status is compared through ForumStatusUtils, not with !=, so status changes that
        // the utility does not report as visible are treated as equal.
        if (ForumStatusUtils.haveVisibleDifference(this.forumStatus, other.forumStatus)) return false
        if (this.fileUrl != other.fileUrl) return false
        if (this.roomId != other.roomId) return false
        return true
    }

    /**
     * Compares the same fields as equalsForProfileHeader except roomId, so two users in different
     * rooms can still be equal here.
     */
    fun equalsForHighscoresHeader(other: Any): Boolean {
        if(other !is User) return false
        if (this.id != other.id) return false
        if (this.username != other.username) return false
        if (this.forumStatus != other.forumStatus) return false
        if (this.fileUrl != other.fileUrl) return false
        return true
    }

    fun equalsForEventAttendees(other: Any): Boolean {
        // Delegates entirely, so any change to equalsForProfileHeader also changes which attendee
        // entries count as equal.
        return equalsForProfileHeader(other)
    }

    companion object
}
