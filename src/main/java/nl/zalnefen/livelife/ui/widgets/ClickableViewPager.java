/*
 * ViewPager that turns short taps into left or right clicks and reports horizontal swipes to a
 * listener. onInterceptTouchEvent records where a press starts. A release within 10 px of it on
 * both axes counts as a tap: it stores its x in mLastX and calls performClick, whose listener
 * picks a side by comparing that x with half the root view's width. Any other movement resets the
 * tap state and intercepts, so onTouchEvent handles the rest of the gesture. It fires the swipe
 * listener when the release is more than 150 px from the start.
 */
package nl.zalnefen.livelife.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ClickableViewPager extends ViewPager {

    /**
     * A value of -1 in mOldX and mOldY means no tap is being tracked; mLastX stays -1 until the
     * first tap.
     */
    float mOldX = -1;
    float mOldY = -1;
    float mLastX = -1;
    float mSwipeStartPosition;
    float mSwipeEndPosition;

    static final int MINIMUM_SWIPE_DISTANCE = 150;
    private static final float CLICK_THRESHOLD = 10;

    public interface OnSwipeOutListener {
        void onSwipeLeft();

        void onSwipeRight();
    }

    private OnSwipeOutListener swipeListener;

    public ClickableViewPager(@NonNull Context context) {
        super(context);
    }

    public ClickableViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mSwipeStartPosition = event.getX();
                return false;
            case MotionEvent.ACTION_UP:
                mSwipeEndPosition = event.getX();
                // Example: a press at x 100 released at 300 gives 200, which is over 150, and
                // since the end is right of the start, onSwipeRight fires. A release at 200 gives
                // 100, so the pager handles the event itself.
                if (Math.abs(mSwipeEndPosition - mSwipeStartPosition) > MINIMUM_SWIPE_DISTANCE) {
                    if (mSwipeEndPosition > mSwipeStartPosition) {
                        if (null != swipeListener) {
                            swipeListener.onSwipeRight();
                        }
                    } else {
                        if (null != swipeListener) {
                            swipeListener.onSwipeLeft();
                        }
                    }
                }else{
                    return super.onTouchEvent(event);
                }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isDownAction(event.getAction())) {
            mOldX = event.getX();
            mOldY = event.getY();
            mSwipeStartPosition = event.getX();
        } else if (isUpAction(event.getAction())) {
            if (handleUpAction(event)) return true;
        }else if(!isMoveAction(event)){
            mOldX = -1;
            mOldY = -1;
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    private boolean handleUpAction(MotionEvent event) {
        if (mOldX >= 0 && mOldY >= 0) {
            if (isNotMovedTooMuch(event)) {
                mLastX = mOldX;
                mOldX = -1;
                mOldY = -1;
                return performClick();
            }
            mOldX = -1;
            mOldY = -1;
        }
        return false;
    }

    private boolean isMoveAction(MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE && mOldX >= 0 && mOldY >= 0 && isNotMovedTooMuch(event);
    }

    private boolean isNotMovedTooMuch(MotionEvent event) {
        return Math.abs(mOldX - event.getX()) <= CLICK_THRESHOLD && Math.abs(mOldY - event.getY()) <= CLICK_THRESHOLD;
    }

    public void setOnLeftOrRightClickListener(@Nullable OnClickListener onLeftClickListener, @Nullable OnClickListener onRightClickListener) {
        this.setOnClickListener(v -> {
            if (mLastX != -1 && v instanceof ClickableViewPager && v.getRootView() != null) {
                // Uses the root view's width, not the pager's. With a 1080 px root the middle is
                // 540, so a tap at x 600 goes to the right listener.
                float middlePointX = v.getRootView().getWidth() / 2;

                if (mLastX > middlePointX) {
                    if (onRightClickListener != null) {
                        onRightClickListener.onClick(v);
                    }
                } else {
                    if (onLeftClickListener != null) {
                        onLeftClickListener.onClick(v);
                    }
                }
            }
        });
    }

    public void setSwipeListener(OnSwipeOutListener listener) {
        swipeListener = listener;
    }

    /**
     * Masking drops the pointer index, so a second finger going down or up counts as well.
     */
    private boolean isDownAction(int action) {
        return (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN || (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN;
    }
    private boolean isUpAction(int action) {
        return (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP || (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP;
    }
}
