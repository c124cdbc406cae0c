// Stand-in for Firebase Authentication (not served here): proof of identity from a sign-in provider.
package com.google.firebase.auth;

public class AuthCredential {

    final String mProvider;
    /** The account's id at the provider. */
    final String mProviderUserId;
    final String mEmail;
    final String mDisplayName;

    AuthCredential(String provider, String providerUserId, String email, String displayName) {
        mProvider = provider;
        mProviderUserId = providerUserId;
        mEmail = email;
        mDisplayName = displayName;
    }
}
