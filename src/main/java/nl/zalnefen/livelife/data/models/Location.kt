/*
 * Holds one location record that is mapped both by Gson (`SerializedName`) and by a Firebase
 * mapper (`PropertyName`, with `PropertyDefault` annotations naming fallback values), and it also
 * serves as the app's in-memory location model. Many nullable text fields have accessors that turn
 * null into "" (or "private" for the room type), so callers read them without null checks.
 * Geometry comes from `latLong`, `polygonLatLngs` and `getLocationRadius`, which picks the polygon
 * distance when `hasPolygonArea` holds and the stored radius otherwise. Plain `equals`/`hashCode`
 * use only `id`, while `equalsForLocationsList`, `completeEquals` and `equalsForRewardDetail`
 * compare wider or narrower field sets for specific screens.
 */
package nl.zalnefen.livelife.data.models

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import com.google.gson.annotations.SerializedName
import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault
import nl.zalnefen.livelife.data.utils.Identifiable
import nl.zalnefen.livelife.ui.location_detail.gallery.GalleryItemModel
import nl.zalnefen.livelife.ui.utils.DeviceLocaleUtils
import nl.zalnefen.livelife.ui.utils.DistanceUtils
import nl.zalnefen.livelife.ui.utils.kmToMeters
import nl.zalnefen.livelife.ui.utils.MapUtils
import nl.zalnefen.livelife.ui.utils.isBlank
import java.io.Serializable
import java.util.Locale
import java.util.Objects

/**
 * Because `clone` calls `Object.clone`, a copy shares the same map, `openingHours` and `qrData`
 * instances with the original, so changing a copy's maps also changes the original's.
 */
class Location : Serializable, Cloneable, Identifiable {
    @SerializedName("id")
    @get:PropertyName("id")
    @set:PropertyName("id")
    override var id: String = ""

    @SerializedName("name")
    @get:PropertyName("name")
    @set:PropertyName("name")
    var name: String = ""

    /**
     * The type is non-null, but a reflective deserializer such as Gson can still write null into
     * the field, so the getter falls back to "".
     */
    @SerializedName("address")
    @get:PropertyName("address")
    @set:PropertyName("address")
    var address: String = ""
        get() = if (field == null) "" else field

    /**
     * Declared nullable, but the getter and setter both replace null with "", so reads never
     * return null.
     */
    @SerializedName("city")
    @get:PropertyName("city")
    @set:PropertyName("city")
    var city: String? = null
        get() = if (field == null) "" else field
        set(value) {
            field = if (value == null) "" else value
        }

    @SerializedName("latitude")
    @get:PropertyName("latitude")
    @set:PropertyName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    @get:PropertyName("longitude")
    @set:PropertyName("longitude")
    var longitude: Double? = null

    @SerializedName("type")
    @get:PropertyName("type")
    @set:PropertyName("type")
    var locationTypeString: String = ""

    @SerializedName("bio")
    @get:PropertyName("bio")
    @set:PropertyName("bio")
    var bio: String? = ""
        get() = if (field == null) "" else field
        set(value) {
            field = if (value == null) "" else value
        }

    @SerializedName("chatLanguage")
    @get:PropertyName("chatLanguage")
    @set:PropertyName("chatLanguage")
    var chatLanguage: String? = null
        get() = if (field == null) "" else field
        set(value) {
            field = if (value == null) "" else value
        }


    @SerializedName("createdBy")
    @get:PropertyName("createdBy")
    @set:PropertyName("createdBy")
    var createdByUserId: String? = null
        get() = if (field == null) "" else field
        set(value) {
            field = if (value == null) "" else value
        }

    /**
     * Null is replaced by "private" on both read and write, which matches the `PropertyDefault`
     * value declared for this property.
     */
    @SerializedName("chatType")
    @get:PropertyName("chatType")
    @get:PropertyDefault.String("private")
    @set:PropertyName("chatType")
    @set:PropertyDefault.String("private")
    var roomType: String? = "private"
        get() = if (field == null) "private" else field
        set(value) {
            field = if (value == null) "private" else value
        }

