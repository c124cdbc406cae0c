/*
 * Subclass of DialogStartView that inflates R.layout.dialog_filled_blue_star into itself the first
 * time onFinishInflate runs, then fires its own OnViewChangedNotifier. Each constructor runs
 * init_, and each static build overload constructs an instance and calls onFinishInflate straight
 * away, so a view created in code gets the same layout as one inflated from XML. The
 * alreadyInflated_ flag stops a second onFinishInflate call from adding the layout a second time.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DialogStartView_
    extends DialogStartView
    implements HasViews
{

    /**
     * Set on the first onFinishInflate, so the layout is added only once even if build calls
     * onFinishInflate and the framework calls it again later.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DialogStartView_(Context context) {
        super(context);
        init_();
    }

    public DialogStartView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DialogStartView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public DialogStartView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static DialogStartView build(Context context) {
        DialogStartView_ instance = new DialogStartView_(context);
        // A view created with new is not inflated from XML, so the framework never calls
        // onFinishInflate for it; build calls it so the children exist before the instance is
        // returned.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dialog_filled_blue_star, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs after the inflate, so it already sees the new
        // children.
        super.onFinishInflate();
    }

    /**
     * Makes this instance's notifier the current static one and restores the previous one right
     * away; nothing registers a listener in between, so notifyViewChanged has no listener from
     * this class to call.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type decides T, and a mismatch fails with
        // ClassCastException at the call site, not here.
        return ((T) findViewById(id));
    }

    public static DialogStartView build(Context context, AttributeSet attrs) {
        DialogStartView_ instance = new DialogStartView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogStartView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DialogStartView_ instance = new DialogStartView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogStartView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        DialogStartView_ instance = new DialogStartView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

}
