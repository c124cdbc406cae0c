/*
 * Reads and updates user records in the Firebase Realtime Database, tracks online/active flags and
 * calls backend functions for account deletion and email checks. Live user streams come from value
 * listeners on the users node and are mapped to User. A blank-id or invalid record becomes a
 * placeholder "deleted user" built by getDeletedUser. Each stream is cached per id in
 * userFlowables, and the previous stream for that id is passed to mFlowableReuser when a new one
 * is built. The current user's id is cached in myUserId, and prepareLogout clears the stream cache
 * and local data before logout runs.
 */
package nl.zalnefen.livelife.data.managers

import android.content.Context

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference

import durdinapps.rxfirebase2.RxFirebaseDatabase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import nl.zalnefen.android.base.firebase.mapper.Mapper
import nl.zalnefen.livelife.data.models.LocationType
import nl.zalnefen.livelife.data.models.Preferences
import nl.zalnefen.livelife.data.models.User
import nl.zalnefen.livelife.data.models.UserData
import nl.zalnefen.livelife.data.providers.BaseProvider
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider
import nl.zalnefen.livelife.data.providers.LocationProvider
import nl.zalnefen.livelife.data.providers.PreferencesProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.data.rooms.repository.UserRoomRepo
import nl.zalnefen.livelife.data.utils.FlowableReuser
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager
import nl.zalnefen.livelife.ui.utils.isBlank
import nl.zalnefen.livelife.ui.utils.Validator

import timber.log.Timber

