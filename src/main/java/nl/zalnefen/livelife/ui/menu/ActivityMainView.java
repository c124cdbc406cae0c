package nl.zalnefen.livelife.ui.menu;

import androidx.annotation.Nullable;

import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.rooms.models.LocalForumStatus;
import nl.zalnefen.livelife.ui.base.BaseView;

/**
 * BaseView class for MainActivity: the menu header, logout and the party invitation flow.
 */
public interface ActivityMainView extends BaseView {

    /**
     * Called after logout completed, or when the user's access level no longer allows the app.
     */
    void onLogout();

    /**
     * Called on every emission of the authenticated user's profile.
     *
     * @param user the authenticated user
     */
    void onProfileSuccess(User user);

    /**
     * Called with the forum status stored locally for the authenticated user.
     *
     * @param forumStatus like and message count of the user
     */
    void onForumStatusChange(LocalForumStatus forumStatus);

    /**
     * @param locationName name of the location the user is currently in
     */
    void onCurrentLocationNameReceived(String locationName);

    void onPartyJoined();

    void onPartyJoinError();

    /**
     * Asks the user to join the party he is invited to.
     *
     * @param newLeaderUsername username of the leader of the inviting party
     * @param oldLeaderUsername username of the leader of the user's current party, null when the
     *                          user is in no party
     */
    void showPartyInvitationDialog(String newLeaderUsername, @Nullable String oldLeaderUsername);

    /**
     * Opens the menu section at the given position (MenuFactory order).
     *
     * @return true when the menu should close
     */
    boolean handleMenuOptionClick(int position, Object objectClicked);
}
