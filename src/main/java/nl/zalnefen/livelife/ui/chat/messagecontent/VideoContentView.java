/*
 * Shows a chat video as a rounded thumbnail with a play icon on top. initMedia, overriding the
 * parent's hook, first sets up the start button. It then finds the thumbnail view, starts an
 * asynchronous Glide load of the media URI into it, and covers the container with a
 * half-transparent rounded foreground. When the load ends, the thumbnail listener is told on
 * success, and onDoneLoading runs on both success and failure.
 */
package nl.zalnefen.livelife.ui.chat.messagecontent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import nl.zalnefen.livelife.R;

/**
 * Video media content: shows the video thumbnail with a play button on top.
 */
public class VideoContentView extends MediaContentView {

    private static final String TAG = "VideoContentView";
    private RadiusImageView mThumbnailView;

    public VideoContentView(Context context, String mediaUri) {
        super(context, mediaUri);
    }

    @Override
    public void initMedia() {
        initPlayButton();
        initVideoViews();
    }

    private void initPlayButton(){
        getMMessageContentStartbutton().setVisibility(VISIBLE);
        getMMessageContentStartbutton().setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_video_play));
        getMMessageContentStartbutton().setBackgroundColor(Color.TRANSPARENT);
        // With a fully transparent source, ADD mode adds zero to every channel, so the icon's own
        // colours show unchanged and any earlier filter on the button is replaced.
        getMMessageContentStartbutton().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.ADD);
    }

    private void initVideoViews() {
        // The parent's layout must contain a RadiusImageView with this id; if it is absent, the
        // get() call on the next line throws NullPointerException.
        mThumbnailView = findViewById(R.id.message_content_video_thumbnail);
        mThumbnailView.get().setScaleType(ImageView.ScaleType.CENTER_CROP);
        mThumbnailView.get().setMinimumWidth(getContext().getResources().getDimensionPixelSize(R.dimen.message_sent_max_width));
        mThumbnailView.setVisibility(VISIBLE);
        // thumbnail(0.1f) requests a tenth-size version that can appear before the full image.
        // Both callbacks return false, so Glide still applies the result or its own failure
        // handling to the target.
        Glide.with(getContext())
                .load(getMediaUri())
                .thumbnail(0.1f)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        onDoneLoading();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        getMThumbnailListener().onThumbnailLoaded();
                        onDoneLoading();
                        return false;
                    }
                }).into(mThumbnailView.get());
        getMContentContainer().setForeground(ContextCompat.getDrawable(getContext(), R.drawable.round_foreground_chat_messagecontent_halftransparent));
    }

    @Override
    public void onClick(View view) {
    }
}
