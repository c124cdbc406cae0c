/*
 * Holds a party as read from the database: whether others may join, the leader, a member map keyed
 * by string with Boolean values, and a share link, each under its property name. The id is set
 * through the Identifiable interface, apart from the named properties.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.PropertyName;

import java.io.Serializable;
import java.util.Map;

import nl.zalnefen.livelife.data.utils.Identifiable;

public class Party implements Serializable, Identifiable {

    private String mPartyId;
    private boolean mIsJoinable;
    /**
     * Null until setMembers runs. The getter returns this stored map itself, so changes made
     * through it change this party.
     */
    private Map<String, Boolean> mMembers;
    private String mLeader;
    private String mShareLink;

    public Party() {
    }

    @PropertyName("isJoinable")
    public boolean isJoinable() {
        return mIsJoinable;
    }

    @PropertyName("isJoinable")
    public void setJoinable(boolean joinable) {
        mIsJoinable = joinable;
    }

    @PropertyName("leader")
    public String getLeader() {
        return mLeader;
    }

    @PropertyName("leader")
    public void setLeader(String leader) {
        mLeader = leader;
    }

    @PropertyName("members")
    public Map<String, Boolean> getMembers() {
        return mMembers;
    }

    @PropertyName("members")
    public void setMembers(Map<String, Boolean> members) {
        mMembers = members;
    }

    @PropertyName("shareLink")
    public String getShareLink() { return mShareLink; }

    @PropertyName("shareLink")
    public void setShareLink(String shareLink) { mShareLink = shareLink; }

    @Override
    public void setId(String id) {
        mPartyId = id;
    }

    @Override
    public String getId() {
        return mPartyId;
    }
}
