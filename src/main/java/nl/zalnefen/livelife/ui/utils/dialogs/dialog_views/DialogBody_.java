/*
 * Inflates dialog_body_view into a DialogBody and then hands its TextView to setupBodyView. Each
 * constructor registers the instance as a view-change listener on its own notifier;
 * onFinishInflate inflates the layout once and fires that notifier, which calls onViewChanged. The
 * build methods construct an instance and call onFinishInflate directly, so views are bound before
 * the caller receives it.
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

public final class DialogBody_ extends DialogBody
    implements HasViews, OnViewChangedListener {

    /**
     * Makes onFinishInflate idempotent, so a repeated call neither inflates the layout twice nor
     * binds the TextView again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    public DialogBody_(Context context) {
        super(context);
        init_();
    }

    public DialogBody_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DialogBody_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public DialogBody_(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static DialogBody build(Context context) {
        DialogBody_ instance = new DialogBody_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dialog_body_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current in a static slot, so the private
        // notifier is swapped in for the call and the previous one restored afterwards, leaving
        // other views' setup untouched.
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type fails with ClassCastException where the result is
        // assigned.
        return (T) findViewById(id);
    }

    public static DialogBody build(Context context, AttributeSet attrs) {
        DialogBody_ instance = new DialogBody_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogBody build(Context context, AttributeSet attrs,
        int defStyle) {
        DialogBody_ instance = new DialogBody_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogBody build(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        DialogBody_ instance =
            new DialogBody_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setupBodyView((android.widget.TextView) hasViews.internalFindViewById(R.id.dialog_body));
    }
}
