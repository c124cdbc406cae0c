/*
 * Validates the new password pair and confirms a Firebase password reset with an action code,
 * reporting the outcome to the attached ResetPasswordView. resetPassword stops at a validation
 * error, and only a valid pair reaches reset. reset runs the Firebase call on the IO scheduler and
 * delivers success or a mapped error on the main thread.
 */
package nl.zalnefen.livelife.ui.auth.reset_password;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthActionCodeException;

import durdinapps.rxfirebase2.RxFirebaseAuth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.auth.signup.SignUpPresenter;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.utils.Validator;

public class ResetPasswordPresenter extends BaseLanguagePresenter<ResetPasswordView> {

    private FirebaseAuth mFirebaseAuth;

    @Inject
    public ResetPasswordPresenter(LanguageRepo languageRepo) {
        super(languageRepo);

        // Uses the default FirebaseAuth instance.
        if (mFirebaseAuth == null) mFirebaseAuth = FirebaseAuth.getInstance();
    }

    public void resetPassword(String password, String confirmPassword, String obbCode) {
        SignUpPresenter.RegisterError validation = Validator.validateChangePassword(password, confirmPassword);

        // A non-null result is the validation failure, e.g. an empty first field, and no network
        // call is made.
        if (validation != null) {
            ifViewAttached(view -> view.onResetPasswordError(validation));
            return;
        }

        reset(obbCode, password);
    }

    /**
     * Confirms the password reset with the given action code and new password
     */
    public void reset(String obbCode, String password) {
        // The subscription is registered through addDisposable, and results reach the view only
        // through ifViewAttached.
        addDisposable(RxFirebaseAuth.confirmPasswordReset(mFirebaseAuth, obbCode, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> ifViewAttached(ResetPasswordView::onResetPasswordSuccess), throwable -> {
                    throwable.printStackTrace();
                    ifViewAttached(view -> {
                        SignUpPresenter.RegisterError error;
                        error = SignUpPresenter.RegisterError.UNKNOWN;

                        // An action-code exception, raised for an expired or invalid code, maps to
                        // REST_TOKEN_EXPIRED, which makes the screen leave; every other failure
                        // becomes UNKNOWN.
                        if (throwable instanceof FirebaseAuthActionCodeException) {
                            error = SignUpPresenter.RegisterError.REST_TOKEN_EXPIRED;
                        }
                        view.onResetPasswordError(error);
                    });
                }));
    }
}
