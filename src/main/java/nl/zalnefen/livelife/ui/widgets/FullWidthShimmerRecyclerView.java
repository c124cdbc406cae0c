package nl.zalnefen.livelife.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.R;

import nl.zalnefen.livelife.ui.menu.locations.SavedScrollStateRecyclerView;

/**
 * RecyclerView that shows shimmer placeholders from construction until hideShimmerAdapter. It
 * tracks the real adapter and layout manager apart from the shimmer ones.
 */
public class FullWidthShimmerRecyclerView extends SavedScrollStateRecyclerView {

    public enum LayoutManagerType {
        LINEAR_VERTICAL,
        LINEAR_HORIZONTAL,
        GRID
    }

    private Drawable mShimmerItemBackground;
    private boolean mCanScroll;
    private int mGridCount;
    private int mLayoutReference;

    private int mShimmerColor;
    private int mShimmerAngle;
    private int mShimmerDuration;

    private RecyclerView.LayoutManager mActualLayoutManager;
    private RecyclerView.LayoutManager mShimmerLayoutManager;
    private FullWidthShimmerAdapter mShimmerAdapter;
    private RecyclerView.Adapter mActualAdapter;

    private LayoutManagerType mLayoutManagerType;

    private TypedArray mStyledAttributes;
    private boolean mIsAnimationReversed;


    public FullWidthShimmerRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public FullWidthShimmerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FullWidthShimmerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mShimmerAdapter = new FullWidthShimmerAdapter(); //shimmer adapter

