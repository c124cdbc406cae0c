// Stand-in for ExoMedia (not served here): a video view on the platform's android.widget.VideoView.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.Collections;
import java.util.Map;

/**
 * Plays videoUri in a platform VideoView. A ClippingMediaSource limits playback to its clip: positions are counted
 * from the clip's start, and playback completes (pauses, onCompletion) at its end.
 */
public class VideoView extends FrameLayout {

    private static final long CLIP_END_CHECK_MS = 50;

    protected Uri videoUri;

    private final android.widget.VideoView mVideo;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCheckClipEnd = this::checkClipEnd;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private long mClipStartMs;
    private long mClipEndMs = C.TIME_END_OF_SOURCE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mVideo = new android.widget.VideoView(context);
        addView(mVideo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideo.setOnPreparedListener(player -> {
            if (mClipStartMs > 0) mVideo.seekTo((int) mClipStartMs);
            if (mOnPreparedListener != null) mOnPreparedListener.onPrepared();
        });
        mVideo.setOnCompletionListener(player -> complete());
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        setVideoURI(uri, null);
    }

    /** A null uri stops playback and leaves the view empty. */
    public void setVideoURI(Uri uri, MediaSource mediaSource) {
        mHandler.removeCallbacks(mCheckClipEnd);
        videoUri = uri;
        mClipStartMs = 0;
        mClipEndMs = C.TIME_END_OF_SOURCE;
        if (uri == null) {
            mVideo.stopPlayback();
            return;
        }
        MediaSource source = mediaSource;
        if (source instanceof ClippingMediaSource) {
            ClippingMediaSource clip = (ClippingMediaSource) source;
            mClipStartMs = clip.getStartPositionUs() / 1000;
            if (clip.getEndPositionUs() != C.TIME_END_OF_SOURCE) mClipEndMs = clip.getEndPositionUs() / 1000;
            source = clip.getMediaSource();
        }
        Map<String, String> headers = null;
        if (source instanceof ExtractorMediaSource
                && ((ExtractorMediaSource) source).getDataSourceFactory() instanceof DefaultDataSourceFactory) {
            String userAgent = ((DefaultDataSourceFactory) ((ExtractorMediaSource) source).getDataSourceFactory()).getUserAgent();
            headers = Collections.singletonMap("User-Agent", userAgent);
        }
        // Only the URI reaches the platform player, plus the user agent when the source is an
        // ExtractorMediaSource over a DefaultDataSourceFactory. ExoMedia plays the given
        // MediaSource itself.
        mVideo.setVideoURI(uri, headers);
    }

    /** Milliseconds from the start of the clip (or of the media). */
    public void seekTo(long milliSeconds) {
        mVideo.seekTo((int) (mClipStartMs + milliSeconds));
    }

    public void start() {
        mVideo.start();
        mHandler.removeCallbacks(mCheckClipEnd);
        // The clip end is polled every CLIP_END_CHECK_MS, so pausing and onCompletion can come up
        // to one interval after the clip's end. ExoPlayer stops a ClippingMediaSource at its end
        // position.
        if (mClipEndMs != C.TIME_END_OF_SOURCE) mHandler.postDelayed(mCheckClipEnd, CLIP_END_CHECK_MS);
    }

    public void pause() {
        mHandler.removeCallbacks(mCheckClipEnd);
        mVideo.pause();
    }

    /** Stops playback and forgets the media. */
    public void reset() {
        setVideoURI(null);
    }

    private void checkClipEnd() {
        if (mVideo.getCurrentPosition() >= mClipEndMs) {
            mVideo.pause();
            complete();
        } else if (mVideo.isPlaying()) {
            mHandler.postDelayed(mCheckClipEnd, CLIP_END_CHECK_MS);
        }
    }

    private void complete() {
        mHandler.removeCallbacks(mCheckClipEnd);
        if (mOnCompletionListener != null) mOnCompletionListener.onCompletion();
    }
}
