/*
 * Animates a view's alpha between two fixed values given at construction and ignores the view's
 * real alpha. Both capture methods record those constants, and createAnimator builds an alpha
 * ObjectAnimator from startAlpha to endAlpha.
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
import android.view.View;
import android.view.ViewGroup;

/**
 * This transition fades a view from a start alpha to an end alpha
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class FadeTransition extends Transition {
    private static final String PROPNAME_ALPHA = "fadetransition:alpha";

    /**
     * Both alphas stay 0f when the XML constructor is used, so such a transition animates from 0
     * to 0.
     */
    private float startAlpha;
    private float endAlpha;

    public FadeTransition(float startAlpha,float endAlpha) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    /**
     * Constructor used when the transition is declared in an xml file
     */
    public FadeTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        transitionValues.values.put(PROPNAME_ALPHA, startAlpha);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        transitionValues.values.put(PROPNAME_ALPHA, endAlpha);
    }

    @SuppressLint("NewApi")
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        final View view = endValues.view;
        // When the alphas differ, the view is set to endAlpha first and the animator then writes
        // startAlpha on its first frame: for 0.2f to 1f the alpha becomes 1, then runs from 0.2 up
        // to 1.
        if (Float.compare(startAlpha,endAlpha)!=0) {
            view.setAlpha(endAlpha);
        }
        return ObjectAnimator.ofFloat(view,View.ALPHA,startAlpha,endAlpha);
    }
}
