/*
 * Builds the JSON payload for an attendance command, a JSONObject with a locationId key and an
 * eventId key.
 */
package nl.zalnefen.livelife.data.managers;

import android.util.Log;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseCommandManager {

    @Inject
    public FirebaseCommandManager() {}


    /**
     * A JSONException is logged and swallowed, so the caller always gets an object back, holding
     * whatever keys were set before the failure.
     */
    public JSONObject createAttendanceCommandObject(String locationId, String eventId) {
        JSONObject data = new JSONObject();
        try {
            data.put("locationId", locationId);
            data.put("eventId", eventId);
        } catch (JSONException e) {
            Log.d("FirebaseCommandManager", e.getMessage());
            e.printStackTrace();
        }
        return data;
    }
}
