/*
 * Pairs a message id with a map of user ids to flags for a flag action, as one MessageActionData.
 */
package nl.zalnefen.livelife.data.models;

import java.util.Map;

public class MessageFlaggedData implements MessageActionData {

    private String mMessageId;
    private Map<String, Boolean> mFlagUsers;

    public MessageFlaggedData(String messageId, Map<String, Boolean> flagUsers) {
        mMessageId = messageId;
        mFlagUsers = flagUsers;
    }

    @Override
    public void setMessageId(String messageId) {
        mMessageId = messageId;
    }

    @Override
    public String getMessageId() {
        return mMessageId;
    }

    @Override
    public Map<String, Boolean> getUsers() {
        return mFlagUsers;
    }

    @Override
    public boolean isValid() {
        // Valid when the message id is set and the user map has at least one entry; the map must
        // be non-null here or the call throws.
        return mMessageId != null && !mFlagUsers.isEmpty();
    }
}
