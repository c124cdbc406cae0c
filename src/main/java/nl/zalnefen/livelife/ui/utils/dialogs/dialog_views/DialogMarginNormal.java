/*
 * Dialog section with no state or behaviour of its own; its content is entirely
 * R.layout.dialog_margin_normal.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogView;

import org.androidannotations.annotations.EViewGroup;

/**
 * The annotation names the layout that DialogMarginNormal_ adds in onFinishInflate. Until that
 * runs, the view has no children.
 */
@EViewGroup(R.layout.dialog_margin_normal)
public class DialogMarginNormal extends LinearLayout implements DialogView {
    /**
     * The constructors only pass their arguments on to LinearLayout.
     */
    public DialogMarginNormal(Context context) {
        super(context);
    }

    public DialogMarginNormal(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogMarginNormal(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DialogMarginNormal(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
