package nl.zalnefen.livelife.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import nl.zalnefen.livelife.R;

/**
 * Helper class for hiding the SoftKeyboard.
 */
public class SoftKeyboardUtils {

    /**
     * Hides the soft keyboard.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // With no focused view, or one with no window token, there is no window to hide input
        // from, so this returns early.
        if (currentFocus == null) return;
        IBinder windowToken = currentFocus.getWindowToken();
        if (windowToken == null) return;
        inputMethodManager.hideSoftInputFromWindow(
                windowToken, 0);
    }

    /**
     * Sets up a touch listener on every non-EditText view in this hierarchy that is not excluded,
     * which hides the soft keyboard on touches outside the EditTexts.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setupHideKeyboardListeners(View view, int[] excluded, Activity activity) {
        boolean isExcluded = isViewExcluded(view, excluded);

        // The send button is skipped before any listener is set, so tapping it keeps the keyboard
        // open. Any children it has are not visited either.
        if (view.getId() == R.id.chat_message_send) return;

        if (!(view instanceof EditText) && !isExcluded) {
            // Replaces any OnTouchListener already on the view. Returning false lets the touch
            // continue to the view's own handling.
            view.setOnTouchListener((v, event) -> {
                SoftKeyboardUtils.hideSoftKeyboard(activity);
                return false;
            });
        }

        //If a layout container, iterate over children and call this recursively for child
        if (view instanceof ViewGroup && !isExcluded) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupHideKeyboardListeners(innerView, excluded, activity);
            }
        }
    }

    private static boolean isViewExcluded(View view, int[] excluded) {
        boolean isExcluded = false;
        for (int id : excluded) {
            if (view.getId() == id) {
                isExcluded = true;
                break;
            }
        }
        return isExcluded;
    }
}
