/*
 * Screen where a user enters an email address and requests a password reset. Once the views are
 * ready, it subscribes to translated strings from the presenter: UI texts are written directly,
 * and error messages are cached in a map under the same translation keys. The send button passes
 * the raw email text to the presenter, which answers through one success callback or one of four
 * error callbacks. Each error callback looks up its cached message, turns the field background red
 * and shows the message as a toast. Editing the email resets the background to gray and switches
 * the trailing icon.
 */
package nl.zalnefen.livelife.ui.auth.forgotpassword;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.utils.EditTextUtils;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_forgot_password)
public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordView, ForgotPasswordPresenter>
        implements ForgotPasswordView {
    @ViewById(R.id.forgot_password_email)
    EditText mEmail;

    @ViewById(R.id.forgot_password_toolbar_title)
    TextView mToolbarTitle;

    @ViewById(R.id.forgot_password_title)
    TextView mForgotPasswordTitle;

    @ViewById(R.id.forgot_password_message)
    TextView mForgotPasswordMessage;

    @ViewById(R.id.forgot_password_button)
    Button mForgotPasswordButton;

    /**
     * Filled asynchronously by the observers below; if an error arrives before its string does,
     * get returns null and that null is passed on to showToast.
     */
    Map<String, String> mErrorStrings = new HashMap<>();

    @Override
    protected void onViewsInitialized() {
        EditTextUtils.setEditTextBackground(mEmail, getResources().getColor(R.color.gray));

        //translations observers
        getPresenter().observeTranslatedString("230forgotPasswordNav", mToolbarTitle::setText);
        getPresenter().observeTranslatedString("230forgotPassword", mForgotPasswordTitle::setText);
        getPresenter().observeTranslatedString("230fillInEmail", mForgotPasswordMessage::setText);
        getPresenter().observeTranslatedString("230sendEmail", mForgotPasswordButton::setText);
        getPresenter().observeTranslatedString("230email", mEmail::setHint);

        //errors
        getPresenter().observeTranslatedString("230emailIncorrect",
                errorString -> mErrorStrings.put("230emailIncorrect", errorString));
        getPresenter().observeTranslatedString("230emailEmpty",
                errorString -> mErrorStrings.put("230emailEmpty", errorString));
        getPresenter().observeTranslatedString("230userNotFound",
                errorString -> mErrorStrings.put("230userNotFound", errorString));
        getPresenter().observeTranslatedString("230somethingWrong",
                errorString -> mErrorStrings.put("230somethingWrong", errorString));
    }

    @AfterTextChange(R.id.forgot_password_email)
    public void onEmailChange(TextView view) {
        // Any non-empty text, even whitespace alone, counts as filled and shows the active icon.
        if (view.getText().toString().length() > 0) {
            mEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_email_active, 0);
        } else {
            mEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_email_inactive, 0);
        }
        // Typing clears the red background that updateBackground set after an error.
        EditTextUtils.setEditTextBackground(mEmail, getResources().getColor(R.color.gray));
    }

    @Click(R.id.forgot_password_button)
    public void onForgotClicked() {
        String email = mEmail.getText().toString();

        // No trimming or checking happens here; the text is sent exactly as typed, including an
        // empty string.
        getPresenter().resetPassword(email);
    }

    @Override
    public void onPasswordResetSuccess() {
        // The dialog is given a callback that only dismisses it.
        showDialog(getDialogFactory().createForgotPasswordDialog(DialogFragment::dismiss));
    }

    /**
     * Shared by the four error callbacks: the red background is set first, then the toast is
     * shown.
     */
    public void onPasswordResetError(String error) {
        updateBackground(mEmail);
        showToast(error);
    }

    @Override
    public void onEmailIncorrectError() {
        onPasswordResetError(mErrorStrings.get("230emailIncorrect"));
    }

    @Override
    public void onEmailEmptyError() {
        onPasswordResetError(mErrorStrings.get("230emailEmpty"));
    }

    @Override
    public void onUserNotFoundError() {
        onPasswordResetError(mErrorStrings.get("230userNotFound"));
    }

    @Override
    public void onGenericFirebaseError() {
        onPasswordResetError(mErrorStrings.get("230somethingWrong"));
    }

    private void updateBackground(EditText editText) {
        EditTextUtils.setEditTextBackground(editText, getResources().getColor(R.color.red));
    }
}
