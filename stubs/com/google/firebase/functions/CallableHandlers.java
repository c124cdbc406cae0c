// Stand-in for Cloud Functions for Firebase (not served here): the app's callable functions, by name.
package com.google.firebase.functions;

import java.util.HashMap;
import java.util.Map;

final class CallableHandlers {

    /** The callables live here: HANDLERS.put("name", (data, uid) -> ...), one class an area of the backend. */
    private static final Map<String, Callable> HANDLERS = new HashMap<>();

    static {
        ChatFunctions.register(HANDLERS);
        LanguageFunctions.register(HANDLERS);
        LocationFunctions.register(HANDLERS);
        PartyFunctions.register(HANDLERS);
        UserFunctions.register(HANDLERS);
        FeedFunctions.register(HANDLERS);
    }

    private CallableHandlers() {
    }

    static Callable get(String name) {
        return HANDLERS.get(name);
    }
}
