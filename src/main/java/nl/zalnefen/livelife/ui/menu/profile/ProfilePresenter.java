package nl.zalnefen.livelife.ui.menu.profile;

import android.content.Context;
import android.net.Uri;

import dagger.Reusable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.managers.ProfileHeaderManager;
import nl.zalnefen.livelife.data.managers.UploadManager;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

import timber.log.Timber;

/**
 * The profile interactor. This class manages the logic between the ProfileFragment and the different managers
 */
public class ProfilePresenter extends BaseLanguagePresenter<ProfileView> {

    private String TAG = getClass().getSimpleName();
    @Reusable
    private final LocationProvider mLocationProvider;
    private final UploadManager mUploadManager;

    @Reusable
    private final ProfileHeaderManager mProfileHeaderManager;

    /**
     * Instantiates a new Profile presenter.
     * @param languageRepo the language repo
     * @param locationProvider the location provider
     * @param uploadManager the upload manager
     * @param profileHeaderManager the profile header manager
     */
    @Inject
    public ProfilePresenter(LanguageRepo languageRepo, LocationProvider locationProvider, UploadManager uploadManager, ProfileHeaderManager profileHeaderManager) {
        super(languageRepo);
        mLocationProvider = locationProvider;
        mUploadManager = uploadManager;
        mProfileHeaderManager = profileHeaderManager;
    }

    /**
     * The retrieveHeaderData is called from the UI and will call the getProfileHeaderFlowable from
     * ProfileHeaderManager, if there is any error, its stack trace is printed.
     */
    public void retrieveHeaderData() {

        // Kept through addDisposable so the subscription ends with the presenter. No scheduler is
        // set, so the callbacks run on the thread where the manager's flowable emits.
        addDisposable(mProfileHeaderManager.getProfileHeaderFlowable()
                .subscribe((model) -> {
        // The view is touched only while one is attached. Each emitted model replaces the header
        // and hides the profile loading indicator.
        ifViewAttached(view -> {
            //Set the model data in the profile header
            view.updateProfileHeaderViewModel(model);
            //Hide the loading screen
            view.showLoadingProfile(false);
        });
      }, throwable -> {
        // Errors are printed and the loading indicator is hidden. In RxJava an error ends the
        // flowable, so this subscription sends no further header updates.
        throwable.printStackTrace();
        ifViewAttached(view -> view.showLoadingProfile(false));
      }));
    }

    /**
     * Update the user profile picture with the supplied file
     *
     * @param absolutePath the filepath to use
     */
    public void updateProfilePicture(String absolutePath) {
        // The loading indicator goes on before the upload starts. On success it stays on until the
        // view's next header update, through hideLoadingOnNextUpdate.
        ifViewAttached(view -> view.showLoadingProfile(true));
        //Creat the uri with the input file
        final Uri uri = Uri.fromFile(new File(absolutePath));

        //calls the uploadmanager to upload the avatar picture
        addDisposable(mUploadManager.uploadAvatarPicture(getMyUserId(), uri)
                .subscribe(() -> {
                    // hide the loading bar when the UI is updated with the new objects
                    ifViewAttached(ProfileView::hideLoadingOnNextUpdate);
                }, throwable -> {
                    // On failure the indicator is hidden here, because hideLoadingOnNextUpdate was
                    // never requested.
                    throwable.printStackTrace();
                    ifViewAttached(view -> view.showLoadingProfile(false));
                }));
    }

    /**
     * Deletes the account of the current user, logs out and then opens the start activity.
     */
    void deleteAccountAndLocalStorage(Context context) {
        // Steps run strictly in order: prepareLogout, then deleteAccount for the current user id,
        // then logout. Each andThen starts only after the previous step completes, so a failure
        // skips the remaining steps. The work runs on the io scheduler and the results arrive on
        // the main thread.
        addDisposable(mUserManager.prepareLogout(context)
                .andThen(mUserManager.deleteAccount(getMyUserId()))
                .andThen(mUserManager.logout())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> ifViewAttached(ProfileView::goToStartActivity)
                        , error -> {
            // On any failure in the chain, loading is hidden and a general error is shown. There
            // is no navigation to the start activity.
            Timber.e(error);
            ifViewAttached(view -> {
                            view.showLoadingProfile(false);
                view.showGeneralError();
            });
        }));
    }

}
