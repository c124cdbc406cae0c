/*
 * Subclass of StoriesColumn that inflates the view_story layout into itself and fills the parent's
 * view fields. The constructor registers the instance as a listener on its own notifier. build
 * then calls onFinishInflate, which inflates once and notifies, and onViewChanged looks up each
 * child by id. Instances should come from build, since the plain constructor alone does not
 * inflate the layout.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.stories;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.chat.messagecontent.RadiusImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoriesColumn_ extends StoriesColumn
        implements HasViews, OnViewChangedListener {

    /**
     * Stops the layout from being inflated twice if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public StoriesColumn_(Context context) {
        super(context);
        init_();
    }

    public static StoriesColumn build(Context context) {
        StoriesColumn_ instance = new StoriesColumn_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_story, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Briefly makes this instance's notifier the current one so the registration below lands
        // on it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier find children through HasViews; the cast to T is unchecked.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs only after inflation, so every field is null until build or onFinishInflate has
        // been called.
        mBackground = (SimpleDraweeView) hasViews.internalFindViewById(R.id.story_view_background);
        mThumbnailView = (RadiusImageView) hasViews.internalFindViewById(R.id.story_view_thumbnail);
        mLoadingCircle = (ProgressBar) hasViews.internalFindViewById(R.id.loading_circle);
        mProfilePicture = (SimpleDraweeView) hasViews.internalFindViewById(R.id.story_view_profile_picture);
        mProfileName = (TextView) hasViews.internalFindViewById(R.id.story_view_profile_name);
        mTime = (TextView) hasViews.internalFindViewById(R.id.story_view_time_text);
    }

}
