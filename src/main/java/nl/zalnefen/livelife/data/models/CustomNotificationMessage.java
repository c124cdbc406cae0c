package nl.zalnefen.livelife.data.models;

/**
 * One line of a messaging-style push notification. Kept in the shared preferences as JSON, so
 * every field is a plain value.
 */
public class CustomNotificationMessage {

    private String mTitle;
    private String mUsername;
    private String mMessage;
    private long mTimestamp;

    public CustomNotificationMessage(String title, String username, String message, long timestamp) {
        mTitle = title;
        mUsername = username;
        mMessage = message;
        mTimestamp = timestamp;
    }

    /**
     * The timestamp is the moment the message is made.
     */
    public CustomNotificationMessage(String title, String username, String message) {
        this(title, username, message, System.currentTimeMillis());
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getMessage() {
        return mMessage;
    }

    public long getTimestamp() {
        return mTimestamp;
    }
}
