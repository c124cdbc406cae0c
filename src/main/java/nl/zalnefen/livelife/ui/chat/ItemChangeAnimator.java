package nl.zalnefen.livelife.ui.chat;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

/**
 * Slide-in-right animator whose change animation runs at most once. setDurations() switches change
 * support off after the first animated change.
 */
public class ItemChangeAnimator extends SlideInRightAnimator {

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        if (getSupportsChangeAnimations()) {
            setDurations();
            return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY);
        } else {
            // With change animations off, the holders are reported finished at once and false is
            // returned, so nothing is left pending for runPendingAnimations.
            if (oldHolder == newHolder) {
                if (oldHolder != null) {
                    if (newHolder != null) {
                        // The same holder stands for both sides of the change, so it is reported
                        // finished once: RecyclerView holds it for one animation.
                        dispatchChangeFinished(oldHolder, true);
                    }
                    return false;
                }
            } else {
                if (oldHolder != null) {
                    dispatchChangeFinished(oldHolder, true);
                }

                if (newHolder != null) {
                    dispatchChangeFinished(newHolder, false);
                }
            }
        }
        setDurations();
        return false;
    }

    // Sets every animation duration to 500 ms and disables change animations
    private void setDurations() {
        setAddDuration(500);
        setChangeDuration(500);
        setMoveDuration(500);
        setRemoveDuration(500);
        setSupportsChangeAnimations(false);
    }
}
