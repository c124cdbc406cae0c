package nl.zalnefen.livelife.ui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Util to call for performing operations on the status bar.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
        //static class
    }

    /**
     * Sets the status bar to a specific color and sets whether the status bar icons are drawn
     * light or dark.
     * @param activity the activity used
     * @param color the color of the status bar
     * @param keepBlackLetters when true the light status bar flag is cleared, otherwise it is set
     */
    public static void setStatusBarColor(@NonNull final Activity activity, @ColorRes final int color, final boolean keepBlackLetters) {
        // used window so we can customize it
        Window window = activity.getWindow();
        // API lvl 23+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // check current visibility of system UI elements
            int flags = window.getDecorView().getSystemUiVisibility();
            // Below API 23 neither the icons nor the color change. A set light-status-bar flag
            // draws dark icons; clearing it draws light icons.
            if (keepBlackLetters) {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // Reads, changes and writes back the visibility flags, so only the light-status-bar
            // bit changes.
            window.getDecorView().setSystemUiVisibility(flags);
            // set status bar color
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }

    /**
     * Sets whether the status bar icons are drawn light or dark.
     * @param activity the activity used
     * @param keepBlackLetters when true the light status bar flag is cleared, otherwise it is set
     */
    public static void setStatusIconsColor(@NonNull final Activity activity, final boolean keepBlackLetters) {
        // used window so we can customize it
        Window window = activity.getWindow();
        // API lvl 23+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // check current visibility of system UI elements
            int flags = window.getDecorView().getSystemUiVisibility();
            // A set flag gives dark icons and a cleared flag gives light ones. Below API 23
            // nothing happens.
            if (keepBlackLetters) {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    ////CONFIGURE THE STATUS BAR
    public static void setTransparentStatusBar(Activity activity) {
        // On KitKat only, transparency comes from the translucent window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Replaces all system UI visibility flags with these two, which also clears the
            // light-status-bar bit.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }

        // From Lollipop the translucent flag is cleared again, because it would override the
        // transparent status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Must come after the visibility reset above, which wiped this bit. Passing false sets it,
        // giving dark icons on API 23+.
        setStatusIconsColor (activity, false);
    }

    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changes to the LayoutParams take effect only once they are set back on the window.
        win.setAttributes(winParams);
    }

}
