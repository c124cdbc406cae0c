package nl.zalnefen.livelife.ui.utils;

import com.google.gson.Gson;

/**
 * JSON through Gson, e.g. to turn a cloud function's map result into a model.
 */
public class JsonUtils {

    private static final Gson sGson = new Gson();

    private JsonUtils() {
        //Private constructor for a Utils class
    }

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return sGson.fromJson(json, type);
    }
}
