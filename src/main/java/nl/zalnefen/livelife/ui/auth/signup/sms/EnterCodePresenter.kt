/*
 * Runs the phone verification and sign-in behind the code entry screen. verifyPhoneNr hands a set
 * of callbacks to the phone validator: onCodeSent keeps the verification id that the view later
 * combines with the typed code, while automatic verification skips straight to
 * signUpWithPhoneCredentials. Results reach the view only while it is attached, and two Firebase
 * errors are turned into the companion exception types the view tells apart.
 */
package nl.zalnefen.livelife.ui.auth.signup.sms

import android.app.Activity
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import io.reactivex.functions.Consumer
import javax.inject.Inject
import nl.zalnefen.livelife.data.managers.SessionManager
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.data.utils.PhoneValidator
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import timber.log.Timber

class EnterCodePresenter @Inject
constructor(private val sessionManager: SessionManager,
            private val languageRepo: LanguageRepo,
            private val phoneValidator: PhoneValidator) : BaseLanguagePresenter<EnterCodeView>(languageRepo) {

    // Null until the first onCodeSent; each later code sent overwrites it, so the view always
    // pairs the typed code with the newest id.
    var latestVerificationId: String? = null

    fun signUpWithPhoneCredentials(phoneAuthCredential: PhoneAuthCredential) {
        // Success shows only after both the sign-in and the user fetch finish. An error from
        // either, or a missing user, goes to handleError.
        addDisposable(sessionManager.signInWithPhoneNr(phoneAuthCredential)
                .andThen(mUserManager.getMyUser().toSingle())
                .subscribe(Consumer { _ ->
                    ifViewAttached { view ->
                        view.showVerfiedDialog()
                    }
                }, Consumer { throwable ->
                    handleError(throwable)
                }))
    }

    fun handleError(throwable: Throwable) {
        Timber.e("error received while signing in with phone nr: " + throwable)
        var error = throwable
        // Maps the two Firebase errors the view reacts to specially; any other throwable reaches
        // the view unchanged and gets the general message.
        if(throwable is FirebaseAuthInvalidCredentialsException){
            error = InvalidSMSCodeException()
        } else if (throwable is FirebaseTooManyRequestsException){
            error = TooManyAttemptsException()
        }
        ifViewAttached { view ->
            view.showVerifyFailedMessage(error)
        }
    }

    fun verifyPhoneNr(activity: Activity, phoneNr: String) {
        val mCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
               ifViewAttached { view ->
                   view.setLoading(false)
               }
                // Verified without the code being entered, so sign in right away
                signUpWithPhoneCredentials(phoneAuthCredential)
            }

            // Failures from sending the code take the same path as sign-in failures, except
            // invalid credentials here, which mean a bad phone number rather than a wrong code.
            override fun onVerificationFailed(exc: FirebaseException) {
                // Every callback clears loading first, since the view showed the spinner before
                // asking for a code.
                ifViewAttached { view ->
                    view.setLoading(false)
                }
                if (exc is FirebaseAuthInvalidCredentialsException) {
                    Timber.e("error received while sending code to phone nr: " + exc)
                    ifViewAttached { view ->
                        view.showVerifyFailedMessage(exc)
                    }
                } else {
                    handleError(exc)
                }
            }

            // The resend token is not kept; only the id is stored, which verifyCode needs to build
            // a credential.
            override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
                ifViewAttached { view ->
                    view.setLoading(false)
                }
                latestVerificationId = verificationId
            }
        }

        phoneValidator.sendCode(phoneNr, activity, mCallbacks)
    }

    companion object {
        /**
         * The view picks its reaction by these types, not by their messages.
         */
        class InvalidSMSCodeException() : Exception("The code which is filled in is not correct.")

        class TooManyAttemptsException(): Exception("Tried too many times. Device will be blocked for a while by google.")
    }
}
