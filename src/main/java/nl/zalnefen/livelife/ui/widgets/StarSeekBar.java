/*
 * Draws a row of stars as a seek bar: an outline row is painted in full, and a filled row is
 * copied over it, cut to a width set by progress relative to max. Attributes are read from the
 * StarSeekBar styleable first, then init creates the paint and rectangles. onMeasure picks the
 * star size, row size and offsets. onDraw rebuilds both rows as bitmaps and calls updateBounds to
 * turn progress into source and target rectangles. When interactive, horizontal drags become
 * progress through setProgress, which recomputes the bounds and invalidates.
 */
package nl.zalnefen.livelife.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsSeekBar;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import nl.zalnefen.livelife.R;

public class StarSeekBar extends AbsSeekBar {
    /**
     * Gravity attribute value that centres the row horizontally; any other value leaves the row at
     * the left padding.
     */
    private static final int GRAVITY_CENTER = 1;

    private int mNumStars;
    private int mWidth;
    /**
     * Top-left corner of the star row inside the view, set in onMeasure.
     */
    private int mLeftOffset;
    private int mTopOffset;
    private int mHeight;

    /**
     * Progress is kept here, and getProgress and setProgress are overridden to use it.
     */
    private int mProgress;

    // The symbolic size of the stars
    private int mStarSize;

    // The preferred symbolic star size. An attempt will be made to honour this, but
    // ultimately, the mStarSize value contains the true size.
    private int mPreferredStarSize;

    private int mStarSpacing;
    /**
     * Width of one full row of stars plus the gaps between them, which is also the width of both
     * bitmaps.
     */
    private int mLayerWidth;
    private int mLayerHeight;
    private int mGravity;
    private boolean mInteractive;

    private Bitmap mStarOutlineLayer;
    private Bitmap mStarLayer;
    private Drawable mStarDrawable;
    private Drawable mStarOutlineDrawable;

    private Paint mPaint;

    /**
     * -1 turns snapping off; otherwise progress is rounded to a multiple of this fraction of a
     * star.
     */
    private float mStepSize;

    /**
     * Source is the part of the filled bitmap that is copied and target is where it lands in the
     * view; both get the same width in updateBounds, so the copy is never scaled.
     */
    private Rect mSourceBounds;
    private Rect mProgressBounds;

    public StarSeekBar(Context context) {
        super(context);
        this.init();
    }

