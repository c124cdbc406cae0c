package nl.zalnefen.livelife.ui.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.data.models.CustomNotificationMessage;

/**
 * The messages shown in the open push notifications, grouped per notification id: one
 * notification per chat room, one for friend and party messages and one for stories. Stored as
 * JSON by SharedPreferencesManager, so it holds plain fields only.
 */
public class NotificationMessagesHelper {

    private static final NotificationMessagesHelper sInstance = new NotificationMessagesHelper();

    /** The last notification id given out; 0 while no notification was made. */
    private int mNextNotificationId;
    private Map<String, Integer> mRoomNotificationIds = new HashMap<>();
    private Map<Integer, ArrayList<CustomNotificationMessage>> mMessages = new HashMap<>();
    private Integer mFacebookFriendNotificationId;
    private Integer mStoriesNotificationId;

    public static NotificationMessagesHelper getInstance() {
        return sInstance;
    }

    public int getNextNotificationId() {
        return mNextNotificationId;
    }

    public void addRoomMessage(String roomId, CustomNotificationMessage message) {
        Integer id = mRoomNotificationIds.get(roomId);
        if (id == null) {
            id = newNotificationId();
            mRoomNotificationIds.put(roomId, id);
        }
        messagesOf(id).add(message);
    }

    /**
     * @return the id of the room's notification, or null when the room has none
     */
    public Integer getRoomNotificationId(String roomId) {
        return mRoomNotificationIds.get(roomId);
    }

    public List<CustomNotificationMessage> getMessagesForRoom(String roomId) {
        Integer id = mRoomNotificationIds.get(roomId);
        return id == null ? new ArrayList<>() : messagesOf(id);
    }

    public void removeRoom(String roomId) {
        Integer id = mRoomNotificationIds.remove(roomId);
        if (id != null) {
            mMessages.remove(id);
        }
    }

    /**
     * Adds a friend or party message to their shared notification.
     *
     * @return the id of that notification
     */
    public int putFacebookFriendMessage(CustomNotificationMessage message) {
        if (mFacebookFriendNotificationId == null) {
            mFacebookFriendNotificationId = newNotificationId();
        }
        messagesOf(mFacebookFriendNotificationId).add(message);
        return mFacebookFriendNotificationId;
    }

    public void clearFacebookFriendMessage() {
        if (mFacebookFriendNotificationId != null) {
            mMessages.remove(mFacebookFriendNotificationId);
            mFacebookFriendNotificationId = null;
        }
    }

    /**
     * The stories notification shows only the latest story message.
     *
     * @return the id of the stories notification
     */
    public int setStoriesMessage(CustomNotificationMessage message) {
        if (mStoriesNotificationId == null) {
            mStoriesNotificationId = newNotificationId();
        }
        ArrayList<CustomNotificationMessage> messages = messagesOf(mStoriesNotificationId);
        messages.clear();
        messages.add(message);
        return mStoriesNotificationId;
    }

    public void clearStoriesMessage() {
        if (mStoriesNotificationId != null) {
            mMessages.remove(mStoriesNotificationId);
            mStoriesNotificationId = null;
        }
    }

    /**
     * Starts the ids from the beginning again once no notification holds messages.
     */
    public void resetNotificationMessages() {
        for (List<CustomNotificationMessage> messages : mMessages.values()) {
            if (!messages.isEmpty()) {
                return;
            }
        }
        mMessages.clear();
        mRoomNotificationIds.clear();
        mFacebookFriendNotificationId = null;
        mStoriesNotificationId = null;
        mNextNotificationId = 0;
    }

    private int newNotificationId() {
        return ++mNextNotificationId;
    }

    private ArrayList<CustomNotificationMessage> messagesOf(int id) {
        ArrayList<CustomNotificationMessage> messages = mMessages.get(id);
        if (messages == null) {
            messages = new ArrayList<>();
            mMessages.put(id, messages);
        }
        return messages;
    }
}
