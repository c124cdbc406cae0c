/*
 * Two-thumb range selector drawn as bitmaps inside a FrameLayout. Each thumb holds a long value
 * between mMinValue and mMaxValue, and that range maps linearly onto the view width minus the
 * paddings and one thumb width. On a press the code picks the thumb under the finger. Each move
 * turns x into a value, keeps the gap between the thumbs within mMaxDifference by dragging the
 * other thumb along, and up or cancel reports both values to the release listener. The chained
 * setters only show after apply(), which sizes the thumbs and, if the view has no width yet, waits
 * for the first layout before placing them.
 */
package nl.zalnefen.livelife.ui.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import nl.zalnefen.livelife.ui.utils.DimensionUtils;

public class RangeSeekBar extends FrameLayout implements View.OnTouchListener {
    private static final String TAG = "RangeSeekBar";

    private static final int DEFAULT_THUMB_SIZE_DP = 36;
    private static final int DEFAULT_MAX_VALUE = 100;

    /**
     * mMinValue starts at 0, so init gives a 0 to 100 range with an allowed gap of 100.
     */
    protected long mMinValue;
    protected long mMaxValue;
    protected long mMaxDifference;
    protected Bitmap mLeftThumb;
    protected Bitmap mRightThumb;
    protected RectF mLeftRect;
    protected RectF mRightRect;
    /**
     * Rect grabbed by the current press, or null when no drag is active; move events are ignored
     * while it is null.
     */
    protected RectF mActiveRect;
    protected long mLeftProgress;
    protected long mRightProgress;
    protected int mThumbHeightPx;
    protected int mThumbWidthPx;
    protected IReleaseChangeListener mReleaseChangeListener;
    protected IEdgeDragListener mEdgeDragListener;
    /**
     * Pixels over which a thumb can travel: view width minus both paddings minus one thumb width.
     */
    protected int mAvailableProgressWidth;
    protected boolean mIsCombinedDragDisabled;


    public RangeSeekBar(Context context) {
        super(context);
        init();
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mThumbHeightPx = Math.round(DimensionUtils.convertDpsToPx(DEFAULT_THUMB_SIZE_DP, getContext()));
        mMaxValue = DEFAULT_MAX_VALUE;
        mMaxDifference = mMaxValue - mMinValue;
        mThumbWidthPx = mThumbHeightPx;
        mLeftRect = new RectF(0, 0, mThumbWidthPx, mThumbHeightPx);
        mRightRect = new RectF(0, 0, mThumbWidthPx, mThumbHeightPx);
        // Goes through super because this class's override discards every listener.
        super.setOnTouchListener(this);
        onHeightChanged(mThumbHeightPx);
        // A ViewGroup skips onDraw unless this is cleared, so without it no thumb would be drawn.
        setWillNotDraw(false);
        mLeftProgress = mMinValue;
        mRightProgress = mMaxValue;
    }


    /**
     * Width is the spec size in any mode. Height is the exact spec size, or else the thumb height
     * plus vertical padding, capped by the spec under AT_MOST; a 72 px thumb with 8 px top and
     * bottom padding asks for 88 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int paddingHeight = getPaddingTop() + getPaddingBottom();
        final int desiredHeight = mThumbHeightPx + paddingHeight;

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int maybeHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = maybeHeight;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(desiredHeight, maybeHeight);
        } else {
            height = desiredHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both thumb bitmaps are set.
        if (mLeftThumb == null || mRightThumb == null) {
            return;
        }

        //draw left thumb
        drawThumb(canvas, mLeftThumb, mLeftRect);

        //draw right thumb
        drawThumb(canvas, mRightThumb, mRightRect);
    }

    /**
     * Scales the whole bitmap into the rect, so the thumb takes the rect's size whatever the
     * bitmap's own size.
     */
    private void drawThumb(Canvas canvas, Bitmap thumb, RectF rect) {
        Rect bitmapRect = new Rect(0, 0, thumb.getWidth(), thumb.getHeight());
        canvas.drawBitmap(thumb, bitmapRect, rect, null);
    }

    public RangeSeekBar setThumbHeight(int thumbHeightPx) {
        mThumbHeightPx = thumbHeightPx;

        onHeightChanged(mThumbHeightPx);
        return this;
    }

