/*
 * Subclass of RepliedMessageView that supplies its child views and lifecycle hooks. Each
 * constructor registers the instance on its own OnViewChangedNotifier. The first onFinishInflate
 * inflates the layout into the view and then fires that notifier, which reaches onViewChanged and
 * so afterViews. The static build methods give views created in code the same one-time sequence
 * that XML inflation triggers through the framework.
 */
package nl.zalnefen.livelife.ui.chat.reply;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Wraps RepliedMessageView: inflates its layout once, then runs afterViews, and moves setVisible
 * and updateForumStatus onto the UI thread (setVisible runs at once when already there).
 */
public final class RepliedMessageView_
    extends RepliedMessageView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is added only once, even if the method is called more
     * than once. A later call only runs the super method.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier with only this view registered on it, so notifyViewChanged reaches
     * this view's onViewChanged and no other listener from this class.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RepliedMessageView_(Context context) {
        super(context);
        init_();
    }

    public RepliedMessageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public RepliedMessageView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Creates the view in code and calls onFinishInflate itself, since no inflater will. Without
     * that call the view would have no children and afterViews would never run.
     */
    public static RepliedMessageView build(Context context) {
        RepliedMessageView_ instance = new RepliedMessageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating before notifying lets afterViews look up the children.
            // super.onFinishInflate runs last, after the children exist.
            inflate(getContext(), R.layout.view_replied_message, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier swaps the shared current notifier and returns the old one. This view is
        // registered while its own notifier is current, and then the previous notifier is put
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets listeners find children through HasViews. It returns null when the id is not in the
        // inflated layout.
        return findViewById(id);
    }

    public static RepliedMessageView build(Context context, AttributeSet attrs) {
        RepliedMessageView_ instance = new RepliedMessageView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static RepliedMessageView build(Context context, AttributeSet attrs, int defStyleAttr) {
        RepliedMessageView_ instance = new RepliedMessageView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    public void setVisible(boolean shouldBeVisible) {
        // On the main thread the change is made at once, so a row bound again is drawn with its own
        // message's state; from another thread the call is handed to UiThreadExecutor.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            RepliedMessageView_.super.setVisible(shouldBeVisible);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RepliedMessageView_.super.setVisible(shouldBeVisible);
            }

        }, 0);
    }

    @Override
    public void updateForumStatus() {
        // Unlike setVisible, this always goes through UiThreadExecutor with no delay, even on the
        // main thread. The base update therefore runs after this call returns, not inside it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RepliedMessageView_.super.updateForumStatus();
            }

        }, 0);
    }

}
