// Stand-in for Krop (not served here): an image moved and zoomed under a square crop window, cropped on request.
package com.avito.android.krop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * The crop window is the largest centred square that leaves a margin; the image always covers it. One finger moves
 * the image, two zoom it (up to MAX_ZOOM times the covering size).
 */
public class KropView extends View {

    private static final int MARGIN_DP = 16;
    private static final float MAX_ZOOM = 4f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mWindow = new RectF();
    private final Paint mShade = new Paint();
    private final Paint mFrame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    private Bitmap mBitmap;
    private float mMinScale = 1f;
    private float mLastX;
    private float mLastY;

    public KropView(Context context) {
        this(context, null);
    }

    /**
     * This stub reads none of the attributes it is given: the crop window is always a centred
     * square with a fixed 16 dp margin, a fixed dark shade and a white frame, whereas Krop takes
     * the window's aspect ratio, offset and overlay colour from layout attributes.
     */
    public KropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShade.setColor(Color.argb(0x99, 0, 0, 0));
        mFrame.setColor(Color.WHITE);
        mFrame.setStyle(Paint.Style.STROKE);
        mFrame.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = Math.max(mMinScale / scale, Math.min(detector.getScaleFactor(), mMinScale * MAX_ZOOM / scale));
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepWindowCovered();
                return true;
            }
        });
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        fit();
    }

    /** The part of the image inside the crop window, in the image's own pixels; null without an image. */
    public Bitmap getCroppedBitmap() {
        if (mBitmap == null || mWindow.isEmpty()) return null;
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF area = new RectF(mWindow);
        inverse.mapRect(area);
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        int width = Math.min(mBitmap.getWidth() - left, Math.round(area.width()));
        int height = Math.min(mBitmap.getHeight() - top, Math.round(area.height()));
        if (width <= 0 || height <= 0) return null;
        return Bitmap.createBitmap(mBitmap, left, top, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float margin = MARGIN_DP * getResources().getDisplayMetrics().density;
        float side = Math.max(0, Math.min(w, h) - 2 * margin);
        mWindow.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        fit();
    }

    /** Scales the image to just cover the window and centres it. */
    private void fit() {
        mMatrix.reset();
        if (mBitmap != null && !mWindow.isEmpty()) {
            mMinScale = Math.max(mWindow.width() / mBitmap.getWidth(), mWindow.height() / mBitmap.getHeight());
            mMatrix.setScale(mMinScale, mMinScale);
            mMatrix.postTranslate(mWindow.centerX() - mBitmap.getWidth() * mMinScale / 2,
                    mWindow.centerY() - mBitmap.getHeight() * mMinScale / 2);
        }
        invalidate();
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void keepWindowCovered() {
        if (mBitmap == null) return;
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(image);
        float dx = image.left > mWindow.left ? mWindow.left - image.left : image.right < mWindow.right ? mWindow.right - image.right : 0;
        float dy = image.top > mWindow.top ? mWindow.top - image.top : image.bottom < mWindow.bottom ? mWindow.bottom - image.bottom : 0;
        mMatrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) return false;
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepWindowCovered();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) canvas.drawBitmap(mBitmap, mMatrix, null);
        canvas.drawRect(0, 0, getWidth(), mWindow.top, mShade);
        canvas.drawRect(0, mWindow.bottom, getWidth(), getHeight(), mShade);
        canvas.drawRect(0, mWindow.top, mWindow.left, mWindow.bottom, mShade);
        canvas.drawRect(mWindow.right, mWindow.top, getWidth(), mWindow.bottom, mShade);
        canvas.drawRect(mWindow, mFrame);
    }
}
