/*
 * Holds a user's search preferences: a distance, the wanted location types and the wanted price
 * ranges. The setters take loosely typed values as read from the database and pass them through
 * CastUtils together with the class and key name. setLocationTypes also converts the string keys
 * into LocationType values before it stores them.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.PropertyName;

import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.data.utils.CastUtils;

public class Preferences {

    /**
     * An instance field, so each object holds its own copy of 50. It is handed to the distance
     * cast as its last argument.
     */
    private final Long DEFAULT_DISTANCE_SETTING = 50L;
    private Long mDistance;
    /**
     * Keyed by LocationType even though setLocationTypes receives string keys; the getter returns
     * the converted map.
     */
    private Map<LocationType, Boolean> mLocationTypes;
    private Map<String, Boolean> mPriceRange;

    public Preferences() { }

    @PropertyName("distance")
    public Long getDistance() {
        return mDistance;
    }

    @PropertyName("distance")
    public void setDistance(Object distance) {
        this.mDistance = CastUtils.castWithBetterError(
                distance,
                Long.class,
                Preferences.class.getName(),
                "distance",
                null,
                DEFAULT_DISTANCE_SETTING
        );
    }

    @PropertyName("locationTypes")
    public Map<LocationType, Boolean> getLocationTypes() {
        return mLocationTypes;
    }

    @PropertyName("locationTypes")
    public void setLocationTypes(Map<String, Object> locationTypes) {
        Map<String, Boolean> locationTypeMapFromFirebase = CastUtils.castToMapWithBetterError(
                locationTypes,
                Boolean.class,
                Preferences.class.getName(),
                "locationTypes",
                null,
                null
        );

        // Builds a new map rather than editing the old one, and replaces the field only after the
        // loop has finished.
        Map<LocationType, Boolean> newLocationTypesMap = new HashMap<>(locationTypeMapFromFirebase.size());
        for (Map.Entry<String, Boolean> entry : locationTypeMapFromFirebase.entrySet()) {
            String key = entry.getKey();
            Boolean value = entry.getValue();

            // Null or empty keys are dropped, so getLocationTypeById never sees them.
            if (key == null || key.isEmpty()) {
                continue;
            }

            // If two string keys map to the same LocationType, the later one in the cast map's
            // iteration order wins.
            newLocationTypesMap.put(LocationType.Companion.getLocationTypeById(key), value);
        }

        setLocationTypesMap(newLocationTypesMap);
    }

    /**
     * Stores the given map as it is, with no conversion, so callers can also set LocationType keys
     * directly.
     */
    public void setLocationTypesMap(Map<LocationType, Boolean> locationTypes) {
        mLocationTypes = locationTypes;
    }

    @PropertyName("priceRanges")
    public Map<String, Boolean> getPriceRange() { return mPriceRange;  }


    @PropertyName("priceRanges")
    public void setPriceRange(Map<String, Object> priceRange) { mPriceRange = CastUtils.castToMapWithBetterError(
            priceRange,
            Boolean.class,
            Preferences.class.getName(),
            "priceRanges",
            null,
            null
    ); }
}
