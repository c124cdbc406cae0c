// Stand-in for ShimmerRecyclerView (not served here): a placeholder row with a light band sweeping over it.
package com.cooltechworks.views.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerViewHolder extends RecyclerView.ViewHolder {

    ShimmerViewHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int layout) {
        super(new Shimmer(parent.getContext()));
        if (layout != 0) inflater.inflate(layout, (ViewGroup) itemView, true);
    }

    /** angle in degrees; duration of one sweep in ms; reversed sweeps right to left. */
    void bind(int angle, int color, int duration, boolean reversed, Drawable background) {
        Shimmer shimmer = (Shimmer) itemView;
        if (background != null) shimmer.setBackground(background.getConstantState() != null
                ? background.getConstantState().newDrawable() : background);
        shimmer.start(angle, color, duration, reversed);
    }

    /** Draws its children, then a band of the shimmer colour across them that moves with the animation. */
    static class Shimmer extends FrameLayout {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Matrix mMatrix = new Matrix();
        private ValueAnimator mAnimator;
        private float mFraction;
        private int mAngle;
        private int mColor;

        Shimmer(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        void start(int angle, int color, int duration, boolean reversed) {
            mAngle = angle;
            mColor = color;
            if (mAnimator != null) mAnimator.cancel();
            mAnimator = reversed ? ValueAnimator.ofFloat(1f, 0f) : ValueAnimator.ofFloat(0f, 1f);
            mAnimator.setDuration(Math.max(1, duration));
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(animation -> {
                mFraction = (float) animation.getAnimatedValue();
                invalidate();
            });
            if (isAttachedToWindow()) mAnimator.start();
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (mAnimator != null && !mAnimator.isStarted()) mAnimator.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            if (mAnimator != null) mAnimator.cancel();
            super.onDetachedFromWindow();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            int width = getWidth();
            if (width == 0 || getHeight() == 0) return;
            float band = width / 3f;
            int clear = mColor & 0x00FFFFFF;
            mPaint.setShader(new LinearGradient(0, 0, band, 0, new int[]{clear, mColor, clear}, null, Shader.TileMode.CLAMP));
            mMatrix.setRotate(mAngle, band / 2, getHeight() / 2f);
            mMatrix.postTranslate(-band + mFraction * (width + band), 0);
            mPaint.getShader().setLocalMatrix(mMatrix);
            canvas.drawRect(0, 0, width, getHeight(), mPaint);
        }
    }

    static int defaultColor() {
        return Color.argb(0x66, 0xFF, 0xFF, 0xFF);
    }
}
