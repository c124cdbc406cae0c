/*
 * Wraps Firebase Auth, the Realtime Database and a cloud-function provider in RxJava streams for
 * sign-in, sign-up, password reset, logout and user-record writes. Task-based Firebase calls are
 * bridged into Rx emitters by hand, and task exceptions are mapped onto the nested exception
 * classes. Most public operations subscribe on the io scheduler and deliver on the Android main
 * thread. Logout clears the device token and local Room data first, logs and swallows their
 * errors, then signs out of Firebase and Facebook and waits for an auth state with no uid. The
 * shared "users" reference is the root for the lastSignInTime, isActive and deviceTokens writes.
 */
package nl.zalnefen.livelife.data.managers

import com.facebook.login.LoginManager
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import durdinapps.rxfirebase2.RxFirebaseAuth
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import nl.zalnefen.livelife.data.providers.BaseProvider
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider
import nl.zalnefen.livelife.data.rooms.repository.ForumStatusRepo
import nl.zalnefen.livelife.data.rooms.repository.UserRoomRepo
import nl.zalnefen.livelife.ui.utils.FacebookUtils
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager
import nl.zalnefen.livelife.ui.utils.isBlank
import timber.log.Timber
import java.net.URLEncoder
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

/**
 * SessionManager backed by Firebase; db is only used to build userRef, so it is not kept as a
 * field.
 */
