/*
 * Shows one media item: a still image or animated GIF through a Fresco drawee view, or a video
 * through a VideoView. Callers set the URL with setMediaItemUrl and the type with
 * setMediaItemType, then call initMedia, which validates both, shows the loading view and picks
 * one of three init paths by type. The image and GIF paths hide the loading view at once, while
 * the video path hides it only when the player reports it is prepared. Playback methods pass
 * through to the VideoView and toggle the play button, and clicks on the video or the button are
 * reported to an OnPlayClickListener.
 */
package nl.zalnefen.livelife.ui.widgets;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.StringDef;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import nl.zalnefen.livelife.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

/**
 * Class for displaying an image, gif, video.
 */
@EViewGroup(R.layout.view_multi_media)
public class MultiMediaView extends LinearLayout {
    /**
     * Used as the Timber tag for the error logs in initMedia.
     */
    private static final String TAG = MultiMediaView.class.getSimpleName();

    /**
     * Internal type keys: setMediaItemType maps MIME strings onto the first three, and NOTYPE
     * marks an item without media, which isValidMedia rejects.
     */
    public final static String MESSAGE_MEDIA_TYPE_PHOTO = "image";
    public final static String MESSAGE_MEDIA_TYPE_GIF = "gif";
    public final static String MESSAGE_MEDIA_TYPE_VIDEO = "video";
    public final static String MESSAGE_MEDIA_TYPE_NO_MEDIA = "NOTYPE";

    @StringDef({MESSAGE_MEDIA_TYPE_PHOTO, MESSAGE_MEDIA_TYPE_GIF, MESSAGE_MEDIA_TYPE_VIDEO, MESSAGE_MEDIA_TYPE_NO_MEDIA})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaType {
    }

    /**
     * These four fields are assigned by view lookup in MultiMediaView_.onViewChanged after the
     * layout is inflated, so they are null until then and every method that touches them depends
     * on inflation having happened first.
     */
    @ViewById(R.id.media_videoview)
    VideoView mMediaVideoView;
    @ViewById(R.id.media_draweeview)
    SimpleDraweeView mDraweeView;
    @ViewById(R.id.media_content_startbutton)
    ImageView mMediaPlayButton;
    @ViewById(R.id.loading)
    View mLoading;

    /**
     * When false, showPlayButton keeps the play button hidden whatever it is asked to do.
     */
    private boolean mShowPlayButton = true;

    /**
     * Caller callbacks that may be null; each place that invokes one checks for null first.
     */
    private OnPlayClickListener mOnPlayClickListener;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    /**
     * Holds a MediaType key after mapping, or the raw string given to setMediaItemType when no
     * mapping matched; initMedia's default branch logs such values.
     */
    private @MediaType String mMediaItemType;
    private String mMediaItemURL;

    public MultiMediaView(Context context) {
        super(context);
    }

    public MultiMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiMediaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Call after both setters and after inflation. The loading view is shown before the switch so
     * each init path decides when to hide it. Example: "image/png" was mapped to "image", so
     * initPhoto runs; "application/pdf" is stored as-is, passes isValidMedia and reaches the
     * default branch. An invalid item only logs an error.
     */
    public void initMedia() {
        if (isValidMedia()) {
            setLoading(true);
            switch (mMediaItemType) {
                case MESSAGE_MEDIA_TYPE_PHOTO:
                    initPhoto();
                    break;
                case MESSAGE_MEDIA_TYPE_GIF:
                    initGif();
                    break;
                case MESSAGE_MEDIA_TYPE_VIDEO:
                    initVideo();
                    break;
                default:
                    Timber.tag(TAG).e("Media type: \"" + mMediaItemType + "\" Not recognized.");
                    break;
            }
        } else {
            Timber.tag(TAG).e("Media: \"" + mMediaItemURL + "\" is not valid.");
        }
    }

    /**
     * Fresco loads the URI in the background, so the loading view is hidden immediately rather
     * than when the image arrives.
     */
    private void initPhoto() {
        mDraweeView.setImageURI(mMediaItemURL);
        setLoading(false);
    }

    /**
     * A controller is built instead of calling setImageURI so that animated images start playing
     * as soon as they are decoded.
     */
    private void initGif() {
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(mMediaItemURL)
                .setAutoPlayAnimations(true)
                .build();
        mDraweeView.setController(controller);
        setLoading(false);
    }

