/*
 * Pairs a message id with a map of user ids to flags for a block action, as one MessageActionData.
 */
package nl.zalnefen.livelife.data.models;

import java.util.Map;

public class MessageBlockedData implements MessageActionData{

    protected String mMessageId;
    protected Map<String, Boolean> mBlockUsers;

    public MessageBlockedData(String mMessageId, Map<String, Boolean> mBlockUsers) {
        this.mMessageId = mMessageId;
        this.mBlockUsers = mBlockUsers;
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
        return mBlockUsers;
    }

    @Override
    public boolean isValid() {
        // Valid when the message id is set and the user map has at least one entry; the map must
        // be non-null here or the call throws.
        return mMessageId != null && !mBlockUsers.isEmpty();
    }
}
