/*
 * Row view for received poll messages. It extends ReceivedPollItemView, inflates the
 * view_message_received_poll layout into itself once, and then announces its child views through
 * its own OnViewChangedNotifier. Views made through the static build methods are inflated at once;
 * views created by the framework from XML are inflated when the framework calls onFinishInflate.
 */
package nl.zalnefen.livelife.ui.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReceivedPollItemView_ extends ReceivedPollItemView
        implements HasViews {

    /**
     * Makes sure repeated onFinishInflate calls add the layout only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReceivedPollItemView_(Context context) {
        super(context);
        init_();
    }

    public ReceivedPollItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ReceivedPollItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate directly, because Android makes that callback only for views inflated
     * from XML.
     */
    public static ReceivedPollItemView build(Context context) {
        ReceivedPollItemView_ instance = new ReceivedPollItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_message_received_poll, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Puts this view's notifier in place as the current one, then restores the previous
        // notifier, so the shared current notifier ends up unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatched view type fails with ClassCastException where the caller
        // uses the result.
        return (T) findViewById(id);
    }

    public static ReceivedPollItemView build(Context context, AttributeSet attrs) {
        ReceivedPollItemView_ instance = new ReceivedPollItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ReceivedPollItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ReceivedPollItemView_ instance = new ReceivedPollItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

}
