/*
 * Declares read access to locations, mostly as Flowables that can emit more than once, with
 * Singles for one-off reads and a plain synchronous sort helper. LocationModeratorsProviderImpl
 * calls getLocationFlowable and takes only its first emission. Several reads accept an optional or
 * streamed user position.
 */
package nl.zalnefen.livelife.data.providers

import com.google.android.gms.maps.model.LatLng

import io.reactivex.Flowable
import io.reactivex.Single

import nl.zalnefen.livelife.data.models.Event
import nl.zalnefen.livelife.data.models.Feature
import nl.zalnefen.livelife.data.models.Location
import nl.zalnefen.livelife.data.models.LocationType
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel

interface LocationProvider {
    fun clearCachedLocationsFlowable()

    fun getLocations(query: String): Flowable<List<Location>>

    /**
     * Overload taking the user's last known position, which may be null.
     */
    fun getLocations(query: String, lastKnownLocation: LatLng?): Flowable<List<Location>>

    fun getAllLocations(): Flowable<List<Location>>

    fun getNameFlowableForLocation(locationId: String): Flowable<String>

    fun getNameFlowableForLocationOrEmptyString(locationId: String): Flowable<String>

    fun getLocationViewModelFor(locationId: String): Single<LocationViewModel>

    fun getLocationFlowable(locationId: String): Flowable<Location>

    fun getLocationById(locationId: String): Single<Location>

    fun getLocationTypeFlowableForLocation(locationId: String): Flowable<LocationType>

    fun getLocationViewModels(lastUserLocation: LatLng): Flowable<List<LocationViewModel>>

    /**
     * Overload taking a stream of positions instead of one fixed position.
     */
    fun getLocationViewModels(lastUserLocation: Flowable<LatLng>): Flowable<List<LocationViewModel>>

    fun getLocationsFilteredOnUserPrefs(lastUserLocation: LatLng?): Flowable<List<Location>>

    /**
     * Unlike the other members it returns a plain list synchronously, so it runs on the caller's
     * thread; rangeValue may be null.
     */
    fun getLocationsUpdatedWithLatLngAndSort(locationViewModelsList: List<LocationViewModel>, userLocation: LatLng, rangeValue: Long?): List<LocationViewModel>

    /**
     * The emitted value is nullable, unlike the other String streams here.
     */
    fun getLocationBackgroundFlowable(locationId: String): Flowable<String?>

    fun getEventForLocation(locationId: String, eventId: String): Flowable<Event>

    fun getLocationTranslationFeatureFlowable(locationId: String): Flowable<Feature>
}
