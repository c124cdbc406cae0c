// Stand-in for ExoPlayer 2 (not served here): its constants.
package com.google.android.exoplayer2;

public final class C {
    /** A clip end meaning "to the end of the source". */
    public static final long TIME_END_OF_SOURCE = Long.MIN_VALUE;

    private C() {
    }
}
