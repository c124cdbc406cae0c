/*
 * Adds R.layout.dialog_edit_text_view to a DialogEditTextView and binds its input field. Each
 * constructor registers the instance on its own OnViewChangedNotifier. onFinishInflate runs from a
 * build factory or from XML inflation; it adds the layout once and fires that notifier, whose
 * onViewChanged callback stores the input view in mEmailInputView. That field stays null until the
 * callback has run.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DialogEditTextView_ extends DialogEditTextView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so a repeated onFinishInflate call never adds the layout a second
     * time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DialogEditTextView_(Context context) {
        super(context);
        init_();
    }

    public DialogEditTextView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DialogEditTextView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public DialogEditTextView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * A view created in code gets no framework onFinishInflate call, so the call is made here. The
     * returned view already has mEmailInputView bound.
     */
    public static DialogEditTextView build(Context context) {
        DialogEditTextView_ instance = new DialogEditTextView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dialog_edit_text_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this instance's notifier in so the static registration lands on it, then puts the
        // previous one back for any view being built around this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    public static DialogEditTextView build(Context context, AttributeSet attrs) {
        DialogEditTextView_ instance = new DialogEditTextView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogEditTextView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DialogEditTextView_ instance = new DialogEditTextView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogEditTextView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        DialogEditTextView_ instance = new DialogEditTextView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // This is null if the layout has no R.id.title_view child. In that case the setters and
        // getInputEmail of DialogEditTextView would throw NullPointerException.
        mEmailInputView = hasViews.internalFindViewById(R.id.title_view);
    }

}
