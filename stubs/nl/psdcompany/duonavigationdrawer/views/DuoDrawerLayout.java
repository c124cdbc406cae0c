// Stand-in for Duo Navigation Drawer (not served here): the content slides aside (and shrinks) to show the menu behind it.
package nl.psdcompany.duonavigationdrawer.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Holds two children: the menu (tag "menu", else a DuoMenuView, else the first child) and the content (tag "content",
 * else the other child). Opening moves the content right by marginFactor of the width; dragging from the left edge
 * opens it, dragging or tapping the moved content closes it. The listener hears slide, open, close and state changes
 * as from a DrawerLayout, with the menu as the drawer view.
 */
public class DuoDrawerLayout extends FrameLayout {

    private static final float CONTENT_SCALE_OPEN = 0.8f;
    private static final int EDGE_DP = 20;
    private static final long SETTLE_MS = 250;

    private View mMenuView;
    private View mContentView;
    private DrawerLayout.DrawerListener mListener;
    private float mMarginFactor = 0.7f;
    private float mOffset;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownOffset;
    private boolean mDragging;

    public DuoDrawerLayout(Context context) {
        this(context, null);
    }

    public DuoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ("menu".equals(child.getTag()) || (mMenuView == null && child instanceof DuoMenuView)) mMenuView = child;
            if ("content".equals(child.getTag())) mContentView = child;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mMenuView == null && child != mContentView) mMenuView = child;
            if (mContentView == null && child != mMenuView) mContentView = child;
        }
        if (mContentView != null) mContentView.bringToFront();
        apply(0);
    }

    public View getMenuView() {
        return mMenuView;
    }

    /** A null listener stops the callbacks. */
    public void setDrawerListener(DrawerLayout.DrawerListener listener) {
        mListener = listener;
    }

    /** How far the open content moves aside, as a fraction of the width. */
    public void setMarginFactor(float marginFactor) {
        mMarginFactor = marginFactor;
        apply(mOffset);
    }

    public void openDrawer() {
        settle(1f);
    }

    public void closeDrawer() {
        settle(0f);
    }

    /** Open, or on its way open or closed. */
    public boolean isDrawerVisible() {
        return mOffset > 0f;
    }

    private void settle(float target) {
        if (mAnimator != null) mAnimator.cancel();
        if (mOffset == target) {
            apply(target);
            return;
        }
        state(DrawerLayout.STATE_SETTLING);
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration((long) (SETTLE_MS * Math.abs(target - mOffset)));
        mAnimator.addUpdateListener(animation -> apply((float) animation.getAnimatedValue()));
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!mCancelled) state(DrawerLayout.STATE_IDLE);
            }
        });
        mAnimator.start();
    }

    private void apply(float offset) {
        float previous = mOffset;
        mOffset = Math.max(0f, Math.min(1f, offset));
        if (mContentView != null) {
            float scale = 1f - (1f - CONTENT_SCALE_OPEN) * mOffset;
            mContentView.setPivotX(0);
            mContentView.setPivotY(getHeight() / 2f);
            mContentView.setScaleX(scale);
            mContentView.setScaleY(scale);
            mContentView.setTranslationX(mOffset * mMarginFactor * getWidth());
        }
        if (mMenuView != null) {
            mMenuView.setAlpha(mOffset);
            mMenuView.setVisibility(mOffset > 0f ? VISIBLE : INVISIBLE);
        }
        if (mListener == null || mMenuView == null || previous == mOffset) return;
        mListener.onDrawerSlide(mMenuView, mOffset);
        if (mOffset == 1f) mListener.onDrawerOpened(mMenuView);
        if (mOffset == 0f) mListener.onDrawerClosed(mMenuView);
    }

    private void state(int state) {
        if (mListener != null) mListener.onDrawerStateChanged(state);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        apply(mOffset);
    }

    private boolean onContent(MotionEvent event) {
        return mContentView != null && event.getX() >= mContentView.getTranslationX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownOffset = mOffset;
            mDragging = false;
            float edge = EDGE_DP * getResources().getDisplayMetrics().density;
            // open: the moved content takes the touches; closed: a touch on the left edge may open the menu
            return (isDrawerVisible() && onContent(event)) || (!isDrawerVisible() && event.getX() < edge);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float travel = mMarginFactor * getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return (isDrawerVisible() && onContent(event)) || !isDrawerVisible();
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    mDragging = true;
                    if (mAnimator != null) mAnimator.cancel();
                    state(DrawerLayout.STATE_DRAGGING);
                }
                if (mDragging && travel > 0) apply(mDownOffset + dx / travel);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    if (isDrawerVisible()) closeDrawer();
                    performClick();
                } else {
                    settle(mOffset > 0.5f ? 1f : 0f);
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
