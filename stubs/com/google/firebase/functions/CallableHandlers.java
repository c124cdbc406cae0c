// Stand-in for Cloud Functions for Firebase (not served here): the app's callable functions, by name.
package com.google.firebase.functions;

import java.util.HashMap;
import java.util.Map;

final class CallableHandlers {

    /** The callables live here: HANDLERS.put("name", (data, uid) -> ...). */
    private static final Map<String, Callable> HANDLERS = new HashMap<>();

    private CallableHandlers() {
    }

    static Callable get(String name) {
        return HANDLERS.get(name);
    }
}