class UserManagerImpl @Inject constructor(
        @param:Named("users") private val userRef: DatabaseReference,
         internal val sessionManager: SessionManager,
        @param:Named("room-users")
        private val roomUsersRef: DatabaseReference,
        private val preferencesProvider: PreferencesProvider,
        private val userRoomRepo: UserRoomRepo,
        private val mFlowableReuser: FlowableReuser,
        private val liveLifeFunctionsProvider: LiveLifeFunctionsProvider,
        private val sharedPreferencesManager: SharedPreferencesManager,
        private val languageRepo: LanguageRepo,
         internal val locationProvider: LocationProvider) : BaseProvider(), UserManager {

    /**
     * Per-user-id cache of the latest stream built by getFlowableUser; each call overwrites its
     * entry, and prepareLogout empties it.
     */
    private val userFlowables = HashMap<String, Flowable<User>>()
    /**
     * Once the backing field is non-blank it wins over FirebaseAuth, even if the signed-in user
     * changes, until it is reassigned. If the field is blank, the getter falls back to the auth
     * uid and throws IllegalStateException when that is blank too. Example: field "" and auth uid
     * "abc" returns "abc" and stores it.
     */
    override var myUserId: String = ""
        get() {
            val auth = FirebaseAuth.getInstance()
            var userId = auth.uid
            if (!isBlank(field)) {
                userId = field
            } else if (isBlank(userId)) {
                throw IllegalStateException("Tried to get userId but user was not logged in.")
            } else {
                // Stores the auth uid so later reads return the field without consulting
                // FirebaseAuth's uid.
                field = userId!!
            }
            return userId
        }

    /**
     * @param userId The ID of the user.
     * @return A Maybe with a User Object created when fetching the user data in the Real-Time Database.
     */
    override fun getUser(userId: String?): Maybe<User> =
            if (userId.isNullOrEmpty()) {
                // A null or empty id skips the database read and yields the placeholder deleted
                // user.
                getDeletedUser(userId).toMaybe()
            } else {
                // One-shot read that is retried after a one-second delay on every error, with no
                // retry limit. A record whose mapped id is blank is filtered out, so the Maybe
                // completes empty. Invalid users are still emitted, only logged.
                RxFirebaseDatabase.observeSingleValueEvent(userRef.child(userId),
                        Mapper.of(UserData::class.java))
                        .map { userData -> User(userData) }
                        .retryWhen { errors -> errors.delay(1, TimeUnit.SECONDS) }
                        .filter { user -> !isBlank(user.id) }
                        .doOnSuccess { user ->
                            if (!user.isValid) {
                                Timber.tag(TAG).e("found a user that probably doesn't exist anymore: %s", userId)
                            }
                        }
            }

    /**
     * switchMap drops the previous admin-name lookup whenever the user stream emits a newer user.
     */
    override fun getFlowableUserAndApplyChangesToAdmin(userId: String?, locationId: String): Flowable<User> =
            getFlowableUser(userId)
                    .switchMap { user ->
                        applyAdminUserChanges(user, locationId)
                    }

    private fun applyAdminUserChanges(user: User, locationId: String): Flowable<User> =
            if (user.isAdmin) {
                // For admins the username is overwritten with the localized moderator name. Each
                // emission of that string re-emits the same, now mutated, user object.
                languageRepo.observeLanguageString("chatModeratorName")
                        .flatMap { moderatorName ->
                            user.username = moderatorName
                            Flowable.just(user)
                        }
            } else {
                Flowable.just(user)
            }

    /**
     * @return The complete user object for the current user.
     */
    override fun getMyUser(): Maybe<User> =
            sessionManager.currentUserId
                    .flatMapMaybe { userId -> getUser(userId) }
                    .flatMap { user ->
                        myUserId = user.id
                        // myUserId is assigned before the check, so it is updated even when an
                        // invalid user makes getMyUser fail with UserIsDeletedException.
                        checkUserAccessLevel(user)
                                .andThen(Maybe.just(user))
                    }

    /**
     * @return The complete user object for the current user.
     */
    override fun getMyFlowableUser(): Flowable<User> =
            sessionManager.currentUserId
                    .flatMapPublisher { userId -> getFlowableUser(userId) }
                    .distinctUntilChanged()
                    .flatMap { user ->
                        myUserId = user.id
                        // Same order as getMyUser, with distinctUntilChanged first, so only users
                        // unequal to the previous emission reach this step.
                        checkUserAccessLevel(user)
                                .andThen(Flowable.just(user))
                    }


    /**
     * @param userId The ID of the user which needs to be fetched.
     * @return Fetches the user data from the Real-Time Database and creates the user object from this.
     */
    override fun getFlowableUser(userId: String?): Flowable<User> {
        // Only null takes the placeholder path here; an empty id still goes on to a database read,
        // unlike getUser.
        if (userId == null) {
            return getDeletedUser(userId).toFlowable()
        }
        // The previously cached stream for this id, or an empty one, is handed to
        // mFlowableReuser.startWithReplaying.
        val cached = userFlowables[userId] ?: Flowable.empty()

        // Live listener: a blank-id or invalid user is swapped for the placeholder stream. The
        // else branch only runs for valid users, so its filter always passes.
        val flowable = RxFirebaseDatabase.observeValueEvent(userRef.child(userId), Mapper.of(UserData::class.java))
                .map { userData -> User(userData) }
                .switchMap { user ->
                    if (isBlank(user.id) || !user.isValid) {
                        getDeletedUser(userId).toFlowable()
                    } else {
                        Flowable.just(user)
                                .filter { validUser -> validUser.isValid }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<User>(mFlowableReuser.startWithReplaying(cached))
                .doOnError { e -> logError(e!!, TAG) }

        // Cached before anyone subscribes, so the next call for this id is built on top of this
        // stream.
        userFlowables[userId] = flowable

        return flowable
    }

    /**
     * Updates the username in the Real-Time Database.
     *
     * @param userId The ID of the user which needs the username change.
     * @param username The new username.
     */
    override fun updateUserUsername(userId: String?, username: String?): Completable =

            if (userId == null || username == null) {
                // Null arguments fail the Completable, while an invalid username (next branch)
                // completes without writing anything.
                Completable.error(NullPointerException("userId or username were null or empty"))
            } else if (!Validator.isValidUserName(username)) {
                Completable.complete()
            } else {
                // Writes only the username child; the user's other fields are left untouched.
                RxFirebaseDatabase.setValue(userRef.child(userId).child("username"), username)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }

    /**
     * @param userId The ID of the user which needs to be linked.
     * @param facebookUserId The ID of the Facebook account.
     */
    override fun updateFacebookUserId(userId: String?, facebookUserId: String?): Completable =

            if (userId == null || facebookUserId == null) {
                Completable.error(NullPointerException("userId or facebookUserId were null"))
            } else {
                RxFirebaseDatabase.setValue(userRef.child(userId).child("facebookId"),
                        facebookUserId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
            }

    /**
     * @param isActive A Boolean to represent the current state online/offline.
     * @return A Completable if the database updates correctly.
     */
    override fun toggleIsUserActive(isActive: Boolean): Completable =
        sessionManager
                .toggleIsUserActive(isActive)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * @param isActive A Boolean to represent the current state online/offline.
     * @return A update in the Database in the room to see if the current user is still online.
     */
    override fun toggleIsUserActiveInChat(locationId: String, isActive: Boolean): Completable {
        Timber.e("first getting userId for setting user to inActive")
        // Resolves the id from the session, then writes room-users/{locationId}/{userId}/isActive.
        return sessionManager.currentUserId
                .flatMapCompletable { userId ->
                    RxFirebaseDatabase.setValue(roomUsersRef.child(locationId).child(userId).child("isActive"),
                            isActive)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Registers a server-side write that sets users/{uid}/isActive to false when the connection
     * drops. Nothing is registered when no one is signed in.
     */
    override fun onDisconnectSetOffline() {
        val auth = FirebaseAuth.getInstance()
        val userId = auth.uid
        userId?.let {
            userRef.child(userId)
                    .child("isActive")
                    .onDisconnect()
                    .setValue(false)
        }
    }

    /**
     * prepareLogout must finish before sessionManager logout runs, because andThen subscribes to
     * logout only after prepareLogout completes.
     */
    override fun prepareLogoutAndLogout(context: Context): Completable =
            prepareLogout(context)
                    .andThen(logout())

    /**
     * A deleted-user error from the session logout is treated as a successful logout.
     */
    override fun logout(): Completable =
            sessionManager
                    .logout()
                    .onErrorComplete { error -> error is SessionManagerImpl.UserIsDeletedException }

    /**
     * Evaluated at subscription time: a valid user completes, an invalid one fails with
     * UserIsDeletedException.
     */
    private fun checkUserAccessLevel(user: User): Completable =
            Completable.create { emitter ->
                if (user.isValid) {
                    emitter.onComplete()
                } else {
                    emitter.onError(SessionManagerImpl.UserIsDeletedException())
                }
            }


    /**
     * Creates an empty price-range map when it is null, then sets true for each of the four keys
     * that is present with a null value. Absent keys are not added. Example: a null map becomes
     * empty, the loop changes nothing, and the method returns true. The map is stored back wrapped
     * as unmodifiable.
     */
    private fun setPriceRange(preferences: Preferences): Boolean {
        var isChanged = preferences.priceRange == null

        if (isChanged) {
            preferences.setPriceRange(HashMap())
        }

        val priceRangeMap = preferences.priceRange

        for (priceRangeString in arrayOf("high", "low", "medium", "veryHigh")) {
            if (priceRangeMap.containsKey(priceRangeString) && priceRangeMap[priceRangeString] == null) {
                priceRangeMap[priceRangeString] = true
                isChanged = true
            }
        }
        preferences.setPriceRange(Collections.unmodifiableMap<String, Any>(priceRangeMap))

        return isChanged
    }

    /**
     * Unlike setPriceRange, every listed location type that is absent or null is added as true.
     * Example: a map holding only BAR=false gains the other 13 types as true, keeps BAR false, and
     * returns true.
     */
    private fun setLocationTypes(preferences: Preferences): Boolean {
        var isChanged = preferences.locationTypes == null
        if (isChanged) {
            preferences.setLocationTypesMap(HashMap())
        }
        val locationTypeMap = preferences.locationTypes

        for (locationType in arrayOf(LocationType.AIRPORT, LocationType.BAR, LocationType.CITY_SQUARE, LocationType.FESTIVAL, LocationType.HOTEL, LocationType.MALL, LocationType.OTHER, LocationType.RESTAURANT, LocationType.SCHOOL, LocationType.SPORTING_EVENT, LocationType.SUPERMARKET, LocationType.WEDDING, LocationType.WORKPLACE, LocationType.CITY)) {
            if (locationTypeMap[locationType] == null) {
                locationTypeMap[locationType] = true
                isChanged = true
            }
        }
        preferences.setLocationTypesMap(locationTypeMap)

        return isChanged
    }

    /**
     * Mutates the given user with the Facebook name, id and avatar, then stores it through
     * userRoomRepo on the io scheduler.
     */
    private fun saveFacebookUserInRoom(user: User, userName: String, avatar: String, facebookId: Long): Completable {
        user.username = userName
        user.facebookId = facebookId.toString()
        user.fileUrl = avatar

        return Completable
                .fromAction { userRoomRepo.addUser(user) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Wraps the error in a RuntimeException with the same message, whose stack trace is captured
     * here, and attaches the original as suppressed for the warning log.
     */
    private  fun logError(throwable: Throwable) {

        val stackTraceAsThrowable = RuntimeException(throwable.message)
        stackTraceAsThrowable.addSuppressed(throwable)
        Timber.tag(TAG).w(stackTraceAsThrowable)
    }

    /**
     * The assignment is deferred until the Completable is subscribed.
     */
    override fun setMyCurrentUserId(currentUserId: String): Completable =
            Completable.fromAction {
                myUserId = currentUserId
            }

    override fun prepareLogout(context: Context): Completable {
        // Cleared first so streams from the ending session are not reused by the next one.
        userFlowables.clear()

        return toggleIsUserActive(false)
                .andThen(sharedPreferencesManager.clearLocalAppData())
    }

    /**
     * Calls the backend function with an empty parameter map; the result is discarded and only
     * success or error is passed on.
     */
    override fun deleteAccount(myUserId: String): Completable {
        val deleteUserData: HashMap<String, Any> = HashMap()
        return liveLifeFunctionsProvider
                .getFunction("deleteCurrentUser", deleteUserData)
                .ignoreElement()
    }

    /**
     * Throwing inside doOnSuccess turns into an error, so the Completable fails when the backend
     * reports a dashboard user with this email. A false or missing flag completes normally.
     */
    override fun throwErrorIfDashboardUserExists(email: String): Completable {
        val params: HashMap<String, String> = HashMap()
        params["email"] = email
        return liveLifeFunctionsProvider
                .getFunction("userExists", params)
                .doOnSuccess { result ->
                    val convertedResult = result.data as Map<String, Boolean>
                    convertedResult[LiveLifeFunctionsParams.DASH_BOARD_USER_EXISTS]?.let { dashBoardUserExists ->
                        if (dashBoardUserExists) throw DashboardUserWithThisEmailExistsException()
                    }
                }
                .ignoreElement()

    }

    companion object {
        private val TAG = UserManagerImpl::class.java.simpleName

        class DashboardUserWithThisEmailExistsException : Exception()
    }

    /**
     * Takes the first localized placeholder name and builds a User with that name and the given
     * id, using "" for null. If the language stream completes without emitting, firstOrError fails
     * with NoSuchElementException.
     */
    fun getDeletedUser(userId: String?): Single<User> =
            languageRepo
                    .observeLanguageString("deletedUserNamePlaceHolder")
                    .firstOrError()
                    .map { placeholderName ->
                        val userData = UserData()
                        userData.id = userId.orEmpty()
                        userData.username = placeholderName
                        User(userData)
                    }


}
