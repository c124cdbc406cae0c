/*
 * Implements chat access on top of Firebase callable functions and RoomMetadataProvider. Every
 * public method moves its work to the io scheduler and delivers results on the Android main
 * thread. Room metadata passes through a pipeline in a fixed order. Updates for private rooms are
 * throttled, updates that do not matter for joining are dropped, a block on the current user is
 * checked, and then rules for the room type apply. A failed check ends the stream with a typed
 * exception.
 */
package nl.zalnefen.livelife.data.providers

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions

import durdinapps.rxfirebase2.RxFirebaseFunctions

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import nl.zalnefen.livelife.data.exceptions.UserBlockedException
import nl.zalnefen.livelife.data.exceptions.UserInPendingRequestsException
import nl.zalnefen.livelife.data.exceptions.UserNotOnWhiteListException
import nl.zalnefen.livelife.data.exceptions.WhitelistedUserNotValidatedException
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.data.models.RoomMetadata
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager

class ChatAuthenticationProviderImpl @Inject constructor(
    private val mFunctions: FirebaseFunctions,
    private val mRoomMetadataProvider: RoomMetadataProvider,
    private val userManager: UserManager
) : ChatAuthenticationProvider {

    override fun enterChat(locationId: String): Completable {
        // The payload is built inside fromCallable, so the shared-preferences read runs on the io
        // scheduler set below instead of the caller's thread.
        return Single
            .fromCallable<Map<String, Any>> {
                val roomId = locationId
                val userData = HashMap<String, Any>()
                userData["roomId"] = roomId
                val facebookFriendsUserIds = SharedPreferencesManager.getFacebookFriendsUserIds()
                userData["facebookFriends"] = facebookFriendsUserIds

                userData
            }
            .flatMap { data -> RxFirebaseFunctions.getHttpsCallable(mFunctions, "updateUser", data) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()
    }

    override fun getRoomMetadataForLocationId(locationId: String): Flowable<RoomMetadata> {
        return mRoomMetadataProvider
            .getRoomMetadataForLocation(locationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // Updates of private rooms are throttled, other room types pass through directly
            .publish { roomMetadataFlowable ->
                val privateChatsOnly = roomMetadataFlowable
                    .filter { it.roomType == ChatType.PRIVATE_CHAT }
                    .throttleLast(1500, TimeUnit.MILLISECONDS)
                val normalAndPublicChats = roomMetadataFlowable.filter { it.roomType != ChatType.PRIVATE_CHAT }
                privateChatsOnly.mergeWith(normalAndPublicChats)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged { metadata, metadata2 -> metadata.equalsForChatJoin(metadata2) }
            .map { this.checkBlockedFromChat(it) }
            .flatMapSingle { this.checkRoomType(it) }
    }

    /**
     * blocked maps a user uid to a time in epoch milliseconds. The block applies only while that
     * time is still in the future. For example, a value of now + 60000 throws, while a past value
     * lets the metadata through. The throw inside map ends the Flowable with UserBlockedException.
     */
    private fun checkBlockedFromChat(roomMetadata: RoomMetadata): RoomMetadata {
        val blockedFromRoomWithId =
            if (roomMetadata.blocked != null) roomMetadata.blocked!![FirebaseAuth.getInstance().uid] else null
        if (blockedFromRoomWithId != null && blockedFromRoomWithId > System.currentTimeMillis()) {
            throw UserBlockedException(
                blockedFromRoomWithId,
                "The user has been blocked from this room: " + roomMetadata.id
            )
        }
        return roomMetadata
    }

    private fun checkRoomType(roomMetadata: RoomMetadata): Single<RoomMetadata> {
        // defer turns the IllegalArgumentException for an unknown room type into an error of the
        // returned Single, raised at subscription time.
        return Single.defer {
            when (roomMetadata.roomType) {
                ChatType.NORMAL -> Single.just(roomMetadata)
                ChatType.PUBLIC_CHAT -> Single.just(roomMetadata)
                ChatType.PRIVATE_CHAT -> checkRequestsListAndWhiteList(roomMetadata)
                else -> throw IllegalArgumentException("this roomType is not implemented: " + roomMetadata.roomType)
            }
        }
    }

    /**
     * Checks run in a fixed order. A missing privateChat fails first. Then a pending request wins
     * over any whitelist result. Then a missing whitelistSecrets entry gives
     * UserNotOnWhiteListException. Only a user who has a secret but no whitelist entry gets
     * WhitelistedUserNotValidatedException.
     */
    private fun checkRequestsListAndWhiteList(roomMetadata: RoomMetadata): Single<RoomMetadata> {
        return Single.fromCallable {
            val privateChat = roomMetadata.privateChat ?: throw UserNotOnWhiteListException(
                roomMetadata, "The user is not on the whitelist"
            )

            val requests = privateChat.requests
            if (requests != null && requests.containsKey(userManager.myUserId)) {
                throw UserInPendingRequestsException(
                    roomMetadata, "The user is has already sent a request, and the request is pending."
                )
            }

            val whitelistSecrets =
                privateChat.whitelistSecrets ?: throw UserNotOnWhiteListException(
                    roomMetadata, "The user is not on the whitelist"
                )
            if (!whitelistSecrets.containsKey(userManager.myUserId)) {
                throw UserNotOnWhiteListException(
                    roomMetadata, "The user is not on the whitelist"
                )
            }

            val whitelist = privateChat.whitelist ?: throw WhitelistedUserNotValidatedException(
                roomMetadata, "The user is not on the whitelist"
            )
            if (!whitelist.containsKey(userManager.myUserId)) {
                throw WhitelistedUserNotValidatedException(
                    roomMetadata, "The user is not on the whitelist"
                )
            }
            roomMetadata
        }
    }

    /**
     * The payload is built when this method is called, not when the Completable is subscribed, and
     * is sent to the "validatePrivateRequest" function.
     */
    override fun validatePin(locationId: String, pin: String): Completable {

        val userData = HashMap<String, String>()
        userData["secret"] = pin
        userData["roomId"] = locationId

        return RxFirebaseFunctions
            .getHttpsCallable(mFunctions, "validatePrivateRequest", userData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()
    }

    /**
     * Only applies scheduling; the request itself is made by
     * RoomMetadataProvider.sendRequestForChat.
     */
    override fun sendRequestForPrivateChat(locationId: String, email: String, roomMetadata: RoomMetadata): Completable {
        return mRoomMetadataProvider
            .sendRequestForChat(locationId, email, roomMetadata)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A named companion object, so room types are referred to as ChatType.NORMAL and so on. They
     * are compared against RoomMetadata.roomType.
     */
    companion object ChatType {
        const val NORMAL = "normal"
        const val PUBLIC_CHAT = "public"
        const val PRIVATE_CHAT = "private"
    }
}
