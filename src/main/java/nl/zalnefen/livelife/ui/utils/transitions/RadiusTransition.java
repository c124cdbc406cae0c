/*
 * Animates a CardView's corner radius to one fixed target. The start capture records the card's
 * current radius, the end capture records the target, and createAnimator animates the radius
 * property to that target. Views that are not CardViews get no values captured.
 */
package nl.zalnefen.livelife.ui.utils.transitions;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

/**
 * This transition changes the radius of a {@link CardView}
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RadiusTransition extends Transition {

    private static final String PROPNAME_RADIUS = "RadiusTransition:radius";

    /**
     * Target radius; it stays 0f when the transition is built from XML.
     */
    private float value;

    public RadiusTransition(float value) {
        this.value = value;
    }

    /**
     * Constructor used when the transition is declared in an xml file
     */
    public RadiusTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof CardView) {
            transitionValues.values.put(PROPNAME_RADIUS, ((CardView) transitionValues.view).getRadius());
        }
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof CardView) {
            transitionValues.values.put(PROPNAME_RADIUS, value);
        }
    }

    @SuppressLint("NewApi")
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        CardView view = (CardView) endValues.view;
        // With only an end value given, the animator reads its start from the card's current
        // radius when it starts, so the captured start value is not used here.
        return ObjectAnimator.ofFloat(view,"radius",value);
    }
}
