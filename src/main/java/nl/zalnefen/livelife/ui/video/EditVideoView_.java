/*
 * Subclass of EditVideoView that inflates view_edit_video into itself, binds the annotated view
 * fields and click handlers, and then runs afterViews. Construction registers this instance as a
 * listener on its own notifier. onFinishInflate, called by the framework or by the build
 * factories, inflates once and fires that notifier, which leads into onViewChanged. So afterViews
 * runs only after inflation and after every field lookup.
 */
package nl.zalnefen.livelife.ui.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditVideoView_ extends EditVideoView implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EditVideoView_(Context context) {
        super(context);
        init_();
    }

    public EditVideoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public EditVideoView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public EditVideoView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Views made in code get no framework onFinishInflate call, so each factory makes it before
     * returning.
     */
    public static EditVideoView build(Context context) {
        EditVideoView_ instance = new EditVideoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_edit_video, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current so that the registration below attaches to it,
        // then restores the previous notifier so enclosing views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressLint("NewApi")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the assigned field type must match the found view or a
        // ClassCastException follows.
        return (T) findViewById(id);
    }

    public static EditVideoView build(Context context, AttributeSet attrs) {
        EditVideoView_ instance = new EditVideoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static EditVideoView build(Context context, AttributeSet attrs, int defStyle) {
        EditVideoView_ instance = new EditVideoView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static EditVideoView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        EditVideoView_ instance = new EditVideoView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null if the layout lacks its id; the click listeners below are set only
        // for non-null views.
        mVideoTimelineView = hasViews.internalFindViewById(R.id.view_edit_video_timeline);
        mLoadingInitialView = hasViews.internalFindViewById(R.id.view_edit_video_timeline_loading_initial);
        mLoadingMoreView = hasViews.internalFindViewById(R.id.view_edit_video_timeline_loading_more);
        mPlayButton = hasViews.internalFindViewById(R.id.view_edit_video_play);
        mPreviewVideoView = hasViews.internalFindViewById(R.id.view_edit_video_preview_video);
        mCropRangeBar = hasViews.internalFindViewById(R.id.view_edit_video_seek_bar);
        if (mPlayButton != null) {
            mPlayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditVideoView_.this.onPlayClicked();
                }
            });
        }
        if (mPreviewVideoView != null) {
            mPreviewVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditVideoView_.this.onVideoClicked();
                }
            });
        }
        // Runs last so afterViews sees every field bound.
        afterViews();
    }
}
