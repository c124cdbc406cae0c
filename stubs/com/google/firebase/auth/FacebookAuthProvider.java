// Stand-in for Firebase Authentication (not served here): credentials from a Facebook access token.
package com.google.firebase.auth;

public class FacebookAuthProvider {

    private FacebookAuthProvider() {
    }

    /** The token is all that is known of the Facebook account here, so it stands for that account. */
    public static AuthCredential getCredential(String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new IllegalArgumentException("A Facebook access token is needed.");
        }
        return new AuthCredential("facebook.com", accessToken, null, null);
    }
}
