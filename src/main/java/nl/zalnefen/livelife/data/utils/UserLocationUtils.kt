package nl.zalnefen.livelife.data.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import dagger.Reusable
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Creates observers to listen to user location changes.
 */
@Reusable
class UserLocationUtils @Inject constructor(
    context: Context
) {
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Both userLocation and getUserLatLngForForegroundService assign this, so it holds only the
     * most recently registered callback.
     */
    private var updateLocationCallback: LocationCallback? = null

    /**
     * Holds the latest fix from either source. It is replayed to new userLocation subscribers so
     * they get a value before the first update.
     */
    private var lastLocation: Location? = null

    companion object {
        var REQUEST_CHECK_SETTINGS = 3621

        // Update Interval in milliseconds
        private const val UPDATE_INTERVAL = 10000L

        // The fastest update Interval in milliseconds
        private const val FASTEST_INTERVAL = 2000L
    }

    /**
     * Asks for high-accuracy updates every 10 s, accepting them as often as every 2 s.
     */
    private val locationRequest: LocationRequest = LocationRequest()
        .setInterval(UPDATE_INTERVAL)
        .setFastestInterval(FASTEST_INTERVAL)
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

    //<editor-fold desc="Location updates, REUSE">
    /**
     * Location updates. This updates every [UPDATE_INTERVAL] milliseconds.
     */
    @SuppressLint("MissingPermission")
    val userLocation: Flowable<Location> = Flowable.create(
        { emitter ->
            // initialize the location if we already have one. Avoids needing to wait for a location if we already have one.
            if (lastLocation != null) {
                // A new subscriber may first receive this cached, possibly older, fix.
                emitter.onNext(lastLocation!!)
            }

            updateLocationCallback = object : LocationCallback() {
                // called when we have a new location
                override fun onLocationResult(locationResult: LocationResult?) {
                    // need to cancel when the parent gets cancelled.
                    if (emitter.isCancelled) {
                        // No cancel hook is set on the emitter, so updates stop only on the first
                        // delivery after cancellation.
                        fusedLocationClient.removeLocationUpdates(this)
                        return
                    }

                    if (locationResult != null) {
                        lastLocation = locationResult.locations[0]
                        emitter.onNext(lastLocation!!)
                    } else {
                        emitter.onError(RuntimeException("User location empty"))
                    }
                }
            }

            // Results arrive on the main looper, so onLocationResult runs on the main thread.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                updateLocationCallback!!,
                Looper.getMainLooper()
            )
        },
        BackpressureStrategy.LATEST
    )

    /**
     * Filtered LatLngs.
     */
    val userLocationLatLng: Flowable<LatLng> = userLocation.filter { true }
        //convert to LatLng
        .map { LatLng(it.latitude, it.longitude) }
        .filter { true }
        //only allow if it has changed
        .distinctUntilChanged(::equalsLatLng)
    //</editor-fold>

    /**
     * Is used when we have a foreground service that needs the current user lat lng.
     * It notifies the listener once and then stops.
     */
    @SuppressLint("MissingPermission")
    fun getUserLatLngForForegroundService(): Single<LatLng> {
        // Each subscription registers its own callback. The callback removes itself after the
        // first result, whether success or error.
        return Single.create { emitter ->
            updateLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    if (locationResult != null) {
                        lastLocation = locationResult.locations[0]
                        emitter.onSuccess(LatLng(lastLocation!!.latitude, lastLocation!!.longitude))

                        fusedLocationClient.removeLocationUpdates(this)
                    } else {
                        emitter.onError(RuntimeException("User location empty"))

                        fusedLocationClient.removeLocationUpdates(this)
                    }
                }
            }

            // request the location updates, but we stop when we get one location.
            // Otherwise it will continue until the app is done.
            fusedLocationClient.requestLocationUpdates(locationRequest, updateLocationCallback!!, Looper.getMainLooper())
        }
    }

    /**
     * Check if two [LatLng] are equal to each other.
     */
    fun equalsLatLng(latLng: LatLng?, otherLatLng: LatLng?): Boolean {
        // Coordinates are compared as exact doubles, so any difference counts as a change.
        if (latLng == null && otherLatLng == null) {
            return true
        } else if (latLng != null && otherLatLng != null) {
            return (latLng.latitude == otherLatLng.latitude) &&
                (latLng.longitude == otherLatLng.longitude)
        }

        return false
    }
}
