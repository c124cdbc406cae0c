/*
 * Starts phone-number verification through the injected PhoneAuthProvider and reports the outcome
 * to the caller's callbacks. A blank number fails at once through that same callback and never
 * reaches the provider.
 */
package nl.zalnefen.livelife.data.utils

import android.app.Activity
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * This value is passed with TimeUnit.SECONDS, so the timeout is 40 seconds, not milliseconds.
 */
const val TIMEOUT_VERIFICATION_MILLIS = 40L

class PhoneValidator @Inject constructor(
    private val phoneAuthProvider: PhoneAuthProvider
) {

    fun sendCode(
        phoneNr: String,
        activity: Activity,
        callback: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    ) {
        if (phoneNr.isBlank()) {
            Timber.e("the phone nr is missing, unable to send the code.")
            callback.onVerificationFailed(FirebaseException("phone nr is empty or null. This is not allowed. "))
            return
        }

        phoneAuthProvider.verifyPhoneNumber(
            phoneNr,
            TIMEOUT_VERIFICATION_MILLIS,
            TimeUnit.SECONDS,
            activity,
            callback
        )
    }
}
