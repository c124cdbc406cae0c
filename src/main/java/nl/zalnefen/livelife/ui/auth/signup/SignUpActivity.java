/*
 * Runs the account sign-up screen. The presenter pushes translated strings into labels and hints.
 * Each field gets live feedback through its end icon and underline colour as the user types or
 * moves focus. When the terms checkbox is ticked, the four field values go to the presenter, which
 * answers through onRegisterSuccess, onRegisterError or onProfileImageUploadError. A profile
 * picture passes through a chain of results: a permission check, an image chooser, the cropper
 * activity, and then a rotation-corrected bitmap whose path is also stored in the presenter. Error
 * dialog texts live in a map that is seeded from local resources and overwritten as translations
 * arrive.
 */
package nl.zalnefen.livelife.ui.auth.signup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.Constants;
import nl.zalnefen.livelife.ui.auth.signup.cropper.CropperActivity_;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.menu.about.PrivacyTermsActivity_;
import nl.zalnefen.livelife.ui.services.ServicesActivity_;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;
import nl.zalnefen.livelife.ui.utils.EditTextUtils;
import nl.zalnefen.livelife.ui.utils.MediaSelectorUtils;
import nl.zalnefen.livelife.ui.utils.PermissionHelper;
import nl.zalnefen.livelife.ui.utils.SoftKeyboardUtils;
import nl.zalnefen.livelife.ui.utils.Validator;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.FromHtml;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EActivity(R.layout.activity_signup)
public class SignUpActivity extends BaseActivity<SignUpView, SignUpPresenter> implements SignUpView, PermissionHelper.IPermissionHandler {

    private static final String TAG = "SignUpActivity";
    /**
     * REQUEST_CROP and PICK_IMAGE are request codes that route activity results to onResult and
     * onPicture. They must stay distinct, or a picked image would be handled as a cropped one.
     */
    private static final int REQUEST_CROP = 1;
    private static final int PICK_IMAGE = 255;

    @Inject
    BaseImageUtils mBaseImageUtils;

    @ViewById(R.id.signup_toolbar_title)
    TextView mToolbarTitle;

    @ViewById(R.id.signup_profile_picture)
    TextView mProfilePicture;

    @ViewById(R.id.signup_profile_image_pen)
    ImageView mProfileImageEdit;

    @ViewById(R.id.signup_add_profile_picture)
    TextView mAddProfilePicture;

    @ViewById(R.id.signup_username)
    EditText mUsername;

    @ViewById(R.id.signup_email)
    EditText mEmail;

    @ViewById(R.id.signup_password)
    EditText mPassword;

    @ViewById(R.id.signup_confirm_password)
    EditText mConfirmPassword;

    @FromHtml(R.string.signup_terms_of_use)
    @ViewById(R.id.signup_terms_of_use)
    TextView mTermsOfUse;

    @ViewById(R.id.signup_privacy_policy)
    AppCompatCheckBox mCheckBox;

    @ViewById(R.id.signup_signup)
    Button mSignUpButton;

    @ViewById(R.id.signup_profile_image)
    CircleImageView mProfileImage;

    @ViewById(2131362330)
    View mLoadingCircle;

    /**
     * Set in onViewsInitialized before any click can reach onProfileImageClick, which dereferences
     * it without a null check.
     */
    private PermissionHelper mPermissionHelper;

    /**
     * Mirrors the checkbox from onCheckedChanged. Sign-up acceptance is read from
     * mCheckBox.isChecked() rather than from this field.
     */
    private boolean mChecked;

    /**
     * Keyed by translation key. Values start as local resource strings and are replaced by
     * translated text, so onRegisterError shows whichever value arrived last for a key.
     */
    private HashMap<String, String> mErrorMessages;

