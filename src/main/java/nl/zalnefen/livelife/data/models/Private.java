/*
 * Holds a user's request map and two whitelist maps under the keys requests, whitelist and
 * whitelistSecrets. getRequests never returns null, and equals and hashCode read through the
 * getters, so a null request map and an empty one count as the same.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.PropertyName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault;

public class Private implements Serializable {

    private Map<String, Object> requests;
    private Map<String, Boolean> whitelist;
    private Map<String, String> whitelistSecrets;

    public Private() { }

    @PropertyName(value = "requests")
    public Map<String, Object> getRequests() {
        // A null field gives a new empty map on every call, so entries put into that returned map
        // are not kept.
        return requests == null ? new HashMap<>() : requests;
    }

    @PropertyName(value = "requests")
    public void setRequests(Map<String, Object> requests) {
        this.requests = requests;
    }

    @PropertyName(value = "whitelist")
    public Map<String, Boolean> getWhitelist() { return whitelist; }

    @PropertyName(value = "whitelist")
    @PropertyDefault.EmptyMap
    public void setWhitelist(Map<String, Boolean> whitelist) { this.whitelist = whitelist; }

    @PropertyName(value = "whitelistSecrets")
    public Map<String, String> getWhitelistSecrets() {
        return whitelistSecrets;
    }

    @PropertyName(value = "whitelistSecrets")
    @PropertyDefault.EmptyMap
    public void setWhitelistSecrets(Map<String, String> whitelistSecrets) {
        this.whitelistSecrets = whitelistSecrets;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Private aPrivate = (Private) o;

        // Always true, because getRequests never returns null. The loop builds the union of both
        // key sets and returns false as soon as a key is missing from either side. Example: keys
        // {a} here against {a, b} there put b in the union; b is absent here, so the result is
        // false.
        if (getRequests() != null && aPrivate.getRequests() != null) {
            Map<String, Object> union = new HashMap<>();
            union.putAll(getRequests());
            union.putAll(aPrivate.getRequests());
            for (Map.Entry<String, Object> entry : union.entrySet()) {
                if (aPrivate.getRequests().containsKey(entry.getKey()) && getRequests().containsKey(entry.getKey())) {
                    continue;
                }
                return false;
            }
        }

        // Next compares the request maps including their values, then both whitelist maps, where
        // two nulls count as equal.
        return !(!Objects.equals(getRequests(), aPrivate.getRequests()) ||
                !Objects.equals(getWhitelist(), aPrivate.getWhitelist()) ||
                !Objects.equals(getWhitelistSecrets(), aPrivate.getWhitelistSecrets()));

    }

    @Override
    public int hashCode() {
        // Uses the same getters as equals, so objects that compare equal also hash alike.
        return Objects.hash(getRequests(), getWhitelist(), getWhitelistSecrets());
    }
}
