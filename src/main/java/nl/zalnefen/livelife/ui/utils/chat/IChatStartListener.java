/*
 * Callbacks through which ChatJoinHelper reports join outcomes to the screen: entering a room, a
 * sent private chat request, or the PIN, banned, private-chat, pending-request or generic error
 * dialog.
 */
package nl.zalnefen.livelife.ui.utils.chat;

import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;

public interface IChatStartListener {
    void transitionToRoom(Location location, RoomMetadata roomMetadata);
    void privateChatRequestSent(Location location);
    void createEnterChatWithPinDialog(String locationId);
    void showBannedDialog(Long blockedTimestamp);
    void genericJoinError(Throwable error);
    void startPrivateChatDialog(Location location, RoomMetadata roomMetadata);
    void startPendingRequestPrivateChatDialog(Location location);
}
