/*
 * Adds view-change wiring to MentionTextView so its afterViews hook runs once the view is ready.
 * init_ registers this object as a listener on its own notifier. The first time onFinishInflate
 * runs, from XML inflation or a build factory, the notifier calls onViewChanged, which calls
 * afterViews. No layout is inflated here, so afterViews works with the view as constructed.
 */
package nl.zalnefen.livelife.ui.chat.mentioning;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MentionTextView_
        extends MentionTextView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public MentionTextView_(Context context) {
        super(context);
        init_();
    }

    public MentionTextView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MentionTextView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Code-created instances get no inflation callback, so the factory calls onFinishInflate
     * itself, and afterViews runs before the instance is returned.
     */
    public static MentionTextView build(Context context) {
        MentionTextView_ instance = new MentionTextView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guards against running afterViews twice if onFinishInflate is called more than once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this instance's notifier current so the registration below attaches to
        // it. The previous notifier is then restored, so other views being set up are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MentionTextView build(Context context, AttributeSet attrs) {
        MentionTextView_ instance = new MentionTextView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MentionTextView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MentionTextView_ instance = new MentionTextView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }
}
