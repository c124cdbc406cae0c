/*
 * Sets a minimum tab width for scrollable TabLayouts from the screen width and the tab count, so
 * it must be called after tabs exist. The value is written into TabLayout's private
 * scrollableTabMinWidth field by reflection and also applied as this view's minimum width. The
 * private updateTabViews(true) is then invoked so the tabs are updated.
 */
package nl.zalnefen.livelife.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import nl.zalnefen.livelife.ui.utils.DimensionUtils;

public class CustomTabLayout extends TabLayout {
    private static final double DIVIDER_FACTOR = 4.5;
    private static final String TAG = "CustomTabLayout";
    private static final String SCROLLABLE_TAB_MIN_WIDTH = "scrollableTabMinWidth";
    private static final int WIDTH_INDEX = 0;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * inits tab minimum width based on tab count
     * <br><strong>only for MODE_SCROLLABLE</strong>
     */
    @SuppressLint("PrivateApi")
    public void initTabMinWidth() {
        Integer tabMiniWidth;
        // Fewer than 5 tabs share the screen width evenly, and 5 or more get width/4.5. Example:
        // 1080 px with 3 tabs gives 360, with 8 tabs 240. With 0 tabs nothing is changed.
        if (getTabCount() == 0) {
            return;
        }
        double divider = (getTabCount() < 5) ? getTabCount() : DIVIDER_FACTOR;
        // The cast truncates: 1000 px over 3 tabs gives 333.
        tabMiniWidth = (int)(DimensionUtils.getScreenSize(getContext())[WIDTH_INDEX] / divider);
        try {
            Field field = TabLayout.class.getDeclaredField(SCROLLABLE_TAB_MIN_WIDTH);
            field.setAccessible(true);
            field.set(this, tabMiniWidth);
            // The view itself also gets one tab's width as its minimum.
            this.setMinimumWidth(tabMiniWidth);
            Method method = TabLayout.class.getDeclaredMethod("updateTabViews", Boolean.TYPE);
            method.setAccessible(true);
            method.invoke(this, true);
        } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();
            Log.e(TAG, "initTabMinWidth: exceptuoin thrown while updating field: " + e);
        }
    }
}