    public StarSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyAttributes(attrs);
        this.init();
    }

    public StarSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.applyAttributes(attrs);
        this.init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StarSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.applyAttributes(attrs);
        this.init();
    }

    private void init() {
        this.setWillNotDraw(false);

        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mSourceBounds = new Rect();
        this.mProgressBounds = new Rect();

        this.invalidate();
    }

    private void applyAttributes(AttributeSet attrs) {
        // Values are read by index from the StarSeekBar styleable, and the array is recycled in
        // the finally block.
        TypedArray attributes = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.StarSeekBar, 0, 0);

        try {
            this.mStarDrawable = ContextCompat.getDrawable(this.getContext(), attributes.getResourceId(3, 0));
            this.mStarOutlineDrawable = ContextCompat.getDrawable(this.getContext(), attributes.getResourceId(4, 0));
            this.mStepSize = attributes.getFloat(7, 0.5f);
            this.mStarSpacing = (int) attributes.getDimension(6, 8);
            this.mStepSize = attributes.getFloat(7, -1);

            // -1 is the no-snapping sentinel; any other step must lie in (0, 1].
            if (Float.compare(this.mStepSize, -1) != 0 && (this.mStepSize <= 0 || this.mStepSize > 1))
                throw new IllegalArgumentException("stepSize must be bigger than 0 and less than or equal to 1");

            // -1 means no preferred size, so calculateStarSize derives one from the measure spec.
            this.mPreferredStarSize = (int) attributes.getDimension(5, -1);
            this.mNumStars = attributes.getInt(2, 1);
            this.mGravity = attributes.getInt(0, GRAVITY_CENTER);
            this.mInteractive = attributes.getBoolean(1, false);

        } finally {
            attributes.recycle();
        }
    }

    public void setNumStars(int n) {
        // Zero stars hides the view; init then rebuilds the paint and rectangles and invalidates.
        this.setVisibility(n == 0 ? GONE : VISIBLE);
        this.mNumStars = n;
        this.init();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get specifications -- note that w and h are the raw sizes
        // that we'll be modifying.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);

        int widthModeSpec = MeasureSpec.getMode(widthMeasureSpec);
        int heightModeSpec = MeasureSpec.getMode(heightMeasureSpec);

        // Calculate the star size.
        this.mStarSize = this.calculateStarSize(widthModeSpec, w, heightModeSpec, h);

        // Example: 5 stars of size 40 with spacing 8 give 5*40 + 4*8 = 232.
        this.mLayerWidth = this.mStarSize * this.mNumStars + this.mStarSpacing * (this.mNumStars - 1);
        this.mLayerHeight = this.mStarSize;

        // Unless the size is exact, use the natural size of the stars plus padding.
        if (widthModeSpec != MeasureSpec.EXACTLY) {
            // Unless the width is exact, it is the natural row width plus horizontal padding.
            int minW = this.getPaddingLeft() + this.getPaddingRight() + ((this.mNumStars - 1) * this.mStarSpacing);
            w = this.mStarSize * this.mNumStars + minW;
        }

        if (heightModeSpec != MeasureSpec.EXACTLY) {
            h = this.getPaddingTop() + this.getPaddingBottom() + this.mStarSize;
        }

        this.mWidth = w;
        this.mHeight = h;

        this.mLeftOffset = 0;

        if (this.mGravity == GRAVITY_CENTER) {
            // Example: view width 300 and row width 232 give an offset of 34.
            this.mLeftOffset = (this.mWidth - this.mLayerWidth) / 2;
        }

        // Padding sets the least offset, so the row never starts inside the padding.
        if (this.getPaddingLeft() > this.mLeftOffset) {
            this.mLeftOffset = this.getPaddingLeft();
        }

        this.mTopOffset = (this.mHeight - this.mLayerHeight) / 2;
        if (this.getPaddingTop() > this.mTopOffset) this.mTopOffset = this.getPaddingTop();

        // Set progress bounds
        this.mProgressBounds.left = this.mLeftOffset;
        this.mProgressBounds.top = this.mTopOffset;
        // The right edge is filled in later by updateBounds.
        this.mProgressBounds.bottom = this.mProgressBounds.top + this.mStarSize;

        this.setMeasuredDimension(this.mWidth, this.mHeight);
    }

    private int calculateStarSize(int widthModeSpec, int width, int heightModeSpec, int height) {
        // A preferred size always wins, whatever the measure spec says.
        if (this.mPreferredStarSize != -1) {
            return this.mPreferredStarSize;
        }

        int availableWidth = width - (this.getPaddingLeft() + this.getPaddingRight());
        // Example: width 300, padding 10 per side, 5 stars, spacing 8: (280 - 32) / 5 = 49.
        int startSize = (availableWidth - (this.mStarSpacing * (this.mNumStars - 1))) / this.mNumStars;
        int availableHeight = height - (this.getPaddingTop() + this.getPaddingBottom());

        if (widthModeSpec == MeasureSpec.EXACTLY && heightModeSpec == MeasureSpec.EXACTLY) {
            // With both sides exact, the smaller of the two fits in both directions.
            return Math.min(startSize, availableHeight);
        } else if (widthModeSpec == MeasureSpec.EXACTLY) {
            return startSize;
        } else if (heightModeSpec == MeasureSpec.UNSPECIFIED) {
            // With neither side exact and height unbounded, the larger of the two is used.
            return Math.max(availableHeight, startSize);
        } else {
            return availableHeight;
        }
    }

    private void renderLayers() {
        // Before measuring, the sizes are 0; the bitmaps then stay null and onDraw draws nothing.
        if (this.mLayerHeight <= 0 || this.mLayerWidth <= 0)
            return; // If either dimension is 0 we'll skip this for now

        this.mStarOutlineLayer = Bitmap.createBitmap(this.mLayerWidth, this.mLayerHeight, Bitmap.Config.ARGB_8888);
        this.mStarLayer = Bitmap.createBitmap(this.mLayerWidth, this.mLayerHeight, Bitmap.Config.ARGB_8888);

        Canvas outlineCanvas = new Canvas(this.mStarOutlineLayer);
        Canvas canvas = new Canvas(this.mStarLayer);

        Rect tmpBounds;

        tmpBounds = new Rect(0, 0, mStarSize, mStarSize);
        int increment = mStarSize + this.mStarSpacing;

        // Star i is drawn at x = i * (size + spacing) in both bitmaps.
        for (int i = 0; i < this.mNumStars; i++) {
            this.mStarOutlineDrawable.setBounds(tmpBounds);
            this.mStarDrawable.setBounds(tmpBounds);
            this.mStarOutlineDrawable.draw(outlineCanvas);
            this.mStarDrawable.draw(canvas);
            tmpBounds.left += increment;
            tmpBounds.right += increment;
        }

        // Covers the whole filled row at first; updateBounds then trims its right edge.
        this.mSourceBounds.set(0, 0, this.mStarLayer.getWidth(), this.mStarLayer.getHeight());
    }

    private void updateBounds() {
        // Example: progress 70 of max 100 with 5 stars gives a factor of 3.5 stars.
        float percentage = (float) this.mProgress / this.getMax();
        float factor = this.mNumStars * percentage;

        if (Float.compare(mStepSize, -1) != 0) {
            // With step 1, 3.5 rounds to 4; with step 0.5 it stays 3.5.
            factor = Math.round(factor / mStepSize) * mStepSize;
        }

        // An interactive bar always shows at least one filled star.
        if (factor < 1 && this.mInteractive)
            factor = 1;

        // Calculate the width
        float width = (factor * this.mStarSize) + ((int) factor * this.mStarSpacing);

        this.mProgressBounds.right = (int) (this.mProgressBounds.left + width);
        this.mSourceBounds.right = (int) width;
    }

    @Override
    public synchronized int getProgress() {
        return this.mProgress;
    }

    @Override
    public synchronized void setProgress(int progress) {
        this.mProgress = progress;

        // mProgressBounds is null until init runs after the superclass constructor, so earlier
        // calls only store the value.
        if (this.mProgressBounds != null) {
            this.updateBounds();
            this.invalidate();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Both rows are rebuilt on every draw, so drawables changed through the setters show up on
        // the next invalidate.
        this.renderLayers();
        this.updateBounds();

        if (this.mStarOutlineLayer != null) {
            canvas.drawBitmap(this.mStarOutlineLayer, this.mLeftOffset, this.mTopOffset, this.mPaint);
            // The filled row is copied from the source rectangle to the target rectangle over the
            // outline.
            canvas.drawBitmap(this.mStarLayer, this.mSourceBounds, this.mProgressBounds, this.mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches unhandled when the bar is not interactive.
        if (!this.mInteractive)
            return false;

        // Only moves change progress; other actions go to the superclass.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: offset 34, row width 232, x = 150 gives 0.5, so progress 50 of 100.
            float ratio = (event.getX() - this.mLeftOffset) / this.mLayerWidth;

            // The ratio is clamped to [0, 1] so drags past either end pin progress at 0 or max.
            if (ratio < 0) ratio = 0;
            if (ratio > 1) ratio = 1;

            this.setProgress((int) (this.getMax() * ratio));
            this.invalidate();
            return true;
        }

        return super.onTouchEvent(event);
    }

    public void setStarOutlineDrawable(Drawable drawable) {
        // The new outline is used by renderLayers on the next draw.
        this.mStarOutlineDrawable = drawable;
        this.invalidate();
    }

    public void setStarCountAndDrawable(int numStars, Drawable drawable) {
        // The view stays hidden while it is changed and is shown again only when at least one star
        // remains.
        this.setVisibility(View.GONE);
        this.setNumStars(numStars);
        this.setStarOutlineDrawable(drawable);
        if (numStars > 0)
            this.setVisibility(View.VISIBLE);
    }
}
