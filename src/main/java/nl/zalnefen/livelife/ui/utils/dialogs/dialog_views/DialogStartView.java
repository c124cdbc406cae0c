/*
 * Dialog section whose content is entirely R.layout.dialog_filled_blue_star. It adds no fields or
 * methods, only the four LinearLayout constructors.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogView;

import org.androidannotations.annotations.EViewGroup;

/**
 * The annotation ties this class to R.layout.dialog_filled_blue_star. Built through these
 * constructors alone, the view has no children until that layout is added.
 */
@EViewGroup(R.layout.dialog_filled_blue_star)
public class DialogStartView extends LinearLayout implements DialogView {
    /**
     * Each constructor only passes its arguments on to LinearLayout.
     */
    public DialogStartView(Context context) {
        super(context);
    }

    public DialogStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marked as usable only from Lollipop on, the first API level with this four-argument
     * LinearLayout constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DialogStartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
