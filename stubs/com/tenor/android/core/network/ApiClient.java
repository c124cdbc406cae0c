// Stand-in for Tenor's Android core (not served here): the app-wide API client and the ids sent with each request.
package com.tenor.android.core.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ApiClient {

    private static IApiClient sClient;
    private static String sApiKey = "";

    public static synchronized void init(Context context, ApiService.IBuilder<IApiClient> builder) {
        sApiKey = builder.getApiKey();
        sClient = builder.build();
    }

    public static synchronized IApiClient getInstance(Context context) {
        if (sClient == null) {
            init(context, new ApiService.Builder<>(context, IApiClient.class));
        }
        return sClient;
    }

    public static synchronized Map<String, String> getServiceIds(Context context) {
        Map<String, String> ids = new HashMap<>();
        ids.put("key", sApiKey);
        return ids;
    }
}