    protected void onHeightChanged(int currentHeight) {
        mLeftRect.bottom = mRightRect.top + currentHeight;
        mRightRect.bottom = mLeftRect.top + currentHeight;
    }

    /**
     * onApplyWithWidth passes the thumb width here; both rects are resized to it and the travel
     * width is recomputed.
     */
    protected void onWidthChanged(int currentWidth) {
        handleWidthChange(mLeftRect, currentWidth);
        handleWidthChange(mRightRect, currentWidth);
        mAvailableProgressWidth = calculateAvailableProgressWidth(currentWidth);
    }

    /**
     * Keeps the rect's horizontal center while setting its width; a 0..36 rect set to 40 becomes
     * -2..38.
     */
    protected void handleWidthChange(RectF targetRect, int currentWidth) {
        float currentTargetWidth = targetRect.right - targetRect.left;
        float centerPosition = targetRect.right - currentTargetWidth / 2.f;
        targetRect.left = centerPosition - currentWidth / 2.f;
        targetRect.right = centerPosition + currentWidth / 2.f;
    }

    /**
     * Only the field changes; getCenterX and calculateProgress read it on their next use.
     */
    public RangeSeekBar setMaxValue(long maxValue) {
        mMaxValue = maxValue;

        return this;
    }

    public RangeSeekBar setMinValue(long minValue) {
        mMinValue = minValue;

        return this;
    }

    public RangeSeekBar setLeftThumb(Bitmap leftThumb) {
        mLeftThumb = leftThumb;
        return this;
    }

    public RangeSeekBar setRightThumb(Bitmap rightThumb) {
        mRightThumb = rightThumb;
        return this;
    }

    public RangeSeekBar setReleaseChangeListener(IReleaseChangeListener listener) {
        mReleaseChangeListener = listener;

        return this;
    }

    public RangeSeekBar setEdgeDragListener(IEdgeDragListener edgeDragListener) {
        mEdgeDragListener = edgeDragListener;
        return this;
    }

    public RangeSeekBar setLeftThumb(@DrawableRes int resourceId) {
        return setLeftThumb(BitmapFactory.decodeResource(this.getResources(), resourceId));
    }

    public RangeSeekBar setRightThumb(@DrawableRes int resourceId) {
        return setRightThumb(BitmapFactory.decodeResource(getResources(), resourceId));
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true on a thumb hit claims the gesture; moves are consumed only while a thumb
        // is active, and up or cancel end the drag without consuming.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return handlePress(getRelativeCoordinates(motionEvent));
            case MotionEvent.ACTION_MOVE:
                Pair<Float, Float> coordinates = getRelativeCoordinates(motionEvent);
                if (mActiveRect != null) {
                    handleMove(mActiveRect, coordinates);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleReleaseAction();
                break;
            default:
                break;
        }
        return false;
    }

    private boolean inViewBounds(Pair<Float, Float> coordinates) {
        return coordinates.first >= 0 && coordinates.second >= 0;
    }


    public void setLeftProgress(long progress) {
        applyProgress(mLeftRect, progress, mThumbWidthPx);
    }

    public void setRightProgress(long progress) {
        applyProgress(mRightRect, progress, mThumbWidthPx);
    }

    /**
     * Centers the rect on the value's x position and requests a redraw; the stored progress fields
     * are not touched here.
     */
    private void applyProgress(RectF target, long progress, int targetWidth) {
        float centerX = getCenterX(progress, targetWidth, target == mLeftRect);
        target.left = centerX - targetWidth / 2.f;
        target.right = centerX + targetWidth / 2.f;
        invalidate();
    }

    protected int getRelativeX(Pair<Float, Float> coordinates) {
        // Truncates to whole pixels and makes x relative to the start padding, which getCenterX
        // adds back.
        return (int) coordinates.first.floatValue() - getPaddingStart();
    }

