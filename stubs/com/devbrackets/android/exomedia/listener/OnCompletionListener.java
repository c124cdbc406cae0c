// Stand-in for ExoMedia (not served here): told when playback reaches the end of the media (or of its clip).
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
