/*
 * Makes RadiusImageView usable by inflating view_radius_image into the card and then filling
 * mImageView. init_ registers this object on its own notifier. The first onFinishInflate, from XML
 * inflation or a build factory, inflates the layout and fires the notifier, whose onViewChanged
 * looks up the image view by id. Until then, get() returns null.
 */
package nl.zalnefen.livelife.ui.chat.messagecontent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RadiusImageView_ extends RadiusImageView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public RadiusImageView_(Context context) {
        super(context);
        init_();
    }

    public RadiusImageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RadiusImageView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate so that a view made in code has its layout and mImageView ready when
     * it is returned.
     */
    public static RadiusImageView build(Context context) {
        RadiusImageView_ instance = new RadiusImageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // This must happen before the notification; otherwise the id lookup in onViewChanged
            // would find no image view.
            inflate(getContext(), R.layout.view_radius_image, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static RadiusImageView build(Context context, AttributeSet attrs) {
        RadiusImageView_ instance = new RadiusImageView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static RadiusImageView build(Context context, AttributeSet attrs, int defStyleAttr) {
        RadiusImageView_ instance = new RadiusImageView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // hasViews is this instance, passed by notifyViewChanged. Because internalFindViewById
        // casts without checking, a non-ImageView under this id fails here with
        // ClassCastException.
        mImageView = hasViews.internalFindViewById(R.id.view_radius_image_view);
    }
}
