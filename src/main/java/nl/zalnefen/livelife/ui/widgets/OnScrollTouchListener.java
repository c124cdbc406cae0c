/*
 * Touch listener that passes every touch event to a GestureDetector and turns scroll steps into
 * one of four abstract direction callbacks. The inner GestureListener picks the dominant axis of
 * each step, requires it to exceed a threshold and calls the matching callback. Whether the touch
 * counts as consumed follows that callback's return value. The nested default subclass returns
 * false from all four, so it never consumes a scroll.
 */
package nl.zalnefen.livelife.ui.widgets;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Could move this to a view implementation that handles these scrolls.
 */
public abstract class OnScrollTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    public OnScrollTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    /**
     * Each callback returns true to consume the scroll step, or false to fall through to the
     * default handling.
     */
    public abstract boolean scrollUp();

    public abstract boolean scrollDown();

    public abstract boolean scrollLeft();

    public abstract boolean scrollRight();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the detector's result, so consumption of the touch depends on the direction
        // callbacks.
        return gestureDetector.onTouchEvent(event);
    }

    public static class OnScrollTouchListenerDefault extends OnScrollTouchListener {
        public OnScrollTouchListenerDefault(Context context) {
            super(context);
        }

        @Override
        public boolean scrollUp() {
            return false;
        }

        @Override
        public boolean scrollDown() {
            return false;
        }

        @Override
        public boolean scrollLeft() {
            return false;
        }

        @Override
        public boolean scrollRight() {
            return false;
        }
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Compared against the distance of a single scroll step in pixels, not the total length of
         * the drag.
         */
        private static final int SCROLL_THERSHOLD = 20;

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            boolean result = false;

            // Signs are saved before taking magnitudes. GestureDetector reports distance as
            // previous minus current position, so a negative X means the finger moved right, and
            // that case calls scrollLeft. Example: distanceX −30, distanceY 5 makes X dominant, 30
            // > 20, so scrollLeft runs. Equal magnitudes match neither branch.
            final boolean distanceXNeg = distanceX < 0;
            final boolean distanceYNeg = distanceY < 0;
            distanceX = Math.abs(distanceX);
            distanceY = Math.abs(distanceY);

            // There is probably a more elegant way of doing this. Or the distance should be changed.
            if (distanceX > distanceY && distanceX > SCROLL_THERSHOLD) {
                result = distanceXNeg ? scrollLeft() : scrollRight();
            } else if (distanceX < distanceY && distanceY > SCROLL_THERSHOLD) {
                result = distanceYNeg ? scrollUp() : scrollDown();
            }

            if (result) {
                return true;
            }

            // SimpleOnGestureListener's onScroll returns false, so a step no callback claimed is
            // reported as not consumed.
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
