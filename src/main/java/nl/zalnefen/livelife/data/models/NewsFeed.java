/*
 * Holds one news feed item: the location it belongs to, a type string and a data map. Its setters
 * take untyped values and convert them through CastUtils. Each call passes along the location id
 * held at that moment, so setting the location first lets later conversions carry it. The type is
 * meant to be one of the three type constants, and the NewsFeedType annotation lets lint check
 * this at compile time.
 */
package nl.zalnefen.livelife.data.models;

import androidx.annotation.StringDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Map;

import nl.zalnefen.livelife.data.utils.CastUtils;

public class NewsFeed implements Serializable {

    public static final String LOCATION_ID_KEY = "locationId";
    public static final String TYPE_KEY = "type";
    public static final String DATA_KEY = "data";

    public static final String PROMOTION_TYPE = "promotion";
    public static final String POLL_TYPE = "poll";
    public static final String EVENT_TYPE = "event";

    private String mLocationId;
    private String mType;
    private Map<String, Object> mData;

    private static final String TAG = "NewsFeed";

    public void setType(Object type) {
        mType = CastUtils.castWithBetterError(type, String.class, TAG,
                TYPE_KEY, mLocationId, null);
    }

    @NewsFeedType
    public String getType() {
        return mType;
    }

    public void setLocationId(Object locationId) {
        // Passes the location id held before this call, not the new value being converted.
        mLocationId = CastUtils.castWithBetterError(locationId, String.class, TAG,
                LOCATION_ID_KEY, mLocationId, null);
    }

    public String getLocationId() {
        return mLocationId;
    }

    public void setData(Map<String, Object> data) {
        mData = data;
    }

    public void setData(Object data) {
        // Converts in two steps: first the whole value to a Map, then its values through the map
        // cast with Object as the element type.
        Map<String, Object> dataMap = CastUtils.castWithBetterError(data, Map.class,
                TAG, DATA_KEY, mLocationId, Collections.emptyMap());

        dataMap = (Map<String, Object>) CastUtils.castToMapWithBetterError(dataMap,
                Object.class, TAG, DATA_KEY, mLocationId, null);

        mData = dataMap;
    }

    public Map<String, Object> getData() {
        return mData;
    }

    /**
     * Source retention, so the annotation only guides lint and is gone at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({EVENT_TYPE, POLL_TYPE, PROMOTION_TYPE})
    public @interface NewsFeedType {
    }
}
