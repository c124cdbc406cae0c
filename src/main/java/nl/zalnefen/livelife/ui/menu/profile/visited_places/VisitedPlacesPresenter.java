/*
 * Loads the user's visited places, tags each with its distance from the last known user location,
 * sorts them nearest first and hands the list to the attached view. subscribeToVisitedPlaces
 * listens to the location stream. Each emitted location calls fetchData, which subscribes to the
 * profile provider's visited-place models. Both subscriptions go through addDisposable, and errors
 * are only printed.
 */
package nl.zalnefen.livelife.ui.menu.profile.visited_places;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.models.UserLatLng;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;

public class VisitedPlacesPresenter extends BaseLanguagePresenter<VisitedPlacesView> {

    private ProfileProvider mProfileProvider;
    private AppSettings mAppSettings;
    private DistanceUtils mDistanceUtils;

    @Inject
    public VisitedPlacesPresenter(LanguageRepo languageRepo,
                                  ProfileProvider profileProvider,
                                  AppSettings appSettings,
                                  DistanceUtils utils) {
        super(languageRepo);

        mProfileProvider = profileProvider;
        mAppSettings = appSettings;
        mDistanceUtils = utils;
    }

    public void fetchData(LatLng latLng) {
        addDisposable(mProfileProvider.getVisitedPlacesViewModels().subscribe(visitedPlaces -> {
            for(LocationViewModel locationViewModel : visitedPlaces) {
                if(locationViewModel.getLocation() == null) {
                    Log.w("VisitedPlacesPresenter", "fetchData: huh");
                }

                // Each model stores the user position used and the computed distance; the Facebook
                // flag is set to false for every entry.
                locationViewModel.setLastUserLatLng(new UserLatLng(latLng));
                locationViewModel.setDistanceFromUser(mDistanceUtils.distanceBetween(locationViewModel.getLocation().getLatLong(), latLng));
                locationViewModel.setIsUserUsingFacebook(false);
            }

            // Sorts the provider's list in place, so the same list object reaches the view.
            Collections.sort(visitedPlaces, new SortOnDistanceFromUser());
            // The list is delivered only while a view is attached; otherwise this emission's
            // result is dropped.
            ifViewAttached(view -> view.setVisitedPlaces(visitedPlaces));
        }, Throwable::printStackTrace));
    }

    public void subscribeToVisitedPlaces() {
        // Each location emitted runs fetchData again, adding another subscription to the visited
        // places.
        addDisposable(mAppSettings.getLastKnownUserLocation().subscribe(this::fetchData, Throwable::printStackTrace));
    }

    public class SortOnDistanceFromUser implements Comparator<LocationViewModel> {
        //Sort the visited places on their distance to the user, nearest first
        @Override
        public int compare(LocationViewModel lvm1, LocationViewModel lvm2) {
            // Ascending order by distance: with distances 120 and 45, compare returns a positive
            // value, so the place at 45 comes first.
            return lvm1.getDistanceFromUser().compareTo(lvm2.getDistanceFromUser());
        }
    }
}
