/*
 * Subclass of ReplyingToUserView that inflates its layout on the first onFinishInflate, wires the
 * close control to closeClicked, and sends its three update methods to the main thread. The
 * constructors register the view on its own OnViewChangedNotifier. onFinishInflate fires that
 * notifier after inflation, which runs onViewChanged to attach the click listener. The build
 * methods call onFinishInflate for views created in code, so both creation paths end in the same
 * state.
 */
package nl.zalnefen.livelife.ui.chat.reply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReplyingToUserView_
    extends ReplyingToUserView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is never inflated twice into the same view.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Holds only this view as a listener, so notifying it runs this view's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReplyingToUserView_(Context context) {
        super(context);
        init_();
    }

    public ReplyingToUserView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ReplyingToUserView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view made with new is not inflated by the framework, so onFinishInflate is called here to
     * add the children and wire the close listener.
     */
    public static ReplyingToUserView build(Context context) {
        ReplyingToUserView_ instance = new ReplyingToUserView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_replying_to_user, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current for the single registration call, then restores
        // whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static ReplyingToUserView build(Context context, AttributeSet attrs) {
        ReplyingToUserView_ instance = new ReplyingToUserView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ReplyingToUserView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ReplyingToUserView_ instance = new ReplyingToUserView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The listener goes on the container id. If the inflated layout lacks that id, the close
        // action is not wired and no error is raised.
        View view_closeButtonContainer = hasViews.internalFindViewById(R.id.closeButtonContainer);
        if (view_closeButtonContainer!= null) {
            view_closeButtonContainer.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReplyingToUserView_.this.closeClicked();
                }

            });
        }
    }

    @Override
    public void setVisible(boolean shouldBeVisible) {
        // Every call is handed to UiThreadExecutor with no delay, even from the main thread, so
        // the base method runs later rather than before this call returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ReplyingToUserView_.super.setVisible(shouldBeVisible);
            }

        }, 0);
    }

    @Override
    public void updateNameText() {
        // Same hand-off as setVisible: the base updateNameText runs on the main thread after this
        // call returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ReplyingToUserView_.super.updateNameText();
            }

        }, 0);
    }

    @Override
    public void updateMessageText() {
        // Same hand-off for updateMessageText, so callers on another thread can call it without
        // posting the work themselves.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ReplyingToUserView_.super.updateMessageText();
            }

        }, 0);
    }

}
