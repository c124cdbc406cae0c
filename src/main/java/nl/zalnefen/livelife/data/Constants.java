/*
 * Shared keys, request codes, limits and type codes used across the app for intents, preferences,
 * notifications, permissions, ads, media and messages. Two annotations built from the access-level
 * and privacy constants let lint check that an int or long argument is one of those values.
 * Because they use source retention, this check happens at compile time only.
 */
package nl.zalnefen.livelife.data;

import androidx.annotation.IntDef;
import androidx.annotation.LongDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants
 */

@SuppressWarnings({"WeakerAccess"})
public class Constants {

    // The constructor is private, so the class is only used through its static fields.
    private Constants() {
        //Prevent class initialisation
    }

    // These values are plain names, and their meaning comes from where callers read or write them.
    // Changing a value breaks any stored data or incoming payload that still uses the old name.
    public static final String USER_ID = "firebase_user_id";
    // Prefixed with the package name, in the style of Android action strings.
    public static final String NOTIFICATION_BROADCAST_INTENT_ID = "nl.zalnefen.livelife.NOTIFICATION";
    public static final String NOTIFICATION_MESSAGE_ID_KEY = "messageId";
    public static final String NOTIFICATION_CLICK_DESTINATION = "notificationClickDestination";
    public static final String NOTIFICATION_MESSAGE_ROOM_ID = "messageRoomId";
    public static final String NOTIFICATION_LEADERNAME_ID = "leaderName";
    public static final String FCM_REGISTRATION_TOKEN = "fcm_registration_token";

    // Extra keys used for the chat authorisation and ban or whitelist state passed between
    // screens.
    public static final String EXTRA_CHAT_AUTH_ROOM_METADATA = "chatAuthRoomMetaData";
    public static final String EXTRA_CHAT_AUTH_LOCATION = "chatAuthLocation";
    public static final String EXTRA_BANNED_TIMESTAMP = "blockedTimestamp";
    public static final String EXTRA_IS_BANNED = "isBanned";
    public static final String EXTRA_IS_NOT_WHITELISTED = "isNotWhiteListed";

    public static final String CHAT_INVITE_USER_ID_KEY = "chatInviteUserId";
    public static final String LOCALE = "locale";
    public static final String MESSAGE_NOTIFICATIONS = "message_notifications";
    public static final String FACEBOOK_USERIDS = "facebook_userids";
    public static final String IS_USING_FACEBOOK = "is_using_facebook";

    // PERMISSION REQUEST CODES
    public static final int PERMISSION_REQUESTCODE_ADDMEDIA = 526;
    // 526 and 527 are different, so a permission result callback can tell which request it
    // answers.
    public static final int PERMISSION_REQUESTCODE_SEARCHGIFS = 527;

    //The count of app starts where the rate app message should popup
    public static final int STARTUPCOUNT_FEEDBACKDIALOG = 10;
    //Tenor
    public static final String API_KEY_TENOR = "YOUR_TENOR_API_KEY";
    // "download" is also the value of ACTION_DOWNLOAD, so the two constants compare equal.
    public static final String DOWNLOAD_PATH = "download";
    //AdMob
    public static final String ADMOB_TEST_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    public static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    public static final String ADMOB_NATIVE_TEST_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    public static final String ADMOB_NATIVE_NEWSFEED_UNIT_ID = "YOUR_ADMOB_NEWSFEED_UNIT_ID";
    public static final String ADMOB_NATIVE_VIDEO_FULLSCREEN_UNIT_ID_STORY = "YOUR_ADMOB_STORY_UNIT_ID";
    public static final String ADMOB_NATIVE_VIDEO_FULLSCREEN_UNIT_ID_POLL = "YOUR_ADMOB_POLL_UNIT_ID";
    public static final String ADMOB_NATIVE_VIDEO_FULLSCREEN_UNIT_ID_PARTY = "YOUR_ADMOB_PARTY_UNIT_ID";
    public static final String ADMOB_NATIVE_CHATFULLSCREEN_UNIT_ID = "YOUR_ADMOB_CHATFULLSCREEN_UNIT_ID";

    //Video
    public static final long MAX_VIDEO_DURATION_MS = 15000L;

    //Chat
    public static final String PLACEHOLDER_IMAGE_URL = "https://storage.app.example/tutorials/background";

    //mime types
    public static final String PICTURE_MIME_TYPE_JPEG = "image/jpeg";
    // These are the standard MIME type strings and can be used wherever a content type string is
    // expected.
    public static final String PICTURE_MIME_TYPE_PNG = "image/png";
    public static final String PICTURE_MIME_TYPE_GIF = "image/gif";
    public static final String VIDEO_MIME_TYPE = "video/mp4";

