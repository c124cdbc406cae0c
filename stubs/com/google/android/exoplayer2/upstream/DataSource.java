// Stand-in for ExoPlayer 2 (not served here): where media bytes come from.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
