/*
 * Callbacks through which ForgotPasswordPresenter reports validation errors, reset success and
 * Firebase failures to the screen.
 */
package nl.zalnefen.livelife.ui.auth.forgotpassword;

import nl.zalnefen.livelife.ui.base.BaseView;

public interface ForgotPasswordView extends BaseView {
    void onEmailEmptyError();

    void onEmailIncorrectError();

    void onPasswordResetSuccess();

    void onUserNotFoundError();

    void onGenericFirebaseError();
}