    // A bare extension without a dot, unlike the full MIME strings above.
    public static final String TYPE_PDF = "pdf";

    // Message Types
    public static final String CONTENT_TEXT = "text";
    // Content types of a chat message. The push notification types below are a separate set of
    // codes.
    public static final String CONTENT_MEDIA = "media";
    public static final String PARTY_NOTIFICATION = "party";
    public static final String LIKE_PUSH_NOTIFICATION = "like";
    public static final String MESSAGE_PUSH_NOTIFICATION = "message";
    public static final String STORIES_PUSH_NOTIFICATION = "story";
    public static final String FACEBOOK_FRIENDS_PUSH_NOTIFICATION = "friendJoined";

    //Protocols and hosts
    public static final String BASE_URL_API = "https://functions.app.example/";
    // A value returned or stored when a lookup finds nothing, so it must not clash with any real
    // key.
    public static final String NOT_FOUND = "not_found";

    //Message Functionalities
    public static final String MESSAGE_COPY = "copy";
    // MESSAGE_SHARE and ACTION_SHARE both hold "share", so a comparison with either matches the
    // same string.
    public static final String MESSAGE_DELETE = "delete";
    public static final String MESSAGE_SHARE = "share";

    //Intent Actions
    public static final String ACTION_SHARE = "share";
    public static final String ACTION_DOWNLOAD = "download";

    // Holds one space, so its length is 1 and isEmpty() returns false.
    public static final String EMPTY_MESSAGE = " ";

    public static final String LOCATION_PIN_KEY = "locationPin";
    // Keys for passing location and party identifiers with an intent or bundle.
    public static final String LOCATION_ID_KEY = "locationId";
    public static final String PARTY_ID_KEY = "partyId";
    public static final String CHATMESSAGE_SHARE_INFO = "chatmessage_shareinfo";

    //fileprovider configuration
    public static final String FILE_PROVIDER_AUTHORITIES = "nl.zalnefen.livelife.fileprovider";

    //Min and Max for sign-in and sign-up
    public static final Integer MIN_USERNAME_LENGTH = 3;
    // Usernames are bounded by 3 and 20. These are boxed Integers, so compare them with equals or
    // intValue(); == would compare identity and only works here because small values such as 3 and
    // 20 come from the Integer cache.
    public static final Integer MAX_USERNAME_LENGTH = 20;
    // Only a minimum of 6 is defined for passwords; no maximum is set here.
    public static final Integer MIN_PASSWORD_LENGTH = 6;

    //Animations
    public static final Integer DURATION_FADE_ANIMATIONS = 400;

    //Paging limitations
    public static final Integer MESSAGES_PER_PAGE = 15;

    //USER ACCESS LEVELS
    public static final int ACCESS_LEVEL_NORMAL_APP = 0;
    // The values 0, 1 and 2 are the only ones listed in AccessLevels; a new level has to be added
    // to that annotation too, or lint will flag its use.
    public static final int ACCESS_LEVEL_DASHBOARD = 1;
    public static final int ACCESS_LEVEL_MANAGER = 2;

    // Key under which a deep link is passed for sharing.
    public static final String SHARE_DEEPLINK = "deepLink";

    /*Chat room privacy types
     *
     * WARNING:
     *      Please update annotation with any new types added
     */
    public static final long PRIVACY_PUBLIC = 0;
    // Privacy codes are long to match @LongDef, and any new type must also be added to
    // PrivacyTypes.
    public static final long PRIVACY_JUST_ME = 1;
    public static final long PRIVACY_FACEBOOK_FRIENDS = 2;

    /**
     * Default media upload quota per hour
     */
    public static final Long DEFAULT_UPLOAD_QUOTA_PER_HOUR = 500000000L;

    // SOURCE retention drops this annotation after compiling, so nothing checks the values at
    // runtime, and a long read from stored data can still hold any number.
    @Retention(RetentionPolicy.SOURCE)
    @LongDef({PRIVACY_PUBLIC, PRIVACY_JUST_ME, PRIVACY_FACEBOOK_FRIENDS})
    public @interface PrivacyTypes {}

    // Same compile-time-only check as above, applied to the int access levels 0 to 2.
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ACCESS_LEVEL_NORMAL_APP, ACCESS_LEVEL_DASHBOARD, ACCESS_LEVEL_MANAGER})
    public @interface AccessLevels {}
}
