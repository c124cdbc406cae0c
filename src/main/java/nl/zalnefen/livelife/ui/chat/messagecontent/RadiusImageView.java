/*
 * Rounded CardView that holds one ImageView from the view_radius_image layout and exposes it
 * through get(), so callers can load and scale images into it.
 */
package nl.zalnefen.livelife.ui.chat.messagecontent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import nl.zalnefen.livelife.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Holds an image in a rounded frame to fit neatly in the message
 */
@EViewGroup(R.layout.view_radius_image)
public class RadiusImageView extends CardView {

    /**
     * Nothing in this class assigns this field. RadiusImageView_ sets it after inflating the
     * layout, so get() returns null before that happens.
     */
    @ViewById(R.id.view_radius_image_view)
    protected ImageView mImageView;

    public RadiusImageView(@NonNull Context context) {
        super(context);
    }

    public RadiusImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView get(){
        return mImageView;
    }
}