    @SerializedName("eventsEnabled")
    @get:PropertyName("eventsEnabled")
    @set:PropertyName("eventsEnabled")
    @set:PropertyDefault.Boolean(false)
    var mEventsEnabled = false

    @SerializedName("priceRange")
    @get:PropertyName("priceRange")
    @set:PropertyName("priceRange")
    var priceRangeKey: String? = null
        get() = if (field == null) "" else field
        set(value) {
            field = if (value == null) "" else value
        }

    @SerializedName("qrData")
    @get:PropertyName("qrData")
    @set:PropertyName("qrData")
    var qrData : Any? = null

    /**
     * A location with no stored value keeps the initial `true`.
     */
    @SerializedName("freemiumAdsEnabled")
    @get:PropertyName("freemiumAdsEnabled")
    @set:PropertyName("freemiumAdsEnabled")
    var isFreemium : Boolean = true;

    @SerializedName("isApproved")
    @get:PropertyName("isApproved")
    @set:PropertyName("isApproved")
    var isApproved: Boolean = false

    @get:PropertyName("features")
    @SerializedName("features")
    var features: Map<String, Feature>? = null
        @PropertyName("features")
        @PropertyDefault.EmptyMap
        set

    @SerializedName("polygon")
    @get:PropertyName("polygon")
    @set:PropertyName("polygon")
    @get:PropertyDefault.EmptyMap
    var locationPolygons: Map<String, PolygonLatLng>? = null

    /**
     * Has no property annotations and is filled through `setImage` (from the `imageMain` map) or
     * `setImageUrl`.
     */
    var image: String? = null

    /**
     * Null reads as false, so `equalsForRewardDetail` treats a missing flag the same as false.
     */
    @SerializedName("rewardsEnabled")
    @get:PropertyName("rewardsEnabled")
    @set:PropertyName("rewardsEnabled")
    var rewardsEnabled: Boolean? = null
        get() = if (field == null) false else field
        set(value) {
            field = if (value == null) false else value
        }

    @SerializedName("promotions")
    @get:PropertyName("promotions")
    @set:PropertyName("promotions")
    var promotions: MutableMap<String, Promotion>? = null

    @SerializedName("rewards")
    @get:PropertyName("rewards")
    @set:PropertyName("rewards")
    var rewards: MutableMap<String, Reward>? = null

    /**
     * Starts as an empty insertion-ordered map, not as null like the other maps, so in
     * `compareGalleries` a fresh instance differs from one whose gallery was set to null.
     */
    @SerializedName("gallery")
    @get:PropertyName("gallery")
    @set:PropertyName("gallery")
    @get:PropertyDefault.EmptyMap
    var galleryItemModels: MutableMap<String, GalleryItemModel>? = LinkedHashMap()

    @SerializedName("radius")
    @get:PropertyName("radius")
    @set:PropertyName("radius")
    var radius : Double = 0.0
        get() {
            // The backing field is stored in metres and every read divides by 1000. For example, a
            // stored 2500.0 reads as 2.5, and the equality methods compare these kilometre values.
            return field / 1000 // convert to KM
        }

    @SerializedName("infiniteRadius")
    @get:PropertyName("infiniteRadius")
    @set:PropertyName("infiniteRadius")
    @get:PropertyDefault.Boolean(true)
    @set:PropertyDefault.Boolean(true)
    var isInfiniteRadiusEnabled: Boolean = true;

    @SerializedName("openingHours")
    @get:PropertyName("openingHours")
    @set:PropertyName("openingHours")
    var openingHours: OpeningHours? = null

    @SerializedName("events")
    @get:PropertyName("events")
    @set:PropertyName("events")
    var events: MutableMap<String, Event>? = null

    @PropertyName("imageMain")
    fun setImage(image: Map<String, String>?) {
        if (image != null) {
            this.image = if (image.containsKey("fileUrl")) image["fileUrl"] else ""
        }
    }

    fun setImageUrl(image: String) {
        this.image = image;
    }


