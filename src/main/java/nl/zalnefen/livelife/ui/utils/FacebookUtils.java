/*
 * Fetches the logged-in user's Facebook profile through the Graph API and reports it to a
 * registered callback. It also keeps the Facebook flag and friend user ids in
 * SharedPreferencesManager for the static lookups. doGraphRequest checks the token and runs a me
 * request asynchronously, and its response fills the user fields and leads to
 * deliverInfoIfComplete. A friend array given to onFacebookFriendsReceived is reduced to ids,
 * which the getUidFromFacebookId callable function maps to stored user ids before delivery. The
 * instance fields carry state between these asynchronous callbacks.
 */
package nl.zalnefen.livelife.ui.utils;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.google.firebase.functions.FirebaseFunctions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import nl.zalnefen.livelife.App;
import nl.zalnefen.livelife.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookUtils
{
    private FirebaseFunctions mFunctions;
    GraphRequestCallback mCallback;
    boolean areFacebookFriendsReceived;
    boolean isUserInfoReceived;
    boolean mIncludeLoginRequest;
    /**
     * Friend ids as ArrayList, which the casts in the delivery paths rely on; delivery substitutes
     * an empty list when it is null.
     */
    List<String> mFriendsList;
    /**
     * Profile fields filled by onUserFacebookInfoReceived; mAvatar is built from the id with the
     * fb_avatar_link_format resource.
     */
    String mUserId;
    String mUserName;
    String mAvatar;

    @Inject
    public FacebookUtils(final FirebaseFunctions functions) {
        this.mFunctions = functions;
    }

    public void setCallback(final GraphRequestCallback callback) {
        mCallback = callback;
    }

    /**
     * setCallback must run first, because the callback is used without a null check. A null or
     * expired token is reported at once as a login error with null and sends nothing. A null
     * object in the me response also becomes a login error.
     */
    public void doGraphRequest(final AccessToken accessToken, final boolean includeLoginRequest) {
        if (accessToken == null || accessToken.isExpired()) {
            mCallback.onFacebookLoginError(null);
            return;
        }
        mIncludeLoginRequest = includeLoginRequest;

        isUserInfoReceived = true;
        final GraphRequest userInfoRequest = GraphRequest.newMeRequest(
                accessToken,
                (object, response) -> {
                    if (object != null) {
                        //This all will only be fired if profile_new_request is successful
                        onUserFacebookInfoReceived(object);

                        SharedPreferencesManager.setIsUsingFacebook(true);
                    } else {
                        mCallback.onFacebookLoginError(null);
                    }
                }
        );

        final GraphRequestBatch requestBatch = new GraphRequestBatch(userInfoRequest);

        requestBatch.executeAsync();
    }

    /**
     * Collects non-empty id strings into mFriendsList and then resolves them to app user ids.
     * optJSONObject gives null for missing or non-object entries, so those are skipped.
     */
    private void onFacebookFriendsReceived(final JSONArray graphResponseData) {
        final List<String> facebookFriendsIdArray = new ArrayList<>();
        for (int i = 0; i <= graphResponseData.length(); i++) {
            final JSONObject jsonObject = graphResponseData.optJSONObject(i);
            if (jsonObject != null) {
                final String facebookId = jsonObject.optString("id");
                if (facebookId == null || facebookId.isEmpty()) {
                    continue;
                }
                facebookFriendsIdArray.add(jsonObject.optString("id"));
            }
        }
        this.mFriendsList = facebookFriendsIdArray;

        getFacebookFriendUserIds();
    }

    /**
     * Joins the first and last name with a space, and when that is judged blank it falls back to
     * the single name field.
     */
    private void onUserFacebookInfoReceived(final JSONObject profile_new) {
        isUserInfoReceived = true;

        mUserId = profile_new.optString("id");
        mUserName = profile_new.optString("first_name") + " " + profile_new.optString("last_name");
        if (TextUtilsKt.isBlank(mUserName)) {
            mUserName = profile_new.optString("name");
        }
        mAvatar = App.getInstance().getString(R.string.fb_avatar_link_format, mUserId);
        deliverInfoIfComplete();
    }

    /**
     * Delivers when no login request was asked for or when the profile has arrived. A null friend
     * list becomes an empty one.
     */
    private void deliverInfoIfComplete() {
        if (!mIncludeLoginRequest || isUserInfoReceived) {
            if (mFriendsList == null) {
                mFriendsList = new ArrayList<>();
            }
            SharedPreferencesManager.setIsUsingFacebook(true);
            mCallback.onUserFacebookInfoReceived(mUserId, mUserName, mAvatar, (ArrayList<String>) mFriendsList);
        }
    }

    /**
     * Delivers an empty friend list. When a login request was included, all three profile fields
     * must be non-null first.
     */
    private void deliverInfoIfCompleteWithoutFriends() {
        if (!mIncludeLoginRequest || (mUserId != null && mUserName != null && mAvatar != null)) {
            SharedPreferencesManager.setIsUsingFacebook(true);
            mCallback.onUserFacebookInfoReceived(mUserId, mUserName, mAvatar, new ArrayList<>());
        }
    }

    /**
     * With no friend ids it delivers at once without friends. Otherwise the ids go under the key
     * facebookIds to the callable function. A successful ArrayList result is stored and delivered.
     * Any other result type clears the stored ids, while a failed call leaves them; both of those
     * paths report onFacebookFriendsRequestFailed and deliver without friends.
     */
    private void getFacebookFriendUserIds() {
        if (mFriendsList == null || mFriendsList.isEmpty()) {
            deliverInfoIfCompleteWithoutFriends();
            return;
        }
        final Map<String, ArrayList<String>> data = new HashMap<>();
        data.put("facebookIds", (ArrayList<String>) mFriendsList);
        mFunctions.getHttpsCallable("getUidFromFacebookId").call(data)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful() && task.getResult() != null) {
                        ArrayList<String> uids = null;
                        if (task.getResult().getData() instanceof ArrayList) {
                            uids = (ArrayList<String>) task.getResult().getData();
                        }
                        if (uids != null) {
                            saveFacebookFriends(uids);
                        } else {
                            saveFacebookFriends(new ArrayList<>());
                            mCallback.onFacebookFriendsRequestFailed();
                            deliverInfoIfCompleteWithoutFriends();
                        }
                    } else {
                        mCallback.onFacebookFriendsRequestFailed();
                        deliverInfoIfCompleteWithoutFriends();
                    }
                });
    }

    /**
     * The ids stored here are what isUserFacebookFriend, getFacebookFriends and
     * getFacebookFriendsCountFor read later.
     */
    private void saveFacebookFriends(final ArrayList<String> fbFriendsUids) {
        SharedPreferencesManager.setIsUsingFacebook(true);
        SharedPreferencesManager.putFacebookFriendsUserIds(fbFriendsUids);
        deliverInfoIfComplete();
    }

    public static boolean isUserFacebookFriend(final String userId) {
        final ArrayList<String> fbFriendsIds = SharedPreferencesManager.getFacebookFriendsUserIds();
        return fbFriendsIds != null && fbFriendsIds.contains(userId);
    }

    public static boolean isUserUsingFacebook() {
        return SharedPreferencesManager.isUsingFacebook();
    }

    public static ArrayList<String> getFacebookFriends() {
        if (!isUserUsingFacebook()) {
            return new ArrayList<>();
        }
        return SharedPreferencesManager.getFacebookFriendsUserIds();
    }

    /**
     * Counts stored friend ids that appear in userList, so friends [a,b,c] against users [b,c,d]
     * give 2. Returns 0 when Facebook is not in use or the list is null.
     */
    public static int getFacebookFriendsCountFor(final List<String> userList) {
        int count = 0;
        if (isUserUsingFacebook() && userList != null) {
            final ArrayList<String> fbFriendsIds = SharedPreferencesManager.getFacebookFriendsUserIds();
            for (final String fbFriendId : fbFriendsIds) {
                if (userList.contains(fbFriendId)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * After this, getFacebookFriends returns an empty list and every count is 0.
     */
    public static void resetStoredFacebookData() {
        SharedPreferencesManager.setIsUsingFacebook(false);
        SharedPreferencesManager.putFacebookFriendsUserIds(new ArrayList<>());
    }

    /**
     * Receives the outcome of doGraphRequest; every onFacebookLoginError call in this class passes
     * null.
     */
    public interface GraphRequestCallback
    {
        void onUserFacebookInfoReceived(String facebookUserId, String facebookUsername, String facebookProfilePicture, ArrayList<String> facebookFriendIds);

        void onFacebookFriendsRequestFailed();

        void onFacebookLoginError(@Nullable FacebookException e);
    }
}
