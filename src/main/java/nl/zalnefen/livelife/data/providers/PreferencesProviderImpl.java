/*
 * Reads and writes one user's settings in the Firebase Realtime Database, each call building its
 * path from the injected users reference through the private helpers at the end: location types,
 * price ranges and distance sit under {userId}/preferences, while privacy and push notification
 * objects sit directly under {userId}. Reads take one snapshot and end, returning a Single; writes
 * overwrite the target node with setValue and return a Completable. Every chain does its database
 * work on the io scheduler and delivers its result on the Android main thread. The only state is
 * the users reference, so calls need no particular order.
 */
package nl.zalnefen.livelife.data.providers;

import androidx.annotation.NonNull;

import com.google.firebase.database.DatabaseReference;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import nl.zalnefen.android.base.firebase.mapper.Mapper;
import nl.zalnefen.livelife.data.models.LocationType;
import nl.zalnefen.livelife.data.models.PrivacySettings;
import nl.zalnefen.livelife.data.models.PushNotificationSettings;

public class PreferencesProviderImpl
        implements PreferencesProvider {

    /**
     * Distance used when none is stored and when updateDistanceRangeSettings receives null; for
     * example, a user with no preferences/distance node reads 50.
     */
    private static final long DISTANCE_RANGE_DEFAULT_VALUE = 50L;
    /**
     * Root of all user nodes, injected under the name users; every path this class touches starts
     * from it.
     */
    private final DatabaseReference mUsersDatabaseReference;

    @Inject
    public PreferencesProviderImpl(@Named("users") DatabaseReference userDatabaseReference) {
        mUsersDatabaseReference = userDatabaseReference;
    }

    /**
     * Reads preferences/locationTypes/{type} once. A missing node and any read error both become
     * true, so for user u1 and type t, an absent u1/preferences/locationTypes/t yields true. The
     * defaults sit after observeOn, so they also arrive on the main thread.
     */
    @NonNull
    @Override
    public Single<Boolean> requestTypeSetting(@NonNull final String userId, @NonNull final String type) {
        return RxFirebaseDatabase.observeSingleValueEvent(getUserTypeSettingRef(userId).child(type), Mapper.of(Boolean.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .defaultIfEmpty(true)
                                 .onErrorReturnItem(true)
                                 .toSingle();
    }

    /**
     * Reads preferences/distance once as a Long; an absent node yields
     * DISTANCE_RANGE_DEFAULT_VALUE, while a read error reaches the subscriber as an error.
     */
    @NonNull
    @Override
    public Single<Long> requestDistanceRangeSetting(@NonNull String userId) {
        return RxFirebaseDatabase.observeSingleValueEvent(getMyUserPreferencesDatabaseReference(userId).child("distance"),
                                                          Mapper.of(Long.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .defaultIfEmpty(DISTANCE_RANGE_DEFAULT_VALUE)
                                 .toSingle();
    }

    /**
     * Reads one entry of preferences/priceRanges, defaulting to true when it is absent; unlike
     * requestTypeSetting, a read error is passed on to the subscriber, not replaced.
     */
    @NonNull
    @Override
    public Single<Boolean> requestPriceRangeSetting(@NonNull String userId, @NonNull String type) {
        return RxFirebaseDatabase.observeSingleValueEvent(getUserPriceRangeSettingRef(userId).child(type), Mapper.of(Boolean.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .defaultIfEmpty(true)
                                 .toSingle();
    }

    /**
     * Reads the privacy object once with no default, so an absent node leaves the Maybe empty and
     * toSingle signals NoSuchElementException.
     */
    @NonNull
    @Override
    public Single<PrivacySettings> requestPrivacySetting(@NonNull String userId) {
        return RxFirebaseDatabase.observeSingleValueEvent(getPrivacyRef(userId), Mapper.of(PrivacySettings.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .toSingle();
    }

    /**
     * Same single read as requestPrivacySetting, on the pushNotifications node, so an absent node
     * also ends in NoSuchElementException.
     */
    @NonNull
    @Override
    public Single<PushNotificationSettings> requestPushNotificationSettings(@NonNull String userId) {
        return RxFirebaseDatabase.observeSingleValueEvent(getPushNotificationsRef(userId), Mapper.of(PushNotificationSettings.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .toSingle();
    }

    /**
     * setValue replaces the whole privacy node with the serialized object rather than merging
     * field by field.
     */
    @NonNull
    @Override
    public Completable updatePrivacySettings(@NonNull String userId, @NonNull PrivacySettings privacySettings) {
        return RxFirebaseDatabase.setValue(getPrivacyRef(userId), privacySettings)
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    @Override
    public Completable updateDistanceRangeSettings(@NonNull String userId, final Long value) {
        // A null value is stored as 50, so the next requestDistanceRangeSetting reads 50 whether
        // null or 50 was passed.
        Long number = value == null ? DISTANCE_RANGE_DEFAULT_VALUE : value;
        return RxFirebaseDatabase.setValue(getMyUserPreferencesDatabaseReference(userId)
                                                   .child("distance"), number)
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    @Override
    public Completable updatePriceRangeSettings(@NonNull String userId,
                                                @NonNull Map<String, Boolean> priceRanges) {
        // Writes the full map over preferences/priceRanges, so a range left out of the map is
        // removed, and a later requestPriceRangeSetting for it falls back to true.
        return RxFirebaseDatabase.setValue(getUserPriceRangeSettingRef(userId), priceRanges)
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    @Override
    public Completable updateLocationTypeSettings(@NonNull String userId, @NonNull Map<LocationType, Boolean> locationTypeSettings) {
        // Converts the enum keys to their getType() names on the io scheduler, then hands the
        // string map to updateLocationTypeSettingsString, which performs the write.
        return Single.fromCallable(() -> {
            Map<String, Boolean> settingsByName = new HashMap<>(locationTypeSettings.size());
            // If two LocationType values return the same getType() name, the one the input map
            // iterates later overwrites the earlier one.
            for (LocationType type : locationTypeSettings.keySet()) {
                settingsByName.put(type.getType(), locationTypeSettings.get(type));
            }
            return settingsByName;
        })
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .flatMapCompletable(s -> updateLocationTypeSettingsString(userId, s));
    }

    @NonNull
    @Override
    public Completable updatePushNotificationSettings(@NonNull String userId, @NonNull PushNotificationSettings pushNotificationSettings) {
        return RxFirebaseDatabase.setValue(getPushNotificationsRef(userId), pushNotificationSettings)
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    @Override
    public Completable updateLocationTypeSettingsString(@NonNull String userId, @NonNull Map<String, Boolean> locationTypeSettings) {
        // Overwrites the whole preferences/locationTypes node; any type missing from the map then
        // reads as true through requestTypeSetting's default.
        return RxFirebaseDatabase.setValue(getUserTypeSettingRef(userId), locationTypeSettings)
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread());
    }

    private DatabaseReference getUserTypeSettingRef(String userId) {
        return getMyUserPreferencesDatabaseReference(userId).child("locationTypes");
    }

    private DatabaseReference getUserPriceRangeSettingRef(String userId) {
        return getMyUserPreferencesDatabaseReference(userId).child("priceRanges");
    }

    private DatabaseReference getPrivacyRef(String userId) {
        return getMyUserDatabaseReference(userId).child("privacy");
    }

    private DatabaseReference getPushNotificationsRef(String userId) {
        return getMyUserDatabaseReference(userId).child("pushNotifications");
    }

    /**
     * Per-user node; privacy and push settings live directly here, the other settings under
     * preferences.
     */
    private DatabaseReference getMyUserDatabaseReference(String userId) {
        return mUsersDatabaseReference.child(userId);
    }

    private DatabaseReference getMyUserPreferencesDatabaseReference(String userId) {
        return mUsersDatabaseReference.child(userId)
                                      .child("preferences");
    }
}
