/*
 * Callbacks reporting a trim's start, compression start and progress, result URI, error, or
 * cancellation.
 */
package nl.zalnefen.livelife.ui.video;

import android.net.Uri;

public interface OnTrimVideoListener {
    void onResult(Uri uri);

    void cancelAction();

    void onError(String message);

    void onTrimStarted();

    void onCompressStarted();

    void onCompressProgress(float progress);
}
