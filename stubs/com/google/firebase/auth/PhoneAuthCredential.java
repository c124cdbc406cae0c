// Stand-in for Firebase Authentication (not served here): a verification id with the code the person typed.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {

    final String mVerificationId;
    final String mSmsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        super("phone", null, null, null);
        mVerificationId = verificationId;
        mSmsCode = smsCode;
    }
}
