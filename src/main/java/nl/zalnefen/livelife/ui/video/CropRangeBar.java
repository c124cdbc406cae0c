/*
 * RangeSeekBar whose track is as wide as the visible timeline frames and centred in the view. It
 * draws two lines between the thumbs' centres along their top and bottom edges, framing the
 * selected range. setData must supply the frame size and visible frame count before the track
 * width is calculated. Thumb placement, the edge checks and relative x all go through getXOffset,
 * so they share the same centred origin.
 */
package nl.zalnefen.livelife.ui.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import nl.zalnefen.livelife.R;

public class CropRangeBar extends RangeSeekBar {

    private Paint mPaint;
    private int mFrameSizePx;
    private float mVisibleFrameAmount;
    private int mLineThicknessPx;

    @SuppressWarnings("unused")
    public CropRangeBar(Context context) {
        super(context);
        initRangeBar();
    }

    @SuppressWarnings("unused")
    public CropRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRangeBar();
    }

    @SuppressWarnings("unused")
    public CropRangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRangeBar();
    }

    private void initRangeBar() {
        // Thickness of the top and bottom border lines.
        mLineThicknessPx = getContext().getResources().getDimensionPixelSize(R.dimen.margin_tiny);
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.gradient1_purple));
    }

    /**
     * Returns this so it can be chained with the superclass setters.
     */
    public CropRangeBar setData(int frameSizePx, float visibleFrameAmount) {
        this.mFrameSizePx = frameSizePx;
        this.mVisibleFrameAmount = visibleFrameAmount;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The top line spans from the left thumb's centre to the right thumb's centre,
        // mLineThicknessPx tall from the thumbs' top edge; the bottom line mirrors it at their
        // bottom edge.
        RectF topRect = new RectF(
                mLeftRect.centerX(),
                mLeftRect.top,
                mRightRect.centerX(),
                mLeftRect.top + mLineThicknessPx);
        RectF bottomRect = new RectF(
                mLeftRect.centerX(),
                mLeftRect.bottom - mLineThicknessPx,
                mRightRect.centerX(),
                mLeftRect.bottom);
        canvas.drawRect(topRect, mPaint);
        canvas.drawRect(bottomRect, mPaint);
    }

    @Override
    protected int calculateAvailableProgressWidth(int width) {
        // Example: frames of 100 px with 4.5 visible give a 450 px track.
        return Math.round(mFrameSizePx * mVisibleFrameAmount);
    }

    @Override
    protected float getCenterX(long progress, int width, boolean isLeftForBias) {
        long maxMinDiff = mMaxValue - mMinValue;
        // Example: min 0, max 10000, progress 2500, track 400, width 40, getRight 600 give an
        // offset of 100 and a fraction of 0.25; with the left bias of -20 the result is 400*0.25 -
        // 20 + 100 = 180.
        float percentageProgress = ((float) (progress - mMinValue)) / maxMinDiff;
        float scaledWidth = ((float) width) / 2;
        float bias = isLeftForBias ? -scaledWidth : scaledWidth;
        return ((float) mAvailableProgressWidth) * percentageProgress + bias + getXOffset();
    }

    @Override
    protected boolean isRightThumbAtEnd() {
        // The right thumb counts as at the end when the gap from its left edge to the view's right
        // equals the offset, that is, exactly at the track's right end.
        float visibleRightEnd = getRight() - mRightRect.left;
        return Float.compare(visibleRightEnd, getXOffset()) == 0;
    }

    @Override
    protected boolean isLeftThumbAtStart() {
        return Float.compare(mLeftRect.right, getXOffset()) == 0;
    }

    @Override
    protected int getRelativeX(Pair<Float, Float> rangeMinMax) {
        // Subtracts the offset so the value is relative to the track start; intValue truncates
        // before Math.round, so 175.9 gives 175.
        return Math.round(rangeMinMax.first.intValue() - getXOffset());
    }

    @Override
    protected float getTranslatedX(int width, int length, float delta, boolean clampToRangeMin) {
        // Moves length by half of delta, forward when clampToRangeMin is true and backward
        // otherwise, then clamps it to [0, width]. Example: length 100 and delta 30 give 115, or
        // 85 when the flag is false.
        return Math.max(0, Math.min(length + delta / 2 * (clampToRangeMin ? 1 : -1), width));
    }

    private float getXOffset() {
        // Half of what is left of getRight() after the track: with right 600 and a 450 px track,
        // the track starts at 75.
        return ((getRight() - mAvailableProgressWidth) / 2f);
    }
}
