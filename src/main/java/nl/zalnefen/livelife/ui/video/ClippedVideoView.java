/*
 * VideoView that plays only a time window of a video by wrapping the source in an ExoPlayer
 * ClippingMediaSource. Callers set start and end times first, then a path or URI. The window is
 * read when the source is built, so later changes to start or end apply only on the next
 * setVideoURI. Seeks are given as positions in the full video and are shifted by the start time,
 * because the clipped timeline begins at zero.
 */
package nl.zalnefen.livelife.ui.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class ClippedVideoView extends VideoView {

    private final static String TAG = "ClippedVideoView";
    /**
     * Clipping positions are in microseconds, so 1500 ms becomes 1500000.
     */
    private static final long MICRO_SECOND_FACTOR_FROM_MS = 1000;

    /**
     * Null means the clip runs to the end of the source.
     */
    private Long mEndTimeMs;
    private long mStartTimeMs;

    @SuppressWarnings("unused")
    public ClippedVideoView(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public ClippedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public ClippedVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("unused")
    public ClippedVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    @Override
    public void setVideoURI(Uri uri) {
        // A null URI clears the player through the superclass without building a clipped source.
        if (uri == null) {
            super.setVideoURI(null);
            return;
        }

        super.setVideoURI(uri, createMediaSource(uri));
    }

    public void setStartTimeMs(long startTimeMs) {
        // Negative input is made positive, so -2000 and 2000 both give a start of 2000 ms.
        this.mStartTimeMs = Math.abs(startTimeMs);
    }

    public void setEndTimeMs(Long endTimeMs) {
        this.mEndTimeMs = endTimeMs;
    }

    @Override
    public void seekTo(long millis) {
        // With no source loaded there is nothing to seek in, so the call only logs.
        if (videoUri == null) {
            Log.w(TAG, "seekTo called while videoUri is null");
            return;
        }

        long seekPostitionMs;

        // Example: with start 3000, seekTo(5000) seeks 2000 into the clip, while seekTo(1000) lies
        // before the window and goes to 0.
        if (millis < mStartTimeMs) {
            seekPostitionMs = 0;
        } else {
            seekPostitionMs = millis - mStartTimeMs;
        }

        Log.i(TAG, "seekTo: " + seekPostitionMs);

        super.seekTo(seekPostitionMs);
    }

    public void seekToStart() {
        // Passing the start time itself maps to position 0 of the clipped source.
        seekTo(this.mStartTimeMs);
    }

    private MediaSource createMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), getContext().getPackageName()));
        ExtractorMediaSource sourceFactory = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        // Example: start 2000 and end 17000 ms give a clip from 2000000 to 17000000 µs; a null end
        // becomes C.TIME_END_OF_SOURCE.
        return new ClippingMediaSource(sourceFactory, mStartTimeMs * MICRO_SECOND_FACTOR_FROM_MS, mEndTimeMs != null ? mEndTimeMs * MICRO_SECOND_FACTOR_FROM_MS : C.TIME_END_OF_SOURCE);
    }
}
