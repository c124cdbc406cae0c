package nl.zalnefen.livelife.ui.splash;

import java.util.List;

import nl.zalnefen.livelife.data.models.Tutorial;
import nl.zalnefen.livelife.ui.base.BaseView;

/**
 * Interfaces extends
 * {@link BaseView}
 */
public interface SplashView extends BaseView {

    /**
     * Sends the user to the start activity.
     */
    void gotToStart();

    /**
     * Displays loading.
     */
    void showLoading(boolean isLoading);

    /**
     * @param tutorials - list of available tutorials
     */
    void gotToTutorial(List<Tutorial> tutorials);

    /**
     * Open main activity.
     */
    void goToMain();
}
