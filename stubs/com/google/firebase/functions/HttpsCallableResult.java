// Stand-in for Cloud Functions for Firebase (not served here): what a callable answered.
package com.google.firebase.functions;

public class HttpsCallableResult {

    private final Object mData;

    HttpsCallableResult(Object data) {
        mData = data;
    }

    /** A HashMap, ArrayList, String, Number, Boolean or null. */
    public Object getData() {
        return mData;
    }
}
