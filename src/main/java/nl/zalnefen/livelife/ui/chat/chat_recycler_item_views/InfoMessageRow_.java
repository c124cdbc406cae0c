/*
 * Extends InfoMessageRow so that the first onFinishInflate call inflates view_info_message_row
 * into the row itself and then tells notifier listeners that its views exist. The static build
 * methods construct the row and call onFinishInflate right away, because a view created in code
 * does not get that call from layout inflation. The alreadyInflated_ flag keeps a later framework
 * call from inflating the layout a second time. init_ installs and then restores the notifier with
 * no step in between, so nothing registers during that window.
 */
package nl.zalnefen.livelife.ui.chat.chat_recycler_item_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoMessageRow_ extends InfoMessageRow implements HasViews {
    /**
     * Without this flag, calling build() and then receiving a framework onFinishInflate would add
     * the layout's children twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InfoMessageRow_(Context context) {
        super(context);
        init_();
    }

    public InfoMessageRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public InfoMessageRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static InfoMessageRow build(Context context) {
        InfoMessageRow_ instance = new InfoMessageRow_(context);
        // A row constructed in code is never passed through XML inflation, so this call is what
        // actually adds the layout's children.
        instance.onFinishInflate();
        return instance;
    }

    public static InfoMessageRow build(Context context, AttributeSet attrs) {
        InfoMessageRow_ instance = new InfoMessageRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static InfoMessageRow build(Context context, AttributeSet attrs, int defStyleAttr) {
        InfoMessageRow_ instance = new InfoMessageRow_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's views directly as children of this
            // row.
            inflate(getContext(), R.layout.view_info_message_row, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass call happens on every invocation, including repeats after the layout has
        // already been inflated.
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this row's own hierarchy, so ids from the layout resolve to null until
        // onFinishInflate has inflated it.
        return (T) findViewById(id);
    }
}
