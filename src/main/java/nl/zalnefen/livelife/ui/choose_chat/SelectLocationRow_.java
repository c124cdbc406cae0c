/*
 * Extends SelectLocationRow so that its children come from R.layout.view_choose_location, inflated
 * straight into the row, after which the row's notifier is told its views exist. The static build
 * methods construct a row and call onFinishInflate at once. A row created in code therefore gets
 * the same one-time inflation as a row inflated from XML.
 */
package nl.zalnefen.livelife.ui.choose_chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectLocationRow_
    extends SelectLocationRow
    implements HasViews
{

    /**
     * Makes onFinishInflate inflate and notify at most once, even if both a build method and the
     * framework call it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectLocationRow_(Context context) {
        super(context);
        init_();
    }

    public SelectLocationRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SelectLocationRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static SelectLocationRow build(Context context) {
        SelectLocationRow_ instance = new SelectLocationRow_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SelectLocationRow build(Context context, AttributeSet attrs) {
        SelectLocationRow_ instance = new SelectLocationRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SelectLocationRow build(Context context, AttributeSet attrs, int defStyle) {
        SelectLocationRow_ instance = new SelectLocationRow_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's views directly under this row.
            inflate(getContext(), R.layout.view_choose_location, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including repeats where inflation is skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this row's notifier in and restores the previous one at once; nothing registers in
        // between, so the notifier holds no listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lets HasViews callers look up a child of the inflated layout by id; findViewById returns
     * null when no child has that id.
     */
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
