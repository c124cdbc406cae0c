/*
 * Inflates the dialog_divider layout into a DialogDivider without binding any views or registering
 * any listener. Every constructor runs init_, and each build method constructs an instance and
 * calls onFinishInflate, which inflates the layout at most once per instance, so a divider created
 * in code is filled before it is returned.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DialogDivider_ extends DialogDivider
    implements HasViews {

    /**
     * Makes repeated onFinishInflate calls skip inflation.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    public DialogDivider_(Context context) {
        super(context);
        init_();
    }

    public DialogDivider_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DialogDivider_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public DialogDivider_(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static DialogDivider build(Context context) {
        DialogDivider_ instance = new DialogDivider_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dialog_divider, this);
            // This class registers no listener on its notifier, so this call binds nothing here.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps the private notifier in and straight back out; with nothing registered between the
        // two calls, the static current notifier is left as it was.
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view type fails where the result is assigned.
        return (T) findViewById(id);
    }

    public static DialogDivider build(Context context, AttributeSet attrs) {
        DialogDivider_ instance = new DialogDivider_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogDivider build(Context context, AttributeSet attrs,
        int defStyle) {
        DialogDivider_ instance = new DialogDivider_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogDivider build(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        DialogDivider_ instance =
            new DialogDivider_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }
}
