/*
 * NestedScrollView that forwards each scroll change to one optional listener and offers helpers
 * that compute how far its first child can scroll and whether the view sits at or near the bottom.
 */
package nl.zalnefen.livelife.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class ObservableNestedScrollView extends NestedScrollView {
    private ScrollViewListener scrollViewListener = null;

    public ObservableNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public ObservableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maximum scroll offset is the first child's height minus the view's inner height, floored at
     * 0. Example: child 1500, height 1000, padding 20 top and bottom gives 1500 − 960 = 540. With
     * no child or a shorter child the result is 0.
     */
    public int getScrollRange() {
        int scrollRange = 0;

        if (getChildCount() > 0) {
            int childHeight = getChildAt(0).getHeight();
            int scrollViewHeight = getHeight() - getPaddingBottom() - getPaddingTop();
            scrollRange = Math.max(0, childHeight - scrollViewHeight);
        }
        return scrollRange;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // Super runs first so the framework's scroll bookkeeping is done before the listener sees
        // the new offsets.
        super.onScrollChanged(x, y, oldX, oldY);

        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    /**
     * Exact comparison, so stopping one pixel short does not count as the bottom.
     */
    public boolean isAtBottom() {
        return getScrollY() == getScrollRange();
    }

    /**
     * bottom shifts the target offset. Example: range 540, bottom 0, scrollY 300 gives |240| <
     * 300, so true; scrollY 200 gives 340, so false.
     */
    public boolean isAtBottom(int bottom) {
        // Within 300 px of the bottom counts as being on the bottom already
        return Math.abs(getScrollRange() + bottom - getScrollY()) < 300;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface ScrollViewListener {

        void onScrollChanged(ObservableNestedScrollView scrollView, int x, int y, int oldX, int oldY);

    }
}
