/*
 * Drives the password-reset screen. resetPassword checks the email with Validator. On a validation
 * error it reports that error to the view; otherwise it asks SessionManager to send a reset and
 * maps the outcome onto ForgotPasswordView callbacks. The subscription is registered with the base
 * presenter's addDisposable, and every view call goes through ifViewAttached. A Firebase failure
 * is reduced to a string, which onFirebaseAuthError matches to a callback: the error code for an
 * invalid-user exception, otherwise the throwable's message.
 */
package nl.zalnefen.livelife.ui.auth.forgotpassword;

import com.google.firebase.auth.FirebaseAuthInvalidUserException;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.auth.signup.SignUpPresenter;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.utils.Validator;

import timber.log.Timber;

public class ForgotPasswordPresenter extends BaseLanguagePresenter<ForgotPasswordView> {
    private final String TAG = ForgotPasswordPresenter.class.getSimpleName();

    private final SessionManager mSessionManager;

    @Inject
    public ForgotPasswordPresenter(SessionManager sessionManager, LanguageRepo languageRepo) {
        super(languageRepo);
        this.mSessionManager = sessionManager;
    }

    public void resetPassword(String email) {
        // A null result means the email passed validation; any RegisterError stops here, so no
        // reset request is made.
        SignUpPresenter.RegisterError registerError = Validator.validateEmail(email);
        if (registerError != null) {
            onEmailValidatorError(registerError);
        } else {
            resetUserPassword(email);
        }
    }

    private void resetUserPassword(String email) {
        addDisposable(mSessionManager.resetPassword(email)
                .subscribe(() -> {
                    ifViewAttached(ForgotPasswordView::onPasswordResetSuccess);
                    Timber.tag(TAG).i("goToChat email send");
                }, throwable -> {
                    // Only the invalid-user exception is read for its Firebase error code; other
                    // failures pass their message, which reaches the user-not-found branch only if
                    // it equals that code exactly.
                    if (throwable instanceof FirebaseAuthInvalidUserException) {
                        onFirebaseAuthError(((FirebaseAuthInvalidUserException) throwable).getErrorCode());
                    } else {
                        onFirebaseAuthError(throwable.getMessage());
                    }
                }));
    }

    private void onEmailValidatorError(SignUpPresenter.RegisterError registerError) {
        ifViewAttached(view -> {
            switch (registerError) {
                case EMPTY_EMAIL:
                    view.onEmailEmptyError();
                    break;
                case INCORRECT_EMAIL:
                    view.onEmailIncorrectError();
                    break;
                // Any other RegisterError value the validator might return is shown as an
                // incorrect email.
                default:
                    view.onEmailIncorrectError();
            }
        });
    }

    private void onFirebaseAuthError(String error) {
        ifViewAttached(view -> {
            // A null code or message becomes the empty string because switching on a null String
            // throws NullPointerException; the empty string then takes the default branch.
            switch (error != null ? error : "") {
                case "ERROR_USER_NOT_FOUND":
                    view.onUserNotFoundError();
                    break;
                default:
                    view.onGenericFirebaseError();
                    break;
            }
        });
    }
}
