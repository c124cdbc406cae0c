/*
 * Decides where the deep-link screen goes next. It first saves the view's deep-link data to shared
 * preferences. It then checks whether the signed-in Firebase user has a node under users/<uid>,
 * and tells the view whether the user is logged in. The work runs on the io scheduler with results
 * on the main thread, and the subscription is registered through addDisposable. A separate method
 * returns a Maybe that asks Firebase Auth to verify a password-reset code.
 */
package nl.zalnefen.livelife.ui.deeplink;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import durdinapps.rxfirebase2.RxFirebaseAuth;
import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.data_wrappers.DeepLinkData;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

import timber.log.Timber;

public class DeepLinkPresenter extends BaseLanguagePresenter<DeepLinkView>  {

    private static final String TAG = "DeepLinkPresenter";

    private final FirebaseAuth mFirebaseAuth;
    private SharedPreferencesManager mSharedPreferencesManager;

    @Inject
    public DeepLinkPresenter(LanguageRepo languageRepo, FirebaseAuth firebaseAuth, SharedPreferencesManager sharedPreferencesManager) {
        super(languageRepo);
        this.mFirebaseAuth = firebaseAuth;
        this.mSharedPreferencesManager = sharedPreferencesManager;
    }

    public void gotoNextScreen() {

        // Does nothing when no view is attached. getDeepLinkData is read here, on the calling
        // thread, before any scheduling.
        ifViewAttached(view -> {

            // With andThen, the user check starts only after the preferences write completes; a
            // failed write goes straight to the error branch.
            addDisposable(putKeysInSharedPrefs(view.getDeepLinkData())
                    .andThen(checkIfUserExists())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            b -> {
                                if (b) {
                                    ifViewAttached(DeepLinkView::onUserLoggedIn);
                                } else {
                                    ifViewAttached(DeepLinkView::onUserNotLoggedIn);
                                }
                            },
                            e -> {
                                Timber.tag(TAG).w(e);
                                ifViewAttached(DeepLinkView::onUserNotLoggedIn);
                            }
                    ));
        });
    }

    private Completable putKeysInSharedPrefs(DeepLinkData data) {
        return mSharedPreferencesManager.setDeepLinkData(data);
    }

    private Single<Boolean> checkIfUserExists() {
        // The defer means the uid is read at subscription time, on the io thread, rather than when
        // the chain is built.
        return Single.defer(() -> {
            String uid = FirebaseAuth.getInstance().getUid();
            // With no signed-in user, the result is false and no database read happens.
            if(uid == null) {
                return Single.just(false);
            } else {
                DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference().child("users").child(uid);

                // The uid is stored in mUserManager before the read. exists() yields true only
                // when users/<uid> holds data, and defaultIfEmpty(false) turns an empty Maybe into
                // false.
                return mUserManager.setMyCurrentUserId(uid).andThen(RxFirebaseDatabase
                        .observeSingleValueEvent(usersRef, DataSnapshot::exists)
                        .defaultIfEmpty(false)
                        .toSingle());
            }

        });
    }


    /**
     * Nothing happens until the caller subscribes, and the caller picks the schedulers.
     */
    public Maybe<String> checkIfRestcodeIsvalid(String accountResetCode){
        return RxFirebaseAuth.verifyPasswordResetCode(mFirebaseAuth, accountResetCode);
    }

}
