/*
 * Subclass of FrameView that inflates view_frame into itself, binds mImageView through its
 * notifier, and offers a build factory that passes on the optional view size.
 */
package nl.zalnefen.livelife.ui.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FrameView_ extends FrameView implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation if onFinishInflate runs after build.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FrameView_(Context context, Integer viewSize) {
        super(context, viewSize);
        init_();
    }

    /**
     * Views made in code get no framework onFinishInflate call, so the factory makes it.
     */
    public static FrameView build(Context context, Integer viewSize) {
        FrameView_ instance = new FrameView_(context, viewSize);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_frame, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers this instance while its own notifier is current, so notifyViewChanged in
        // onFinishInflate reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressLint("NewApi")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // mImageView is null until this runs, so bind must not be called before inflation.
        mImageView = hasViews.internalFindViewById(R.id.view_frame_image_view);
    }
}
