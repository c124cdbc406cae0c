/*
 * Sends Firebase Analytics events for user actions through one lazily created shared instance.
 * Each log method builds a Bundle that holds the current Firebase Auth user id and any
 * event-specific values, then passes it to FirebaseAnalytics.logEvent under a fixed event name.
 * The caller supplies the FirebaseAnalytics object on every call, so the class keeps no analytics
 * state of its own. Groups of public methods that differ only in event name share private helpers.
 */
package nl.zalnefen.livelife.ui.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;

/**
 * Holds no instance fields; every field is static, and the instance only gives callers one object
 * to call the log methods on.
 */
public class AnalyticsUtils {

    /**
     * Stays null until the first getInstance call and is then reused.
     */
    private static AnalyticsUtils utils;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private AnalyticsUtils(){

    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static AnalyticsUtils getInstance(){
        if(utils == null){
            utils = new AnalyticsUtils();
        }
        return utils;
    }

    /**
     * Constants ending in PARAM are Bundle keys; the others are event names passed to logEvent.
     */
    private static final String RECIPIENT_ID_PARAM = "recipientId";
    private static final String VOUCHER_ID_PARAM = "voucherId";
    private static final String LOCATION_ID_PARAM = "locationId";
    private static final String OLD_USERNAME_PARAM = "oldUsername";
    private static final String NEW_USERNAME_PARAM = "newUsername";
    private static final String USER_ID_PARAM = "userId";
    private static final String IS_ADMIN_PARAM = "userIsAdmin";
    private static final String SUCCESSFUL_PARAM = "successful";
    private static final String OPEN_LOCATION_DETAIL = "openLocationDetail";
    private static final String OPEN_LOCATION_DETAIL_MAP = "openLocationDetailFromMap";
    private static final String OPEN_LOCATION_DETAIL_MAP_SEARCH = "openLocationDetailFromMapSearch";
    private static final String OPEN_LOCATION_DETAIL_LOCATIONS = "openLocationDetailFromLocations";
    private static final String OPEN_LOCATION_DETAIL_PROFILE = "openLocationDetailFromProfile";
    private static final String OPEN_CHAT = "openChat";
    private static final String OPEN_CHAT_LOCATION_DETAIL = "openChatFromLocationDetail";
    private static final String OPEN_CHAT_LOCATIONS = "openChatFromLocations";
    private static final String OPEN_LOCATIONS = "openLocations";
    private static final String OPEN_PROFILE = "openProfile";
    private static final String OPEN_MAP = "openMap";
    private static final String OPEN_QR_SCANNER_LOCATIONS = "openQrScannerFromLocations";
    private static final String OPEN_QR_SCANNER_LOCATION_DETAIL = "openQrScannerFromLocationDetail";
    private static final String OPEN_QR_SCANNER = "openQrScanner";
    private static final String FLAG_USER = "flagUser";
    private static final String BLOCK_USER = "blockUser";
    private static final String CHANGE_USERNAME = "changeUsername";
    private static final String REDEEM_VOUCHER = "redeemVoucher";
    private static final String UNLOCK_CHAT = "unlockChat";
    private static final String SEARCH_TEXT_PARAM = "searchText";
    private static final String SEARCH_LOCATION_MAP = "searchLocationMap";
    private static final String SCAN_QR_SUCCESS = "scanQrSuccess";
    private static final String SCAN_QR_FAILURE = "scanQrFailure";
    private static final String OPEN_LOCATION_INFO_MAP = "openLocationInfoMap";
    private static final String REQUEST_ACCESS = "requestChatAccess";
    private static final String OPEN_REQUEST_ACCESS_DIALOG = "openRequestAccessDialog";
    private static final String SCANNED_TEXT_PARAM = "scannedText";

    /**
     * FirebaseAuth.getUid returns null when no user is signed in, so the userId value in any event
     * may be null.
     */
    private String getUserId(){
        return FirebaseAuth.getInstance().getUid();
    }

    /**
     * The user being acted on goes under recipientId, while the signed-in user goes under userId.
     */
    public void logBlockUser(FirebaseAnalytics analytics, String userId){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(RECIPIENT_ID_PARAM, userId);
        bundle.putString(USER_ID_PARAM, creatorId);
        analytics.logEvent(BLOCK_USER, bundle);
    }

    /**
     * locationId is the room metadata id, or null when roomMetadata is null. userIsAdmin is true
     * only when the chat creator id is non-null and equals the signed-in uid. For example, creator
     * "a" with signed-in uid "a" gives true, and null metadata gives false with a null locationId.
     */
    public void logFlagUser(FirebaseAnalytics analytics, RoomMetadata roomMetadata, String userId){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(RECIPIENT_ID_PARAM, userId);
        bundle.putString(USER_ID_PARAM, creatorId);
        bundle.putString(LOCATION_ID_PARAM, (roomMetadata == null)?null:roomMetadata.getId());
        bundle.putBoolean(IS_ADMIN_PARAM,
                (roomMetadata != null) && roomMetadata.getChatCreatorId()!= null
                        && roomMetadata.getChatCreatorId().equals(creatorId));
        analytics.logEvent(FLAG_USER, bundle);
    }

    /**
     * Both usernames are logged exactly as passed, even when they are null or equal.
     */
    public void logChangeUsername(FirebaseAnalytics analytics, String oldUsername, String newUsername){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_PARAM, creatorId);
        bundle.putString(OLD_USERNAME_PARAM, oldUsername);
        bundle.putString(NEW_USERNAME_PARAM, newUsername);
        analytics.logEvent(CHANGE_USERNAME, bundle);
    }

