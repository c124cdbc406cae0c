/*
 * Subclass of MultiMediaView that inflates view_multi_media into itself and binds the child views
 * and click handlers the parent declares through annotations. Each constructor registers this
 * instance as a listener on its own notifier. onFinishInflate then inflates the layout once and
 * fires that notifier, which calls onViewChanged to look up the four child views and attach clicks
 * to onPlayClicked. The static build methods construct the view and call onFinishInflate directly,
 * for views created in code rather than by a layout inflater.
 */
package nl.zalnefen.livelife.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MultiMediaView_
    extends MultiMediaView
    implements HasViews, OnViewChangedListener
{

    /**
     * A per-instance notifier, so firing it reaches only this view's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Prevents inflating twice: build calls onFinishInflate itself, and any later call then goes
     * straight to super.
     */
    private boolean alreadyInflated_ = false;

    public MultiMediaView_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_multi_media, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this view's notifier current only long enough to register the listener, then restores
     * the previous one so registrations made elsewhere keep going to their own notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static MultiMediaView build(Context context) {
        MultiMediaView_ instance = new MultiMediaView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Lets onViewChanged find children through the HasViews interface.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MultiMediaView build(Context context, AttributeSet attrs) {
        MultiMediaView_ instance = new MultiMediaView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MultiMediaView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MultiMediaView_ instance = new MultiMediaView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public MultiMediaView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MultiMediaView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null if the layout lacks that id, so click listeners are attached
        // only to views that were found. The video view and the button both route to
        // onPlayClicked, matching the parent's @Click ids.
        mDraweeView = (SimpleDraweeView) hasViews.internalFindViewById(R.id.media_draweeview);
        mMediaVideoView = (VideoView) hasViews.internalFindViewById(R.id.media_videoview);
        mMediaPlayButton = (ImageView) hasViews.internalFindViewById(R.id.media_content_startbutton);
        mLoading = hasViews.internalFindViewById(R.id.loading);
        if (mMediaVideoView != null) {
            mMediaVideoView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MultiMediaView_.this.onPlayClicked();
                }
            });
        }
        if (mMediaPlayButton != null) {
            mMediaPlayButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MultiMediaView_.this.onPlayClicked();
                }
            });
        }
    }

}
