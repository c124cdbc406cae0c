/*
 * Callbacks the presenter uses to report username update outcomes, deliver the current user and
 * ask for a change to be logged.
 */
package nl.zalnefen.livelife.ui.menu.profile.change_username;

import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseView;

public interface ChangeUsernameView extends BaseView  {
    void onUsernameChanged();

    void onUsernameError();

    void onUsernameSameError();

    void setUser(User user);

    void logUsernameChanged(String oldUsername, String newUsername);
}
