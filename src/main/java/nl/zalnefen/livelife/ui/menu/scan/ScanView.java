/*
 * Declares the scan screen callbacks added to BaseView: scan and general errors, a visit count
 * with its location and room data, joining a chat, a returning chat user, and two logging hooks.
 */
package nl.zalnefen.livelife.ui.menu.scan;

import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseView;

public interface ScanView extends BaseView {
    void onScanError();
    void onVisitCountReceived(int visitCount, Location location, RoomMetadata roomMetadata);
    void joinChat(Location location);
    void generalError(String errorMessage);
    void returnUser(User chatUser, RoomMetadata fullRoomData, Location location);
    void logScanEvent(String name, boolean newVisit);
    void logChatUnlockedEvent(Location location);
}
