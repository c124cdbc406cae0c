package nl.zalnefen.livelife.ui.menu.profile.change_username;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.Constants;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.utils.AnalyticsUtils;
import nl.zalnefen.livelife.ui.utils.SoftKeyboardUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_change_username)
public class ChangeUsernameActivity extends BaseActivity<ChangeUsernameView, ChangeUsernamePresenter> implements ChangeUsernameView {

    @ViewById(R.id.button_save)
    Button mSaveButton;

    @ViewById(R.id.button_cancel)
    TextView mCancelButton;

    @ViewById(R.id.change_username_sub_title)
    TextView mSubTitle;

    @ViewById(R.id.change_username_toolbar_title)
    TextView mToolbarTitle;

    @ViewById(R.id.user_name_view)
    EditText mUserNameView;

    @Extra
    public String mOldUsername;

    @ViewById(R.id.loading_circle)
    View mLoadingCircle;

    /**
     * Maps translation keys to error text. It is filled with a local default first, so a message
     * exists before the translated one arrives.
     */
    private HashMap<String, String> mErrorMessages;

    @Override
    protected void onViewsInitialized() {
        // This runs before the field is filled. It also creates mErrorMessages, so the map exists
        // before any save click.
        handleLanguageStrings();
        initWithCurrentUserName();
    }

    private void initWithCurrentUserName() {
        if (mOldUsername != null) {
            mUserNameView.setText(mOldUsername);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the user on every resume. setUser only overwrites the field when the stored
        // username differs from mOldUsername.
        getPresenter().getMyUser();
    }

    /**
     * Handle getting the correct language strings for the view's text fields using the language repo.
     */
    private void handleLanguageStrings() {
        getPresenter().observeTranslatedString("810cancel", mCancelButton::setText);
        getPresenter().observeTranslatedString("810changeNav", mToolbarTitle::setText);
        getPresenter().observeTranslatedString("810edit", mSubTitle::setText);
        getPresenter().observeTranslatedString("810save", mSaveButton::setText);

        initErrorMessages();
    }

    /**
     * This method initializes the <code>mErrorMessages</code>-map with a default String
     * and observes the translated one.
     */
    private void initErrorMessages() {
        mErrorMessages = new HashMap<>();
        mErrorMessages.put("300usernameTooShort", getString(R.string.dialog_username_too_short));
        getPresenter().observeTranslatedString("300usernameTooShort", s -> updateErrorMessage("300usernameTooShort", s));
    }

    /**
     * Helper-method for adding a language string to the <code>mErrorMessages</code>-map.
     *
     * @param key     The key for the map.
     * @param message The corresponding error message for that key.
     */
    private void updateErrorMessage(String key, String message) {
        // Keeps a translation callback from failing if the map has not been created yet.
        if (mErrorMessages == null) {
            mErrorMessages = new HashMap<>();
        }
        mErrorMessages.put(key, message);
    }

    @Click(R.id.button_save)
    void onButtonSaveClick() {
        if (hasValidNameEntered()) {
            mLoadingCircle.setVisibility(View.VISIBLE);
            // The trimmed name is sent. The presenter reports an unchanged name through
            // onUsernameSameError, not as a failure.
            getPresenter().updateUser(mUserNameView.getText().toString().trim(), mOldUsername);
            SoftKeyboardUtils.hideSoftKeyboard(this);
        } else {
            showErrorDialog(mErrorMessages.get("300usernameTooShort"));
        }
    }

    /**
     * This method checks if the user has entered some characters corresponding to a valid name.
     *
     * @return <code>true</code>: the user has entered a valid name in the text field. <code>false</code>: the user hasn't entered a valid name in the text field.
     */
    private boolean hasValidNameEntered() {
        // Length is measured after trimming, so a name made only of spaces counts as empty. For
        // example, "  ab  " has length 2 when compared with Constants.MIN_USERNAME_LENGTH.
        return mUserNameView != null && mUserNameView.getText() != null && mUserNameView.getText().toString().trim().length() >= Constants.MIN_USERNAME_LENGTH;
    }

    @Click(R.id.button_cancel)
    void onButtonCancelClick() {
        onBackPressed();
    }

    @Override
    public void onUsernameChanged() {
        mLoadingCircle.setVisibility(View.GONE);
        SoftKeyboardUtils.hideSoftKeyboard(this);
        finish();
    }

    @Override
    public void onUsernameError() {
        mLoadingCircle.setVisibility(View.GONE);
        showToast("Username is empty !", Toast.LENGTH_SHORT);
    }

    @Override
    public void onUsernameSameError() {
        // An unchanged name is handled like a successful change: the screen closes and no request
        // is made.
        onUsernameChanged();
    }

    @Override
    public void setUser(final User user) {
        // Returns early when the name matches, so text being edited is only replaced when the
        // stored name really changed.
        if (user.getUsername().equals(mOldUsername)) {
            return;
        }
        mOldUsername = user.getUsername();
        mUserNameView.setText(user.getUsername());
    }

    @Override
    public void logUsernameChanged(String oldUsername, String newUsername) {
        AnalyticsUtils.getInstance().logChangeUsername(getFirebaseAnalytics(), oldUsername, newUsername);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is applied after super.onBackPressed has already begun finishing the
        // activity.
        applyFadeSlideTransitionAnimation();
    }
}