        // Load styled attributes.
        mStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ShimmerRecyclerView, 0, 0);
        try {

            //Initialize attributes values
            setResourcesToAttributes();
        } finally {
            // Recycled in finally so the TypedArray is returned even when reading throws. It must
            // not be read afterwards.
            mStyledAttributes.recycle();
        }

        // Must run after the attributes are read, since it copies those fields into the adapter.
        setStyledAttributes();
        showShimmerAdapter();
    }

    //This method assigns the attr resources to our local vars
    private void setResourcesToAttributes() {
        // Defaults when absent: 10 placeholder items, 2 grid columns, vertical layout, 1500 ms
        // duration, not reversed.
        setDemoLayoutReference(mStyledAttributes.getResourceId(4, nl.zalnefen.livelife.R.layout.layout_sample_view));
        setDemoChildCount(mStyledAttributes.getInteger(1, 10));
        setGridChildCount(mStyledAttributes.getInteger(3, 2));
        // Stores the type instead of returning it. A code outside 0 to 2 throws
        // IllegalArgumentException from the constructor.
        getLayoutManagerType(mStyledAttributes.getInteger(5, 0));
        mShimmerAngle = mStyledAttributes.getInteger(0, 0);
        mShimmerColor = mStyledAttributes.getColor(7, getColor(nl.zalnefen.livelife.R.color.default_shimmer_color));
        mShimmerItemBackground = mStyledAttributes.getDrawable(8);
        mShimmerDuration = mStyledAttributes.getInteger(2, 1500);
        mIsAnimationReversed = mStyledAttributes.getBoolean(6, false);
    }

    //This method set to shimmer adapter the styled attributes
    private void setStyledAttributes() {
        mShimmerAdapter.setShimmerAngle(mShimmerAngle);
        mShimmerAdapter.setShimmerColor(mShimmerColor);
        mShimmerAdapter.setShimmerItemBackground(mShimmerItemBackground);
        mShimmerAdapter.setShimmerDuration(mShimmerDuration);
        mShimmerAdapter.setAnimationReversed(mIsAnimationReversed);
    }

    private void getLayoutManagerType(int layoutManagerCode) {
        switch (layoutManagerCode) {
            case 0: {
                setDemoLayoutManager(LayoutManagerType.LINEAR_VERTICAL);
                break;
            }
            case 1: {
                setDemoLayoutManager(LayoutManagerType.LINEAR_HORIZONTAL);
                break;
            }
            case 2: {
                setDemoLayoutManager(LayoutManagerType.GRID);
                break;
            }
            default: {
                throw new IllegalArgumentException("This value for layout manager is not valid!");
            }
        }
    }

    /**
     * Sets the grid span count for grid layout
     *
     * @param gridChildCount Grid span count
     */
    public void setGridChildCount(int gridChildCount) {
        // Used only for GRID. The shimmer layout manager is built once during construction, so
        // changing this afterwards does not affect it.
        mGridCount = gridChildCount;
    }

    /**
     * Sets the layout manager type used for the shimmer
     *
     * @param layoutManagerType Enum values for LayoutManagerType.LINEAR_VERTICAL, LayoutManagerType.LINEAR_HORIZONTAL, LayoutManagerType.GRID
     */
    public void setDemoLayoutManager(LayoutManagerType layoutManagerType) {
        // Read only when the shimmer layout manager is first built during construction, so later
        // calls do not change it.
        mLayoutManagerType = layoutManagerType;
    }

    /**
     * Adjusts the shimmer item count
     *
     * @param defaultChildCount Child count for shimmer
     */
    public void setDemoChildCount(int defaultChildCount) {
        mShimmerAdapter.setMinItemCount(defaultChildCount);
    }

    /**
     * Sets the shimmer animation duration
     *
     * @param demoShimmerDuration Duration of the shimmer animation
     */
    public void setDemoShimmerDuration(int demoShimmerDuration) {
        mShimmerAdapter.setShimmerDuration(demoShimmerDuration);
    }

    /**
     * This function is called to get the shimmering animation back
     */
    public void showShimmerAdapter() {
        // The shimmer layout managers read this flag on every scroll check, so it blocks scrolling
        // while placeholders show.
        mCanScroll = false;
        if (mShimmerLayoutManager == null) {
            initShimmerManager();
        }
        // Passing the shimmer manager through the overridden setter leaves the tracked real
        // manager untouched.
        this.setLayoutManager(mShimmerLayoutManager); // recyclerview layout manager will be shimmer layout manager
        setAdapter(mShimmerAdapter);
    }

    /**
     * This function is called to disable the shimmer animation and show the actual data adapter
     */
    public void hideShimmerAdapter() {
        mCanScroll = true;
        // The real manager is restored before the adapter. If none was ever set, this sets a null
        // layout manager.
        if (super.getLayoutManager() != null && !super.getLayoutManager().equals(mActualLayoutManager)) {
            setLayoutManager(mActualLayoutManager);
        }
        if (super.getAdapter() != null && !super.getAdapter().equals(mActualAdapter)) {
            setAdapter(mActualAdapter);
        }
    }

    /**
     * Keeps track of the Actual Layout Manager.
     *
     * @param manager Layout manager to set
     */
    @Override
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        // Null clears the tracked manager, and any manager that is not the shimmer one becomes the
        // real one.
        if (manager == null) {
            mActualLayoutManager = null;
        } else if (!manager.equals(mShimmerLayoutManager)) {
            mActualLayoutManager = manager;
        }
        super.setLayoutManager(manager);
    }

    /**
     * Keeps track of the Actual Data Adapter
     *
     * @param adapter Adapter to set
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            mActualAdapter = null;
        } else if (adapter != mShimmerAdapter) {
            mActualAdapter = adapter;
        }
        super.setAdapter(adapter);
    }


    //GETTERS AND SETTERS

    /**
     * Returns data adapter
     *
     * @return Returns data adapter
     */
    public RecyclerView.Adapter getActualAdapter() {
        return mActualAdapter;
    }

    /**
     * Returns layout reference
     *
     * @return Will return layout reference
     */
    public int getLayoutReference() {
        return mLayoutReference;
    }

    /**
     * Sets layout reference for shimmer
     *
     * @param layoutReference Layout to display in the loading
     */
    public void setDemoLayoutReference(int layoutReference) {
        this.mLayoutReference = layoutReference;
        mShimmerAdapter.setLayoutReference(getLayoutReference());
    }

    private void initShimmerManager() {
        // No default is needed: construction always sets a type or throws.
        switch (mLayoutManagerType) {
            case GRID:
                // The anonymous subclasses read mCanScroll at call time, so toggling it changes
                // scrolling without rebuilding. Only the orientation's own axis is overridden.
                mShimmerLayoutManager = new GridLayoutManager(getContext(), mGridCount) {
                    @Override
                    public boolean canScrollVertically() {
                        return mCanScroll;
                    }
                };
                break;
            case LINEAR_HORIZONTAL:
                mShimmerLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return mCanScroll;
                    }
                };
                break;
            case LINEAR_VERTICAL:
                mShimmerLayoutManager = new LinearLayoutManager(getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return mCanScroll;
                    }
                };
                break;
        }
    }

    private int getColor(int resourceId) {
        // Context.getColor exists from API 23. Older versions use the deprecated Resources lookup.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? getContext().getColor(resourceId)
                : getResources().getColor(resourceId);
    }
}
