// Stand-in for link-preview (not served here): told on the main thread before and after a page is read.
package com.leocardz.link.preview.library;

public interface LinkPreviewCallback {
    void onPre();

    /** isNull: nothing could be read from the page. */
    void onPos(SourceContent sourceContent, boolean isNull);
}
