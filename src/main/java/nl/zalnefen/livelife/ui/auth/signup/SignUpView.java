/*
 * Callbacks through which the sign-up presenter reports registration results and profile image
 * upload failures.
 */
package nl.zalnefen.livelife.ui.auth.signup;

import nl.zalnefen.livelife.ui.base.BaseView;

public interface SignUpView extends BaseView {
    void onRegisterSuccess();
    void onRegisterError(SignUpPresenter.RegisterError error);
    void onProfileImageUploadError(Throwable throwable);
}
