/*
 * Stores one polygon vertex as a latitude and longitude pair, mapped to Firebase fields through
 * the accessor annotations and to Gson through SerializedName.
 */
package nl.zalnefen.livelife.data.models

import com.google.firebase.database.PropertyName
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable model for storing a Polygon point in firebase
 */
class PolygonLatLng : Serializable, Cloneable {

    @SerializedName("lat")
    var lat: Double = 0.toDouble()
        @PropertyName("lat") get
        @PropertyName("lat") set

    @SerializedName("lng")
    var lng: Double = 0.toDouble()
        @PropertyName("lng") get
        @PropertyName("lng") set

    /**
     * Makes Object.clone public; a shallow copy is enough because both fields are primitive
     * doubles.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
