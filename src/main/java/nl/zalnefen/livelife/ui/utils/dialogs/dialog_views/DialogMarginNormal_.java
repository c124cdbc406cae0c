/*
 * Adds R.layout.dialog_margin_normal to a DialogMarginNormal. It follows the inflate-once pattern
 * of the other section views but registers no listener, because the class does not implement
 * OnViewChangedListener. The notifier it fires after inflating therefore gets nothing from this
 * class. The build factories create the view in code and then call onFinishInflate.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DialogMarginNormal_ extends DialogMarginNormal
    implements HasViews
{

    /**
     * Set before the inflate, so calling onFinishInflate again never adds the layout twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DialogMarginNormal_(Context context) {
        super(context);
        init_();
    }

    public DialogMarginNormal_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DialogMarginNormal_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public DialogMarginNormal_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * A view made in code gets no framework onFinishInflate call, so it is made here to add the
     * layout before returning.
     */
    public static DialogMarginNormal build(Context context) {
        DialogMarginNormal_ instance = new DialogMarginNormal_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies; every call still reaches the superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.dialog_margin_normal, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in and straight back out with nothing registered in between, so
        // the current notifier ends up unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The caller's T must match the found view's class. The result is null when no child has that
     * id.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    public static DialogMarginNormal build(Context context, AttributeSet attrs) {
        DialogMarginNormal_ instance = new DialogMarginNormal_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogMarginNormal build(Context context, AttributeSet attrs, int defStyleAttr) {
        DialogMarginNormal_ instance = new DialogMarginNormal_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static DialogMarginNormal build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        DialogMarginNormal_ instance = new DialogMarginNormal_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

}
