package nl.zalnefen.android.base.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

/**
 * Static utility methods regarding related to showing and hiding the keyboard
 */
@SuppressWarnings("unused")
public final class KeyboardUtils {

    private KeyboardUtils() {
        // Prevent init of class
    }

    /**
     * Show the keyboard for a view
     *
     * @param view which has been focused or will be
     */
    @SuppressWarnings("ConstantConditions")
    public static void showKeyboard(@NonNull final View view) {
        // showSoftInput only takes effect for the view holding input focus, so focus is requested
        // first. A null manager means the keyboard is left unchanged.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Hides the keyboard for an activity
     *
     * @param activity activity
     */
    public static void hideKeyboard(@NonNull Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Without an input method manager there is nothing to hide, so the call silently does
        // nothing.
        if (imm == null) return;

        //Find the currently focused view, to always get the hideKeyboard to work
        View view = activity.getCurrentFocus();

        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }

        // Flag 0 hides the keyboard however it was shown, not only when it was shown implicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
