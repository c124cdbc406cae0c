/*
 * Dialog section that shows one picture from R.layout.dialog_image_view. setImage puts a drawable
 * into its image view and returns the same section, so calls can be chained.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.dialog_image_view)
public class DialogImageView extends LinearLayout implements DialogView {
    /**
     * DialogImageView_ fills this in onViewChanged once the layout is inflated. It is null before
     * then, so setImage needs an instance built through that subclass.
     */
    @ViewById(R.id.image_view)
    ImageView mImageView;

    public DialogImageView(Context context) {
        super(context);
    }

    public DialogImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DialogImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns this rather than a new view, which lets a caller build the view, set the image and
     * use it in one expression.
     */
    public DialogImageView setImage(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
        return this;
    }
}
