/*
 * Subclass of ProfileImageView that inflates the view_profile_image layout into itself and offers
 * static build factories for creating it from code. Each constructor ends with init_. build then
 * calls onFinishInflate directly, while views declared in XML get that call from the framework.
 * The alreadyInflated_ flag makes inflation happen once even if onFinishInflate runs twice. After
 * inflating, it fires this instance's notifier and then hands on to the superclass.
 */
package nl.zalnefen.livelife.ui.utils.user;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileImageView_ extends ProfileImageView implements HasViews {

    /**
     * Set on the first onFinishInflate call so that a second call, from build and then the
     * framework, does not inflate the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProfileImageView_(Context context) {
        super(context);
        init_();
    }

    public ProfileImageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ProfileImageView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * The framework does not call onFinishInflate for views made in code, so the factory calls it
     * itself before returning the instance.
     */
    public static ProfileImageView build(Context context) {
        ProfileImageView_ instance = new ProfileImageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_profile_image, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the current one only for the span between these two
        // calls, then puts the previous notifier back so other views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the caller's target type must match the found view or
        // assignment throws ClassCastException.
        return (T) findViewById(id);
    }

    public static ProfileImageView build(Context context, AttributeSet attrs) {
        ProfileImageView_ instance = new ProfileImageView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ProfileImageView build(Context context, AttributeSet attrs, int defStyle) {
        ProfileImageView_ instance = new ProfileImageView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }
}
