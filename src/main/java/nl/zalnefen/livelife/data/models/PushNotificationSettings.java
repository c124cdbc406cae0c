/*
 * Holds a user's push notification switches as Firebase Realtime Database maps them, keeping each
 * flag as a nullable Boolean so an absent key stays distinct from an explicit false. The getters
 * read through @PropertyName keys and report false when a flag was never set. The isXSet checks
 * expose whether a value arrived at all, and @Exclude keeps them out of serialization. The setters
 * use the same key names and add a PropertyDefault annotation for the project's mapper.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

import java.io.Serializable;

import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault;

/**
 * Keys in the stored node that match no property are skipped on read instead of causing a mapping
 * error.
 */
@IgnoreExtraProperties
public class PushNotificationSettings implements Serializable {
    /**
     * Null means the key never arrived; every getter turns that into false.
     */
    private Boolean mRecentStories;
    private Boolean mFriendJoins;
    private Boolean mChat;
    private Boolean mLikes;
    private Boolean mMentioningsSetting;

    public PushNotificationSettings() {
    }

    @PropertyName("chat")
    public boolean isChat() {
        return mChat == null ? false : mChat;
    }

    @Exclude
    public boolean isChatSet() {
        return this.mChat != null;
    }

    @PropertyName("likes")
    public boolean isLikes() {
        return mLikes == null ? false : mLikes;
    }

    @Exclude
    public boolean isLikesSet() {
        return this.mLikes != null;
    }

    @PropertyName("friendJoins")
    public boolean isFriendJoins() {
        return mFriendJoins == null ? false : mFriendJoins;
    }

    @Exclude
    public boolean isFriendJoinsSet() {
        return this.mFriendJoins != null;
    }

    @PropertyName("recentStories")
    public boolean isRecentStories() {
        return mRecentStories == null ? false : mRecentStories;
    }

    /**
     * Maps the onlyMentions key; unlike the other four flags, this one has no matching isSet
     * check.
     */
    @PropertyName("onlyMentions")
    public boolean isMentioningOn(){
        return mMentioningsSetting == null ? false:mMentioningsSetting;
    }

    @Exclude
    public boolean isRecentStoriesSet() {
        return this.mRecentStories != null;
    }

    /**
     * Chat is the only setter whose declared default is true; the other setters declare false.
     */
    @PropertyName("chat")
    @PropertyDefault.Boolean(true)
    public void setChat(boolean chat) {
        mChat = chat;
    }

    @PropertyName("likes")
    @PropertyDefault.Boolean(false)
    public void setLikes(boolean likes) {
        mLikes = likes;
    }

    @PropertyName("friendJoins")
    @PropertyDefault.Boolean(false)
    public void setFriendJoins(boolean friendJoins) {
        mFriendJoins = friendJoins;
    }

    @PropertyName("recentStories")
    @PropertyDefault.Boolean(false)
    public void setRecentStories(boolean recentStories) {
        mRecentStories = recentStories;
    }

    @PropertyName("onlyMentions")
    @PropertyDefault.Boolean(false)
    public void setMentioningsSetting(boolean mentioningsSetting) {
        this.mMentioningsSetting = mentioningsSetting;
    }
}
