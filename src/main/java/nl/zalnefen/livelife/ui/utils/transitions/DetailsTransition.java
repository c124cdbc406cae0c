/*
 * Groups three transitions that run at the same time over 300 ms: a bounds change, the custom text
 * size animation and a transform change. Together they let a shared view move, resize, change its
 * text size and switch parent in one motion toward a details page.
 */
package nl.zalnefen.livelife.ui.utils.transitions;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.ArcMotion;
import android.transition.ChangeBounds;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

/**
 * This transition encloses all the transitions to be done when changing to a details page:
 * bounds, text size and transform, played together.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class DetailsTransition extends TransitionSet {

    public DetailsTransition() {
        init();
    }

    private void init() {
        setOrdering(ORDERING_TOGETHER);
        // Set on the whole set before any child is added, so each transition added below takes
        // this duration as well.
        setDuration(300);
        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.setPathMotion(new ArcMotion());
        changeBounds.setReparent(true);
        changeBounds.setResizeClip(false);
        addTransition(changeBounds);

        TextSizeTransition textSizeTransition = new TextSizeTransition();
        textSizeTransition.setPathMotion(new ArcMotion());
        addTransition(textSizeTransition);

        ChangeTransform changeTransform = new ChangeTransform();
        changeTransform.setPathMotion(new ArcMotion());
        changeTransform.setReparent(true);
        changeTransform.setReparentWithOverlay(true);
        addTransition(changeTransform);
    }
}
