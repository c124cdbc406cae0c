/*
 * Makes a view unclickable for a given number of milliseconds and then restores it, with a 500 ms
 * shortcut.
 */
package nl.zalnefen.livelife.ui.utils;

import android.os.Handler;
import android.view.View;

/**
 * ClickDisabler is used to disable views after they are clicked.
 */
public class ClickDisabler
{
    public static void disableForHalfSecond(View viewToDisable) {
        final int clickDisableTime = 500;
        disableForMs(viewToDisable, clickDisableTime);
    }

    /**
     * A null view is ignored. The delay starts only when the view's queue runs the posted
     * runnable, and the Handler made there uses that thread's looper.
     */
    public static void disableForMs(View viewToDisable, final int ms) {
        if (viewToDisable == null) {
            return;
        }

        viewToDisable.setClickable(false);
        viewToDisable.post(() -> {
            new Handler().postDelayed(() -> viewToDisable.setClickable(true), ms);
        });
    }
}
