// Stand-in for Cloud Storage for Firebase (not served here): content type and custom metadata of an upload.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class StorageMetadata {

    /** Read by StorageReference for the backend's upload trigger. */
    final String mContentType;
    final Map<String, String> mCustomMetadata;

    private StorageMetadata(String contentType, Map<String, String> customMetadata) {
        mContentType = contentType;
        mCustomMetadata = customMetadata;
    }

    public static class Builder {

        private String mContentType;
        private final Map<String, String> mCustomMetadata = new HashMap<>();

        public Builder setContentType(String contentType) {
            mContentType = contentType;
            return this;
        }

        public Builder setCustomMetadata(String key, String value) {
            mCustomMetadata.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(mContentType, new HashMap<>(mCustomMetadata));
        }
    }
}
