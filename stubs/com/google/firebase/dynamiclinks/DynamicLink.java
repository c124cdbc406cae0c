// Stand-in for Firebase Dynamic Links (not served here): a long dynamic link and its builders.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DynamicLink {

    private final Uri mUri;

    private DynamicLink(Uri uri) {
        mUri = uri;
    }

    public Uri getUri() {
        return mUri;
    }

    /** Builds <domainUriPrefix>/?link=<link>&ibi=<iOS bundle id>&st=<title>&sd=<description>&si=<image>. */
    public static class Builder {

        private final FirebaseDynamicLinks mDynamicLinks;
        private Uri mLink;
        private String mDomainUriPrefix;
        private IosParameters mIosParameters;
        private SocialMetaTagParameters mSocialMetaTagParameters;

        Builder(FirebaseDynamicLinks dynamicLinks) {
            mDynamicLinks = dynamicLinks;
        }

        public Builder setLink(Uri link) {
            mLink = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            mDomainUriPrefix = domainUriPrefix;
            return this;
        }

        /** Without a Context the app's package name is unknown here, so these add nothing to the link. */
        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            mIosParameters = iosParameters;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            mSocialMetaTagParameters = socialMetaTagParameters;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (mDomainUriPrefix == null) throw new IllegalStateException("No domain URI prefix set.");
            Uri.Builder uri = Uri.parse(mDomainUriPrefix + "/").buildUpon();
            if (mLink != null) uri.appendQueryParameter("link", mLink.toString());
            if (mIosParameters != null) uri.appendQueryParameter("ibi", mIosParameters.mBundleId);
            if (mSocialMetaTagParameters != null) {
                appendIfSet(uri, "st", mSocialMetaTagParameters.mTitle);
                appendIfSet(uri, "sd", mSocialMetaTagParameters.mDescription);
                if (mSocialMetaTagParameters.mImageUrl != null) {
                    uri.appendQueryParameter("si", mSocialMetaTagParameters.mImageUrl.toString());
                }
            }
            return new DynamicLink(uri.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri shortLink = mDynamicLinks.shorten(mDomainUriPrefix, buildDynamicLink().getUri());
            // The short link comes from a random suffix kept in this process's memory, and the
            // returned Task is already complete; Firebase instead asks its service for the short
            // link, so its Task completes later and can fail.
            return Tasks.forResult(() -> shortLink);
        }

        private static void appendIfSet(Uri.Builder uri, String key, String value) {
            if (value != null) uri.appendQueryParameter(key, value);
        }
    }

    public static class AndroidParameters {

        private AndroidParameters() {
        }

        public static class Builder {

            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static class IosParameters {

        private final String mBundleId;

        private IosParameters(String bundleId) {
            mBundleId = bundleId;
        }

        public static class Builder {

            private final String mBundleId;

            public Builder(String bundleId) {
                mBundleId = bundleId;
            }

            public IosParameters build() {
                return new IosParameters(mBundleId);
            }
        }
    }

    public static class SocialMetaTagParameters {

        private final String mTitle;
        private final String mDescription;
        private final Uri mImageUrl;

        private SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            mTitle = title;
            mDescription = description;
            mImageUrl = imageUrl;
        }

        public static class Builder {

            private String mTitle;
            private String mDescription;
            private Uri mImageUrl;

            public Builder setTitle(String title) {
                mTitle = title;
                return this;
            }

            public Builder setDescription(String description) {
                mDescription = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                mImageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(mTitle, mDescription, mImageUrl);
            }
        }
    }
}
