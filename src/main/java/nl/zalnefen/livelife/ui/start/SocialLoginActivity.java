/*
 * Start screen that offers email login, sign-up, and Facebook, Google and SMS sign-in, with button
 * labels loaded as translations. Click handlers show the loading circle and pass the real work to
 * SocialLoginPresenter, which reports back through the SocialLoginView callbacks to open the main
 * screen, show dialogs or upload an avatar. Google results return through onActivityResult under
 * REQUEST_CODE_SIGN_IN, and every other result is forwarded to the presenter. The Google client is
 * built in onCreate, before any view exists, while the Facebook callback can only be registered
 * once views are bound and onViewsInitialized runs.
 */
package nl.zalnefen.livelife.ui.start;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.facebook.AccessToken;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

import io.reactivex.Completable;
import io.reactivex.annotations.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.managers.UserManagerImpl;
import nl.zalnefen.livelife.ui.auth.login.LoginActivity_;
import nl.zalnefen.livelife.ui.auth.signup.SignUpActivity_;
import nl.zalnefen.livelife.ui.auth.signup.sms.SmsLoginActivity_;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.services.ServicesActivity_;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_start)
@SuppressWarnings("deprecation")
public class SocialLoginActivity extends BaseActivity<SocialLoginView, SocialLoginPresenter>
        implements SocialLoginView {

    private static final String TAG = "SocialLoginActivity";

    /**
     * The user never clicks this button directly. goToFacebookLogin calls performClick on it to
     * start the Facebook SDK flow, and the presenter registers its result callback on it in
     * onViewsInitialized.
     */
    @ViewById(R.id.start_facebook_hidden)
    LoginButton mHiddenFacebookLoginButton;

    @ViewById(R.id.start_facebook)
    Button mFacebookLoginButton;

    @ViewById(R.id.start_login)
    Button mUserLoginButton;

    @ViewById(R.id.sms_sign_in_button)
    Button mSMSLoginButton;

    @ViewById(R.id.google_sign_in_button)
    Button mGoogleLoginButton;

    @ViewById(R.id.start_sign_up)
    TextView mSignUp;

    @ViewById(R.id.loading_circle)
    View mLoadingCircle;

    /**
     * Built once in onCreate. loginGoogle reuses it for the sign-in intent, and it is passed to
     * the presenter with each Google result.
     */
    GoogleSignInClient mGoogleSignInClient;

    /**
     * onActivityResult compares against this value to tell a Google sign-in result from all
     * others, so loginGoogle must start the intent with the same value.
     */
    public int REQUEST_CODE_SIGN_IN = 6673;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoogleSignIn();
    }

    @Override
    protected void onViewsInitialized() {
        handleLanguageStrings();
        // This has to wait for view binding, because mHiddenFacebookLoginButton is null until
        // then.
        getPresenter().setFacebookLoginRegisterCallback(mHiddenFacebookLoginButton);
    }

    @SuppressWarnings("all")
    protected void handleLanguageStrings() {
        // Each subscription is passed to addDisposables. If a key fails, only its stack trace is
        // printed, and that view keeps its layout text.
        addDisposables(
                getPresenter().getTranslatedTextFlowable("200login")
                        .subscribe(mUserLoginButton::setText, Throwable::printStackTrace),
                getPresenter().getTranslatedTextFlowable("200loginFacebook")
                        .subscribe(mFacebookLoginButton::setText, Throwable::printStackTrace),
                getPresenter().getTranslatedTextFlowable("200signup")
                        .subscribe(mSignUp::setText, Throwable::printStackTrace),
                getPresenter().getTranslatedTextFlowable("200loginWithSms")
                        .subscribe(mSMSLoginButton::setText, Throwable::printStackTrace),
                getPresenter().getTranslatedTextFlowable("200loginWithGoogle")
                        .subscribe(mGoogleLoginButton::setText, Throwable::printStackTrace)
        );
    }

    //*****************************************************************************************
    //************************************ ACTIVITY STARTERS **********************************
    //*****************************************************************************************

    /**
     * Send user to login activity.
     */
    @Click(R.id.start_login)
    public void goToLogin() {
        FacebookUtils.resetStoredFacebookData();
        LoginActivity_.intent(this).start();
        applyLeftRightTransitionAnimation();
    }

    /**
     * Logs in with facebook the user.
     */
    @Click(R.id.start_facebook)
    public void goToFacebookLogin() {
        // The circle is shown before either branch, and onFacebookLoginError or startMainActivity
        // hides it again.
        mLoadingCircle.setVisibility(View.VISIBLE);
        // With no token or an expired one, the hidden button starts the SDK login; with a still
        // valid token, the presenter logs in straight away.
        if (!isLoggedIn()) {
            mHiddenFacebookLoginButton.performClick();
        } else {
            getPresenter().loginWithFacebook(this);
        }
    }

    /**
     * Send user to signUp activity.
     */
    @Click(R.id.start_sign_up)
    public void goToSignUp() {
        FacebookUtils.resetStoredFacebookData();
        SignUpActivity_.intent(this).start();
        applyLeftRightTransitionAnimation();
    }

    @Override
    @SuppressWarnings("CheckResult")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SIGN_IN) {

            // The task is read from the result intent before the cancel check, and it is simply
            // dropped when the user backs out.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            // A cancelled sign-in only hides the loading circle. Any other result code, success or
            // failure, goes to the presenter together with the task and the client.
            if (resultCode == RESULT_CANCELED) {
                mLoadingCircle.setVisibility(View.GONE);
                return;
            }

            getPresenter().handleGoogleSignInResult(task, this, mGoogleSignInClient);
        } else {
            getPresenter().sendOnResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void downloadProfileImage(String photoUrl) {
        getPresenter().downloadAvatar(photoUrl);
    }

    public boolean isLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Returns false for a null token, as when the user never logged in with Facebook, and also
        // for an expired token.
        return accessToken != null && !accessToken.isExpired();
    }

    @Override
    public void showEmailAlreadyUsedDialog() {
        showDialog(getDialogFactory().createEmailAlreadyUsedDialog());
    }

    /**
     * Creates a temp file from the downloaded bitmap and send the image to the presenter in order
     * to upload it.
     *
     * @param bitmap the downloaded avatar image
     */
    @Override
    @SuppressWarnings("all")
    public Completable createFileFromBitmapAndUpload(Bitmap bitmap) {
        File file = null;
        try {
            // The avatar is written as a PNG to a temp file in the app cache directory, so it can
            // be uploaded by file Uri.
            file = File.createTempFile("facebookAvatar", null, getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
            out.close();
        } catch (IOException e) {
            Log.e(TAG, "createFileFromBitmapAndUpload: ", e);
            // An IOException while creating or writing the file becomes an error Completable, so
            // the caller's chain fails and no upload starts.
            return Completable.error(e);
        }
        return getPresenter().uploadAvatar(Uri.fromFile(file));
    }

    @Override
    public void onFacebookLoginError(@Nullable FacebookException exception) {
        // Only authorization failures show the no-internet dialog. Other exceptions, and null,
        // just end the loading state below.
        if (exception instanceof FacebookAuthorizationException) {
            showDialog(getDialogFactory().createNoInternetDialog(DialogFragment::dismiss));
        }
        mLoadingCircle.setVisibility(View.GONE);
    }

    @Override
    @UiThread
    public void startMainActivity() {
        mLoadingCircle.setVisibility(View.GONE);
        ServicesActivity_.intent(this).start();
        applyLeftRightTransitionAnimation();
    }

    /**
     * Init the sign in configs.
     */
    private void initGoogleSignIn() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestProfile()
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Triggers the google login process if the user is not logged in.
     */
    @Click(R.id.google_sign_in_button)
    public void loginGoogle() {
        mLoadingCircle.setVisibility(View.VISIBLE);

        // A cached Google account skips the sign-in screen. With none, the result arrives later in
        // onActivityResult under REQUEST_CODE_SIGN_IN.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account == null) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN);
        } else {
            getPresenter().continueWithGoogleAccount(account, this, mGoogleSignInClient);
        }
    }

    /**
     * Starts the SMS login activity.
     */
    @Click(R.id.sms_sign_in_button)
    public void loginWithSms() {
        SmsLoginActivity_.intent(this).start();
    }

    @Override
    public void onGoogleLoginError(Throwable throwable) {
        mLoadingCircle.setVisibility(View.GONE);
        // An email that already belongs to a dashboard user gets the manager-login dialog, and any
        // other error shows the general error. The circle is hidden first in both cases.
        if (throwable instanceof UserManagerImpl.Companion.DashboardUserWithThisEmailExistsException) {
            showDialog(getDialogFactory().createManagerLoginDialog(DialogFragment::dismiss));
        } else {
            showGeneralError();
        }
    }
}
