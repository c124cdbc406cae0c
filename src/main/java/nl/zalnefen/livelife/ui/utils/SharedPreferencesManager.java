/*
 * Keeps the app's local settings in the default SharedPreferences of the application context from
 * App.getInstance(), so most methods are static and need no instance. Flags, counters and strings
 * sit under fixed keys, while lists and the notification helper are stored as Gson JSON strings.
 * Instance methods wrap their reads and writes in RxJava Completable or Single, so nothing happens
 * until a caller subscribes, and clearLocalAppData chains several of these in a fixed order. The
 * only instance state is the FirebaseAuth that supplies the user id.
 */
package nl.zalnefen.livelife.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import nl.zalnefen.livelife.App;
import nl.zalnefen.livelife.data.data_wrappers.DeepLinkData;
import nl.zalnefen.livelife.data.data_wrappers.RedirectionData;
import nl.zalnefen.livelife.data.models.CustomNotificationMessage;

public class SharedPreferencesManager {
    private static final String KEY_LAUNCH_COUNT = "launchCount";
    private static final String KEY_GAVE_FEEDBACK = "gaveFeedback";
    /**
     * One Gson instance, shared by every JSON read and write below.
     */
    private static Gson gson = new Gson();
    /**
     * Gives each reward its own boolean key; for example, reward id "42" is stored under
     * "rewardId:42".
     */
    private static String REWARD_ID_KEY_PREFIX = "rewardId:";

    Type type = new TypeToken<Map<Integer, ArrayList<CustomNotificationMessage>>>(){}.getType();

    private FirebaseAuth mFirebaseAuth;

    public SharedPreferencesManager(FirebaseAuth firebaseAuth) {
        mFirebaseAuth = firebaseAuth;
    }

