/*
 * Keeps a user as one flat Room row and converts between it and the nested User model.
 * createLocalUser copies the top-level user fields, flattens the optional forum status, push
 * notification settings, privacy settings and preferences into their own columns, and stamps the
 * row with a save time. It skips any nested part that is null. createUser goes the other way and
 * rebuilds each nested part from those columns. Per-location visit counts are not stored in this
 * table; they are kept as LocalVisitCount rows that refer to this row's id.
 */
package nl.zalnefen.livelife.data.rooms.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.Map;

import nl.zalnefen.livelife.data.models.ForumStatus;
import nl.zalnefen.livelife.data.models.Preferences;
import nl.zalnefen.livelife.data.models.PrivacySettings;
import nl.zalnefen.livelife.data.models.PushNotificationSettings;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.models.UserData;

/**
 * The annotation gives no table name, so Room uses the class name; the id column is the only key,
 * so each user id has at most one row.
 */
@Entity
public class LocalUser {

    public void setLikeCount(Integer likeCount) {
        this.mLikeCount = likeCount;
    }

    public Integer getLikeCount() {
        return mLikeCount;
    }

    public void setMessageCount(Integer messageCount) {
        this.mMessageCount = messageCount;
    }

    public Integer getMessageCount() {
        return mMessageCount;
    }

    /**
     * The field is a primitive long, so passing a null Long throws a NullPointerException when it
     * is unboxed.
     */
    public void setCreationDate(Long creationDate) {
        mCreationDate = creationDate;
    }


    /**
     * Stores the date as milliseconds since the epoch; a null Date throws before anything is
     * stored.
     */
    public void setCreationDate(Date creationDate) {
        setCreationDate(creationDate.getTime());
    }

    /**
     * Returns 0 when the creation date was never set, and createLocalUser does not set it.
     */
    public long getCreationDate() {
        return mCreationDate;
    }

    /**
     * Builds a fresh Date on each call, so changing the returned object does not change this row;
     * an unset value gives the epoch itself.
     */
    public Date getCreationDateasDate() {
        return new Date(mCreationDate);
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        this.mUsername = username;
    }

    public String getFacebookId() {
        return mFacebookId;
    }

