/*
 * Adds R.layout.dialog_image_view to a DialogImageView and binds its picture view. Constructors
 * register the instance on a private OnViewChangedNotifier. onFinishInflate, called by a build
 * factory or after XML inflation, adds the layout once and fires that notifier, and onViewChanged
 * then stores the image view in mImageView. setImage works only after this sequence has finished.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DialogImageView_ extends DialogImageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Flipped before the inflate, so a repeated onFinishInflate call adds the layout at most once.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Belongs to this instance only; init_ registers this view on it, and onFinishInflate triggers
     * it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DialogImageView_(Context context) {
        super(context);
        init_();
    }

    public DialogImageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DialogImageView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public DialogImageView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * onFinishInflate is called here because views created in code do not get it from the
     * framework. Without this call mImageView would stay null.
     */
    public static DialogImageView build(Context context) {
        DialogImageView_ instance = new DialogImageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dialog_image_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this notifier current only for the static register call, then restores whatever
        // notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    public static DialogImageView build(Context context, AttributeSet attrs) {
        DialogImageView_ instance = new DialogImageView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogImageView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DialogImageView_ instance = new DialogImageView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogImageView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        DialogImageView_ instance = new DialogImageView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // This is null when the inflated layout has no R.id.image_view child, and a later setImage
        // call would then throw NullPointerException.
        mImageView = hasViews.internalFindViewById(R.id.image_view);
    }

}
