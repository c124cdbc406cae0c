/*
 * Tints an EditText's background and can flash it red for one second before turning it gray.
 */
package nl.zalnefen.livelife.ui.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.EditText;

import nl.zalnefen.livelife.R;

public class EditTextUtils
{
    private EditTextUtils() {
    }

    @SuppressWarnings("deprecation")
    public static void setEditTextBackground(final EditText editText, final int backgroundColor) {
        // Applies the filter to the existing drawable in place with SRC_ATOP, so the tint follows
        // the drawable's own shape.
        final Drawable background = editText.getBackground();
        background.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        editText.setBackground(background);
    }

    public static void setEditTextBackgroundForDuration(final EditText editText, final Context context) {
        setEditTextBackground(editText, context.getResources().getColor(R.color.red));
        // Only onFinish matters here; it sets gray after about 1000 ms. The timer has to be
        // started on a thread with a Looper, such as the main thread.
        new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                setEditTextBackground(editText, context.getResources().getColor(R.color.gray));
            }
        }.start();
    }
}