    @Override
    protected void onViewsInitialized() {
        // The permission helper and the error map are built first, so the translation observers
        // and click handlers registered afterwards never find them null.
        initPermissionsHelper();
        initErrorTexts();

        // Each observer hands a translated string to a view setter. The four edit fields receive
        // it as a hint, not as text.
        getPresenter().observeTranslatedString("300signupNav", mToolbarTitle::setText);
        getPresenter().observeTranslatedString("300profilePicture", mProfilePicture::setText);
        getPresenter().observeTranslatedString("300addProfilePicture", mAddProfilePicture::setText);
        getPresenter().observeTranslatedString("300username", mUsername::setHint);
        getPresenter().observeTranslatedString("300email", mEmail::setHint);
        getPresenter().observeTranslatedString("300password", mPassword::setHint);
        getPresenter().observeTranslatedString("300confirmPassword", mConfirmPassword::setHint);
        // This key delivers only the phrase to embolden. updateTermsOfUse then subscribes to the
        // full sentence that contains it.
        getPresenter().observeTranslatedString("300agreeTermsBold", this::updateTermsOfUse);
        getPresenter().observeTranslatedString("300signup", mSignUpButton::setText);

        initViews();
        // The data dialog opens on each call of this method, and again whenever the terms text is
        // tapped.
        showPersonalUserDataDialog();
    }

    private void initPermissionsHelper() {
        String[] mPermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        mPermissionHelper = new PermissionHelper(mPermissions, this);
    }

    private void showPersonalUserDataDialog() {
        // The first callback only dismisses. The second swaps to a privacy/terms dialog. Its first
        // two actions open PrivacyTermsActivity with shouldShowPrivacy true or false, and its
        // third only dismisses.
        showDialog(getDialogFactory().createPersonalUserDataDialog(
                (DialogFragment::dismiss), (customDialog -> {
                    customDialog.dismiss();
                    showDialog(getDialogFactory().createPrivacyTermsDialog(
                            (dialog1 -> {
                                dialog1.dismiss();
                                PrivacyTermsActivity_.intent(this).shouldShowPrivacy(true).start();
                            }),
                            (dialog1 -> {
                                dialog1.dismiss();
                                PrivacyTermsActivity_.intent(this).shouldShowPrivacy(false).start();
                            }),
                            (DialogFragment::dismiss)));
                })));
    }

