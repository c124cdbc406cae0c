/*
 * Row view for sent poll messages. It extends SentPollItemView and inflates the
 * view_message_sent_poll layout into itself a single time. It then tells the listeners of its
 * OnViewChangedNotifier that its child views exist. The build factories inflate at once, while
 * views created from XML wait for the framework's onFinishInflate call.
 */
package nl.zalnefen.livelife.ui.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SentPollItemView_ extends SentPollItemView
        implements HasViews {

    /**
     * Keeps the layout from being added twice when onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SentPollItemView_(Context context) {
        super(context);
        init_();
    }

    public SentPollItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SentPollItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view built in code gets no inflate callback from the framework, so build triggers
     * onFinishInflate itself.
     */
    public static SentPollItemView build(Context context) {
        SentPollItemView_ instance = new SentPollItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_message_sent_poll, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this view's notifier in as the current one, then puts the earlier one back,
        // leaving the shared notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException in
        // the caller.
        return (T) findViewById(id);
    }

    public static SentPollItemView build(Context context, AttributeSet attrs) {
        SentPollItemView_ instance = new SentPollItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SentPollItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SentPollItemView_ instance = new SentPollItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

}
