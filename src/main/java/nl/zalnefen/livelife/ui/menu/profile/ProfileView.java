package nl.zalnefen.livelife.ui.menu.profile;

import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.rooms.models.LocalForumStatus;
import nl.zalnefen.livelife.ui.base.BaseView;

/**
 * BaseView class for ProfileFragment
 */
public interface ProfileView extends BaseView {

    /**
     * Sets up view with user information.
     *
     * @param user  the user
     * @param mayor the mayor text
     */
    void setUserObject(User user, String mayor);

    /**
     * Sets forum status.
     *
     * @param myforum forum status of the authenticated user
     */
    void setForumStatus(LocalForumStatus myforum);

    /**
     * Shows a loading spinner when profile is still loading.
     *
     * @param visibility visibility of loading
     */
    void showLoadingProfile(final boolean visibility);

    /**
     * Hides the loading when the UI is about to be updated.
     */
    void hideLoadingOnNextUpdate();

    /**
     * Update the ProfileHeaderViewModel with the given model.
     *
     * @param model the model to use
     */
    void updateProfileHeaderViewModel(ProfileHeaderViewModel model);

    /**
     * Opens the start activity.
     */
    void goToStartActivity();

    /**
     * Every ProfileView implementation must provide this callback. The level arrives as a long, so
     * narrowing it to int needs a range check.
     */
    void onTrophiesReceived(long level, boolean isMajor);
}