    /**
     * The dragged thumb takes the value without the gap limit, and the other thumb shifts by the
     * amount the limit corrected. With a gap of 10, the right thumb at 70 and the left dragged to
     * 50, the limited value is 60 and the correction is 10, so the left thumb becomes 50 and the
     * right one 60. With combined drag disabled, the left thumb stops at 60 and the right one
     * stays at 70.
     */
    private void handleMove(RectF targetRect, Pair<Float, Float> coordinates) {
        float width = targetRect.width();
        int x = getRelativeX(coordinates);
        boolean isLeft = targetRect == mLeftRect;

        calculateProgress(mAvailableProgressWidth, x, width, isLeft, (progress, correctedStatus, unCorrectedProgress) -> {
            // Without a correction (or with combined dragging disabled) the thumb only follows the limited progress
            if (!correctedStatus || mIsCombinedDragDisabled) {
                unCorrectedProgress = progress;
            }
            long progressDifference = Math.abs(unCorrectedProgress - progress);
            // Compared before the fields are overwritten; an unchanged value means the thumb is
            // held against a limit.
            boolean progressChanged = isLeft ? mLeftProgress != unCorrectedProgress : mRightProgress != unCorrectedProgress;
            if (isLeft) {
                mLeftProgress = unCorrectedProgress;
                mRightProgress = mRightProgress - progressDifference;
            } else {
                mRightProgress = unCorrectedProgress;
                mLeftProgress = mLeftProgress + progressDifference;
            }
            setLeftProgress(mLeftProgress);
            setRightProgress(mRightProgress);
            // Edge callbacks fire only when the dragged value did not change, and the right-end
            // check wins over the left-start check.
            if (!progressChanged) {
                if (mEdgeDragListener != null) {
                    if (isRightThumbAtEnd()) {
                        mEdgeDragListener.onEdgeDrag(true);
                    } else if (isLeftThumbAtStart()) {
                        mEdgeDragListener.onEdgeDrag(false);
                    }
                }
            }
        });
    }

    protected boolean isLeftThumbAtStart() {
        // Exact float comparison, true when the left rect starts exactly at the start padding,
        // where applyProgress puts mMinValue.
        return Float.compare(mLeftRect.left, (getPaddingStart())) == 0;
    }

    protected boolean isRightThumbAtEnd() {
        return Float.compare(getWidth() - mRightRect.right, getPaddingEnd()) == 0;
    }

    /**
     * Linear map from value to center x: in a 0..100 range with 500 px travel, a 36 px thumb and
     * 10 px start padding, value 50 gives 250 + 18 + 10 = 278.
     */
    protected float getCenterX(long value, int thumbWidth, boolean isLeft) {
        return mAvailableProgressWidth * ((float) (value - mMinValue) / ((float) (mMaxValue - mMinValue))) + thumbWidth / 2.f + getPaddingStart();
    }

    protected float getTranslatedX(int widthAvailableForProgress, int xPosition, float currentThumbWidth, boolean isLeft) {
        // Subtracts half a thumb so x addresses the thumb's left edge, then clamps the result to
        // 0..travel width.
        return Math.max(0, Math.min(xPosition - currentThumbWidth / 2, widthAvailableForProgress));
    }

    /**
     * Travel 500, x 268 and a 36 px thumb give 250 px, ratio 0.5 and value 50 in a 0..100 range.
     * If the other thumb is at 70 and the maximum gap is 10, the gap of 20 is 10 too large, so the
     * limited value moves toward the other thumb, to 60. Both values are then clamped so the left
     * thumb never passes the right one, nor the right the left.
     */
    private void calculateProgress(int widthAvailableForProgress, int x, float currentThumbWidth, boolean isLeft, @NonNull IProgressCalculationListener callback) {
        float translatedX = getTranslatedX(widthAvailableForProgress, x, currentThumbWidth, isLeft);
        float progress = translatedX / (float) widthAvailableForProgress;
        long newProgress = mMinValue + Math.round((mMaxValue - mMinValue) * progress);
        long limitedProgress = newProgress;
        long baseDifference = isLeft ? mRightProgress : mLeftProgress;
        long progressDifference = Math.abs(newProgress - baseDifference);
        if (progressDifference > mMaxDifference) {
            long diffDifference = Math.abs(newProgress - baseDifference) - mMaxDifference;
            if (isLeft) {
                limitedProgress = newProgress + diffDifference;
            } else {
                limitedProgress = newProgress - diffDifference;
            }
        }
        long correctedProgress = isLeft ? Math.min(limitedProgress, mRightProgress) : Math.max(limitedProgress, mLeftProgress);
        // Reports whether the gap limit altered the value, before the clamp against the other
        // thumb.
        boolean correctionNeeded = newProgress != limitedProgress;
        long unCorrectedProgress = isLeft ? Math.min(newProgress, mRightProgress) : Math.max(newProgress, mLeftProgress);
        callback.onCalculationCompleted(correctedProgress, correctionNeeded, unCorrectedProgress);
    }

