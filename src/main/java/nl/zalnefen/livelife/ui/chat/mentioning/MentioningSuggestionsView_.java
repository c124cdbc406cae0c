/*
 * Completes MentioningSuggestionsView: it inflates the view's layout into itself, calls afterViews
 * once the children exist, and routes list and visibility updates to the UI thread. The
 * constructors register this object on its own notifier via init_. The first onFinishInflate, from
 * XML or a build factory, inflates view_mentioning_suggestions and then fires the notifier, whose
 * onViewChanged calls afterViews. updateItems and setVisibility wrap the parent's versions in
 * UiThreadExecutor tasks, so callers on other threads can use them.
 */
package nl.zalnefen.livelife.ui.chat.mentioning;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.chat.mentioning.data.SuggestedMentionUserModel;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.jetbrains.annotations.NotNull;

public final class MentioningSuggestionsView_
        extends MentioningSuggestionsView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public MentioningSuggestionsView_(Context context) {
        super(context);
        init_();
    }

    public MentioningSuggestionsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MentioningSuggestionsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static MentioningSuggestionsView build(Context context) {
        MentioningSuggestionsView_ instance = new MentioningSuggestionsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before the notification so that afterViews can find the child
            // views; the third argument attaches them to this view.
            inflate(getContext(), R.layout.view_mentioning_suggestions, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registered while this instance's notifier is current, so only this view's own
        // notification triggers its afterViews.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MentioningSuggestionsView build(Context context, AttributeSet attrs) {
        MentioningSuggestionsView_ instance = new MentioningSuggestionsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MentioningSuggestionsView build(Context context, AttributeSet attrs, int defStyleAttr) {
        MentioningSuggestionsView_ instance = new MentioningSuggestionsView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    public void updateItems(@NotNull final List<SuggestedMentionUserModel> items) {
        // The parent update runs on the UI thread through UiThreadExecutor rather than on the
        // caller's thread. The list reference is handed over as it is, not copied here, so the
        // task sees any changes made to the list before it runs.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MentioningSuggestionsView_.super.updateItems(items);
            }
        }, 0L);
    }

    @Override
    public void setVisibility(final boolean shouldBeVisible) {
        // This boolean overload, unlike View.setVisibility(int), is also routed to the UI thread,
        // so the change may take effect after this method returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MentioningSuggestionsView_.super.setVisibility(shouldBeVisible);
            }
        }, 0L);
    }
}
