// Stand-in for Firebase Authentication (not served here): where a password reset link leads.
package com.google.firebase.auth;

public class ActionCodeSettings {

    final String mUrl;

    private ActionCodeSettings(String url) {
        mUrl = url;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The link always opens in the app here, so only its URL matters. */
    public static class Builder {

        private String mUrl;

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable,
                                             String minimumVersion) {
            return this;
        }

        public Builder setIOSBundleId(String bundleId) {
            return this;
        }

        public Builder setHandleCodeInApp(boolean handleCodeInApp) {
            return this;
        }

        public ActionCodeSettings build() {
            return new ActionCodeSettings(mUrl);
        }
    }
}
