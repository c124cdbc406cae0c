/*
 * Inflates dialog_full_button_width_view into a DialogButtonFullWidth, wires the Button's clicks
 * to onButtonClick and hands the Button to setupButtonView. Constructors register the instance
 * with a private notifier; onFinishInflate inflates once and fires it, which runs onViewChanged.
 * The build methods call onFinishInflate themselves, so the returned view already has its Button
 * bound.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DialogButtonFullWidth_ extends DialogButtonFullWidth
    implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so later calls skip inflation and binding.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    public DialogButtonFullWidth_(Context context) {
        super(context);
        init_();
    }

    public DialogButtonFullWidth_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DialogButtonFullWidth_(Context context, AttributeSet attrs,
        int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public DialogButtonFullWidth_(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static DialogButtonFullWidth build(Context context) {
        DialogButtonFullWidth_ instance = new DialogButtonFullWidth_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dialog_full_button_width_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to the current static notifier, so the private one is swapped in for
        // the call and the previous one put back afterwards.
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view type fails where the result is assigned.
        return (T) findViewById(id);
    }

    public static DialogButtonFullWidth build(Context context, AttributeSet attrs) {
        DialogButtonFullWidth_ instance = new DialogButtonFullWidth_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogButtonFullWidth build(Context context, AttributeSet attrs,
        int defStyle) {
        DialogButtonFullWidth_ instance = new DialogButtonFullWidth_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogButtonFullWidth build(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        DialogButtonFullWidth_ instance =
            new DialogButtonFullWidth_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        Button view = hasViews.internalFindViewById(R.id.dialog_button);
        if (view != null) {
            // The click handler is attached only when the layout has a dialog_button view; it
            // forwards to onButtonClick, which checks for a listener itself.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogButtonFullWidth_.this.onButtonClick();
                }
            });
        }
        // Binds the Button and starts delivering the current label held in the BehaviorSubject.
        setupButtonView(view);
    }
}
