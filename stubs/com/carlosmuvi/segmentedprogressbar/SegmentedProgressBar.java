// Stand-in for SegmentedProgressBar (not served here): a row of segments, filled as they complete, the current one as it plays.
package com.carlosmuvi.segmentedprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class SegmentedProgressBar extends View {

    private static final int GAP_DP = 4;

    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSegmentCount = 1;
    private int mCompletedSegments;
    /** How much of the segment after the completed ones is filled, 0..1. */
    private float mPlayingFraction;
    private ValueAnimator mAnimator;

    public SegmentedProgressBar(Context context) {
        this(context, null);
    }

    /**
     * This stub reads none of the attributes it is given: colours, the gap between segments and
     * the starting segment count are fixed here, whereas the library takes them from layout
     * attributes.
     */
    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        mFilledPaint.setColor(Color.WHITE);
    }

    public void setSegmentCount(int segmentCount) {
        mSegmentCount = Math.max(1, segmentCount);
        setCompletedSegments(Math.min(mCompletedSegments, mSegmentCount));
    }

    /** Stops a segment that is playing. */
    public void setCompletedSegments(int completedSegments) {
        stopAnimation();
        mCompletedSegments = Math.max(0, Math.min(completedSegments, mSegmentCount));
        mPlayingFraction = 0;
        invalidate();
    }

    /** Fills the segment after the completed ones over the given time; it then counts as completed. */
    public void playSegment(long durationMillis) {
        stopAnimation();
        if (mCompletedSegments >= mSegmentCount) return;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(Math.max(0, durationMillis));
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPlayingFraction = (float) animation.getAnimatedValue();
            if (mPlayingFraction >= 1f) {
                mCompletedSegments = Math.min(mCompletedSegments + 1, mSegmentCount);
                mPlayingFraction = 0;
                mAnimator = null;
            }
            invalidate();
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = GAP_DP * getResources().getDisplayMetrics().density;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float left = getPaddingLeft();
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (mSegmentCount - 1)) / mSegmentCount;
        for (int i = 0; i < mSegmentCount; i++) {
            float start = left + i * (width + gap);
            canvas.drawRect(start, top, start + width, bottom, mEmptyPaint);
            float filled = i < mCompletedSegments ? 1f : i == mCompletedSegments ? mPlayingFraction : 0f;
            if (filled > 0) canvas.drawRect(start, top, start + width * filled, bottom, mFilledPaint);
        }
    }
}
