/*
 * Concrete DialogTitle that inflates R.layout.dialog_title_view into itself and then binds the
 * title TextView. init_ registers this instance as a listener on its own notifier; onFinishInflate
 * inflates the layout once, guarded by alreadyInflated_, and notifies, which calls onViewChanged.
 * onViewChanged looks up R.id.title_view and passes it to setupTitleView, which subscribes it to
 * the title subject. Each build overload runs a constructor and then onFinishInflate, so the
 * returned title is ready to use.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DialogTitle_
    extends DialogTitle
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when both build and the framework call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DialogTitle_(Context context) {
        super(context);
        init_();
    }

    public DialogTitle_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DialogTitle_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public DialogTitle_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static DialogTitle build(Context context) {
        DialogTitle_ instance = new DialogTitle_(context);
        // Views made with new are never inflated by the framework, so this call is what adds the
        // layout and binds the TextView.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dialog_title_view, this);
            // Must come after inflate, because onViewChanged looks up the title TextView among the
            // new children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * registerOnViewChangedListener adds to whichever notifier is current, so this instance's
     * notifier is made current only for that call and the previous one is then restored, keeping
     * this listener off any other notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static DialogTitle build(Context context, AttributeSet attrs) {
        DialogTitle_ instance = new DialogTitle_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogTitle build(Context context, AttributeSet attrs, int defStyleAttr) {
        DialogTitle_ instance = new DialogTitle_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogTitle build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        DialogTitle_ instance = new DialogTitle_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast assumes title_view in dialog_title_view is a TextView; any other view type
        // throws ClassCastException.
        setupTitleView(((TextView) hasViews.internalFindViewById(R.id.title_view)));
    }

}
