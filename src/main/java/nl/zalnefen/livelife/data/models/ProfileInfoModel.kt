/*
 * Serializable holder pairing a User with their rank and party flag.
 */
package nl.zalnefen.livelife.data.models

import java.io.Serializable

data class ProfileInfoModel(val user: User, val topTenLocationRank: Int, val isInYourParty: Boolean): Serializable