    /**
     * One event name covers both outcomes; the successful boolean tells them apart.
     */
    public void logRewardRedeemed(FirebaseAnalytics analytics, String locationId, String voucherId, boolean successful){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(LOCATION_ID_PARAM, locationId);
        bundle.putBoolean(SUCCESSFUL_PARAM, successful);
        bundle.putString(USER_ID_PARAM, creatorId);
        bundle.putString(VOUCHER_ID_PARAM, voucherId);
        analytics.logEvent(REDEEM_VOUCHER, bundle);
    }

    /**
     * location must be non-null, because its id is read directly.
     */
    public void logUnlockChat(FirebaseAnalytics analytics, Location location){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(LOCATION_ID_PARAM, location.getId());
        bundle.putString(USER_ID_PARAM, creatorId);
        analytics.logEvent(UNLOCK_CHAT, bundle);
    }

    /**
     * The bundle is the same for both outcomes; successful only selects which of the two event
     * names is logged.
     */
    public void logQRScan(FirebaseAnalytics analytics, String scannedText, boolean successful){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_PARAM, creatorId);
        bundle.putString(SCANNED_TEXT_PARAM, scannedText);
        if(successful){
            analytics.logEvent(SCAN_QR_SUCCESS, bundle);
        }else {
            analytics.logEvent(SCAN_QR_FAILURE, bundle);
        }
    }

    /**
     * Shared body for the three open-chat events; location must be non-null.
     */
    private void logOpenChat(String eventName, FirebaseAnalytics analytics, Location location){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(LOCATION_ID_PARAM, location.getId());
        bundle.putString(USER_ID_PARAM, creatorId);
        analytics.logEvent(eventName, bundle);
    }

    public void logOpenChat(FirebaseAnalytics analytics, Location location){
        logOpenChat(OPEN_CHAT, analytics, location);
    }
    public void logOpenChatFromLocationDetail(FirebaseAnalytics analytics, Location location){
        logOpenChat(OPEN_CHAT_LOCATION_DETAIL, analytics, location);
    }
    public void logOpenChatFromLocations(FirebaseAnalytics analytics, Location location){
        logOpenChat(OPEN_CHAT_LOCATIONS, analytics, location);
    }

    /**
     * Carries only the signed-in user id.
     */
    public void logOpenLocations(FirebaseAnalytics analytics){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_PARAM, creatorId);
        analytics.logEvent(OPEN_LOCATIONS, bundle);
    }

    /**
     * Carries only the signed-in user id.
     */
    public void logOpenProfile(FirebaseAnalytics analytics){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_PARAM, creatorId);
        analytics.logEvent(OPEN_PROFILE, bundle);
    }

    /**
     * Shared body for the five location-detail events, which differ only in event name; location
     * must be non-null.
     */
    private void logOpenLocationDetail(String eventName, FirebaseAnalytics analytics, Location location){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_PARAM, creatorId);
        bundle.putString(LOCATION_ID_PARAM, location.getId());
        analytics.logEvent(eventName, bundle);
    }

    public void logOpenLocationDetail(FirebaseAnalytics analytics, Location location){
        logOpenLocationDetail(OPEN_LOCATION_DETAIL, analytics, location);
    }
    public void logOpenLocationDetailFromMap(FirebaseAnalytics analytics, Location location){
        logOpenLocationDetail(OPEN_LOCATION_DETAIL_MAP, analytics, location);
    }
    public void logOpenLocationDetailFromMapSearch(FirebaseAnalytics analytics, Location location){
        logOpenLocationDetail(OPEN_LOCATION_DETAIL_MAP_SEARCH, analytics, location);
    }
    public void logOpenLocationDetailFromLocations(FirebaseAnalytics analytics, Location location){
        logOpenLocationDetail(OPEN_LOCATION_DETAIL_LOCATIONS, analytics, location);
    }
    public void logOpenLocationDetailFromProfile(FirebaseAnalytics analytics, Location location){
        logOpenLocationDetail(OPEN_LOCATION_DETAIL_PROFILE, analytics, location);
    }

    /**
     * Carries only the signed-in user id.
     */
    public void logOpenMap(FirebaseAnalytics analytics){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_PARAM, creatorId);
        analytics.logEvent(OPEN_MAP, bundle);
    }

    /**
     * Shared body for the three QR scanner events; only the user id is sent.
     */
    private void logOpenQrScanner(String eventName, FirebaseAnalytics analytics){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_PARAM, creatorId);
        analytics.logEvent(eventName, bundle);
    }

    public void logOpenQrScanner(FirebaseAnalytics analytics){
        logOpenQrScanner(OPEN_QR_SCANNER, analytics);
    }
    public void logOpenQrScannerFromLocationDetail(FirebaseAnalytics analytics){
        logOpenQrScanner(OPEN_QR_SCANNER_LOCATION_DETAIL, analytics);
    }
    public void logOpenQrScannerFromLocations(FirebaseAnalytics analytics){
        logOpenQrScanner(OPEN_QR_SCANNER_LOCATIONS, analytics);
    }

    /**
     * Logs the user id and the location id; location must be non-null.
     */
    public void logOpenRequestAccessDialog(FirebaseAnalytics analytics, Location location){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_PARAM, creatorId);
        bundle.putString(LOCATION_ID_PARAM, location.getId());
        analytics.logEvent(OPEN_REQUEST_ACCESS_DIALOG, bundle);
    }

    /**
     * Same payload as the request dialog event, under its own event name.
     */
    public void logOpenLocationInfoMap(FirebaseAnalytics analytics, Location location){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_PARAM, creatorId);
        bundle.putString(LOCATION_ID_PARAM, location.getId());
        analytics.logEvent(OPEN_LOCATION_INFO_MAP, bundle);
    }

    /**
     * The search text is logged exactly as passed.
     */
    public void logSearchLocationMap(FirebaseAnalytics analytics, String searchText){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_PARAM, creatorId);
        bundle.putString(SEARCH_TEXT_PARAM, searchText);
        analytics.logEvent(SEARCH_LOCATION_MAP, bundle);
    }

    /**
     * Logs the user id and the location id; location must be non-null.
     */
    public void logRequestChatAccess(FirebaseAnalytics analytics, Location location){
        String creatorId = getUserId();
        Bundle bundle = new Bundle();
        bundle.putString(USER_ID_PARAM, creatorId);
        bundle.putString(LOCATION_ID_PARAM, location.getId());
        analytics.logEvent(REQUEST_ACCESS, bundle);
    }

}
