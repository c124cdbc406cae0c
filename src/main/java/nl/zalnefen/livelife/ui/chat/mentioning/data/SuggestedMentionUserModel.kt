/*
 * Pairs a user suggested for a mention with the QueryData that found them, and builds a
 * ProfileInfoModel in init from the user, the location-like rank and the party flag.
 */
package nl.zalnefen.livelife.ui.chat.mentioning.data

import nl.zalnefen.livelife.data.models.ProfileInfoModel
import nl.zalnefen.livelife.data.models.User
import nl.zalnefen.livelife.ui.chat.mentioning.QueryData

/**
 * Model mapper class that contains ProfileInfoModel and queryData field.
 */
class SuggestedMentionUserModel(val user: User, locationLikeRank: Int, isInYourParty: Boolean, val queryData: QueryData) {
    /**
     * Unpacks an existing ProfileInfoModel into those three values, so init builds a fresh one
     * from them.
     */
    constructor(profileInfoModel: ProfileInfoModel, queryData: QueryData) : this(profileInfoModel.user, profileInfoModel.topTenLocationRank, profileInfoModel.isInYourParty, queryData) {}

    val profileInfoModel: ProfileInfoModel

    init {
        profileInfoModel = ProfileInfoModel(user, locationLikeRank, isInYourParty)
    }
}
