// Stand-in for Firebase Authentication (not served here): accounts kept in memory, signed in on this device.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.functions.Triggers;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class FirebaseAuth {

    private static final String TAG = "FirebaseAuth";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PHONE = Pattern.compile("\\+?\\d{7,15}");
    private static final int MIN_PASSWORD_LENGTH = 6;
    /** The project's Dynamic Links domain (the app's @string/dynamicLinkHost). */
    private static final String DYNAMIC_LINK_DOMAIN = "https://livelife.page.link";

    private final SecureRandom mRandom = new SecureRandom();
    private final List<AuthStateListener> mListeners = new CopyOnWriteArrayList<>();
    /** Accounts by lower-case e-mail, by phone number and by provider + the provider's account id. */
    private final Map<String, FirebaseUser> mUsersByEmail = new HashMap<>();
    private final Map<String, FirebaseUser> mUsersByPhone = new HashMap<>();
    private final Map<String, FirebaseUser> mUsersByProvider = new HashMap<>();
    /** Codes "sent" by SMS: verification id -> {phone number, code}. */
    private final Map<String, String[]> mPhoneCodes = new HashMap<>();
    /** Codes "sent" in password reset e-mails: code -> account. */
    private final Map<String, FirebaseUser> mResetCodes = new HashMap<>();
    private FirebaseUser mCurrentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    public synchronized String getUid() {
        return mCurrentUser == null ? null : mCurrentUser.getUid();
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        FirebaseUser user;
        synchronized (this) {
            // A null or empty e-mail or password gives a failed task here, while Firebase throws
            // IllegalArgumentException for those at the call.
            if (email == null || !EMAIL.matcher(email).matches()) return Tasks.forException(invalidEmail());
            if (password == null || password.length() < MIN_PASSWORD_LENGTH) return Tasks.forException(weakPassword());
            if (mUsersByEmail.containsKey(key(email))) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            user = newUser(email, null);
            user.mPassword = password;
        }
        return signIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user;
        synchronized (this) {
            if (email == null || !EMAIL.matcher(email).matches()) return Tasks.forException(invalidEmail());
            user = mUsersByEmail.get(key(email));
            if (user == null) return Tasks.forException(userNotFound());
            if (user.mPassword == null || !user.mPassword.equals(password)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password."));
            }
        }
        return signIn(user);
    }

    /**
     * A phone credential signs in only with the code kept for its verification id (the account of
     * that number, made on first use). Provider credentials sign in the account they stand for, made
     * on first use, or the account that already has the provider's e-mail.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user;
        synchronized (this) {
            if (credential instanceof PhoneAuthCredential) {
                PhoneAuthCredential phoneCredential = (PhoneAuthCredential) credential;
                String[] sent = mPhoneCodes.get(phoneCredential.mVerificationId);
                if (sent == null) {
                    return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                            "The verification ID used to create the phone auth credential is invalid."));
                }
                if (!sent[1].equals(phoneCredential.mSmsCode)) {
                    return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                            "The sms verification code used to create the phone auth credential is invalid."));
                }
                mPhoneCodes.remove(phoneCredential.mVerificationId);
                user = mUsersByPhone.get(sent[0]);
                if (user == null) {
                    user = newUser(null, null);
                    mUsersByPhone.put(sent[0], user);
                }
            } else {
                String providerKey = credential.mProvider + ":" + credential.mProviderUserId;
                user = mUsersByProvider.get(providerKey);
                if (user == null && credential.mEmail != null) user = mUsersByEmail.get(key(credential.mEmail));
                if (user == null) user = newUser(credential.mEmail, credential.mDisplayName);
                mUsersByProvider.put(providerKey, user);
            }
        }
        return signIn(user);
    }

    public void signOut() {
        setCurrentUser(null);
    }

    /** The e-mail is the device log: it shows a dynamic link to the app's reset screen with a new code. */
    public Task<Void> sendPasswordResetEmail(String email, ActionCodeSettings settings) {
        synchronized (this) {
            FirebaseUser user = email == null ? null : mUsersByEmail.get(key(email));
            if (user == null) return Tasks.forException(userNotFound());
            String code = randomId(40);
            mResetCodes.put(code, user);
            Uri reset = Uri.parse(settings.mUrl).buildUpon()
                    .appendQueryParameter("mode", "resetPassword")
                    .appendQueryParameter("oobCode", code)
                    .build();
            Uri link = FirebaseDynamicLinks.getInstance().createDynamicLink().setDomainUriPrefix(DYNAMIC_LINK_DOMAIN)
                    .setLink(reset).buildDynamicLink().getUri();
            Log.i(TAG, "Password reset e-mail to " + email + ": " + link);
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<String> verifyPasswordResetCode(String code) {
        requireCode(code);
        FirebaseUser user = mResetCodes.get(code);
        return user == null ? Tasks.forException(invalidActionCode()) : Tasks.forResult(user.getEmail());
    }

    public synchronized Task<Void> confirmPasswordReset(String code, String newPassword) {
        requireCode(code);
        FirebaseUser user = mResetCodes.get(code);
        if (user == null) return Tasks.forException(invalidActionCode());
        if (newPassword == null || newPassword.length() < MIN_PASSWORD_LENGTH) return Tasks.forException(weakPassword());
        user.mPassword = newPassword;
        Iterator<FirebaseUser> codes = mResetCodes.values().iterator();
        while (codes.hasNext()) {
            if (codes.next() == user) codes.remove();
        }
        return Tasks.forResult(null);
    }

    /** The backend's removal of an account (UserFunctions.deleteCurrentUser): it no longer signs in or reloads. */
    public synchronized void deleteAccount(String uid) {
        for (Map<String, FirebaseUser> users : java.util.Arrays.asList(mUsersByEmail, mUsersByPhone, mUsersByProvider)) {
            for (Iterator<FirebaseUser> it = users.values().iterator(); it.hasNext(); ) {
                FirebaseUser user = it.next();
                if (user.getUid().equals(uid)) {
                    user.mDeleted = true;
                    it.remove();
                }
            }
        }
    }

    /** The listener hears the current state at once, then every change of the signed-in account. */
    public void addAuthStateListener(AuthStateListener listener) {
        mListeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        mListeners.remove(listener);
    }

    /**
     * There is no SMS service here: the code "sent" to the number is written to the device log,
     * where the person (or a test, through the log) reads it.
     *
     * @return the verification id the code is kept for
     */
    String sendVerificationCode(String phoneNumber) throws FirebaseAuthInvalidCredentialsException {
        String number = phoneNumber == null ? "" : phoneNumber.replaceAll("[\\s().-]", "");
        if (!PHONE.matcher(number).matches()) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect.");
        }
        String code = String.format(Locale.US, "%06d", mRandom.nextInt(1000000));
        String verificationId;
        synchronized (this) {
            verificationId = randomId(40);
            mPhoneCodes.put(verificationId, new String[]{number, code});
        }
        Log.i(TAG, "SMS to " + number + ": " + code + " is your verification code.");
        return verificationId;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        // The account is signed in and the listeners are told before the task is returned, on the
        // caller's thread. Firebase does this once its backend answers and calls the listeners on
        // the main thread.
        setCurrentUser(user);
        return Tasks.forResult(() -> user);
    }

    private void setCurrentUser(FirebaseUser user) {
        synchronized (this) {
            if (mCurrentUser == user) return;
            mCurrentUser = user;
        }
        for (AuthStateListener listener : mListeners) {
            listener.onAuthStateChanged(this);
        }
    }

    /** The backend makes the new account's profile (Triggers). */
    private FirebaseUser newUser(String email, String displayName) {
        FirebaseUser user = new FirebaseUser(randomId(28), email, displayName);
        if (email != null) mUsersByEmail.put(key(email), user);
        // The profile is made at once, before the sign-in returns, whereas a deployed auth trigger
        // runs on the backend some time after the account exists.
        Triggers.onUserCreated(user.getUid(), email, displayName);
        return user;
    }

    private String randomId(int length) {
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            id.append(ID_CHARS.charAt(mRandom.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static void requireCode(String code) {
        if (code == null || code.isEmpty()) throw new IllegalArgumentException("An action code is needed.");
    }

    private static FirebaseAuthInvalidCredentialsException invalidEmail() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
    }

    private static FirebaseAuthInvalidCredentialsException weakPassword() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD",
                "The given password is invalid. [ Password should be at least " + MIN_PASSWORD_LENGTH + " characters ]");
    }

    private static FirebaseAuthInvalidUserException userNotFound() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier.");
    }

    private static FirebaseAuthActionCodeException invalidActionCode() {
        return new FirebaseAuthActionCodeException("ERROR_INVALID_ACTION_CODE",
                "The action code is invalid. It may be malformed or already used.");
    }

    public interface AuthStateListener {

        void onAuthStateChanged(FirebaseAuth auth);
    }
}