    public static int getLaunchCount() {
        // Returns 0 when no count has been stored yet.
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext()).getInt(KEY_LAUNCH_COUNT, 0);
    }

    public static void setLaunchCount(int launchCount) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext()).edit().putInt(KEY_LAUNCH_COUNT, launchCount).apply();
    }

    public static boolean hasGivenFeedback() {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext()).getBoolean(KEY_GAVE_FEEDBACK, false);
    }

    public static void setGaveFeedback(boolean hasGivenFeedback) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext()).edit().putBoolean(KEY_GAVE_FEEDBACK, hasGivenFeedback).apply();
    }

    @Deprecated
    public String getFirebaseUserId() {
        String uid = mFirebaseAuth.getUid();
        // FirebaseAuth gives no uid when no user is signed in, and callers then get the
        // placeholder "not_found" instead of null.
        if (uid == null) {
            return "not_found";
        }
        return uid;
    }

    public static void setFCMRegistrationToken(String token) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext()).edit().putString("fcm_registration_token", token).apply();
    }

    public static String getFCMRegistrationToken() {
        // Returns null until a token has been saved.
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext()).getString("fcm_registration_token", null);
    }

    public static boolean isTutorialShown() {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext()).getBoolean("tutorial", false);
    }

    /**
     * The write is deferred: the flag is set only when the returned Completable is subscribed to.
     */
    public Completable setTutorialDisplayed() {
        return Completable.fromAction(() -> PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext()).edit().putBoolean("tutorial", true).apply());
    }

    public static void setRewardViewed(String rewardId) {
        SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext());
        // Uses the same prefixed key that isRewardViewed reads, so both must stay in step.
        String key = REWARD_ID_KEY_PREFIX + rewardId;
        preferenceManager.edit().putBoolean(key, true).apply();
    }

    public static boolean isRewardViewed(String rewardId) {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext()).getBoolean(REWARD_ID_KEY_PREFIX + rewardId, false);
    }

    /**
     * The write is deferred until subscription, as in setTutorialDisplayed; isRegistered reads the
     * same key directly.
     */
    public Completable setRegistered(boolean isRegistered) {
        return Completable.fromAction(() -> PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext()).edit().putBoolean("registered", isRegistered).apply());
    }

    public static boolean isRegistered() {
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext()).getBoolean("registered", false);
    }

    public static void putNotificationMessages(NotificationMessagesHelper notificationMessagesHelper) {
        SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext());
        // The whole helper object is serialized, so any field Gson can reach ends up in the stored
        // JSON.
        String json = gson.toJson(notificationMessagesHelper);
        preferenceManager.edit().putString("message_notifications", json).apply();
    }

    public static NotificationMessagesHelper getNotificationMessages() {
        SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext());
        String json = preferenceManager.getString("message_notifications", "");
        // An empty default means nothing was stored, so the helper comes from getInstance() rather
        // than from parsing.
        if("".equals(json)) {
            return NotificationMessagesHelper.getInstance();
        }
        return gson.fromJson(json, NotificationMessagesHelper.class);
    }

    public static void putFacebookFriendsUserIds(ArrayList<String> userIds) {
        SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext());
        // An empty list is stored as the JSON "[]", which is not the empty-string default, so it
        // parses back to an empty list.
        String json = gson.toJson(userIds);
        preferenceManager.edit().putString("facebook_userids", json).apply();
    }

    public static ArrayList<String> getFacebookFriendsUserIds() {
        SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext());
        String json = preferenceManager.getString("facebook_userids", "");
        if ("".equals(json)) {
            return new ArrayList<>();
        }
        // Parsing into a raw ArrayList lets Gson pick element types; JSON numbers come back as
        // Double, not String.
        ArrayList ids = gson.fromJson(json, ArrayList.class);
        ArrayList<String> stringIds = new ArrayList<>();
        // Keeps only String elements. For example, stored ["a",1] yields a list holding just "a".
        for (Object id : ids) {
            if (id instanceof String) {
                stringIds.add((String) id);
            }
        }
        return stringIds;
    }

    public static Boolean isUsingFacebook() {
        // Returns a constant false and does not read the "is_using_facebook" key.
        return false;
    }
    public static void setIsUsingFacebook(Boolean isUsingFacebook) {
        SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext());
        preferenceManager.edit().putBoolean("is_using_facebook", isUsingFacebook).apply();
    }

    public static void setLocale(String localeString, Context context) {
        // Writes the same "locale" key as the overload below, but through the given context's
        // default preferences instead of App's.
        SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(context);
        preferenceManager.edit().putString("locale", localeString).apply();
    }

    public static void setLocale(String localeString) {
        SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext());
        preferenceManager.edit().putString("locale", localeString).apply();
    }

    public static String getLocale() {
        SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext());
        // Falls back to "en" when no locale was saved.
        return preferenceManager.getString("locale", "en");
    }

    public Completable setDeepLinkData(DeepLinkData deepLinkData) {
        return Completable.fromAction(() -> {
            SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext());
            // Each field goes through its own edit and apply, so the four keys are written one by
            // one. The last key, "chatInviteUserId", holds mInvitedByRoomId.
            preferenceManager.edit().putString("partyId", deepLinkData.partyId).apply();
            preferenceManager.edit().putString("locationPin", deepLinkData.locationPin).apply();
            preferenceManager.edit().putString("locationId", deepLinkData.locationId).apply();
            preferenceManager.edit().putString("chatInviteUserId", deepLinkData.mInvitedByRoomId).apply();
        });
    }

    public Single<DeepLinkData> getDeepLinkData() {
        return Single.fromCallable(() -> {
            SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext());
            // Missing keys read back as empty strings, so a DeepLinkData is always returned, never
            // null.
            String partyId = preferenceManager.getString("partyId", "");
            String locationPin = preferenceManager.getString("locationPin", "");
            String locationId = preferenceManager.getString("locationId", "");
            String chatInviteUserId = preferenceManager.getString("chatInviteUserId", "");
            return new DeepLinkData(partyId, locationPin, locationId, chatInviteUserId);
        });
    }

    public Completable setRedirectionData(RedirectionData redirectionData) {
        return Completable.fromAction(() -> {
            SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext());

            // A null field removes its key, so a later getRedirectionData returns the defaults
            // instead of a stale value.
            if (redirectionData.notificationClickDestination != null) {
                preferenceManager.edit().putInt("notificationClickDestination", redirectionData.notificationClickDestination).apply();
            } else {
                preferenceManager.edit().remove("notificationClickDestination").apply();
            }

            if (redirectionData.messageRoomId != null) {
                preferenceManager.edit().putString("messageRoomId", redirectionData.messageRoomId).apply();
            } else {
                preferenceManager.edit().remove("messageRoomId").apply();
            }
        });
    }

    public Single<RedirectionData> getRedirectionData() {
        return Single.fromCallable(() -> {
            SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext());
            // A missing destination becomes -1 and a missing room id becomes "", so the returned
            // data never holds the nulls that setRedirectionData accepts.
            Integer notificationClickDestination = preferenceManager.getInt("notificationClickDestination", -1);
            String messageRoomId = preferenceManager.getString("messageRoomId", "");
            return new RedirectionData(notificationClickDestination, messageRoomId);
        });
    }

    public Completable clearLocalAppData() {
        // Steps run in order, each one starting only after the previous completes: registration
        // false, then the deep-link keys reset from DeepLinkData.emptyDeepLinkData, then an empty
        // friend list, then the Facebook flag false. An error ends the chain. Redirection data,
        // locale, launch count and reward flags are left as they are.
        return setRegistered(false)
                .andThen(setDeepLinkData(DeepLinkData.emptyDeepLinkData))
                .andThen(Completable.fromAction(() -> putFacebookFriendsUserIds(new ArrayList<>())))
                .andThen(Completable.fromAction(() -> setIsUsingFacebook(false)));
    }

}