class SessionManagerImpl @Inject constructor(
        private val auth: FirebaseAuth,
        private val userRoomRepo: UserRoomRepo,
        private val forumStatusRepo: ForumStatusRepo,
        db: FirebaseDatabase,
        private val sharedPreferencesManager: SharedPreferencesManager,
        private val liveLifeFunctionsProvider: LiveLifeFunctionsProvider) : BaseProvider(),
        SessionManager {
    /**
     * Per-user data is written under users/<uid>/..., always starting from this reference.
     */
    private val userRef: DatabaseReference = db.getReference("users")
    private val TAG: String = javaClass.simpleName

    /**
     * Each read of this getter builds a new chain, so every subscription reloads the user again. A
     * missing user completes the Maybe empty, and switchIfEmpty turns that into an error; a
     * present user is reloaded from the server before its uid is emitted.
     */
    override val currentUserId: Single<String>
        get() = Maybe.create<String> { emitter ->
            val currentUser = auth.currentUser

            if (currentUser == null) { // User is not signed in
                emitter.onComplete()
            } else { // User is signed in (getCurrentUser() will be null if not signed in)
                //Making sure that the user we have in cache is still valid by reloading it.
                currentUser.reload().addOnCompleteListener { task: Task<Void?> ->
                    if (emitter.isDisposed) {
                        // tryOnError drops the error once downstream has disposed, instead of
                        // sending it to the global Rx error handler.
                        Timber.e("Emitter was disposed. Trying to return error now..")
                        emitter.tryOnError(if (task.exception != null) task.exception!! else AlreadyDisposedException())
                        return@addOnCompleteListener
                    }
                    if (task.isSuccessful) {
                        emitter.onSuccess(currentUser.uid)
                    } else {
                        // Network failures pass through unchanged so callers can tell being
                        // offline apart from a bad account.
                        if (task.exception is FirebaseNetworkException) {
                            emitter.onError(task.exception!!)
                        } else if (task.exception is FirebaseAuthInvalidUserException) {
                            // Firebase raises FirebaseAuthInvalidUserException when the account no
                            // longer exists or is disabled, so it is reported as
                            // UserIsDeletedException.
                            emitter.onError(UserIsDeletedException())
                        } else {
                            emitter.onError(if (task.exception != null) task.exception!! else UnkownException("SessionManager.currentUserId: task was not successfull but task.exception was null."))
                        }
                    }
                }.addOnFailureListener { error: Exception ->
                    if (emitter.isDisposed) {
                        Timber.e("Emitter was disposed. Trying to return error now..")
                        emitter.tryOnError(error)
                    } else {
                        emitter.onError(error)
                    }
                }
            }
        }.switchIfEmpty(Single.error(Throwable("no user is found.")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * The AuthResult is discarded; wrong-password and similar errors reach the caller unchanged.
     */
    override fun login(email: String, password: String): Completable {
        return RxFirebaseAuth.signInWithEmailAndPassword(auth, email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
    }

    /**
     * Writes the current epoch milliseconds to users/<uid>/metadata/lastSignInTime. It completes
     * without writing when nobody is signed in, and no schedulers are applied here.
     */
    override fun updateCurrentUserLastSignInTime(): Completable {
        val now = System.currentTimeMillis()
        var uid = auth.currentUser?.uid
        // Turning null into an empty string lets the single blank check below cover both cases.
        if (uid == null) uid = ""
        return if (uid.isBlank()) {
            Completable.complete()
        } else RxFirebaseDatabase.setValue(userRef.child(uid)
                .child("metadata")
                .child("lastSignInTime"), now)
    }

    /**
     * Unlike login, the AuthResult is kept so the caller receives the new user.
     */
    override fun signUp(email: String, password: String): Maybe<AuthResult> {
        return RxFirebaseAuth.createUserWithEmailAndPassword(auth, email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun resetPassword(email: String): Completable {
        // The email is URL-encoded and appended to the continue URL. With installApp true and MIN_VERSION
        // null, any installed version of the app may handle the link.
        val actionCodeSettings = ActionCodeSettings.newBuilder()
                .setUrl(REDIRECT_URL + URLEncoder.encode(email, "UTF-8"))
                .setAndroidPackageName("nl.zalnefen.livelife", true, MIN_VERSION)
                .setIOSBundleId(IOS_PACKAGE_NAME)
                .setHandleCodeInApp(true)
                .build()
        // The complete listener handles both outcomes. Task listeners added without an executor
        // run on the main thread, which is why no observeOn is needed.
        return Completable.create { emitter ->
            auth.sendPasswordResetEmail(email, actionCodeSettings)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            emitter.onComplete()
                        } else {
                            if (task.exception != null) {
                                emitter.onError(task.exception!!)
                            } else {
                                emitter.onError(RuntimeException("Unknown error occurred"))
                            }
                        }
                    }
        }
    }

    /**
     * Signs in in a single attempt with no delay, unlike the Google and phone paths.
     */
    override fun signInFacebook(authCredential: AuthCredential): Completable {
        return RxFirebaseAuth.signInWithCredential(auth, authCredential)
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(
                        AndroidSchedulers.mainThread())
    }

    /**
     * Every failure, including an exhausted retry, is rewrapped as SignInException carrying only
     * the message. The 3-second delay postpones completion only, because Completable.delay does
     * not delay errors by default.
     */
    override fun signInGoogle(authCredential: AuthCredential): Completable {
        return signInWithGoogleCredential(authCredential)
                .ignoreElement()
                .onErrorResumeNext { t: Throwable -> Completable.error(
                        SignInException(
                                t.message)) }
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Every attempt, including each retry, waits 1 s before signing in because the timer is part
     * of the source that is resubscribed. With attemptLimit 3, the first three errors leave
     * counter at 1, 2 and 3 and add waits of 1, 2 and 3 s. On the fourth error, doOnNext sees
     * counter 3 and throws, so at most four attempts are made.
     */
    private fun signInWithGoogleCredential(authCredential: AuthCredential,
                                           attemptLimit: Int = 3): Maybe<AuthResult?> {
        return Maybe.timer(1, TimeUnit.SECONDS).flatMap {
            RxFirebaseAuth.signInWithCredential(auth, authCredential)
        }.retryWhen { error ->
            val counter = AtomicInteger()
            error
                    .doOnNext { e: Throwable? ->
                        if (counter.get() >= attemptLimit) {
                            // Throwing here fails the retry stream before takeWhile can end it
                            // quietly, so the caller gets an error and never an empty completion.
                            throw SignInException(e!!.message)
                        }
                    }.takeWhile { counter.getAndIncrement() != attemptLimit }
                    .flatMap { Flowable.timer(counter.get().toLong(), TimeUnit.SECONDS) }
        }
    }

    /**
     * Errors pass through unchanged; only a successful sign-in is delayed by 2 s.
     */
    override fun signInWithPhoneNr(authCredential: AuthCredential): Completable {
        return RxFirebaseAuth.signInWithCredential(auth, authCredential)
                .ignoreElement()
                .onErrorResumeNext { t: Throwable -> Completable.error(t) }
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(
                        AndroidSchedulers.mainThread())
    }

    /**
     * The uid is read now, before sign-out clears it, so the token removal targets the user who
     * was signed in.
     */
    override fun logout(): Completable {
        return logout(auth.uid)
    }

    /**
     * The uid comes from currentUserId, so this reloads the user and fails when nobody is signed
     * in.
     */
    override fun toggleIsUserActive(isActive: Boolean): Completable {
        return currentUserId.flatMapCompletable { uid: String ->
            RxFirebaseDatabase.setValue(userRef.child(uid)
                    .child("isActive"), isActive)
        }
    }

    /**
     * The Facebook data reset runs as soon as logout is called, not on subscription. Both cleanups
     * run concurrently and any error is reported only after both finish. The error is then logged
     * and dropped, so sign-out always proceeds.
     */
    private fun logout(userId: String?): Completable {
        FacebookUtils.resetStoredFacebookData()
        return Completable.mergeArrayDelayError(removeDeviceToken(userId), removeUserRoomData())
                .doOnError { e -> logError(e, TAG) }
                .onErrorComplete()
                .andThen(finalLogout())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * defer delays sign-out until subscription. If an auth-state emission still carries a uid,
     * sign-out is repeated LOGOUT_RETRY_AMOUNT times; the chain waits for the first state without
     * a uid. Because that state has no user, reloadUserLogout normally completes at once.
     */
    private fun finalLogout(): Completable {
        return Completable.defer { FirebaseAuth.getInstance().signOut(); LoginManager.getInstance().logOut(); RxFirebaseAuth.observeAuthState(FirebaseAuth.getInstance())
                .map { auth -> if (auth.uid != null) repeat(LOGOUT_RETRY_AMOUNT) { FirebaseAuth.getInstance().signOut(); LoginManager.getInstance().logOut() }; auth }
                .filter { it.uid == null }
                .firstElement()
                .flatMapCompletable { reloadUserLogout(it) } }
    }

    //Reloads the remaining user, if any, and fails when the reload does not succeed.
    private fun reloadUserLogout(auth: FirebaseAuth): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            val currentUser = auth.currentUser
            val reloadTask = currentUser?.reload()
            // With no current user there is nothing to reload, so logout counts as done.
            if (reloadTask == null) {
                emitter.onComplete()
                return@create
            }
            reloadTask.addOnCompleteListener { done: Task<Void?> ->
                if (done.isSuccessful) {
                    emitter.onComplete()
                } else {
                    // The task exception is replaced by a generic message.
                    emitter.onError(RuntimeException("Unable to log the user out."))
                }
            }
        }
    }

    /**
     * Throws synchronously when nobody is signed in, unlike the Rx-based members.
     */
    override val firebaseUser: FirebaseUser
        get() = auth.currentUser ?: throw UserNotFoundException()

    private fun resetSharedPreferences(): Completable {
        return sharedPreferencesManager.setRegistered(false)
    }

    /**
     * Both deletes run on the subscribing thread, which is io when called from logout. If the
     * first one throws, the second does not run.
     */
    private fun removeUserRoomData(): Completable {
        return Completable.fromAction {
            userRoomRepo.deleteAllUsers()
            forumStatusRepo.deleteLocalForumStatus()
        }
    }

    /**
     * Removes users/<uid>/deviceTokens/<token> for the FCM token stored on this device. It
     * completes without touching the database when either the token or the uid is missing.
     */
    private fun removeDeviceToken(userId: String?): Completable {
        return Completable.create { emitter: CompletableEmitter ->
            val currentToken = SharedPreferencesManager.getFCMRegistrationToken()
            if (currentToken != null && userId != null) {
                userRef.child(userId)
                        .child("deviceTokens")
                        .child(currentToken)
                        .removeValue()
                        .addOnCompleteListener { task: Task<Void?> ->
                            if (task.isSuccessful) {
                                emitter.onComplete()
                                Timber.tag(TAG).d("removeDeviceToken: successful")
                            } else {
                                Timber.tag(TAG).e(task.exception, "removeDeviceToken: could not delete token")
                                if (task.exception != null) {
                                    emitter.onError(task.exception!!)
                                } else {
                                    emitter.onError(RuntimeException("Unknown error occurrex"))
                                }
                            }
                        }
                        .addOnFailureListener { e: Exception -> emitter.tryOnError(e) }
            } else {
                emitter.onComplete()
            }
        }
    }

    /**
     * Calls the cloud function "finishRegistration" with uid, email, username and authMethod only
     * when both userName and email are non-null; otherwise it fails with UserNotFoundException.
     */
    override fun finishRegistration(userId: String, userName: String?, email: String?, authMethod: String): Completable {
        return if (userName != null && email != null) {
            val userData = HashMap<String?, Any?>()
            userData["uid"] = userId
            userData["email"] = email
            userData["username"] = userName
            userData["authMethod"] = authMethod
            liveLifeFunctionsProvider.getFunction("finishRegistration", userData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .ignoreElement()
        } else Completable.error(UserNotFoundException())
    }

    /**
     * Only the message of the underlying error is kept; the cause is dropped.
     */
    class SignInException(message: String?) : Exception(message)
    class UserIsDeletedException : Exception()
    /**
     * Raised when the reload task ends after disposal and carries no exception of its own.
     */
    class AlreadyDisposedException : Exception()
    class UnkownException(message: String) : Exception(message)
    class UserNotFoundException : Exception("The user is not found.")

    companion object {
        private val TAG = SessionManagerImpl::class.java.simpleName
        private val MIN_VERSION: String? = null
        /**
         * Number of extra sign-out calls for each auth state that still has a uid.
         */
        private const val LOGOUT_RETRY_AMOUNT = 5
        private const val IOS_PACKAGE_NAME = "nl.zalnefen.LiveLife"
        private const val REDIRECT_URL = "https://app.example/forgotPassword/?email="
    }

}
