/*
 * Subclass that inflates view_video_selected into itself, binds the three views by ID and then
 * runs afterViews. build constructs an instance and calls onFinishInflate at once, so the views
 * are bound and the video path lookup starts before the view is attached. The alreadyInflated_
 * flag makes any later onFinishInflate skip re-inflating. The constructor registers the instance
 * with its own notifier, which onFinishInflate fires to call onViewChanged.
 */
package nl.zalnefen.livelife.ui.chat.media_select;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.video.EditVideoView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoSelectedBehaviour_ extends VideoSelectedBehaviour
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public VideoSelectedBehaviour_(Context context, Uri videoPath, String videoName, String targetPath, Consumer<? super Throwable> onError) {
        super(context, videoPath, videoName, targetPath, onError);
        init_();
    }

    public static VideoSelectedBehaviour build(Context context, Uri videoPath, String videoName, String targetPath, Consumer<? super Throwable> onError) {
        VideoSelectedBehaviour_ instance = new VideoSelectedBehaviour_(context, videoPath, videoName, targetPath, onError);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_video_selected, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only while registering and then restores the previous
        // one, so the listener is added to onViewChangedNotifier_ and not to whichever notifier
        // was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All three fields must be set before afterViews, which uses mLoadingView right away.
        mLimitedVideoTextView = (TextView) hasViews.internalFindViewById(R.id.view_video_selected_limited_video_description);
        mEditVideoView = (EditVideoView) hasViews.internalFindViewById(R.id.view_video_selected_edit_video);
        mLoadingView = (View) hasViews.internalFindViewById(R.id.view_video_selected_loading);
        afterViews();
    }

}
