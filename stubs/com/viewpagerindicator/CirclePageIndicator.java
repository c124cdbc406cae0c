// Stand-in for ViewPagerIndicator (not served here): a row of dots for a ViewPager's pages, the current one filled.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The filled dot follows the pager as it scrolls; tapping left or right of the current dot turns a page. */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final float RADIUS_DP = 4f;

    private final Paint mStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewPager mViewPager;
    private int mPage;
    private float mPageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius, stroke width and white colours are fixed here, whereas the library reads
        // them from style attributes.
        mRadius = RADIUS_DP * getResources().getDisplayMetrics().density;
        mStroke.setStyle(Paint.Style.STROKE);
        mStroke.setStrokeWidth(mRadius / 3);
        mStroke.setColor(Color.WHITE);
        mFill.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(this);
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager has no adapter");
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mPage = viewPager.getCurrentItem();
        mPageOffset = 0;
        requestLayout();
        invalidate();
    }

    private int count() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    private float spacing() {
        return mRadius * 3;
    }

    private float firstX() {
        return (getWidth() - (count() - 1) * spacing()) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + Math.max(0, count() - 1) * spacing() + 2 * mRadius + 2);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * mRadius + 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(firstX() + i * spacing(), y, mRadius, mStroke);
        }
        canvas.drawCircle(firstX() + (mPage + mPageOffset) * spacing(), y, mRadius, mFill);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mViewPager == null || count() == 0) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // A tap turns the page according to where it lands relative to the current dot, while
            // the library compares the tap with the middle third of the view's width and also lets
            // a drag scroll the pager.
            float current = firstX() + mViewPager.getCurrentItem() * spacing();
            if (event.getX() < current - mRadius && mViewPager.getCurrentItem() > 0) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            } else if (event.getX() > current + mRadius && mViewPager.getCurrentItem() < count() - 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPage = position;
        mPageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPage = position;
        mPageOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
