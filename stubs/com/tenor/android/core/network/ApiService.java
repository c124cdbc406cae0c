// Stand-in for Tenor's Android core (not served here): builds the Retrofit client of an API interface.
package com.tenor.android.core.network;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiService {

    /** Never reached: the catalogue answers every request before it leaves the client. */
    static final String BASE_URL = "http://tenor.invalid/v1/";

    public interface IBuilder<T> {
        IBuilder<T> apiKey(String apiKey);

        String getApiKey();

        T build();
    }

    public static class Builder<T> implements IBuilder<T> {
        private final Context mContext;
        private final Class<T> mClass;
        private String mApiKey = "";

        public Builder(Context context, Class<T> cls) {
            mContext = context;
            mClass = cls;
        }

        @Override
        public IBuilder<T> apiKey(String apiKey) {
            mApiKey = apiKey;
            return this;
        }

        @Override
        public String getApiKey() {
            return mApiKey;
        }

        @Override
        public T build() {
            // No request reaches Tenor's servers: the GifCatalogue interceptor answers each one
            // from bundled data.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new GifCatalogue(mContext))
                    .build();
            return new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(mClass);
        }
    }
}
