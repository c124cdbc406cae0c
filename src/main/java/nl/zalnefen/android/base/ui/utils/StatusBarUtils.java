package nl.zalnefen.android.base.ui.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Static utility methods related to setting/changing the way in which Android's StatusBar looks
 */
@SuppressWarnings("unused")
public final class StatusBarUtils {

    private StatusBarUtils() {
        // Prevent init of class
    }

    /**
     * Providing the android status bar's color. This view over lies your app(s) content.
     * Be aware of this when setting this color!
     * (Available from Android Marshmallow (API 23) and up)
     *
     * @param activity          The activity in which's window we should overrite the statusbar
     * @param color             New status bar background color
     * @param needLightStatusBar True if you need the status bar icons to be light
     */
    public static void setStatusBarColor(@NonNull final Activity activity, @ColorRes final int color, final boolean needLightStatusBar) {
        // The color argument is a color resource id, not a color value; it is resolved through
        // ContextCompat below.
        Window window = activity.getWindow();

        // Below API 23 the call does nothing at all, the background color included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Update the view's system UI visibility to make them light or dark
            final int flags = window.getDecorView().getSystemUiVisibility();
            // The flag asks for dark icons, so light icons clear it and dark icons set it. Other
            // visibility flags are read first and kept as they were.
            final int updatedFlags = needLightStatusBar ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(updatedFlags);

            //Update the windows color
            window.setStatusBarColor(ContextCompat.getColor(activity, color));
        }
    }
}
