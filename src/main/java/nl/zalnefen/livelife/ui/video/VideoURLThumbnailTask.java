package nl.zalnefen.livelife.ui.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import java.util.HashMap;

import lombok.SneakyThrows;
import timber.log.Timber;

/**
 * A class to handle load images from remote videos
 */
public class VideoURLThumbnailTask extends AsyncTask<Void, Void, Bitmap> {
    private static final String TAG = VideoURLThumbnailTask.class.getSimpleName();
    /**
     * Video Web URL
     */
    private final String mVideoWebURL;
    /**
     * A listener to retrieve the created thumbnail
     */
    private final IURLThumbnailListener mListener;
    /**
     * Default Size
     */
    private static final int DEFAULT_SIZE_PX = 100;

    /**
     * Initializes the task
     *
     * @param videoWebURL video web URL
     * @param listener    A listener to retrieve the created thumbnail
     */
    public VideoURLThumbnailTask(@NonNull String videoWebURL, @NonNull IURLThumbnailListener listener) {
        this(videoWebURL, DEFAULT_SIZE_PX, DEFAULT_SIZE_PX, listener);
    }

    /**
     * Initializes the task
     *
     * @param videoWebURL video web URL
     * @param widthPx     the width
     * @param heightPx    the height
     * @param listener    A listener to retrieve the created thumbnail
     */
    public VideoURLThumbnailTask(@NonNull String videoWebURL, int widthPx, int heightPx, @NonNull IURLThumbnailListener listener) {
        mVideoWebURL = videoWebURL;
        mListener = listener;
    }

    @SneakyThrows
    @Override
    protected Bitmap doInBackground(Void... voids) {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // This overload takes a remote URL plus request headers. The empty map adds no extra
            // headers.
            mediaMetadataRetriever.setDataSource(mVideoWebURL, new HashMap<>());
            //Takes first frame of the video
            bitmap = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception exception) {
            Timber.tag(TAG).e(exception, "doInBackground: ");
        } finally {
            // Released in finally so native resources are freed on failure too.
            mediaMetadataRetriever.release();
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Runs on the main thread. A null bitmap covers both a caught exception and no frame being
        // returned, and is reported through the failure callback.
        if(bitmap != null) {
            mListener.onThumbnailLoaded(mVideoWebURL, bitmap);
        } else {
            mListener.onLoadThumbnailFailed(mVideoWebURL);
        }
    }

    public interface IURLThumbnailListener {
        void onThumbnailLoaded(String url, Bitmap thumbnail);
        void onLoadThumbnailFailed(String url);
    }
}
