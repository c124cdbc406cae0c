/*
 * Presenter that turns the LocationProvider's location stream into the lists passed to the view's
 * setMapData. Each emitted list is jittered in place, then updated and sorted by the provider
 * relative to the starting position, and handed to the view through ifViewAttached. Its
 * translation support comes from BaseLanguagePresenter.
 */
package nl.zalnefen.livelife.ui.menu.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;

public class MapPresenter extends BaseLanguagePresenter<MapView> {

    private final String TAG = getClass().getSimpleName();

    private static final float MAX_MOVE_LONGITUDE = 0.0002F;
    private static final float MAX_MOVE_LATITUDE = 0.0002F;

    private final LocationProvider mLocationProvider;

    @Inject
    public MapPresenter(LanguageRepo languageRepo, LocationProvider locationProvider){
        super(languageRepo);
        mLocationProvider = locationProvider;
    }

    void subscribeToLocationViewModels(LatLng initialLatLng){
        // The subscription is kept with the presenter's disposables; errors are printed, and no
        // new subscription is made.
        addDisposable(mLocationProvider.getLocationViewModels(initialLatLng)
                .map(locations -> moveLocationsThatAreTooClose(locations))
                .map(locations -> mLocationProvider.getLocationsUpdatedWithLatLngAndSort(locations, initialLatLng, 100L))
                    .subscribe(locations -> ifViewAttached(view -> view.setMapData(locations)), Throwable::printStackTrace)
        );
    }

    // Every location is moved by a small random offset around its actual spot,
    // so locations on the exact same spot don't end up stuck together
    private List<LocationViewModel> moveLocationsThatAreTooClose(List<LocationViewModel> locations){
        for(LocationViewModel location : locations){
            LatLng locationLatLng = location.getLocation().getLatLong();
            Random random = new Random();

            // The offset on each axis runs from -0.0001 up to just under +0.0001 degrees: with
            // latitude 52.0 and nextDouble 0.75, 52.0 - 0.0001 + 0.00015 = 52.00005.
            double moveLatitude = random.nextDouble() * MAX_MOVE_LATITUDE;
            double newLatitude = locationLatLng.latitude - 0.0001 + moveLatitude;

            double moveLongitude = random.nextDouble() * MAX_MOVE_LONGITUDE;
            double newLongitude = locationLatLng.longitude - 0.0001 + moveLongitude;

            // The Location objects are changed in place, so the returned list is the one passed
            // in.
            location.getLocation().setLatitude(newLatitude);
            location.getLocation().setLongitude(newLongitude);
        }
        return locations;
    }
}
