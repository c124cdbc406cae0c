// Stand-in for ShimmerRecyclerView (not served here): shows minItemCount placeholder rows of the layout reference, shimmering.
package com.cooltechworks.views.shimmer;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerAdapter extends RecyclerView.Adapter<ShimmerViewHolder> {

    private int mItemCount = 10;
    @LayoutRes
    private int mLayoutReference;
    private int mShimmerAngle;
    private int mShimmerColor = ShimmerViewHolder.defaultColor();
    private int mShimmerDuration = 1500;
    private boolean mAnimationReversed;
    private Drawable mShimmerItemBackground;

    @Override
    public ShimmerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShimmerViewHolder(LayoutInflater.from(parent.getContext()), parent, mLayoutReference);
    }

    @Override
    public void onBindViewHolder(ShimmerViewHolder holder, int position) {
        holder.bind(mShimmerAngle, mShimmerColor, mShimmerDuration, mAnimationReversed, mShimmerItemBackground);
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    public void setMinItemCount(int itemCount) {
        mItemCount = Math.max(0, itemCount);
        notifyDataSetChanged();
    }

    public void setLayoutReference(@LayoutRes int layoutReference) {
        mLayoutReference = layoutReference;
        notifyDataSetChanged();
    }

    public void setShimmerAngle(int shimmerAngle) {
        mShimmerAngle = shimmerAngle;
    }

    public void setShimmerColor(int shimmerColor) {
        mShimmerColor = shimmerColor;
    }

    public void setShimmerDuration(int shimmerDuration) {
        mShimmerDuration = shimmerDuration;
    }

    public void setAnimationReversed(boolean animationReversed) {
        mAnimationReversed = animationReversed;
    }

    public void setShimmerItemBackground(Drawable shimmerItemBackground) {
        mShimmerItemBackground = shimmerItemBackground;
    }
}
