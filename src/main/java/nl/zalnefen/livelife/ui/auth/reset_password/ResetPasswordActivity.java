/*
 * Screen where a user sets a new password using the action code passed in as the oobCode extra.
 * Text changes in the two password fields switch lock icons and gate the reset button. A click
 * hands both values and the code to ResetPasswordPresenter, which answers through
 * onResetPasswordError or onResetPasswordSuccess. Labels and hints come from translated strings
 * the presenter pushes into the views, and the expired-link message is kept in mExpired for later
 * use. View lookup and listener wiring happen in the ResetPasswordActivity_ subclass, which calls
 * onViewsInitialized once the views are bound.
 */
package nl.zalnefen.livelife.ui.auth.reset_password;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.auth.login.LoginActivity_;
import nl.zalnefen.livelife.ui.auth.signup.SignUpPresenter;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;
import nl.zalnefen.livelife.ui.utils.EditTextUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_reset_password)
public class ResetPasswordActivity extends BaseActivity<ResetPasswordView, ResetPasswordPresenter> implements ResetPasswordView {

    @ViewById(R.id.reset_password_password) EditText mPassword;
    @ViewById(R.id.reset_password_confirm_password) EditText mConfirmPassword;
    @ViewById(R.id.reset_password_reset_button) Button mButtonReset;
    @ViewById(R.id.reset_password_toolbar_title) TextView mToolbarTitle;
    @ViewById(R.id.reset_password_cancel) TextView mCancel;

    /**
     * Filled from the intent extra of the same key; it stays null when the intent carries none.
     */
    @Extra
    String oobCode;

    /**
     * Latest translated expired-link text, shown as a toast when the presenter reports
     * REST_TOKEN_EXPIRED.
     */
    private String mExpired;

    @Override
    protected void onViewsInitialized() {

        // Without an action code there is nothing to confirm, so the user is sent back to the
        // social login screen.
        if (oobCode == null) {
            onCancelButtonClick();
        }

        // Both fields start empty, so the button starts dimmed and unclickable until updateButton
        // sees text in both.
        disableResetButton();

        getPresenter().observeTranslatedString("250reset", mButtonReset::setText);
        getPresenter().observeTranslatedString("250cancel", mCancel::setText);
        getPresenter().observeTranslatedString("250confirmPassword", mConfirmPassword::setHint);
        getPresenter().observeTranslatedString("250password", mPassword::setHint);
        getPresenter().observeTranslatedString("250resetPasswordNav", mToolbarTitle::setText);
        // Kept in a field rather than bound to a view because it is only needed when an
        // expired-token error arrives.
        getPresenter().observeTranslatedString("resetLinkExpired", mExpired -> this.mExpired = mExpired);
    }

    @Click(R.id.reset_password_cancel)
    void onCancelButtonClick() {
        SocialLoginActivity_.intent(this).start();
        finish();
    }

    @Click(R.id.reset_password_reset_button)
    void onResetButtonClick() {
        // No checks happen here; the presenter validates the pair and reports empty or mismatched
        // fields back through onResetPasswordError.
        String password = mPassword.getText().toString();
        String confirmPassword = mConfirmPassword.getText().toString();
        getPresenter().resetPassword(password, confirmPassword, oobCode);
    }

    @TextChange(R.id.reset_password_password)
    void onPasswordTextChange(CharSequence text, TextView view, int before, int start, int count) {
        // Any text gives a green lock and an empty field gives the inactive lock, so an error icon
        // set by showFirstPasswordError is replaced on the next edit.
        if (text.toString().length() != 0) {
            mPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lock_green, 0);
        } else {
            mPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lock_inactive, 0);
        }
        updateButton();
    }

    @TextChange(R.id.reset_password_confirm_password)
    void onConfirmPasswordTextChange(CharSequence text, TextView view, int before, int start, int count) {
        if (text.toString().length() != 0) {
            mConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lock_green, 0);
        } else {
            mConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lock_inactive, 0);
        }
        updateButton();
    }

    /**
     * The button is enabled only when both fields are non-empty, e.g. "abc" and "" leaves it
     * disabled; whether the two match is checked later by the presenter.
     */
    private void updateButton() {
        final boolean mail = !mPassword.getText().toString().isEmpty();
        final boolean password = !mConfirmPassword.getText().toString().isEmpty();

        // Reset button visibility and interactability
        if (password && mail) {
            enableResetButton();
        } else {
            disableResetButton();
        }
    }

    private void disableResetButton() {
        // The alpha of 0.6 only dims the button; setClickable(false) is what blocks clicks.
        mButtonReset.setAlpha(0.6f);
        mButtonReset.setClickable(false);
    }

    private void enableResetButton() {
        mButtonReset.setAlpha(1.0f);
        mButtonReset.setClickable(true);
    }

    /**
     * Marks a single field as invalid with the error lock icon and a red background.
     */
    private void showFirstPasswordError(final EditText firstPassword) {
        firstPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lock_error, 0);
        EditTextUtils.setEditTextBackground(firstPassword, getResources().getColor(R.color.red));
    }

    @Override
    public void onResetPasswordError(SignUpPresenter.RegisterError error) {
        // INCORRECT_PASSWORDS marks both fields, each EMPTY_ case marks only its own field, an
        // expired token shows the stored message and leaves the screen, and any other value shows
        // the unknown-login dialog.
        switch (error) {
            case INCORRECT_PASSWORDS:
                showFirstPasswordError(mPassword);
                showFirstPasswordError(mConfirmPassword);
                break;
            case EMPTY_PASSWORD_ONE:
                showFirstPasswordError(mPassword);
                break;
            case EMPTY_PASSWORD_TWO:
                showFirstPasswordError(mConfirmPassword);
                break;
            case REST_TOKEN_EXPIRED:
                showToast(mExpired);
                onCancelButtonClick();
                break;
            default:
                showDialog(getDialogFactory().createUnknownLoginDialog(DialogFragment::dismiss));
                break;
        }
    }

    @Override
    public void onResetPasswordSuccess() {
        // Navigation to login waits until the user confirms the dialog; the transition animation
        // is applied after starting LoginActivity_ and before finish.
        showDialog(getDialogFactory().createPasswordResetConfirmationDialog(dialog -> {
            dialog.dismiss();
            LoginActivity_.intent(this).start();
            applyLeftRightTransitionAnimation();
            finish();
        }));
    }
}
