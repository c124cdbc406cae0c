/*
 * Subclass of MentionEditText that wires it into the AndroidAnnotations view-change mechanism.
 * Each constructor runs init_, and then either XML inflation or one of the build factories calls
 * onFinishInflate, which fires this instance's notifier once. This class inflates no layout of its
 * own.
 */
package nl.zalnefen.livelife.ui.chat.mentioning;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MentionEditText_
        extends MentionEditText
        implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public MentionEditText_(Context context) {
        super(context);
        init_();
    }

    public MentionEditText_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MentionEditText_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view made in code gets no inflation callback, so the factory calls onFinishInflate itself
     * and the one-time notification still happens.
     */
    public static MentionEditText build(Context context) {
        MentionEditText_ instance = new MentionEditText_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag limits notification to a single time even if onFinishInflate runs again, for
        // example once from build and once more from a caller.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier is static: it makes this instance's notifier the current one and returns
        // the old one, which the next line puts back; nothing is registered in between.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MentionEditText build(Context context, AttributeSet attrs) {
        MentionEditText_ instance = new MentionEditText_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static MentionEditText build(Context context, AttributeSet attrs, int defStyleAttr) {
        MentionEditText_ instance = new MentionEditText_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

}
