/*
 * Common shape for message actions: a message id, a map of users and a validity check.
 */
package nl.zalnefen.livelife.data.models;

import java.util.Map;

public interface MessageActionData {

    void setMessageId(String messageId);

    String getMessageId();

    Map<String, Boolean> getUsers();

    boolean isValid();
}
