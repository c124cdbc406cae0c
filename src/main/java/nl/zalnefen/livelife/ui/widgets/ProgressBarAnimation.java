/*
 * Animation that moves a ProgressBar's progress linearly over interpolated time from a start value
 * to an end value.
 */
package nl.zalnefen.livelife.ui.widgets;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressBarAnimation extends Animation {
    private ProgressBar progressBar;
    private float from;
    private float to;

    public ProgressBarAnimation(ProgressBar progressBar, float toProgress) {
        // Starts from the bar's current progress.
        this(progressBar, progressBar.getProgress(), toProgress);
    }

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        super();
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);

        // Linear blend, for example from 20 to 80 at 0.5 gives 50; the int cast then drops any
        // fraction.
        float newProgress = from + (to - from) * interpolatedTime;

        progressBar.setProgress((int) newProgress);
    }
}
