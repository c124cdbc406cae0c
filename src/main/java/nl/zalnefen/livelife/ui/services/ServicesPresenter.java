/*
 * Presenter for the services screen that adds logout to the translated-string support inherited
 * from BaseLanguagePresenter. logOutUser shows the loading indicator, runs the user manager's
 * logout and reports completion to the view whether the logout succeeds or fails.
 */
package nl.zalnefen.livelife.ui.services;

import android.content.Context;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

import timber.log.Timber;

public class ServicesPresenter extends BaseLanguagePresenter<ServicesView> {

    private static final String TAG = "ServicesPresenter";

    private final UserManager mUserManager;

    @Inject
    public ServicesPresenter(LanguageRepo languageRepo, UserManager userManager) {
        super(languageRepo);
        mUserManager = userManager;
    }

    public void logOutUser(Context context) {
        ifViewAttached(view -> view.showLoading(true));
        // The subscription is handed to addDisposable. On error, the failure is wrapped in a
        // RuntimeException with the cause added as suppressed and logged as a warning.
        // onLogoutComplete is still called, so back navigation is not blocked.
        addDisposable(mUserManager.prepareLogoutAndLogout(context)
                .subscribe(() ->
                                ifViewAttached(ServicesView::onLogoutComplete),
                        e -> {
                            Exception ex = new RuntimeException("Error in: " + TAG);
                            ex.addSuppressed(e);
                            Timber.tag(TAG).w(ex);
                            ifViewAttached(ServicesView::onLogoutComplete);
                        }));
    }

}
