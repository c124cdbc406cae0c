/*
 * Declares room-user reads for a location: a live map of users, one live user, a live existence
 * flag, and a one-shot list.
 */
package nl.zalnefen.livelife.data.providers

import io.reactivex.Flowable
import io.reactivex.Single
import nl.zalnefen.livelife.data.models.RoomUser

interface RoomUsersProvider {
    fun observeRoomUsers(locationId: String): Flowable<Map<String, RoomUser>>

    fun observeRoomUser(locationId: String, userId: String): Flowable<RoomUser>

    fun doesRoomUserExist(locationId: String, myUserId: String): Flowable<Boolean>

    fun getRoomUsersList(locationId: String): Single<List<RoomUser>>
}
