package nl.zalnefen.livelife.ui.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * This abstract class can be used as listener to detect a click onto an editTexts drawable on
 * the right side.
 */
public abstract class RightDrawableOnTouchListener implements View.OnTouchListener {
    Drawable drawable;
    private int fuzz = 10;

    /**
     * @param view The view on which a touch event is expected
     */
    public RightDrawableOnTouchListener(TextView view) {
        Drawable[] drawables = view.getCompoundDrawables();
        // Compound drawables come as left, top, right, bottom, so index 2 is the right one. It is
        // read once here. If it is null, onTouch always returns false.
        if (drawables != null && drawables.length == 4)
            this.drawable = drawables[2];
    }

    /*
     * This method will be called when the drawables are touched
     */
    public abstract boolean onDrawableTouch(final MotionEvent event);

    /**
     * Calculates whether the touch event is on the view and on the right drawable, if so then onDrawableTouch is called.
     *
     * @param v     The view on which the touch event is expected
     * @param event The motion event
     * @return Boolean value indicating a drawable click/tap
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is tested. Every other event returns false so the view keeps its normal
        // handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN && drawable != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Rect bounds = drawable.getBounds();
            // The hit box is widened by fuzz pixels. For example, with width 400, a 48 px drawable
            // and right padding 16, x must fall in 342..394.
            if (x >= (v.getWidth() - bounds.width() - fuzz) && x <= (v.getWidth() - v.getPaddingRight() + fuzz)
                    && y >= (v.getPaddingTop() - fuzz) && y <= ((v.getHeight() - v.getPaddingBottom()) + fuzz)) {
                // Now perform the action that is defined in onDrawableTouch
                return onDrawableTouch(event);
            }
        }
        return false;
    }
}
