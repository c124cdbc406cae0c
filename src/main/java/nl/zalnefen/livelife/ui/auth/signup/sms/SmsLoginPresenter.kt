package nl.zalnefen.livelife.ui.auth.signup.sms

import android.app.Activity
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import io.reactivex.Completable
import io.reactivex.Maybe
import nl.zalnefen.livelife.data.managers.SessionManager
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.data.utils.PhoneValidator
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import timber.log.Timber
import javax.inject.Inject

class SmsLoginPresenter @Inject constructor(
        private val sessionManager: SessionManager,
        private val languageRepo: LanguageRepo,
        private val phoneValidator: PhoneValidator
) : BaseLanguagePresenter<SmsLoginView>(languageRepo) {

    /**
     * Validates given phone number and sends SMS code if number valid
     *
     * @param activity activity in which code demanded
     * @param phoneNr phone number to which code should be send

     * @see PhoneAuthCredential
     * @see PhoneAuthProvider
     */
    fun sendCode(activity: Activity, phoneNr: String) {

        // onVerificationCompleted can fire without the user entering a code, through instant
        // verification or SMS auto-retrieval.
        phoneValidator.sendCode(phoneNr, activity, object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                // Loading stays on because sign-in continues asynchronously.
                ifViewAttached { it.setLoading(true) }
                signUpWithPhoneCredentials(phoneAuthCredential)
            }

            override fun onVerificationFailed(exception: FirebaseException) {
                // Every verification failure is shown as an invalid number, whatever its cause.
                ifViewAttached { it.setLoading(false) }
                ifViewAttached { it.displayInvalidNumberError(true) }
            }

            override fun onCodeSent(verificationId: String,
                                    token: PhoneAuthProvider.ForceResendingToken) {
                ifViewAttached { it.setLoading(false) }
                ifViewAttached { it.goToEnterCode(phoneNr) }
            }
        })
    }

    /**
     * Signs up user to the app
     *
     * @param phoneAuthCredential credential is provided by the google system for
     * signing in user
     *
     * @see PhoneAuthCredential
     * @see PhoneAuthProvider
     */
    fun signUpWithPhoneCredentials(phoneAuthCredential: PhoneAuthCredential) {
        // Sign-in must finish before the user is read and the last sign-in time updated; the same
        // user is then emitted. If no user is stored yet, the registration is finished instead
        // and the verified dialog is shown on completion.
        addDisposable(sessionManager.signInWithPhoneNr(phoneAuthCredential)
                .andThen(
                        mUserManager.getMyUser().flatMap { user ->
                            sessionManager.updateCurrentUserLastSignInTime()
                                    .andThen(Maybe.just(user))
                        }.switchIfEmpty(Maybe.defer { finishSignUp().andThen(Maybe.empty()) })
                )
                .subscribe(
                        {
                            ifViewAttached { it.showVerfiedDialog() }
                        }, { e ->
                    ifViewAttached {
                        it.showVerifyFailedMessage()
                    }
                    Timber.e("error received while signing in with phone nr: " + e)
                }, {
                    ifViewAttached { it.showVerfiedDialog() }
                }
                )
        )
    }


    /**
     * Finishes set up user data and should it be triggered after successfully sign in
     *
     * @return Completable of the registration
     */
    private fun finishSignUp(): Completable {

        // The user is read when this method is called, not on subscription, so sign-in must
        // already have completed.
        val firebaseUser = sessionManager.firebaseUser

        // The registration is recorded with the literal "sms" for this flow.
        return sessionManager.finishRegistration(firebaseUser.uid, firebaseUser.displayName, firebaseUser.email, "sms")
    }

}
