package nl.zalnefen.livelife.ui.base;

/**
 * Interface that should be implemented by fragments / activities that need to handle their
 * onBackPress logic
 */
public interface OnBackPressHandler {
    /**
     * Handle the back press of this fragment/activity
     */
    void onBackPress();
}
