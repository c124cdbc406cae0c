/*
 * Declares room-level reads and actions keyed by location id: like counts and top likes, high
 * scores as view models, flowable holders or String/Long pairs, room metadata, flagged messages,
 * bans, blocked users and title. It also declares a Completable chat request and a one-shot score
 * lookup for one user.
 */
package nl.zalnefen.livelife.data.providers

import android.util.Pair
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import nl.zalnefen.livelife.data.models.Like
import nl.zalnefen.livelife.data.models.MessageActionData
import nl.zalnefen.livelife.data.models.RoomMetadata
import nl.zalnefen.livelife.ui.menu.high_scores.FlowableHighScoreHolder
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreViewModel

interface RoomMetadataProvider {
    fun getOwnLocationLikeCount(locationId: String): Flowable<Int>
    fun getTopLikesFlowableForLocation(
            locationId: String,
            topSize: Int
    ): Flowable<List<Like>>
    /**
     * Pair here is android.util.Pair, unlike the kotlin.Pair used by ProfileProvider.
     */
    fun getGeneralHighScorePair(): Flowable<List<Pair<String, Long>>>
    fun getHighScoreForLocation(locationId: String): Flowable<List<HighScoreViewModel>>
    fun getGeneralHighScore(): Flowable<List<HighScoreViewModel>>
    fun getHighScoreForLocationFlowable(locationId: String): Flowable<List<FlowableHighScoreHolder>>
    fun getGeneralHighScoreFlowable(): Flowable<List<FlowableHighScoreHolder>>
    fun getRoomMetadataForLocation(locationId: String): Flowable<RoomMetadata?>
    fun getMessageFlaggedFlowable(locationId: String): Flowable<MessageActionData?>
    /**
     * The map itself, its keys and its values are all nullable.
     */
    fun getRoomBannedFlowable(locationId: String): Flowable<Map<String?, Long?>?>
    fun sendRequestForChat(locationId: String, email: String, roomMetadata: RoomMetadata): Completable
    fun getBlockedUsers(roomId: String): Flowable<MutableList<String>>
    fun getRoomTitle(locationId: String): Flowable<String>
    fun getGeneralHighScoreFor(userId: String): Single<Long?>
}
