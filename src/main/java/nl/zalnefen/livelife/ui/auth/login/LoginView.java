/*
 * Callbacks a login screen implements so its presenter can report a successful login or a
 * RegisterError.
 */
package nl.zalnefen.livelife.ui.auth.login;

import nl.zalnefen.livelife.ui.auth.signup.SignUpPresenter;
import nl.zalnefen.livelife.ui.base.BaseView;

/**
 * Interface for the Login view
 */

public interface LoginView extends BaseView {

    void onLoginSuccess();

    void onLoginError(SignUpPresenter.RegisterError error);
}
