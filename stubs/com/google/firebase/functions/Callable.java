// Stand-in for Cloud Functions for Firebase (not served here): one callable function of the app's backend.
package com.google.firebase.functions;

/**
 * Gets the request as the service would hand it over from JSON: a Map (String keys), a List, a
 * String, Number or Boolean, or null; and the uid of the signed-in caller, or null. Returns the
 * response in the same shapes. What it throws fails the caller's Task.
 */
interface Callable {

    Object call(Object data, String uid) throws Exception;
}
