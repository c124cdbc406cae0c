// Stand-in for Firebase Authentication (not served here): phone sign-in with a code "sent" by SMS (see FirebaseAuth).
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * A code is never read back from an SMS here, so the number is never verified without the
     * person: the callbacks hear onCodeSent (or onVerificationFailed), on the main thread, and the
     * timeout has nothing to bound.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        try {
            String verificationId = FirebaseAuth.getInstance().sendVerificationCode(phoneNumber);
            mainThread.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
        } catch (FirebaseAuthInvalidCredentialsException e) {
            mainThread.post(() -> callbacks.onVerificationFailed(e));
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }
}
