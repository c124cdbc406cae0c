// Stand-in for ExoPlayer 2 (not served here): a media source played from start to end only (microseconds).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;

public final class ClippingMediaSource implements MediaSource {

    private final MediaSource mSource;
    private final long mStartUs;
    private final long mEndUs;

    /** endPositionUs may be C.TIME_END_OF_SOURCE. */
    public ClippingMediaSource(MediaSource mediaSource, long startPositionUs, long endPositionUs) {
        if (startPositionUs < 0 || (endPositionUs != C.TIME_END_OF_SOURCE && endPositionUs < startPositionUs)) {
            throw new IllegalArgumentException("clip " + startPositionUs + ".." + endPositionUs);
        }
        mSource = mediaSource;
        mStartUs = startPositionUs;
        mEndUs = endPositionUs;
    }

    @Override
    public Uri getUri() {
        return mSource.getUri();
    }

    public MediaSource getMediaSource() {
        return mSource;
    }

    public long getStartPositionUs() {
        return mStartUs;
    }

    /** C.TIME_END_OF_SOURCE when the clip runs to the end. */
    public long getEndPositionUs() {
        return mEndUs;
    }
}
