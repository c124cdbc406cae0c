/*
 * Declares user and session operations that managers such as UploadManagerImpl depend on, each
 * returning an Rx type. Completable covers writes and state changes, Flowable covers users
 * observed over time, and Maybe covers one-off reads that may find no user.
 */
package nl.zalnefen.livelife.data.managers

import android.content.Context

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

import nl.zalnefen.livelife.data.models.User

interface UserManager {

    fun throwErrorIfDashboardUserExists(email: String): Completable

    fun toggleIsUserActive(isActive: Boolean): Completable

    fun toggleIsUserActiveInChat(locationId: String, isActive: Boolean): Completable

    fun onDisconnectSetOffline()

    fun deleteAccount(myUserId: String): Completable

    fun prepareLogoutAndLogout(context: Context): Completable

    fun prepareLogout(context: Context): Completable

    fun logout(): Completable

    /**
     * UploadManagerImpl takes only the first emission of this stream to find the current user's
     * room.
     */
    fun getMyFlowableUser(): Flowable<User>

    fun getFlowableUser(userId: String?): Flowable<User>

    fun getFlowableUserAndApplyChangesToAdmin(userId: String?, locationId: String): Flowable<User>

    fun getUser(userId: String?): Maybe<User>

    var myUserId: String

    fun setMyCurrentUserId(currentUserId: String): Completable

    fun updateUserUsername(userId: String?, username: String?): Completable

    fun updateFacebookUserId(userId: String?, facebookUserId: String?): Completable

    fun getMyUser(): Maybe<User>

}
