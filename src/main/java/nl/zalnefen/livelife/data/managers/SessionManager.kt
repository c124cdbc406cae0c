package nl.zalnefen.livelife.data.managers

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Manager for every interaction that is related to user:
 *  Getting and Setting values from the user
 *      AND
 *  Firebase authCalls regarding login, signout etc.
 */
interface SessionManager {

    /**
     * Returns the AuthResult as a Maybe; finishRegistration is a separate later step.
     */
    fun signUp(email: String, password: String): Maybe<AuthResult>

    fun finishRegistration(userId: String, userName: String?, email: String?, authMethod: String): Completable

    fun signInWithPhoneNr(authCredential: AuthCredential): Completable

    fun signInFacebook(authCredential: AuthCredential): Completable

    fun signInGoogle(authCredential: AuthCredential): Completable

    fun updateCurrentUserLastSignInTime(): Completable

    /**
     * Read synchronously and non-null, unlike currentUserId, which is delivered as a Single.
     */
    val firebaseUser: FirebaseUser

    fun logout(): Completable

    val currentUserId: Single<String>

    fun resetPassword(email: String): Completable

    fun login(email: String, password: String): Completable

    fun toggleIsUserActive(isActive: Boolean): Completable
}
