/*
 * Streams the users of one room from a Firebase Realtime Database node, child of the injected
 * reference keyed by location id, mapping each snapshot to RoomUser objects. Reads run on the io
 * scheduler and results arrive on the Android main thread. The list and existence queries are
 * built on the two observe methods.
 */
package nl.zalnefen.livelife.data.providers

import com.google.firebase.database.DatabaseReference
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import nl.zalnefen.android.base.firebase.mapper.Mapper
import nl.zalnefen.livelife.data.models.RoomUser

/**
 * Implementation of the standard provider for users in a room.
 */
class RoomUsersProviderImpl @Inject
constructor(@param:Named("room-users") private val mRoomUserReference: DatabaseReference) : RoomUsersProvider {

    override fun observeRoomUsers(locationId: String): Flowable<Map<String, RoomUser>> {
        return RxFirebaseDatabase.observeValueEvent(mRoomUserReference.child(locationId),
                Mapper.mapOf(RoomUser::class.java))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Takes only the first snapshot, then completes; if the stream ends without emitting, the
    // result is an empty list.
    override fun getRoomUsersList(locationId: String): Single<List<RoomUser>> {
        return observeRoomUsers(locationId)
                .map { it.values.toList() }
                .defaultIfEmpty(emptyList())
                .firstOrError()
    }

    override fun observeRoomUser(locationId: String, userId: String): Flowable<RoomUser> {
        return RxFirebaseDatabase.observeValueEvent(mRoomUserReference.child(locationId)
                .child(userId), Mapper.of(RoomUser::class.java))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Emits isValid on each change to the user's node; an error becomes one false and ends the
    // stream.
    override fun doesRoomUserExist(locationId: String, myUserId: String): Flowable<Boolean> {
        return observeRoomUser(locationId, myUserId)
                .map { it.isValid }
                .defaultIfEmpty(false)
                .onErrorReturn { false }
    }

}
