// Stand-in for Tenor's Android core (not served here): a Retrofit callback that holds its context weakly.
package com.tenor.android.core.response;

import android.app.Activity;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Delivers only while the context is alive (an Activity: not finishing); otherwise the answer is dropped. */
public abstract class WeakRefCallback<CTX, T> implements Callback<T> {

    private final WeakReference<CTX> mContext;

    public WeakRefCallback(CTX context) {
        mContext = new WeakReference<>(context);
    }

    public abstract void success(CTX context, T response);

    public abstract void failure(CTX context, Throwable throwable);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        CTX context = alive();
        if (context == null) return;
        if (response.isSuccessful()) {
            success(context, response.body());
        } else {
            failure(context, new IllegalStateException("HTTP " + response.code() + " " + response.message()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        CTX context = alive();
        if (context != null && !call.isCanceled()) {
            failure(context, throwable);
        }
    }

    private CTX alive() {
        CTX context = mContext.get();
        if (context instanceof Activity && ((Activity) context).isFinishing()) return null;
        return context;
    }
}