    /**
     * With a polygon of three or more points, `DistanceUtils` computes the distance from the
     * polygon points, the centre `latLong` and the user's position; that branch throws if latitude
     * or longitude is null. Otherwise the kilometre `radius` is converted back to metres through
     * `kmToMeters`.
     */
    fun getLocationRadius(userLatLng: LatLng): Double{
        val distance: Double
        if(hasPolygonArea()){
            val deviceLocaleUtils = DeviceLocaleUtils()
            val distanceUtils: DistanceUtils = DistanceUtils(deviceLocaleUtils)
            distance = distanceUtils.getRadiusForPolygonInMeter(polygonLatLngs,latLong, userLatLng)
        } else {
            distance = radius.kmToMeters().toDouble()
        }
        return distance
    }

    /**
     * This non-null overload sits beside the property's own nullable setter and carries the 0.0
     * default for the mapper.
     */
    @PropertyName("latitude")
    @PropertyDefault.Double(0.0)
    fun setLatitude(latitude: Double) {
        this.latitude = latitude
    }

    @PropertyName("longitude")
    @PropertyDefault.Double(0.0)
    fun setLongitude(longitude: Double) {
        this.longitude = longitude
    }

    @PropertyName("rewardsEnabled")
    @PropertyDefault.Boolean(false)
    fun setRewardsEnabled(rewardsEnabled: Boolean) {
        this.rewardsEnabled = rewardsEnabled
    }

    /**
     * Builds the `Locale` from whatever language code is stored.
     */
    @get:Exclude
    val chatLanguageLocale: Locale
        get() = if (chatLanguage == null) {
            Locale.ENGLISH
        } else {
            Locale(chatLanguage!!)
        }

    @get:Exclude
    val type: LocationType
        get() =
            LocationType.getLocationTypeById(locationTypeString)

    /**
     * Returns null when the key is null, when `features` is null or when the key is absent.
     */
    @Exclude
    fun getFeature(key: String?): Feature? =
            features?.let { key?.let { it1 -> it[it1] } }

    val qrLink: String
        get() {
            var qrLink = ""
            // `qrData` stays untyped because it arrives as a deserialized map. A link is returned
            // only when it is a `java.util.HashMap` (including subclasses such as `LinkedHashMap`)
            // whose `imagePNG` value is a String; any other shape yields "".
            qrData.let {
                if (it != null && it is java.util.HashMap<*, *>) {
                    val qrJsonData = it as java.util.HashMap<*, *>
                    if (qrJsonData.containsKey("imagePNG")
                            && qrJsonData["imagePNG"] != null
                            && qrJsonData["imagePNG"] is String) {
                        qrLink = qrJsonData["imagePNG"] as String
                    }
                }
            }
            return qrLink
        }

    /**
     * Throws `NullPointerException` if either coordinate is still null.
     */
    @get:Exclude
    val latLong: LatLng
        get() = LatLng(latitude!!, longitude!!)

    @get:Exclude
    val polygonLatLngs: List<LatLng>
        get() {
            // Builds a new list on each read, ordered by the map's value iteration order. A null
            // map gives an empty list.
            return if(locationPolygons == null){
                ArrayList()
            } else {
                ArrayList<LatLng>().apply {
                    locationPolygons!!.values.forEach { polygon: PolygonLatLng ->
                        this.add(LatLng(polygon.lat, polygon.lng))
                    }
                }
            }
        }

    /**
     * Requires approval plus non-blank id, creator, name, address and image, all checked with the
     * project's `isBlank` extension.
     */
    val isValid: Boolean
        get() = (!id.isBlank() &&
                !createdByUserId.isBlank() &&
                !name.isBlank() &&
                !address.isBlank() &&
                !image.isBlank() &&
                isApproved)

