/*
 * A plain LinearLayout used as a dialog divider: it holds no state and adds no behaviour, its
 * constructors only pass their arguments to LinearLayout, and its appearance comes from the
 * dialog_divider layout that DialogDivider_ inflates into it.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogView;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.dialog_divider)
public class DialogDivider extends LinearLayout implements DialogView {
    public DialogDivider(Context context) {
        super(context);
    }

    public DialogDivider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogDivider(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DialogDivider(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