    /**
     * A 600 px view with 10 px padding on each side and a 36 px thumb leaves 544 px of travel.
     */
    protected int calculateAvailableProgressWidth(int thumbWidth) {
        int paddingCombined = getPaddingStart() + getPaddingEnd();
        return getWidth() - paddingCombined - thumbWidth;
    }

    private boolean handlePress(Pair<Float, Float> coordinates) {
        // When the thumbs overlap and the left one is at the start, the right thumb is tested
        // first so a press can still pull them apart; otherwise the left thumb wins.
        RectF targetRect = (mLeftRect.contains(mRightRect.left, mRightRect.top) || mLeftRect
                .contains(mRightRect.right, mRightRect.top)) && isLeftThumbAtStart() ? mRightRect : mLeftRect;
        RectF otherRect = mLeftRect == targetRect ? mRightRect : mLeftRect;
        if (handlePress(targetRect, coordinates)) {
            return true;
        }
        return handlePress(otherRect, coordinates);
    }

    private boolean handlePress(RectF target, Pair<Float, Float> coordinates) {
        if (target.contains(coordinates.first, coordinates.second)) {
            mActiveRect = target;
            return true;
        }
        return false;
    }

    private void handleReleaseAction() {
        // A release with no active drag does nothing, so the listener hears only of finished thumb
        // drags.
        if (mActiveRect == null) {
            return;
        }
        mActiveRect = null;
        if (mReleaseChangeListener != null) {
            mReleaseChangeListener.onProgressChangeReleased(mLeftProgress, mRightProgress);
        }
    }

    private Pair<Float, Float> getRelativeCoordinates(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        return new Pair<>(x, y);
    }

    public void apply() {
        mThumbWidthPx = calculateWidth();
        // Before the first layout the width is 0, so placement waits for a global layout callback
        // that removes itself and runs once.
        if (getWidth() == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    onApplyWithWidth(getWidth());
                }
            });

        } else {
            onApplyWithWidth(getWidth());
        }
    }

    /**
     * Resizes both rects, places them from the stored values and reports those values as a
     * release, so the listener gets the starting range.
     */
    private void onApplyWithWidth(int width) {
        onWidthChanged(mThumbWidthPx);
        setLeftProgress(mLeftProgress);
        setRightProgress(mRightProgress);
        invalidate();
        if (mReleaseChangeListener != null) {
            mReleaseChangeListener.onProgressChangeReleased(mLeftProgress, mRightProgress);
        }
    }

    private int calculateWidth() {
        if (mLeftThumb != null) {
            // Keeps the left bitmap's aspect ratio at the set height: a 48x96 bitmap at 72 px
            // gives factor 1.333 and width 36, used for both thumbs; with no left bitmap the width
            // is 0.
            float resizeFactor = (float) mLeftThumb.getHeight() / (float) mThumbHeightPx;
            return Math.round(mLeftThumb.getWidth() / resizeFactor);
        }
        return 0;
    }

    /**
     * External listeners are dropped so this view stays its own touch listener.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        //preventing listener from being overridden
    }

    /**
     * Also puts the right progress at mMinValue plus the gap, so setMinValue must come first for
     * the new minimum to count.
     */
    public RangeSeekBar setMaxDifference(long difference) {
        mMaxDifference = difference;
        mRightProgress = mMaxDifference + mMinValue;
        return this;
    }

    public long getLeftProgress() {
        return mLeftProgress;
    }

    public long getRightProgress() {
        return mRightProgress;
    }

    /**
     * Gets the gap-limited and clamped value, whether the limit applied, and the value clamped
     * without the limit.
     */
    private interface IProgressCalculationListener {
        void onCalculationCompleted(long progress, boolean correctionNeeded, long progressWithoutCorrection);
    }

    public interface IReleaseChangeListener {
        void onProgressChangeReleased(long leftProgress, long rightProgress);
    }

    /**
     * true when the right thumb is pinned at the end, false for the left thumb at the start.
     */
    public interface IEdgeDragListener {
        void onEdgeDrag(boolean isRightThumb);
    }


}
