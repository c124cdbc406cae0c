/*
 * Keeps the user's last known map position in SharedPreferences as a Gson JSON string, exposed
 * through RxJava types whose work runs only when subscribed.
 */
package nl.zalnefen.livelife.ui.menu.settings;

import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

public class AppSettings {

    private static final String KEY_PUSH_CHAT = "key_push_chat";
    private static final String KEY_RECEIVE_LIKES = "key_receive_likes";
    private static final String KEY_USER_LOCATION = "key_user_location";

    private final SharedPreferences mSharedPreferences;

    @Inject
    public AppSettings(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    /**
     * apply() writes to disk in the background, so completion means the in-memory preferences
     * already hold the new JSON.
     */
    public Completable saveUserLastKnownLocation(LatLng location) {
        return Completable.fromAction(() ->
            mSharedPreferences.edit()
                .putString(KEY_USER_LOCATION, new Gson().toJson(location))
                .apply());
    }

    /**
     * When nothing is stored, or the stored string is empty, this yields LatLng(0, 0) instead of
     * an error.
     */
    public Single<LatLng> getLastKnownUserLocation() {
        return Single.defer(() -> {
            String jsonString = mSharedPreferences.getString(KEY_USER_LOCATION, "");

            if(!"".equals(mSharedPreferences.getString(KEY_USER_LOCATION,""))) {
                return Single.just(new Gson().fromJson(jsonString, LatLng.class));
            } else {
                return Single.just(new LatLng(0, 0));
            }
        });
    }

}
