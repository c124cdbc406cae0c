/*
 * Callbacks the reset-password screen implements so its presenter can report a RegisterError or a
 * completed reset.
 */
package nl.zalnefen.livelife.ui.auth.reset_password;

import nl.zalnefen.livelife.ui.auth.signup.SignUpPresenter;
import nl.zalnefen.livelife.ui.base.BaseView;

public interface ResetPasswordView extends BaseView {

    void onResetPasswordError(SignUpPresenter.RegisterError error);

    void onResetPasswordSuccess();
}
