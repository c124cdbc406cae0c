// Stand-in for Cloud Functions for Firebase (not served here): calls one callable of CallableHandlers.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HttpsCallableReference {

    private final FirebaseFunctions mFunctions;
    private final String mName;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        mFunctions = functions;
        mName = name;
    }

    /**
     * The data goes over as JSON would (see Callable), with the caller's uid as the service knows
     * it; the answer comes back the same way.
     */
    public Task<HttpsCallableResult> call(Object data) {
        String uid = FirebaseAuth.getInstance().getUid();
        // Unlike the Firebase SDK, which sends an HTTPS request, the handler runs in this process
        // on the one server thread, so calls finish in the order they were made.
        return Tasks.call(mFunctions.mServer, () -> {
            Callable callable = CallableHandlers.get(mName);
            // An unknown name fails here with a plain FirebaseException, unlike the SDK, which
            // gives a FirebaseFunctionsException with code NOT_FOUND.
            if (callable == null) throw new FirebaseException("NOT_FOUND: no callable function named " + mName);
            return new HttpsCallableResult(toJsonShape(callable.call(toJsonShape(data), uid)));
        });
    }

    private static Object toJsonShape(Object value) throws JSONException {
        if (value == null || value == JSONObject.NULL) return null;
        if (value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toJsonShape(entry.getValue()));
            }
            return map;
        }
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJsonShape(json.get(key)));
            }
            return map;
        }
        if (value instanceof Iterable) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Iterable<?>) value) {
                list.add(toJsonShape(item));
            }
            return list;
        }
        if (value instanceof JSONArray) {
            JSONArray json = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                list.add(toJsonShape(json.get(i)));
            }
            return list;
        }
        throw new IllegalArgumentException("Can't send a " + value.getClass().getName() + " as JSON.");
    }
}
