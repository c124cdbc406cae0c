/*
 * Supplies a placeholder User and a SuggestedMentionUserModel built once around a separate
 * placeholder User.
 */
package nl.zalnefen.livelife.data.dummy

import nl.zalnefen.livelife.data.models.User
import nl.zalnefen.livelife.data.models.UserData
import nl.zalnefen.livelife.ui.chat.mentioning.QueryData
import nl.zalnefen.livelife.ui.chat.mentioning.data.SuggestedMentionUserModel

private val dummySuggestedMentionUserModel: SuggestedMentionUserModel =
    SuggestedMentionUserModel(getDummyUser(), 1, true, QueryData())

/**
 * @return just a dummy user
 */
fun getDummyUser(): User {
    val result = User(UserData.emptyUserData)
    result.username = "dummyname"
    return result
}

/**
 * @return just a dummy suggested mention user
 */
fun getDummySuggestedMentionUserModel(): SuggestedMentionUserModel {
    // Returns the same shared instance on every call, so changes to it are seen by all callers.
    return dummySuggestedMentionUserModel
}