    /**
     * Identity is the `id` alone, which keeps it consistent with `hashCode`.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o)
            return true

        if (o !is Location)
            return false

        return id == o.id
    }

    /**
     * The cast further down cannot fail, because `equals` has already confirmed that `o` is a
     * `Location`. Coordinates are compared through a threshold rather than exactly, and `radius`
     * is compared in kilometres.
     */
    fun equalsForLocationsList(o: Any): Boolean {
        if (!this.equals(o))
            return false

        if (address != (o as Location).address)
            return false

        if (name != o.name)
            return false

        if (image != o.image)
            return false

        if(city != o.city)
            return false

        if(!MapUtils.isDistanceDifferenceWithinThreshold(latitude,o.latitude))
            return false

        if(!MapUtils.isDistanceDifferenceWithinThreshold(longitude,o.longitude))
            return false

        if(radius != o.radius)
            return false

        return locationTypeString == o.locationTypeString
    }

    /**
     * Extends the list comparison with bio, creator, events flag, price range, polygon, opening
     * hours, gallery and events. Fields such as `isApproved`, `isFreemium`, `features`, `rewards`,
     * `promotions`, `qrData`, `chatLanguage` and `roomType` are not compared.
     */
    fun completeEquals(o: Any): Boolean {
        if (!this.equals(o))
            return false

        if (address != (o as Location).address)
            return false

        if (bio != o.bio)
            return false

        if (name != o.name)
            return false

        if (image != o.image)
            return false

        if(city != o.city)
            return false

        if(!MapUtils.isDistanceDifferenceWithinThreshold(latitude,o.latitude))
            return false

        if(!MapUtils.isDistanceDifferenceWithinThreshold(longitude,o.longitude))
            return false

        if(radius != o.radius)
            return false

        if(locationTypeString != o.locationTypeString)
            return false

        if(createdByUserId != o.createdByUserId)
            return false

        if(mEventsEnabled != o.mEventsEnabled)
            return false

        if(priceRangeKey != o.priceRangeKey)
            return false

        if(hasPolygonArea() != o.hasPolygonArea())
            return false

        if(locationPolygons != o.locationPolygons)
            return false

        if(openingHours != o.openingHours)
            return false

        return compareGalleries(o) && compareEvents(o)
    }

    /**
     * Two null maps are equal, but null and empty are not. Otherwise the sizes must match and
     * every key must map to an equal item. For example, {a=x} vs {a=x} is true, while {a=x} vs
     * {b=x} is false because the key is missing.
     */
    private fun compareGalleries(location: Location): Boolean{
        if (galleryItemModels != null && location.galleryItemModels != null) {
            if (galleryItemModels!!.size != location.galleryItemModels!!.size) return false
            for ((key, galleryItem) in galleryItemModels!!) {
                // The containsKey check separates a missing key from a key whose value is null,
                // which `[key] != galleryItem` alone cannot do.
                val keyMissing = !location.galleryItemModels!!.containsKey(key)
                val itemDiffers = location.galleryItemModels!![key] != galleryItem
                if (keyMissing || itemDiffers) return false
            }
            return true
        } else {
            return galleryItemModels == null && location.galleryItemModels == null
        }
    }

    /**
     * Follows the same rules as `compareGalleries`: both null is a match, exactly one null is a
     * mismatch, and otherwise size and each key's event must match.
     */
    private fun compareEvents(location: Location): Boolean{
        if (events != null && location.events != null) {
            if (events!!.size != location.events!!.size) return false;
            for ((key, event) in events!!) {
                val hasKey = location.events!!.containsKey(key);
                val sameEvent = location.events!![key] == event;
                if (!hasKey || !sameEvent)
                    return false;
            }
            return true;
        } else {
            return events == null && location.events == null;
        }
    }

    /**
     * Hashes only `id`, matching `equals`, so locations with equal ids fall in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Ignores `id` entirely and compares only name, the rewards flag (null read as false) and the
     * raw type string.
     */
    fun equalsForRewardDetail(location: Location): Boolean {
        if (name != location.name) return false
        return if (rewardsEnabled != location.rewardsEnabled) false else locationTypeString == location.locationTypeString
    }

    fun hasPolygonArea(): Boolean {
        if (locationPolygons != null) {
            // At least three points are needed to enclose an area. Two points only make a line, so
            // a two-entry polygon map falls back to the radius in `getLocationRadius`.
            if (locationPolygons!!.size > 2) {
                return true;
            }
        }
        return false;
    }

}
