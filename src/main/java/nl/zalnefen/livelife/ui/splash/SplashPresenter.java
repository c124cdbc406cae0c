/*
 * Decides which screen follows the splash and tells the attached view to go there. gotoNextScreen
 * waits in three-second steps until the network is up. It then shows the tutorial list from the
 * database if the tutorial has not been shown; otherwise it confirms the signed-in user and routes
 * to main, to start, or first through a Facebook friends request whose callback always ends on
 * main. Every step reaches the view through ifViewAttached, so a detached view is simply skipped.
 */
package nl.zalnefen.livelife.ui.splash;

import android.content.Context;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import nl.zalnefen.android.base.firebase.mapper.Mapper;
import nl.zalnefen.livelife.data.data_wrappers.RedirectionData;
import nl.zalnefen.livelife.data.managers.SessionManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.models.Tutorial;
import nl.zalnefen.livelife.ui.base.BasePresenter;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;
import nl.zalnefen.livelife.ui.utils.NetworkUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

import timber.log.Timber;

public class SplashPresenter extends BasePresenter<SplashView> {

    private final static String TAG = "SplashPresenter";
    private final Context mContext;
    private final FirebaseAuth mFirebaseAuth;
    private FacebookUtils mFacebookUtils;
    private final UserManager mUserManager;
    private final SharedPreferencesManager mSharedPreferencesManager;
    private final SessionManager mSessionManager;
    /**
     * Points at the tutorial child of the default database root and is set once in the
     * constructor.
     */
    private DatabaseReference mTutorialDatabaseReference;

    @Inject
    public SplashPresenter(final Context context,
                           FacebookUtils facebookUtils,
                           UserManager userManager,
                           FirebaseAuth firebaseAuth,
                           SharedPreferencesManager sharedPreferencesManager,
                           SessionManager sessionManager) {
        mContext = context;
        mTutorialDatabaseReference = FirebaseDatabase.getInstance().getReference().child("tutorial");
        mFacebookUtils = facebookUtils;
        // The callback is registered during construction, so any graph request started later
        // through mFacebookUtils reports back here. All three outcomes, success or failure, lead
        // to goToMain, and the received profile data is not used.
        setGraphRequestCallback();
        mUserManager = userManager;
        mFirebaseAuth = firebaseAuth;
        mSharedPreferencesManager = sharedPreferencesManager;
        mSessionManager = sessionManager;
    }

    private void setGraphRequestCallback() {
        FacebookUtils.GraphRequestCallback callback = new FacebookUtils.GraphRequestCallback() {
            @Override
            public void onUserFacebookInfoReceived(String name, String photoUrl, String coverPhotoUrl, ArrayList<String> friendsIds) {
                ifViewAttached(SplashView::goToMain);
            }

            @Override
            public void onFacebookLoginError(FacebookException error) {
                ifViewAttached(SplashView::goToMain);
            }

            @Override
            public void onFacebookFriendsRequestFailed() {
                ifViewAttached(SplashView::goToMain);
            }
        };
        mFacebookUtils.setCallback(callback);
    }

    public void gotoNextScreen() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            // With no network the method calls itself again after the delay, so it keeps looping
            // until a connection is found.
            retryGoToNextScreenAfterDelay();
        } else if (!SharedPreferencesManager.isTutorialShown()) {
            // Each list the tutorial Flowable emits triggers gotToTutorial; a read error is only
            // logged and no navigation follows.
            addDisposable(
                    getTutorials()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tutorials -> ifViewAttached(viewInterface -> viewInterface.gotToTutorial(tutorials)), throwable -> {
                                Throwable exception = new RuntimeException("Error in: " + TAG);
                                exception.addSuppressed(throwable);
                                Timber.tag(TAG).w(exception);
                            })
            );

        } else {
            addDisposable(
                    checkIfUserExists()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(exists -> {
                                // Example: an existing user signed in with Facebook whose token
                                // has not expired goes through requestFacebookFriends and reaches
                                // main from the callback. The same user without a valid token goes
                                // to main at once, and a false result goes to start.
                                if (exists) {
                                    if (FacebookUtils.isUserUsingFacebook() && isAccessTokenValid())
                                        requestFacebookFriends();
                                    else
                                        ifViewAttached(SplashView::goToMain);
                                } else
                                    ifViewAttached(SplashView::gotToStart);
                            }, throwable -> {
                                Throwable exception = new RuntimeException("Error in: " + TAG);
                                exception.addSuppressed(throwable);
                                Log.w(TAG, exception);
                                // The user is logged out and sent to start whether the logout
                                // succeeds or fails.
                                addDisposable(
                                        mUserManager.prepareLogoutAndLogout(mContext)
                                                .subscribe(() -> ifViewAttached(SplashView::gotToStart),
                                                        throwable1 -> ifViewAttached(SplashView::gotToStart)));
                            }));
        }
    }

    private void retryGoToNextScreenAfterDelay() {
        addDisposable(
                Completable.complete()
                        .delay(3, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            // Loading is shown again before each retry; nothing in this class
                            // hides it.
                            ifViewAttached(view -> view.showLoading(true));
                            gotoNextScreen();
                        }, Timber::e)
        );
    }

    private Single<Boolean> checkIfUserExists() {
        // The user record is read only after the reload succeeds. If getMyUser completes without a
        // value, toSingle(true) makes the Single emit true, so an empty result counts as an
        // existing user and the last sign-in time is not updated.
        return Completable.create(emitter -> {
            FirebaseUser currentFirebaseUser = mFirebaseAuth.getCurrentUser();
            if (currentFirebaseUser == null) {
                emitter.onError(new RuntimeException("User is not logged in"));
            } else {
                // No current user, or a failed reload, becomes an error. The emitter is checked so
                // that no error is sent after disposal.
                currentFirebaseUser.reload().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        emitter.onComplete();
                    } else if (!emitter.isDisposed())
                        emitter.tryOnError(new RuntimeException("User is not logged in"));
                });
            }
        }).andThen(
                mUserManager.getMyUser()
                        .map(user -> user != null)
                        .flatMap(userExists -> mSessionManager.updateCurrentUserLastSignInTime()
                                .andThen(Maybe.just(userExists)))
                        .toSingle(true)

        ).onErrorReturn(throwable -> {
            // Any error in the chain, including one from the sign-in time update, yields false,
            // which gotoNextScreen treats as no user.
            Throwable exception = new RuntimeException("Error in: " + TAG);
            exception.addSuppressed(throwable);
            Timber.tag(TAG).w(exception);
            return false;
        });
    }

    private Flowable<List<Tutorial>> getTutorials() {
        return RxFirebaseDatabase
                .observeValueEvent(mTutorialDatabaseReference, Mapper.listOf(Tutorial.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * A missing token and an expired token both count as invalid.
     */
    private boolean isAccessTokenValid() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return (accessToken != null && !accessToken.isExpired());
    }

    private void requestFacebookFriends() {
        mFacebookUtils.doGraphRequest(AccessToken.getCurrentAccessToken(),
                false);
    }

    /**
     * No scheduler is applied here; the caller chooses the threads.
     */
    Completable putRedirectionDataInSharedPrefs(RedirectionData redirectionData) {
        return mSharedPreferencesManager.setRedirectionData(redirectionData);
    }

}
