/*
 * CoordinatorLayout behavior that gives a scrolling target a rubber-band effect. Vertical scroll
 * distance the target could not consume becomes a vertical translation of the target's children,
 * and when the scroll stops the children animate back to rest. onStartNestedScroll resets the
 * accumulated offset, onNestedScroll grows it and onStopNestedScroll animates it away, so
 * mOverScrollY lasts for one gesture.
 */
package nl.zalnefen.livelife.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Move the children of the target of the behavior (so the child's whose parent is the coordinator layout.)
 * Used for an overscroll view.
 */
@SuppressWarnings("unused")
public class OverScrollBounceBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Accumulated translation in pixels for the current touch scroll; it is reset at each accepted
     * start.
     */
    private int mOverScrollY;

    public OverScrollBounceBehavior() {
    }

    public OverScrollBounceBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull View child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target,
                                       int nestedScrollAxes,
                                       int type) {
        // Only touch-driven scrolls are accepted; refusing non-touch scrolls such as flings means
        // those produce no overscroll offset.
        if (type != ViewCompat.TYPE_TOUCH) {
            return false;
        }

        mOverScrollY = 0;

        return true;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull View child,
                               @NonNull View target,
                               int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed,
                               int type) {
        if (dyUnconsumed != 0 && type == ViewCompat.TYPE_TOUCH) {
            // Half the unconsumed distance, negated. Pulling past the top gives a negative
            // dyUnconsumed, which moves the children down. Example: −40 twice gives +20 and then
            // +40. Integer division truncates toward zero, so −41 adds 20.
            mOverScrollY -= dyUnconsumed / 2;

            // The target is cast to ViewGroup and its children are moved instead of the target, so
            // the target's own position is unchanged.
            final ViewGroup targetGroup = (ViewGroup) target;
            final int childCount = targetGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                targetGroup.getChildAt(i).setTranslationY(mOverScrollY);
            }
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                   @NonNull View child,
                                   @NonNull View target,
                                   int type) {
        // Runs on every stop and animates each child from its current translation back to 0.
        final ViewGroup targetGroup = (ViewGroup) target;
        final int childCount = targetGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewCompat.animate(targetGroup.getChildAt(i))
                    .translationY(0)
                    .start();
        }
    }
}
