package nl.zalnefen.livelife.ui.stories;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.models.UserLatLng;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;

/**
 * The presenter class for the {@link StoriesView}.
 */
public class StoriesPresenter extends BaseLanguagePresenter<StoriesView> {

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();

    private ProfileProvider mProfileProvider;
    private LocationProvider mLocationProvider;
    private DistanceUtils mDistanceUtils;

    @Inject
    public StoriesPresenter(LanguageRepo languageRepo, ProfileProvider profileProvider, LocationProvider locationProvider, DistanceUtils distanceUtils) {
        super(languageRepo);
        mProfileProvider = profileProvider;
        mLocationProvider = locationProvider;
        mDistanceUtils = distanceUtils;
    }

    /**
     * Subscribes to changes in the user's name and profile picture using their ID.
     * @param userId The user's ID.
     */
    void subscribeToUserChanges(String userId) {
        // Name and image arrive on separate streams and are registered separately. Updates reach
        // the view only while it is attached; emissions while it is detached are dropped.
        addDisposable(
                mProfileProvider.requestUserNameFlowable(userId)
                        .subscribe(userName -> ifViewAttached(view -> view.updateUserName(userName)),
                                Throwable::printStackTrace)
        );

        addDisposable(
                mProfileProvider.requestUserProfileImageFlowable(userId)
                        .subscribe(userImageUrl -> ifViewAttached(view -> view.updateUserImageUrl(userImageUrl)),
                                Throwable::printStackTrace)
        );
    }

    /**
     * Subscribes to changes in the name of the location with the given {@code locationId}.
     * @param locationId The ID of the location to subscribe to.
     */
    void subscribeToLocationNameChanges(String locationId) {
        // A null id is logged and ignored rather than passed to the provider.
        if (locationId == null) {
            Log.e(TAG, "subscribeToLocationNameChanges: locationId was null");
            return;
        }

        addDisposable(mLocationProvider.getNameFlowableForLocation(locationId)
                .subscribe(
                        locationName -> ifViewAttached(view -> view.updateLocationName(locationName)),
                        Throwable::printStackTrace)
        );
    }

    /**
     * Called when the location in the stories is clicked.
     * @param locationId The ID of the location that points to the clicked location.
     */
    void onLocationClicked(@NonNull String locationId) {
        addDisposable(mLocationProvider.getLocationViewModelFor(locationId)
                .subscribe(locationViewModel -> ifViewAttached(view -> {
                    // The distance is filled in before navigating so that the details screen
                    // receives it.
                    updateDistanceIfMissing(locationViewModel);
                    view.goToLocation(locationViewModel);
                }), Throwable::printStackTrace));
    }

    /**
     * Fills in the distance only when it is null, so an existing distance is kept. Without an
     * attached view or a stored user location, nothing changes.
     */
    private void updateDistanceIfMissing(LocationViewModel locationViewModel) {
        if (locationViewModel.getDistanceFromUser() == null) {
            ifViewAttached(view -> {
                LatLng lastCurrentLocationFromPrefs = view.getLastCurrentLocationFromPrefs();

                // Without a known user location the distance can't be calculated, so return straight away.
                if (lastCurrentLocationFromPrefs == null)
                    return;

                Double distanceFromUser = mDistanceUtils.distanceBetween(
                        lastCurrentLocationFromPrefs, locationViewModel.getLocation().getLatLong());
                // The user position and the distance are set together so that the distance matches
                // the point it was measured from.
                locationViewModel.setLastUserLatLng(new UserLatLng(lastCurrentLocationFromPrefs));
                locationViewModel.setDistanceFromUser(distanceFromUser);
            });
        }
    }
}
