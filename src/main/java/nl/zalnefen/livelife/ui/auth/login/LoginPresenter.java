/*
 * Handles sign-in for the login screen. login first validates the email and password and passes
 * any validation error straight to the view. Otherwise it chains a SessionManager login, a fetch
 * of the current user from the base presenter's mUserManager, marking the user as registered in
 * shared preferences, and updating the last sign-in time. The chain runs on the io scheduler and
 * delivers its result on the Android main thread. Success reports onLoginSuccess; a failure in any
 * step goes to handleException, which maps the exception type onto a RegisterError for the view.
 */
package nl.zalnefen.livelife.ui.auth.login;

import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.managers.IncorrectAccessLevelException;
import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.auth.signup.SignUpPresenter;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.Validator;

import timber.log.Timber;

public class LoginPresenter extends BaseLanguagePresenter<LoginView> {

    private final static String TAG = LoginPresenter.class.getSimpleName();

    private final SessionManager mSessionManager;
    private final SharedPreferencesManager mSharedPreferencesManager;

    @Inject
    public LoginPresenter(LanguageRepo languageRepo, SessionManager sessionManager, SharedPreferencesManager sharedPreferencesManager) {
        super(languageRepo);

        this.mSessionManager = sessionManager;
        this.mSharedPreferencesManager = sharedPreferencesManager;
    }

    public void login(String email, String password) {
        SignUpPresenter.RegisterError error = Validator.validateLoginCredentials(email, password);

        if (error != null) {
            ifViewAttached(view -> view.onLoginError(error));
        } else {
            addDisposable(mSessionManager.login(email, password)
                    .andThen(mUserManager.getMyUser())
                    .flatMap(user -> mSharedPreferencesManager.setRegistered(true)
                            .andThen(mSessionManager.updateCurrentUserLastSignInTime())
                            .andThen(Maybe.just(user)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> ifViewAttached(LoginView::onLoginSuccess), this::handleException)
            );
        }
    }

    private void handleException(Throwable e) {
        // Each recognised exception maps to a RegisterError, so server failures reach the view
        // through the same onLoginError callback as validation errors.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            ifViewAttached(view -> view.onLoginError(SignUpPresenter.RegisterError.INCORRECT_PASSWORD));
        } else if (e instanceof FirebaseAuthInvalidUserException) {
            ifViewAttached(view -> view.onLoginError(SignUpPresenter.RegisterError.INCORRECT_EMAIL));
        } else if (e instanceof FirebaseNetworkException) {
            ifViewAttached(view -> view.onLoginError(SignUpPresenter.RegisterError.NO_INTERNET_CONNECTION));
        } else if (e instanceof FirebaseTooManyRequestsException) {
            ifViewAttached(view -> view.onLoginError(SignUpPresenter.RegisterError.TOO_MANY_ATTEMPTS));
        } else if (e instanceof IncorrectAccessLevelException) {
            ifViewAttached(view -> view.onLoginError(SignUpPresenter.RegisterError.USER_IS_MANAGER));
        } else {
            ifViewAttached(view -> view.onLoginError(SignUpPresenter.RegisterError.UNKNOWN));
            // Only unrecognised errors are logged, with their message; the view sees UNKNOWN.
            Timber.tag(TAG).e("Unhandled login exception: %s", e.getMessage());
        }
    }

}
