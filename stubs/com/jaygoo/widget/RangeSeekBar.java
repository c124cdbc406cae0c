// Stand-in for RangeSeekBar (not served here): a one-thumb seek bar over 0..100 with a text indicator above the thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;
import java.util.IllegalFormatException;

/**
 * The indicator shows String.format(stringFormat, value formatted with the decimal format): with a stringFormat that
 * has no %s, that is the text itself. The listener hears the value (left) and the end of the range (right).
 */
public class RangeSeekBar extends View {

    /**
     * The range is fixed at 0 to 100 with a single thumb here, while the library takes its bounds
     * from setRange or XML attributes and can also show two thumbs.
     */
    private static final float MIN = 0f;
    private static final float MAX = 100f;
    private static final int THUMB_RADIUS_DP = 10;
    private static final int TRACK_DP = 3;
    private static final int TEXT_SP = 13;

    private final Paint mTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private float mValue = MIN;
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.0");
    private String mStringFormat = "%s";
    private OnRangeChangedListener mListener;
    private boolean mTracking;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        // Track, progress, thumb and text sizes and colours are fixed in this stub, whereas the
        // library reads them from the view's XML attributes.
        mTrack.setColor(Color.LTGRAY);
        mTrack.setStrokeWidth(TRACK_DP * mDensity);
        mTrack.setStrokeCap(Paint.Cap.ROUND);
        mProgress.set(mTrack);
        mProgress.setColor(Color.rgb(0x8E, 0x24, 0xAA));
        mThumb.setColor(Color.WHITE);
        mThumb.setShadowLayer(2 * mDensity, 0, mDensity, Color.GRAY);
        mText.setColor(Color.DKGRAY);
        mText.setTextAlign(Paint.Align.CENTER);
        mText.setTextSize(TEXT_SP * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        mDecimalFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public void setIndicatorTextStringFormat(String format) {
        mStringFormat = format;
        invalidate();
    }

    public void setValue(float value) {
        change(value, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    private void change(float value, boolean fromUser) {
        float clamped = Math.max(MIN, Math.min(MAX, value));
        if (clamped == mValue && fromUser) return;
        mValue = clamped;
        invalidate();
        if (mListener != null) mListener.onRangeChanged(this, mValue, MAX, fromUser);
    }

    private String indicatorText() {
        String value = mDecimalFormat.format(mValue);
        try {
            return String.format(mStringFormat, value);
        } catch (IllegalFormatException e) {
            return mStringFormat;
        }
    }

    private float radius() {
        return THUMB_RADIUS_DP * mDensity;
    }

    private float trackLeft() {
        return getPaddingLeft() + radius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - radius();
    }

    private float thumbX() {
        return trackLeft() + (trackRight() - trackLeft()) * (mValue - MIN) / (MAX - MIN);
    }

    private float trackY() {
        return getHeight() - getPaddingBottom() - radius() - mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics font = mText.getFontMetrics();
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + (font.descent - font.ascent) + 4 * mDensity
                + 2 * radius() + 2 * mDensity);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = trackY();
        canvas.drawLine(trackLeft(), y, trackRight(), y, mTrack);
        canvas.drawLine(trackLeft(), y, thumbX(), y, mProgress);
        canvas.drawCircle(thumbX(), y, radius(), mThumb);
        canvas.drawText(indicatorText(), thumbX(), y - radius() - 4 * mDensity - mText.getFontMetrics().descent, mText);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || trackRight() <= trackLeft()) return false;
        float value = MIN + (MAX - MIN) * (event.getX() - trackLeft()) / (trackRight() - trackLeft());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTracking = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) mListener.onStartTrackingTouch(this, true);
                change(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTracking) change(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTracking) {
                    mTracking = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) change(value, true);
                    if (mListener != null) mListener.onStopTrackingTouch(this, true);
                    performClick();
                }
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