    /**
     * The listeners below are attached synchronously, so they are in place before the posted task
     * on the current thread's looper sets the URI after the current message finishes.
     */
    private void initVideo() {
        mMediaVideoView.setVisibility(View.VISIBLE);
        new Handler(Looper.myLooper()).post(() -> mMediaVideoView.setVideoURI(Uri.parse(mMediaItemURL)));
        // Completion brings back the play button before forwarding to the caller's listener.
        mMediaVideoView.setOnCompletionListener((mediaPlayer) -> {
            showPlayButton(true);
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mediaPlayer);
            }
        });

        // Forwards first and then hides the loading view, so loading stays visible until the
        // player is ready.
        mMediaVideoView.setOnPreparedListener(mp -> {
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            setLoading(false);
        });
    }

    /**
     * Needs a URL that is non-null and not blank after trimming ("  " fails) and a type that is
     * non-null and not NOTYPE. Unrecognized types pass here and are caught by initMedia's default
     * branch.
     */
    private boolean isValidMedia() {
        final boolean validURL = mMediaItemURL != null && !mMediaItemURL.trim().isEmpty();
        final boolean validType = mMediaItemType != null && !mMediaItemType.equals(MESSAGE_MEDIA_TYPE_NO_MEDIA);

        return validURL && validType;
    }

    // Set the loading status.
    private void setLoading(boolean loading) {
        mLoading.setVisibility(loading ? VISIBLE : GONE);
    }

    /**
     * With mShowPlayButton off, the button is forced to GONE even when show is true.
     */
    private void showPlayButton(boolean show) {
        if (!mShowPlayButton) {
            mMediaPlayButton.setVisibility(GONE);
            return;
        }

        mMediaPlayButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Bound to both the start button and the video surface. It passes the video's playing state at
     * the moment of the click to the listener, and does nothing when no listener is set.
     */
    @Click({R.id.media_content_startbutton, R.id.media_videoview})
    void onPlayClicked() {
        if (mOnPlayClickListener != null) {
            boolean isPlaying = isPlaying();
            mOnPlayClickListener.onPlay(isPlaying);
        }
    }

    public void setMediaItemUrl(String mediaItenUrl) {
        mMediaItemURL = mediaItenUrl;
    }

    /**
     * Maps "image/jpeg" and "image/png" to photo, "video/mp4" to video and "image/gif" to gif. Any
     * other string, including an internal key such as "video", is stored unchanged, so internal
     * keys can also be passed directly.
     */
    public void setMediaItemType(String mediaItemType) {
        switch (mediaItemType) {
            case "image/jpeg":
            case "image/png":
                mediaItemType = MESSAGE_MEDIA_TYPE_PHOTO;
                break;
            case "video/mp4":
                mediaItemType = MESSAGE_MEDIA_TYPE_VIDEO;
                break;
            case "image/gif":
                mediaItemType = MESSAGE_MEDIA_TYPE_GIF;
                break;
        }

        mMediaItemType = mediaItemType;
    }

    public void setShowPlayButton(boolean showPlayButton) {
        mShowPlayButton = showPlayButton;
    }

    public void setOnPlayListener(OnPlayClickListener listener) {
        mOnPlayClickListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * These getters read straight from the VideoView whatever the current media type is.
     */
    public int getCurrentPosition() {
        return mMediaVideoView.getCurrentPosition();
    }

    public boolean isPlaying() {
        return mMediaVideoView.isPlaying();
    }

    public int getDuration() {
        return mMediaVideoView.getDuration();
    }

    public @MediaType String getMediaItemType() {
        return mMediaItemType;
    }

    /**
     * Shows the play button only when the caller's type is video or gif, but pauses the VideoView
     * in every case; the argument is compared, not mMediaItemType.
     */
    public void pause(String type) {
        if (type.equals(MESSAGE_MEDIA_TYPE_VIDEO) || type.equals(MESSAGE_MEDIA_TYPE_GIF)) {
            showPlayButton(true);
        }

        mMediaVideoView.pause();
    }

    /**
     * Unlike pause(String), this always requests the play button, still subject to
     * mShowPlayButton.
     */
    public void pause() {
        showPlayButton(true);
        mMediaVideoView.pause();
    }

    public void seekTo(int milliSeconds) {
        mMediaVideoView.seekTo(milliSeconds);
    }

    /**
     * Hides the play button before starting so it is not drawn over the playing video.
     */
    public void start() {
        showPlayButton(false);
        mMediaVideoView.start();
    }

    /**
     * onPlay receives the playing state read at click time by onPlayClicked.
     */
    public interface OnPlayClickListener {
        void onPlay(boolean startPlaying);
    }

}
