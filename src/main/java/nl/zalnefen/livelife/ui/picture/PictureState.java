/*
 * Base for each step of the capture screen, holding the host activity and the shared output path;
 * setState calls getView, attaches the view, then calls start.
 */
package nl.zalnefen.livelife.ui.picture;

import android.view.View;
import android.view.ViewGroup;

public abstract class PictureState {
    protected final CaptureImageActivity mActivity;
    protected final String mOutputFilePath;

    public PictureState(final CaptureImageActivity activity, final String outputFilePath) {
        mActivity = activity;
        mOutputFilePath = outputFilePath;
    }

    public abstract void start();

    public abstract View getView(final ViewGroup parent);
}
