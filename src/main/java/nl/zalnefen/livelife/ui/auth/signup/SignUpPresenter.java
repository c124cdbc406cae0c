/*
 * Checks sign-up input and, when it is valid, creates an account and finishes the user's profile,
 * then tells the attached SignUpView the outcome. setProfilePath stores an optional image path,
 * and register validates and calls signUpUserWithEmail. That method runs one reactive chain
 * through SessionManager, the inherited mUserManager, UploadManager and SharedPreferencesManager.
 * On success the view gets onRegisterSuccess. A failure at any step goes to handleException, which
 * maps it to a RegisterError for onRegisterError.
 */
package nl.zalnefen.livelife.ui.auth.signup;

import android.net.Uri;

import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.Validator;

import timber.log.Timber;

public class SignUpPresenter extends BaseLanguagePresenter<SignUpView> {

    private static final String TAG = SignUpPresenter.class.getSimpleName();

    /**
     * Null means no avatar upload. It is read only when signUpUserWithEmail starts, so
     * setProfilePath must be called before register.
     */
    private String mProfileImagePath;

    private final SessionManager mSessionManager;

    private final UploadManager mUploadManager;

    private SharedPreferencesManager mSharedPreferencesManager;

    @Inject
    public SignUpPresenter(SessionManager sessionManager,
                           LanguageRepo languageRepo,
                           UploadManager uploadManager,
                           SharedPreferencesManager preferencesManager) {
        super(languageRepo);
        mSessionManager = sessionManager;
        mUploadManager = uploadManager;
        mSharedPreferencesManager = preferencesManager;
    }

    public void setProfilePath(String path) {
        mProfileImagePath = path;
    }

    public void register(String username, String email, String password, String confirmPassword) {
        // The Validator returns null for valid input; a non-null error is shown right away and no
        // network call is made.
        RegisterError registerState = Validator.validateRegistration(username,
                email,
                password,
                confirmPassword);
        if (registerState != null) {
            ifViewAttached(view -> view.onRegisterError(registerState));
        } else {
            signUpUserWithEmail(username, email, password);
        }
    }

    private void signUpUserWithEmail(String username, String email, String password) {
        Uri profilePictureUri = null;
        if (mProfileImagePath != null) {
            // Builds a file Uri from the stored path; whether the file exists is not checked here.
            profilePictureUri = Uri.fromFile(new File(mProfileImagePath));
        }
        // Copied into an effectively final variable so the lambdas below can capture it.
        Uri finalProfilePictureUri = profilePictureUri;
        SignUpPresenter weakSignUpPresenter = this;
        // Steps run in order: create the auth account, set the current user id, finishRegistration
        // with provider "email", wait until getFlowableUser emits a user passing
        // isValidForRegistration, update the username, upload the avatar only if a path was set,
        // then mark the user registered. The timeout sits after the filter, so if no valid user
        // arrives within 10 seconds, a TimeoutException reaches handleException and the view shows
        // UNKNOWN. The subscription is kept through addDisposable.
        addDisposable(mSessionManager.signUp(email, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(AuthResult::getUser)
                .toSingle()
                .flatMapCompletable(user -> mUserManager.setMyCurrentUserId(user.getUid())
                        .andThen(mSessionManager.finishRegistration(user.getUid(),
                                username,
                                email,
                                "email"))
                        .andThen(mUserManager.getFlowableUser(user.getUid()))
                        .filter(User::isValidForRegistration)
                        .timeout(10, TimeUnit.SECONDS)
                        .firstOrError()
                        .ignoreElement()
                        .andThen(mUserManager.updateUserUsername(user.getUid(), username))
                        .andThen(finalProfilePictureUri != null
                                ? mUploadManager.uploadAvatarPicture(user.getUid(),
                                finalProfilePictureUri)
                                : Completable.complete())
                        .doOnComplete(() -> mSharedPreferencesManager.setRegistered(true)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Delivered on the main thread and only if a view is attached; otherwise the
                    // success is dropped.
                    ifViewAttached(SignUpView::onRegisterSuccess);
                }, e -> {
                    // Gets errors from every step, including signUp, upload and timeout failures.
                    weakSignUpPresenter.handleException(e);
                }));
    }

    private void handleException(Throwable throwable) {
        // Starts as UNKNOWN and is overridden by the first matching exception type; for example, a
        // FirebaseAuthUserCollisionException becomes EMAIL_ALREADY_EXISTS.
        RegisterError registerState = RegisterError.UNKNOWN;
        if (throwable instanceof FirebaseAuthInvalidCredentialsException) {
            registerState = RegisterError.INCORRECT_PASSWORD;
        } else if (throwable instanceof FirebaseAuthInvalidUserException) {
            registerState = RegisterError.INCORRECT_EMAIL;
        } else if (throwable instanceof FirebaseNetworkException) {
            registerState = RegisterError.NO_INTERNET_CONNECTION;
        } else if (throwable instanceof FirebaseTooManyRequestsException) {
            registerState = RegisterError.TOO_MANY_ATTEMPTS;
        } else if (throwable instanceof FirebaseAuthUserCollisionException) {
            registerState = RegisterError.EMAIL_ALREADY_EXISTS;
        } else {
            // Only unmapped errors are logged, with their message; the view still gets UNKNOWN.
            Timber.tag(TAG).e("Unknown, and unhandled login exception: %s", throwable.getMessage());
        }
        // Copied into an effectively final variable for the lambda.
        RegisterError finalRegisterState = registerState;
        ifViewAttached(view -> view.onRegisterError(finalRegisterState));
    }

    /**
     * Error states shown by the view. Within this class, handleException yields only six of them
     * (UNKNOWN, INCORRECT_PASSWORD, INCORRECT_EMAIL, NO_INTERNET_CONNECTION, TOO_MANY_ATTEMPTS,
     * EMAIL_ALREADY_EXISTS); any other value can only come from Validator.validateRegistration.
     */
    public enum RegisterError {
        EMPTY_USERNAME,
        SHORT_USERNAME,
        INCORRECT_EMAIL,
        INCORRECT_PASSWORDS,
        EMPTY_PASSWORD,
        EMPTY_EMAIL,
        EMPTY_PASSWORD_ONE,
        EMPTY_PASSWORD_TWO,
        EMAIL_ALREADY_EXISTS,
        PASSWORDS_TOO_SHORT,
        INCORRECT_PASSWORD,
        NO_INTERNET_CONNECTION,
        TOO_MANY_ATTEMPTS,
        USER_IS_MANAGER,
        REST_TOKEN_EXPIRED,
        UNKNOWN,
    }

}
