/*
 * Handles username changes for a ChangeUsernameView. updateUser rejects a name that is empty or
 * equal to the old one before any remote work. Otherwise it builds a request map from the current
 * user, calls the remote updateUser function, and then asks the view to log the change and close,
 * or reports an error. getMyUser pushes the current user to the view. Each subscription goes
 * through addDisposable, and each view callback goes through ifViewAttached.
 */
package nl.zalnefen.livelife.ui.menu.profile.change_username;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

import timber.log.Timber;

public class ChangeUsernamePresenter extends BaseLanguagePresenter<ChangeUsernameView> {

    private final UserManager mUserManager;
    private final LiveLifeFunctionsProvider mLiveLifeFunctionsProvider;
    private static final String TAG = "ChangeUsernamePresenter";

    @Inject
    public ChangeUsernamePresenter(final LanguageRepo languageRepo,
                                   final LiveLifeFunctionsProvider liveLifeFunctionsProvider,
                                   final UserManager userManager) {
        super(languageRepo);
        mLiveLifeFunctionsProvider = liveLifeFunctionsProvider;
        mUserManager = userManager;
    }

    public void updateUser(final String newUsername,final String oldUsername) {
        // TextUtils.isEmpty is true for both null and zero length, so either one gives
        // onUsernameError without any remote call.
        if (TextUtils.isEmpty(newUsername)) {
            ifViewAttached(ChangeUsernameView::onUsernameError);
            return;
        }
        // The comparison is case sensitive: "Bob" against "bob" is not equal and goes on to the
        // remote call. A null oldUsername never matches.
        if(newUsername.equals(oldUsername)){
            ifViewAttached(ChangeUsernameView::onUsernameSameError);
            return;
        }
        // Only users with access level 1 add uid and email, so all other users send a map with
        // just the username key. The function's result is discarded by ignoreElement, so only
        // completion or failure reaches subscribe.
        addDisposable(mUserManager.getMyUser()
                .map(myUser -> {
                    Map<String, String> values = new HashMap<>();
                    values.put("username", newUsername);
                    // Users with access level 1 also send their uid and email
                    if (myUser.getUserAccessLevel() == 1) {
                        values.put("uid", myUser.getId());
                        values.put("email", myUser.getEmail());
                    }
                    return values;
                })
                .flatMapSingle(userValues -> mLiveLifeFunctionsProvider.getFunction("updateUser", userValues))
                .ignoreElement()
                .subscribe(() ->
                                ifViewAttached(view ->{
                                    // Logging runs before onUsernameChanged, because in the
                                    // activity that callback finishes the screen.
                                    view.logUsernameChanged(oldUsername, newUsername);
                                    view.onUsernameChanged();
                                }),
                        error -> {
                            // The original error is attached as a suppressed exception to a
                            // wrapper naming this presenter and logged at debug level. The view
                            // then gets the same onUsernameError used for an empty name.
                            Exception e = new RuntimeException("Error in: " + TAG);
                            e.addSuppressed(error);
                            Timber.tag(TAG).d(e);
                            ifViewAttached(ChangeUsernameView::onUsernameError);
                        }
                )
        );


    }

    /**
     * The activity calls this on every onResume, so the username field is refreshed each time the
     * screen returns. Errors are only logged at warning level, and the view is left as it was.
     */
    public void getMyUser() {
        addDisposable(mUserManager.getMyUser().
                subscribe(
                        user -> ifViewAttached(view -> view.setUser(user)),
                        error -> {
                            Exception e = new RuntimeException("Error in: " + TAG);
                            e.addSuppressed(error);
                            Timber.tag(TAG).w(e);
                        }
                )
        );
    }
}
