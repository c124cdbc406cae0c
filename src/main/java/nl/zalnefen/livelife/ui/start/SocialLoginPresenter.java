/*
 * Signs a user in through Facebook or Google into Firebase, then fills in the profile and hands
 * screen work back to the attached view. The Facebook path runs from the login button callback or
 * loginWithFacebook, through sendOnResult into mCallbackManager, then
 * signInWithFacebookCredentials. A graph request through mFacebookUtils follows, and its callback,
 * set in the constructor, stores the Facebook id and username, marks the user registered and asks
 * the view to download the photo, which downloadAvatar fetches and uploads. The Google path runs
 * from handleGoogleSignInResult to continueWithGoogleAccount, which refreshes an expired account
 * silently, checks the email, signs in and may set the username and photo. Every subscription is
 * kept through addDisposable.
 */
package nl.zalnefen.livelife.ui.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.Validator;

import timber.log.Timber;

/**
 * Every call into the view in this class goes through ifViewAttached, and long-running chains are
 * registered with addDisposable.
 */
public class SocialLoginPresenter extends BaseLanguagePresenter<SocialLoginView>{

    private static final String TAG = SocialLoginPresenter.class.getSimpleName();

    private final SharedPreferencesManager mSharedPreferencesManager;

    private final UploadManager mUploadManager;
    private final SessionManager mSessionManager;

    private final FacebookUtils mFacebookUtils;

    /**
     * for facebook
     */
    private final CallbackManager mCallbackManager = CallbackManager.Factory.create();

    @Inject
    public SocialLoginPresenter(
            SessionManager sessionManager,
            UploadManager uploadManager,
            LanguageRepo languageRepo,
            FacebookUtils facebookUtils,
            SharedPreferencesManager sharedPreferencesManager) {
        super(languageRepo);

        mSessionManager = sessionManager;
        mUploadManager = uploadManager;
        mFacebookUtils = facebookUtils;
        mSharedPreferencesManager = sharedPreferencesManager;

        // The graph callback is installed once here, so every later doGraphRequest started by
        // getUserInfo reports back into updateMyUserWithFacebookData.
        setGraphRequestCallback();
    }

    private void setGraphRequestCallback() {
        // Only the id, the name and the photo url are used; the friends list passed in is ignored.
        final FacebookUtils.GraphRequestCallback graphRequestCallback = new FacebookUtils.GraphRequestCallback() {
            @Override
            public void onUserFacebookInfoReceived(String facebookUserId, String username,
                                                   String profileImageURL, final ArrayList<String> facebookFriends) {
                updateMyUserWithFacebookData(facebookUserId, username, profileImageURL);
            }

            @Override
            public void onFacebookLoginError(FacebookException error) {
                ifViewAttached(view -> view.onFacebookLoginError(error));
            }


            @Override
            public void onFacebookFriendsRequestFailed() {
                // A failed friends request is only logged and does not reach the view.
                Timber.tag(TAG).e("onFacebookFriendsRequestFailed: facebookfriends could not be retrieved. ");
            }
        };

        mFacebookUtils.setCallback(graphRequestCallback);
    }

    public void setFacebookLoginRegisterCallback(LoginButton loginButton){
        // These are the same two read permissions that loginWithFacebook asks for, so both entry
        // paths request email and public profile.
        loginButton.setReadPermissions("email", "public_profile");

        // Callback registration
        loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                signInWithFacebookCredentials(loginResult);
            }

            @Override
            public void onCancel() {
                Timber.tag(TAG).e("Facebook login is cancelled. ");
                // A cancel reaches the view as a login error with a null exception, which is the
                // same signal used for Firebase failures.
                ifViewAttached(view -> view.onFacebookLoginError(null));
            }

