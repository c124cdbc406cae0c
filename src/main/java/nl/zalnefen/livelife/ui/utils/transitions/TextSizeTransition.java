package nl.zalnefen.livelife.ui.utils.transitions;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.util.Property;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import nl.zalnefen.livelife.R;

/**
 * Animates a TextView's text size in pixels between scenes. Views without a transition name, or
 * that are not TextViews, get no animator.
 */
public class TextSizeTransition extends Transition {

    /**
     * In here we are going to store some reference in the TransitionValues object, which will allows us to recreate
     * the values of the TransitionValues objects. This String will be used to put/get values to/from the map of the
     * TransitionValues instance.
     */
    private static final String PROPNAME_TEXT_SIZE =
            "nl.zalnefen.livelife:text_transition:textsize";
    /**
     * Transition uses this property to animate the text size (in pixels) of a TextView
     */
    private static final Property<TextView, Float> TEXT_SIZE_PROPERTY = new Property<TextView, Float>(Float.class,
            "textSize") {
        @Override
        public Float get(TextView object) {
            return object.getTextSize();
        }

        @Override
        public void set(TextView object, Float value) {
            // The size must be set in pixels, since getTextSize() returns pixels. The one-argument
            // setTextSize treats its value as sp and would scale it again. The layout request lets
            // the view resize with its text.
            object.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
            object.invalidate();
            object.requestLayout();
        }
    };

    private final String TAG = TextSizeTransition.class.getSimpleName();

    private static final String[] TRANSITION_PROPERTIES = {
            PROPNAME_TEXT_SIZE,
    };

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextSizeTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextSizeTransition() {

    }

    /**
     * Get your animation properties here
     */
    @Override
    public String[] getTransitionProperties() {
        return TRANSITION_PROPERTIES;
    }

    /**
     * Saves the current pixel size under the same key that captureValues reads. The bundle only
     * takes effect once it is stored on the view as the tag R.id.tag_transition_extra_properties.
     */
    public static void addExtraProperties(TextView target, Bundle extraProperties) {
        extraProperties.putFloat(PROPNAME_TEXT_SIZE, target.getTextSize());
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void captureValues(TransitionValues transitionValues) {
        // First we check if this view has a transition name. If not then we won't animate it
        if (transitionValues.view.getTransitionName() == null) {
            return;
        }
        // We capture the text size and we store it under the propname string we have defined above.
        if (transitionValues.view instanceof TextView) {
            // A size stored in the tag bundle overrides the live size. If the bundle lacks the
            // key, the view's current size is used.
            Bundle extras = (Bundle) transitionValues.view.getTag(R.id.tag_transition_extra_properties);
            TextView view = (TextView) transitionValues.view;
            if (extras != null) {
                transitionValues.values.put(PROPNAME_TEXT_SIZE, extras.getFloat(PROPNAME_TEXT_SIZE, view.getTextSize()));
            } else {
                transitionValues.values.put(PROPNAME_TEXT_SIZE, view.getTextSize());
            }
        }
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot,
                                   TransitionValues startValues, TransitionValues endValues) {
        ObjectAnimator animator = null;
        // Returning null means no animation. This happens when the view is missing from either
        // scene, when a size was not captured, or when both sizes are equal.
        if (startValues == null || endValues == null) {
            return animator;
        }
        // In this method we are going to create the ObjectAnimator that animates the text size.
        // Retrieves the start text size from the map
        Float startSize = (Float) startValues.values.get(PROPNAME_TEXT_SIZE);
        // Retrieves the end text size from the map
        Float endSize = (Float) endValues.values.get(PROPNAME_TEXT_SIZE);
        if (startSize != null && endSize != null && Float.compare(startSize, endSize) != 0) {
            TextView view = (TextView) endValues.view;
            // The end view is already laid out at its final size, so it is reset to the start size
            // first. Otherwise the first frame would show the end size.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, startSize);
            view.invalidate();
            view.requestLayout();
            animator = ObjectAnimator.ofFloat(view, TEXT_SIZE_PROPERTY, startSize, endSize);
        }
        return animator;
    }
}
