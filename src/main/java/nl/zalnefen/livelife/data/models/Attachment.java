/*
 * Holds the details of one media item sent in a room: its Uri, the message and room it belongs to,
 * a timestamp kept as a string, the current user's id and a flag for adding it to the story. The
 * constructor sets every field, and each field has a plain getter and setter with no checks, so
 * any of them may be null.
 */
package nl.zalnefen.livelife.data.models;

import android.net.Uri;

public class Attachment {

    private Uri mMediaUri;
    private String mMessageId;
    private String mRoomId;
    private String mTimestamp;
    private String mCurrentUserId;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing a null value into a
     * boolean throws.
     */
    private Boolean mShouldAddToStory;

    public Attachment(Uri mediaUri, String messageId, String roomId, String timestamp, Boolean shouldAddToStory, String currentUserId) {
        mMediaUri = mediaUri;
        mMessageId = messageId;
        mRoomId = roomId;
        mTimestamp = timestamp;
        mShouldAddToStory = shouldAddToStory;
        mCurrentUserId = currentUserId;
    }

    public Uri getMediaUri() {
        return mMediaUri;
    }

    public void setMediaUri(Uri mediaUri) {
        mMediaUri = mediaUri;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public void setMessageId(String messageId) {
        mMessageId = messageId;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    public Boolean getShouldAddToStory() {
        return mShouldAddToStory;
    }

    public void setShouldAddToStory(Boolean shouldAddToStory) {
        mShouldAddToStory = shouldAddToStory;
    }

    public String getCurrentUserId() {
        return mCurrentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        mCurrentUserId = currentUserId;
    }
}