            @Override
            public void onError(FacebookException exception) {
                Timber.tag(TAG).e("Exception with message: %s", exception.getMessage());
                ifViewAttached(view -> view.onFacebookLoginError(exception));
            }
        });
    }

    public void signInWithFacebookCredentials(LoginResult loginResult){
        // The token is stored as the SDK's current token before the Firebase exchange, and
        // getUserInfo reuses this same token for the graph request.
        AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
        AuthCredential credential = FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken());

        addDisposable(mSessionManager.signInFacebook(credential)
                .subscribe(() -> getUserInfo(loginResult.getAccessToken()),
                        (throwable) -> {
                            // A collision does not stop the handler: the view first gets the
                            // dialog and then also onFacebookLoginError(null) below.
                            if(throwable instanceof FirebaseAuthUserCollisionException){
                                ifViewAttached(view -> view.showEmailAlreadyUsedDialog());
                            }
                            Timber.tag(TAG).e(throwable, "onError: ");
                            ifViewAttached(view -> view.onFacebookLoginError(null));
                        }));
    }

    void loginWithFacebook(Activity activity){
        // Clearing the current Facebook session first makes the permission request start a fresh
        // login; its result arrives through sendOnResult.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance()
                .logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }


    private void getUserInfo(AccessToken accessToken) {
        // Nothing is returned; the outcome arrives through the callback installed in
        // setGraphRequestCallback.
        mFacebookUtils.doGraphRequest(accessToken, true);
    }

    private void updateMyUserWithFacebookData(String facebookUserId, String username, String photoURL){
        // Waits one second before reading the user. The two updates in mergeArray run at the same
        // time, and registered is set only after both complete. Errors are printed and reported
        // to the view as a login error.
        addDisposable( Completable.complete().delay(1, TimeUnit.SECONDS)
                .andThen(mUserManager.getMyUser()).flatMapSingle((myUser)->{
                    // If getMyUser completes empty, flatMapSingle signals NoSuchElementException,
                    // so the error branch reports a login error and no update runs.
                    Completable updateFacebookId = mUserManager.updateFacebookUserId(myUser.getId(), facebookUserId);
                    Completable updateUsername = mUserManager.updateUserUsername(myUser.getId(), username);
                    return Completable.mergeArray(updateFacebookId,updateUsername)
                            .andThen(Single.just(myUser));
                })
                .flatMap((myUser) -> mSharedPreferencesManager.setRegistered(true).andThen(Single.just(myUser)))
                .subscribe((myUser)->{
                    // The view gets the photo url only after both updates and the registered flag
                    // have completed.
                    ifViewAttached(view -> view.downloadProfileImage(photoURL));
                }, throwable -> {
                    throwable.printStackTrace();
                    // The delay runs on a background thread; the view is told on the main thread.
                    AndroidSchedulers.mainThread().scheduleDirect(() -> ifViewAttached(view -> view.onFacebookLoginError(null)));
                }));
    }

    public void sendOnResult(int requestCode, int resultCode, Intent data) {
        // This must be fed the activity's result; without it the FacebookCallback registered in
        // setFacebookLoginRegisterCallback never fires.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void downloadAvatar(String url) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .build();

        // The presenter itself is passed as the caller context for the Fresco request.
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, this);

        // CallerThreadExecutor runs the subscriber on whichever thread delivers the result, so the
        // upload below sets its own schedulers.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // A failed fetch is not fatal: the user still goes on to the main activity, just
                // without an avatar.
                Timber.tag("Error").e("error getting facebook profile image. Most likely this is because the url" +
                        " starts with HTTP. (intead of HTTPS.)");
                dataSource.getFailureCause().printStackTrace();
                ifViewAttached(SocialLoginView::startMainActivity);
            }

            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // Intermediate results are ignored; only the final non-null bitmap is uploaded,
                // and the data source is closed once that upload is scheduled.
                if (dataSource.isFinished() && bitmap != null) {
                    final Bitmap bitmapCopy = Bitmap.createBitmap(bitmap);
                    ifViewAttached((view)-> addDisposable(view.createFileFromBitmapAndUpload(bitmapCopy)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(()->{
                                // Success and failure of the upload both end in startMainActivity,
                                // so a failed avatar never blocks entry.
                                ifViewAttached(SocialLoginView::startMainActivity);
                            }, throwable -> {
                                Timber.tag(TAG).e(throwable, "error while downloading facebook image. ");
                                ifViewAttached(SocialLoginView::startMainActivity);
                            })));

                    dataSource.close();
                }
            }
        }, CallerThreadExecutor.getInstance());
    }

    public Completable uploadAvatar(Uri uri) {
        // The upload is keyed to the signed-in user's id as returned by getMyUserId.
        return mUploadManager.uploadAvatarPicture(getMyUserId(), uri);
    }

    public void handleGoogleSignInResult(final Task<GoogleSignInAccount> completedTask, Context context, GoogleSignInClient googleApiClient) {
        try {
            // getResult throws ApiException when Google sign-in failed; its status code is logged
            // and the exception goes to the view unchanged.
            final GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            continueWithGoogleAccount(account, context, googleApiClient);
        } catch (ApiException e) {
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            ifViewAttached(view -> view.onGoogleLoginError(e));
        }
    }

    public void continueWithGoogleAccount(@NonNull final GoogleSignInAccount account, Context context, GoogleSignInClient googleApiClient) {
        if (account.isExpired() || account.getIdToken() == null){
            // The account has expired or has no id token, so refresh the token.
            // If the refresh fails the user has to log in again (although something has gone wrong).
            refreshExpiredGoogleAccount(googleApiClient, context);
        }else {

            // First we check which username we use. If the google username is non-empty/valid, then we use that one.
            // otherwise we go with a anonymous user.
            String username = context.getString(R.string.anonymous_user_prefix) + Math.random();
            // The given name wins over the display name. For example, an invalid given name with a
            // valid display name picks the display name, and if both are invalid the name stays as
            // the string resource followed by a Math.random() value in [0, 1).
            if (Validator.isValidUserName(account.getGivenName())) {
                username = account.getGivenName();
            } else if (Validator.isValidUserName(account.getDisplayName())) {
                username = account.getDisplayName();
            }
            // A final copy is needed so that the lambda below can capture the chosen name.
            final String finalUsername = username;

            final Uri photourl = account.getPhotoUrl();
            // Only the Google id token is passed; the access token argument is null.
            com.google.firebase.auth.AuthCredential fbCredential = GoogleAuthProvider.getCredential(account.getIdToken(), null);

            // The dashboard-user check runs first; if it errors, Firebase sign-in never starts and
            // the error goes to onGoogleLoginError.
            addDisposable(mUserManager.throwErrorIfDashboardUserExists(account.getEmail())
                    .andThen(
                    mSessionManager.signInGoogle(fbCredential)
                            .andThen(mUserManager.getMyUser())
                            .flatMap((user) -> mSessionManager.updateCurrentUserLastSignInTime().andThen(Maybe.just(user)))
                            .flatMapCompletable((user) -> {
                                // The whole username must match the pattern. For example, "User42"
                                // matches because it has at least two digits, while "User4" does
                                // not.
                                boolean autoGeneratedUsername = user.getUsername().matches("[u,U]ser\\d{2,}") ;
                                if (user.hasValidUserNameAtRegistration() && !autoGeneratedUsername){
                                    return Completable.complete();
                                }else{
                                    // This uses the uid of the Firebase session that was just
                                    // signed in, not the id stored on the user object.
                                    return mUserManager.updateUserUsername(FirebaseAuth.getInstance().getUid(), finalUsername)
                                            .andThen(tryToAddProfileImageToProfile(user, photourl));
                                }
                            }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                    () -> ifViewAttached(SocialLoginView::startMainActivity),(e) -> {
                        // Failures from any step, including the dashboard check, sign-in and the
                        // username update, all end here.
                        Timber.e(e, "error while logging in with google. ");
                        ifViewAttached(v -> v.onGoogleLoginError(e));
                    }));
            }

    }

    private Completable finishSignUp(String username) {
        FirebaseUser firebaseUser = mSessionManager.getFirebaseUser();
        return Completable.timer(1, TimeUnit.SECONDS)
                .andThen(mSessionManager.finishRegistration(
                        firebaseUser.getUid(),
                        firebaseUser.getDisplayName(),
                        firebaseUser.getEmail(),
                        username));
    }

    /**
     * Uses a silent sign in to retrieve a new token for an expired account.
     */
    private void refreshExpiredGoogleAccount(GoogleSignInClient googleApiClient, Context c){
        // A successful silent sign-in re-enters continueWithGoogleAccount with the refreshed
        // account; a failure goes to the view as a Google login error.
        googleApiClient.silentSignIn().addOnSuccessListener(account->continueWithGoogleAccount(account, c, googleApiClient))
                .addOnFailureListener((exception)-> {
                    Timber.e(exception);
                    ifViewAttached(v-> v.onGoogleLoginError(exception));
                });
    }

    private Completable tryToAddProfileImageToProfile(User user, Uri uri) {
        return Completable.create((emitter) -> {
            // The photo is only fetched when the user has no file url yet and Google supplied a
            // photo url; otherwise the Completable completes at once.
            if ((user.getFileUrl() == null) && (uri != null)) {
                try {
                    // This is a blocking HTTP download, which runs on the io scheduler set by
                    // subscribeOn below.
                    URL url = new URL(uri.toString());
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();

                    InputStream input = connection.getInputStream();

                    Bitmap myBitmap;
                    // The finally block closes the stream and disconnects even when decoding
                    // throws.
                    try {
                        myBitmap = BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                        connection.disconnect();
                    }

                    // The outer Completable finishes only when the view's upload completes or
                    // fails, so the Google login waits for the upload.
                    ifViewAttached(view -> {
                        addDisposable(view.createFileFromBitmapAndUpload(myBitmap)
                                .subscribe(emitter::onComplete,emitter::onError));

                    });

                } catch (IOException e) {
                    // A download failure completes instead of erroring, so a missing photo never
                    // fails the whole Google login.
                    Timber.e("excetion thrown while downloading profileimage: " + e);
                    emitter.onComplete();
                }
            } else {
                emitter.onComplete();
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
