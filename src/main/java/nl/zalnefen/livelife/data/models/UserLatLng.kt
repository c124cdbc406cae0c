/*
 * Serializable latitude and longitude pair, buildable from a Google Maps LatLng.
 */
package nl.zalnefen.livelife.data.models

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class UserLatLng(val lat: Double, val lng: Double) : Serializable {

    constructor(latLng: LatLng) : this(latLng.latitude, latLng.longitude)
}
