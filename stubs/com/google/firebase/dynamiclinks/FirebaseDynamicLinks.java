// Stand-in for Firebase Dynamic Links (not served here): links built and read on this device; short links kept in memory.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final String SUFFIX_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom mRandom = new SecureRandom();
    /** Short link -> the long link it stands for. */
    private final Map<String, Uri> mShortLinks = new ConcurrentHashMap<>();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /** Reads the intent's data; no data gives a null result. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        return data == null ? Tasks.forResult(null) : getDynamicLink(data);
    }

    /** A short link is first made long; a long link gives its "link" parameter, any other Uri itself. */
    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLink) {
        Uri link = mShortLinks.containsKey(dynamicLink.toString()) ? mShortLinks.get(dynamicLink.toString()) : dynamicLink;
        String deepLink = link.isHierarchical() ? link.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(deepLink != null ? Uri.parse(deepLink) : link));
    }

    Uri shorten(String domainUriPrefix, Uri longLink) {
        StringBuilder suffix = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            suffix.append(SUFFIX_CHARS.charAt(mRandom.nextInt(SUFFIX_CHARS.length())));
        }
        Uri shortLink = Uri.parse(domainUriPrefix + "/" + suffix);
        mShortLinks.put(shortLink.toString(), longLink);
        return shortLink;
    }
}
