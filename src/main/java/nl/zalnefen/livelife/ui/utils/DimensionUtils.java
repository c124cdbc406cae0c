/*
 * Converts dp to pixels, sizes views as fractions of the screen width, and reads the screen size
 * in pixels. Each helper works from the window manager's default display. getScreenSize tries
 * Display.getSize, then display metrics, then the old getWidth and getHeight, and moves on while
 * either side is still zero.
 */
package nl.zalnefen.livelife.ui.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class DimensionUtils
{
    private DimensionUtils() {
    }

    public static float convertDpsToPx(final float dps, final Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, context.getResources().getDisplayMetrics());
    }

    public static void setViewSizeFromScreenWidth(final View view, final float widthRatio, final float heightRatio) {
        setViewSizeFromScreenWidth(view, widthRatio, heightRatio, 0, 0);
    }

    /**
     * Both width and height are fractions of the screen width, each minus a dp offset converted to
     * pixels. Example: on a 1080 px wide screen at density 3, widthRatio 0.5 with a 16 dp offset
     * gives 540 minus 48, so 492. The view must already have layout params, which are changed in
     * place and set again.
     */
    public static void setViewSizeFromScreenWidth(final View view, final float widthRatio, final float heightRatio, final int widthOffsetDp, final int heightOffsetDp) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);

        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) ((displayMetrics.widthPixels * widthRatio) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthOffsetDp, displayMetrics));
        layoutParams.height = (int) ((displayMetrics.widthPixels * heightRatio) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightOffsetDp, displayMetrics));
        view.setLayoutParams(layoutParams);
    }

    private static final int WIDTH_INDEX = 0;
    private static final int HEIGHT_INDEX = 1;

    /**
     * Returns a two-element array with the width at index 0 and the height at index 1.
     */
    public static int[] getScreenSize(Context context) {
        int[] screenDimensions = { 0, 0};

        // Here we try to use different methods.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (wm == null) {
            throw new IllegalStateException("DimensionUtils: windowManager is null.");
        }

        Display display = wm.getDefaultDisplay();

        // Try with 'new' API.
        Point size = new Point();
        display.getSize(size);
        screenDimensions[WIDTH_INDEX] = size.x;
        screenDimensions[HEIGHT_INDEX] = size.y;

        if (!isScreenSizeRetrieved(screenDimensions)) { // fallback
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            screenDimensions[WIDTH_INDEX] = metrics.widthPixels;
            screenDimensions[HEIGHT_INDEX] = metrics.heightPixels;
        }

        if (!isScreenSizeRetrieved(screenDimensions)) { // fallback
            screenDimensions[WIDTH_INDEX] = display.getWidth(); // deprecated
            screenDimensions[HEIGHT_INDEX] = display.getHeight(); // deprecated
        }

        return screenDimensions;
    }

    /**
     * A size counts as retrieved only when both sides are non-zero.
     */
    private static boolean isScreenSizeRetrieved(int[] screenDimensions) {
        return screenDimensions[WIDTH_INDEX] != 0 && screenDimensions[HEIGHT_INDEX] != 0;
    }
}