    public void setFacebookId(String facebookId) {
        this.mFacebookId = facebookId;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(@NonNull String userId) {
        mUserId = userId;
    }

    public void setCreationTime(Long creationTime) {
        mCreationTime = creationTime;
    }

    public Long getCreationTime() {
        return mCreationTime;
    }

    /**
     * Backed by a primitive, so a missing value reads as false rather than null.
     */
    public boolean isEmailVerified() {
        return mEmailVerified;
    }

    /**
     * A null argument throws on unboxing into the primitive field.
     */
    public void setEmailVerified(Boolean emailVerified) {
        mEmailVerified = emailVerified;
    }

    public String getFileType() {
        return mFileType;
    }

    public void setFileType(String fileType) {
        mFileType = fileType;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public void setFileUrl(String fileUrl) {
        mFileUrl = fileUrl;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    public Boolean isActive() {
        return mIsActive;
    }

    public void setIsActive(Boolean isActive) {
        mIsActive = isActive;
    }

    /**
     * Defaults to 0 when never set, because the field is a primitive int.
     */
    public int getUserAccessLevel() {
        return mUserAccessLevel;
    }

    public void setUserAccessLevel(int userAccessLevel) {
        mUserAccessLevel = userAccessLevel;
    }

    public String getPartyId() {
        return mPartyId;
    }

    public void setPartyId(String partyId) {
        this.mPartyId = partyId;
    }

    public void setChat(Boolean chat) {
        mChat = chat;
    }

    public Boolean isChat() {
        return mChat;
    }

    public void setLikes(Boolean likes) {
        mLikes = likes;
    }

    public Boolean isLikes() {
        return mLikes;
    }

    public void setFriendJoins(Boolean friendJoins) {
        mFriendJoins = friendJoins;
    }

    public Boolean isFriendJoins() {
        return mFriendJoins;
    }

    public void setRecentStories(Boolean recentStories) {
        mRecentStories = recentStories;
    }

    public Boolean isRecentStories() {
        return mRecentStories;
    }


    public void setLocation(Long location) {
        mLocation = location;
    }

    public Long getLocation() {
        return mLocation;
    }

    public void setStory(Long story) {
        mStory = story;
    }

    public Long getStory() {
        return mStory;
    }


    public void setDistance(Long distance) {
        mDistance = distance;
    }

    public Long getDistance() {
        return mDistance;
    }

    /**
     * createLocalUser fills this with the wall-clock milliseconds at conversion time, which is not
     * the moment the row is written to the database.
     */
    public void setSaveTime(Long saveTime) {
        mSaveTime = saveTime;
    }

    public Long getSaveTime() {
        return mSaveTime;
    }

    /**
     * These are column names for the fields below. They are private, and several later columns use
     * string literals instead, so renaming a column means editing the annotation on that field.
     */
    private static final String USER_ID_KEY = "id";
    private static final String USERNAME_KEY = "username";
    private static final String EMAIL_KEY = "email";
    private static final String FACEBOOK_ID_KEY = "facebookId";

    private static final String CREATION_TIME_KEY = "creationTime";
    private static final String EMAIL_VERIFIED = "emailVerified";

    private static final String FILE_TYPE = "fileType";

    private static final String FILE_URL = "fileUrl";
    private static final String USER_ACCESS_LEVEL = "userAccessLevel";

    private static final String CREATION_DATE_KEY = "creationDate";
    private static final String ROOM_ID = "roomId";
    /**
     * The column is named "party", not after the constant or field, so queries must use that name.
     */
    private static final String PARTY_ID = "party";
    private static final String IS_ACTIVE = "isActive";

    private static final String SAVE_TIME = "saveTime";

    /**
     * Kept as a primitive, so the column cannot hold null and reads 0 until set.
     */
    @ColumnInfo(name = CREATION_DATE_KEY)
    private long mCreationDate;

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = USER_ID_KEY)
    private String mUserId;


    @Ignore
    private Map<String, Integer> mVisitCount;


    @ColumnInfo(name = USERNAME_KEY)
    private String mUsername;

    @ColumnInfo(name = EMAIL_KEY)
    private String mEmail;

    @ColumnInfo(name = FACEBOOK_ID_KEY)
    private String mFacebookId;

    @ColumnInfo(name = CREATION_TIME_KEY)
    private Long mCreationTime;

    @ColumnInfo(name = EMAIL_VERIFIED)
    private boolean mEmailVerified;

    @ColumnInfo(name = FILE_TYPE)
    private String mFileType;

    @ColumnInfo(name = FILE_URL)
    private String mFileUrl;

    @ColumnInfo(name = USER_ACCESS_LEVEL)
    private int mUserAccessLevel;

    @ColumnInfo(name = PARTY_ID)
    private String mPartyId;

    @ColumnInfo(name = ROOM_ID)
    private String mRoomId;

    @ColumnInfo(name = IS_ACTIVE)
    private Boolean mIsActive;

    /**
     * From here on, wrapper types let a column stay null when the matching nested part of User was
     * absent, instead of reading as 0 or false.
     */
    @ColumnInfo(name = "messageCount")
    private Integer mMessageCount;

    @ColumnInfo(name = "likeCount")
    private Integer mLikeCount;

    @ColumnInfo(name = "chat")
    private Boolean mChat;

    @ColumnInfo(name = "likes")
    private Boolean mLikes;

    @ColumnInfo(name = "friendJoins")
    private Boolean mFriendJoins;

    @ColumnInfo(name = "recentStories")
    private Boolean mRecentStories;

    @ColumnInfo(name = "location")
    private Long mLocation;

    @ColumnInfo(name = "story")
    private Long mStory;

    @ColumnInfo(name = "distance")
    private Long mDistance;

    @ColumnInfo(name = SAVE_TIME)
    private Long mSaveTime;

    /**
     * Copies a User into a new row. Each nested part is read once, and when it is null, its
     * columns are left null.
     */
    public static LocalUser createLocalUser(final User user) {
        LocalUser localUser = new LocalUser();
        // The id column is a non-null primary key, so the user needs an id before this row is
        // inserted.
        localUser.setUserId(user.getId());
        localUser.setUsername(user.getUsername());
        localUser.setEmailVerified(user.isEmailVerified());
        localUser.setFacebookId(user.getFacebookId());
        localUser.setCreationTime(user.getCreationTime());
        localUser.setEmail(user.getEmail());
        localUser.setRoomId(user.getRoomId());
        localUser.setFileType(user.getFileType());
        localUser.setFileUrl(user.getFileUrl());
        localUser.setIsActive(user.isActive());
        localUser.setUserAccessLevel(user.getUserAccessLevel());
        ForumStatus forumStatus = user.getForumStatus();
        if (forumStatus != null) {
            localUser.setMessageCount(forumStatus.getMessageCount());
            localUser.setLikeCount(forumStatus.getLikeCount());
            // The visit counts go only into the ignored field, so they do not reach the table
            // through this row.
            localUser.mVisitCount = forumStatus.getVisitCount();
        }
        PushNotificationSettings pushNotificationSettings = user.getPushNotificationSettings();
        if (pushNotificationSettings != null){
            localUser.setChat(pushNotificationSettings.isChat());
            localUser.setLikes(pushNotificationSettings.isLikes());
            localUser.setFriendJoins(pushNotificationSettings.isFriendJoins());
            localUser.setRecentStories(pushNotificationSettings.isRecentStories());
        }
        PrivacySettings privacySettings = user.getPrivacySettings();
        if (privacySettings != null){
            localUser.setLocation(privacySettings.getLocation());
            localUser.setStory(privacySettings.getStory());
        }
        Preferences preferences = user.getPreferences();
        if (preferences != null){
            localUser.setDistance(preferences.getDistance());
        }
        // The timestamp is taken here, at conversion time, so a row inserted later still carries
        // this earlier time.
        localUser.setSaveTime(System.currentTimeMillis());
        return localUser;
    }

    /**
     * Rebuilds a User from the row. The nested parts are always created, even if they were null
     * when the row was made, so a user read back has non-null parts whose fields may be null.
     */
    public static User createUser(final LocalUser localUser) {
        // Starts from the value given by getEmptyUserData, so any User field not set below keeps
        // what that gives.
        User user = new User(UserData.Companion.getEmptyUserData());
        user.setId(localUser.getUserId());
        user.setUsername(localUser.getUsername());
        user.setEmailVerified(localUser.isEmailVerified());
        user.setFacebookId(localUser.getFacebookId());
        user.setCreationTime(localUser.getCreationTime());
        user.setEmail(localUser.getEmail());
        user.setRoomId(localUser.getRoomId());
        user.setFileType(localUser.getFileType());
        user.setFileUrl(localUser.getFileUrl());
        user.setActive(localUser.isActive());
        user.setUserAccessLevel(localUser.getUserAccessLevel());
        // Only the like and message counts are restored here. LocalVisitCount.addToUser can then
        // add visit counts, and it reuses an existing ForumStatus such as this one.
        ForumStatus forumStatus = new ForumStatus();
        forumStatus.setLikeCount(localUser.mLikeCount);
        forumStatus.setMessageCount(localUser.mMessageCount);
        user.setForumStatus(forumStatus);
        PushNotificationSettings pushNotificationSettings = new PushNotificationSettings();
        pushNotificationSettings.setChat(localUser.isChat());
        pushNotificationSettings.setLikes(localUser.isLikes());
        pushNotificationSettings.setFriendJoins(localUser.isFriendJoins());
        pushNotificationSettings.setRecentStories(localUser.isRecentStories());
        user.setPushNotificationSettings(pushNotificationSettings);
        PrivacySettings privacySettings = new PrivacySettings();
        privacySettings.setLocation(localUser.getLocation());
        privacySettings.setStory(localUser.getStory());
        user.setPrivacySettings(privacySettings);
        Preferences preferences = new Preferences();
        preferences.setDistance(localUser.getDistance());
        user.setPreferences(preferences);
        return user;
    }



}