    private void updateTermsOfUse(String login) {
        getPresenter().observeTranslatedString("300agreeTerms", terms -> {
            String termsOfUse = terms.replace(login, "<b>" + login + "</b>");
            // The two-argument fromHtml exists only from API 24. Older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTermsOfUse.setText(Html.fromHtml(termsOfUse, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mTermsOfUse.setText(Html.fromHtml(termsOfUse));
            }
        });
    }

    private void initViews() {
        // Gray is the neutral underline. The revalidate methods reapply it after each edit, which
        // also clears red set by a registration error.
        EditTextUtils.setEditTextBackground(mUsername, getResources().getColor(R.color.gray));
        EditTextUtils.setEditTextBackground(mEmail, getResources().getColor(R.color.gray));
        EditTextUtils.setEditTextBackground(mPassword, getResources().getColor(R.color.gray));
        EditTextUtils.setEditTextBackground(mConfirmPassword, getResources().getColor(R.color.gray));

        mPassword.setTransformationMethod(new PasswordTransformationMethod());
        mConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());

        // setButtonTintList exists only from API 21, so older devices keep the default checkbox
        // tint here and in the other tint changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mCheckBox.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
        }

        mTermsOfUse.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * The query asks only for the MediaStore DATA column. It falls back to the URI's own path when
     * the resolver returns no cursor, no row or a null column value. The finally block closes the
     * cursor on every return path.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) {
                return contentUri.getPath();
            } else {
                // getColumnIndexOrThrow throws if the resolver's cursor lacks the DATA column. The
                // finally block still closes the cursor in that case.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (!cursor.moveToFirst()) {
                    return contentUri.getPath();
                }
                String resultPath = cursor.getString(column_index);
                if (resultPath != null) {
                    return resultPath;
                }
                return contentUri.getPath();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Click({R.id.signup_profile_image, R.id.signup_profile_image_pen})
    public void onProfileImageClick() {
        // With permissions already granted, the chooser opens at once. Otherwise validate() asks
        // for them, and onAllPermissionsGranted opens the chooser after the grant.
        if (mPermissionHelper.arePermissionsGranted()) {
            startSelectImageIntent();
        } else {
            mPermissionHelper.validate();
        }
    }

    private void startSelectImageIntent() {
        // The chooser's result returns through onPicture under PICK_IMAGE.
        startActivityForResult(
                MediaSelectorUtils.getPickImageChooserIntent(this, "Pick Image", false, true), PICK_IMAGE);
    }

    @OnActivityResult(PICK_IMAGE)
    void onPicture(int resultCode, Intent data) {
        // A cancelled pick or an unresolved URI ends the flow silently, leaving the current
        // picture.
        if (resultCode == RESULT_OK) {
            Uri imageUri = MediaSelectorUtils.getIntentImageUri(this, data);

            if (imageUri != null) {
                // The cropper answers under REQUEST_CROP, carrying a URI string in the
                // "cropped_bitmap" extra.
                CropperActivity_.intent(this).mImageUri(imageUri).startForResult(REQUEST_CROP);
            }
        }
    }

    @OnActivityResult(REQUEST_CROP)
    void onResult(int resultCode, @OnActivityResult.Extra("cropped_bitmap") String path) {
        if (resultCode == RESULT_OK) {
            getPresenter().setProfilePath(Uri.parse(path).getPath());
            addDisposable(mBaseImageUtils.createFixedRotationBitmap(Uri.parse(path))
                    .subscribe(bitmap -> {
                        mProfileImage.setImageBitmap(bitmap);
                        mProfileImageEdit.setVisibility(View.VISIBLE);
                    }, Throwable::printStackTrace));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding lets the helper decide whether to call onAllPermissionsGranted or one of the
        // denial callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Click(R.id.signup_signup)
    public void onSignUpClick() {
        // Only the checkbox is checked here. Field validation on submit belongs to the presenter,
        // which reports failures through onRegisterError.
        if (checkIfTermAccepted()) {
            String username = this.mUsername.getText().toString();
            String email = this.mEmail.getText().toString();
            String password1 = this.mPassword.getText().toString();
            String password2 = this.mConfirmPassword.getText().toString();

            // Loading disables the sign-up button, which blocks repeat submissions until a
            // presenter callback calls showLoading(false).
            showLoading(true);
            getPresenter().register(username, email, password1, password2);
        } else {
            showTermsAndAgreementsError();
        }
    }

    @Click(R.id.parent)
    public void onPanelClick() {
        // Tapping the background panel dismisses the keyboard.
        SoftKeyboardUtils.hideSoftKeyboard(SignUpActivity.this);
    }

    @AfterTextChange(R.id.signup_username)
    public void onUsernameChange(TextView username) {
        revalidateUsername();
    }

    /**
     * A non-empty name gets an error or green icon, depending on Validator. An empty field shows
     * the active icon while focused and the inactive icon otherwise.
     */
    private void revalidateUsername() {
        String username = this.mUsername.getText().toString();
        boolean isUserNameFocused = mUsername.isFocused();

        if (username.length() > 0) {
            if (!Validator.isValidUserName(username)) {
                mUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_username_error, 0);
            } else {
                mUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_username_green, 0);
            }
        } else {
            mUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, isUserNameFocused ? R.drawable.icon_username_active : R.drawable.icon_username_inactive, 0);
        }

        // Resetting to gray on every edit removes the red underline left by showUserNameError.
        EditTextUtils.setEditTextBackground(mUsername, getResources().getColor(R.color.gray));
    }

    @AfterTextChange(R.id.signup_email)
    public void onEmailChange(TextView email) {
        revalidateEmail();
    }

    private void revalidateEmail() {
        String email = this.mEmail.getText().toString();
        boolean isEmailFocused = mEmail.isFocused();
        // validateEmail returns null for a valid address. Its result is ignored while the field is
        // empty.
        SignUpPresenter.RegisterError validateEmail = Validator.validateEmail(email);

        if (email.length() > 0) {
            if (validateEmail != null) {
                showEmailError();
            } else {
                mEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_email_green, 0);
            }
        } else {
            mEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, isEmailFocused ? R.drawable.icon_email_active : R.drawable.icon_email_inactive, 0);
        }

        // This also runs after showEmailError, so an invalid address ends with the error icon and
        // a gray underline.
        EditTextUtils.setEditTextBackground(mEmail, getResources().getColor(R.color.gray));
    }

    @AfterTextChange(R.id.signup_password)
    public void onPasswordChange(TextView password) {
        revalidatePassword();
    }

    /**
     * Green needs at least MIN_PASSWORD_LENGTH characters and equality with the confirm field, and
     * then both icons turn green. A failure only resets this field's icon. For example, after both
     * fields turn green, typing one more character here reverts this icon, while the confirm field
     * stays green until it is revalidated.
     */
    private void revalidatePassword() {
        boolean isPasswordFocused = mPassword.isFocused();

        if (mPassword.getText().toString().length() < Constants.MIN_PASSWORD_LENGTH ||
                !mPassword.getText().toString().equals(this.mConfirmPassword.getText().toString())) {
            mPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, isPasswordFocused ? R.drawable.icon_lock_active : R.drawable.icon_lock_inactive, 0);
        } else {
            mPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lock_green, 0);
            mConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lock_green, 0);
        }

        EditTextUtils.setEditTextBackground(mPassword, getResources().getColor(R.color.gray));
    }

    @AfterTextChange(R.id.signup_confirm_password)
    public void onConfirmPasswordChange(TextView confirmPassword) {
        revalidateConfirmPassword();
    }

    /**
     * Mirrors revalidatePassword with the two fields' roles swapped.
     */
    private void revalidateConfirmPassword() {
        boolean isConfirmPasswordFocused = mConfirmPassword.isFocused();

        if (mConfirmPassword.getText().toString().length() < Constants.MIN_PASSWORD_LENGTH ||
                !mConfirmPassword.getText().toString().equals(mPassword.getText().toString())) {
            mConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, isConfirmPasswordFocused ? R.drawable.icon_lock_active : R.drawable.icon_lock_inactive, 0);
        } else {
            mConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lock_green, 0);
            mPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lock_green, 0);
        }

        EditTextUtils.setEditTextBackground(mConfirmPassword, getResources().getColor(R.color.gray));
    }

    @FocusChange({R.id.signup_username, R.id.signup_email, R.id.signup_password, R.id.signup_confirm_password})
    public void onFocusChange(TextView v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.signup_username:
                revalidateUsername();
                break;
            case R.id.signup_confirm_password:
                revalidateConfirmPassword();
                break;
            case R.id.signup_email:
                revalidateEmail();
                break;
            case R.id.signup_password:
                revalidatePassword();
                break;
        }
    }

    @Click(R.id.signup_terms_of_use)
    void onTermsOfUseTextClick() {
        showPersonalUserDataDialog();
    }

    @CheckedChange(R.id.signup_privacy_policy)
    public void onCheckedChanged(boolean checked) {
        mChecked = checked;

        if (mChecked) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mCheckBox.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.gradient1_purple)));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mCheckBox.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
            }
        }

        mTermsOfUse.setTextColor(getResources().getColor(R.color.black));
    }

    private void showUserNameError() {
        mUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_username_error, 0);
        EditTextUtils.setEditTextBackground(mUsername, getResources().getColor(R.color.red));
    }

    private void showEmailError() {
        mEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_email_error, 0);
        EditTextUtils.setEditTextBackground(mEmail, getResources().getColor(R.color.red));
    }

    private void showFirstPasswordError() {
        mPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lock_error, 0);
        EditTextUtils.setEditTextBackground(mPassword, getResources().getColor(R.color.red));
    }

    private void showSecondPasswordError() {
        mConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lock_error, 0);
        EditTextUtils.setEditTextBackground(mConfirmPassword, getResources().getColor(R.color.red));
    }

    private void showPasswordTooWeakError() {
        mConfirmPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_lock_error, 0);
        EditTextUtils.setEditTextBackground(mPassword, getResources().getColor(R.color.red));
    }

    private void showTermsAndAgreementsError() {
        // The red text and tint remain until the checkbox changes state.
        mTermsOfUse.setTextColor(getResources().getColor(R.color.red));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mCheckBox.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));
        }
    }

    private boolean checkIfTermAccepted() {
        return mCheckBox.isChecked();
    }

    @Override
    public void onRegisterError(SignUpPresenter.RegisterError error) {
        // Loading is cleared first, so every error, including unhandled ones, re-enables the
        // button.
        showLoading(false);

        switch (error) {
            case EMPTY_USERNAME:
                showUserNameError();
                showErrorDialog(mErrorMessages.get("300usernameMissing"));
                break;
            case SHORT_USERNAME:
                showUserNameError();
                showErrorDialog(mErrorMessages.get("300usernameTooShort"));
                break;
            case EMPTY_EMAIL:
                showEmailError();
                showErrorDialog(mErrorMessages.get("300emailMissing"));
                break;
            case INCORRECT_EMAIL:
                showErrorDialog(mErrorMessages.get("300invalidEmail"));
                showEmailError();
                break;
            case INCORRECT_PASSWORDS:
                showFirstPasswordError();
                showSecondPasswordError();
                showErrorDialog(mErrorMessages.get("300passwordsDontMatch"));
                break;
            case EMPTY_PASSWORD:
            // A missing first password and a general empty-password error share the same marking
            // and message.
            case EMPTY_PASSWORD_ONE:
                showFirstPasswordError();
                showErrorDialog(mErrorMessages.get("300passwordMissing"));
                break;
            case EMPTY_PASSWORD_TWO:
                showSecondPasswordError();
                showErrorDialog(mErrorMessages.get("300passwordMissing"));
                break;
            case EMAIL_ALREADY_EXISTS:
                // Only this case posts its UI work through runOnUiThread; the other cases touch
                // views on the calling thread.
                runOnUiThread(() -> {
                    showErrorDialog(mErrorMessages.get("300emailAlreadyInUse"));
                    showEmailError();
                });
                break;
            case PASSWORDS_TOO_SHORT:
                showFirstPasswordError();
                showSecondPasswordError();
                showErrorDialog(mErrorMessages.get("300passwordTooWeak"));
                break;
            default:
                // Unlisted errors are only logged, so the user sees the loading stop with no
                // dialog.
                Timber.tag(TAG).e("onRegisterError: unhandled registration error");
        }
    }

    public void showLoading(Boolean result) {
        // Posting to the UI thread lets presenter callbacks call this from any thread. The Boolean
        // is unboxed, so it must not be null.
        runOnUiThread(() -> {
            findViewById(R.id.signup_signup).setEnabled(!result);
            mLoadingCircle.setVisibility(result ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onRegisterSuccess() {
        showLoading(false);
        startMainActivity();
    }

    @Override
    public void onProfileImageUploadError(Throwable throwable) {
        showLoading(false);
        // The dialog shows the throwable's own message text.
        showErrorDialog(throwable.getMessage());
    }

    private void startMainActivity() {
        ServicesActivity_.intent(this).start();
        applyLeftRightTransitionAnimation();
        // finish() removes sign-up from the back stack, so Back from the services screen does not
        // return here.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private void initErrorTexts() {
        // Local strings are stored first, so a dialog has text even before any translation
        // arrives.
        mErrorMessages = new HashMap<>();

        mErrorMessages.put("300usernameTooShort", getString(R.string.dialog_username_too_short));
        mErrorMessages.put("300usernameMissing", getString(R.string.dialog_username_missing));
        mErrorMessages.put("300emailAlreadyInUse", getString(R.string.dialog_invalid_email));
        mErrorMessages.put("300emailMissing", getString(R.string.dialog_missing_email));
        mErrorMessages.put("300invalidEmail", getString(R.string.dialog_invalid_email));
        mErrorMessages.put("300passwordTooWeak", getString(R.string.dialog_password_to_short));
        mErrorMessages.put("300passwordMissing", getString(R.string.dialog_missing_password));
        mErrorMessages.put("300passwordsDontMatch", getString(R.string.dialog_passwords_no_match));

        // Each observer captures its entry's key and overwrites that entry. Replacing a value
        // under an existing key is not a structural change to a HashMap, so a synchronous callback
        // during this loop does not break the iteration.
        for (Map.Entry<String, String> model : mErrorMessages.entrySet()) {
            getPresenter().observeTranslatedString(model.getKey(), s -> updateErrorMessage(model.getKey(), s));
        }
    }

    private void updateErrorMessage(String key, String value) {
        // A null map is recreated before the put, so a late callback still stores its text.
        if (mErrorMessages == null) {
            mErrorMessages = new HashMap<>();
        }

        mErrorMessages.put(key, value);
    }

    @Override
    public void onAllPermissionsGranted() {
        // Resumes the image pick that onProfileImageClick deferred while waiting for permissions.
        startSelectImageIntent();
    }

    @Override
    public void onPermissionsDenied(List<String> deniedPermissions) {
        // Any denial only shows a toast, and the profile image flow stops.
        showToast(getString(R.string.missing_permissions));
    }

    @Override
    public void onPermissionAlwaysDenied(String permission) {
        // A permanent denial gets the same toast as an ordinary one.
        showToast(getString(R.string.missing_permissions));
    }

    @Override
    public void beforeRequestPermissions(String[] permissions) {

    }
}
