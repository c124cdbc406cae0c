/*
 * Shows one still frame of a local video file, loaded through Glide from its cache only. bind
 * selects the frame by time. A non-null viewSize gives a centre-cropped square of that size; a
 * null one fits the image to the view.
 */
package nl.zalnefen.livelife.ui.video;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import nl.zalnefen.livelife.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_frame)
public class FrameView extends FrameLayout {

    @ViewById(R.id.view_frame_image_view)
    ImageView mImageView;

    private Integer mViewSize;

    public FrameView(@NonNull Context context, @Nullable Integer viewSize) {
        super(context);
        this.mViewSize = viewSize;
    }

    public void bind(long frame, String mVideoPath) {

        // Glide's frame option takes microseconds, so frame in ms is multiplied by 1000. Only
        // cached frames load; otherwise the error drawable is shown.
        RequestOptions frameOptions = new RequestOptions().frame(frame * 1000).onlyRetrieveFromCache(true).error(R.drawable.element_checkmark_error);

        if (mViewSize != null) {
            frameOptions = frameOptions.override(mViewSize).centerCrop();
        } else {
            frameOptions = frameOptions.fitCenter();
        }

        Glide.with(getContext()).asBitmap().load(Uri.fromFile(new File(mVideoPath))).apply(frameOptions).into(mImageView);
    }
}
