/*
 * Generated subclass that lets TabItemView be built from code. build constructs the view and calls
 * onFinishInflate, which inflates view_tab_item into it. The notifier then runs onViewChanged,
 * which looks up the icon, divider and badge fields. The fields stay null until that has happened,
 * so bind and the other methods need a built view. updateRewardsCount is overridden so the base
 * logic runs through the UI thread executor.
 */
package nl.zalnefen.livelife.ui.location_detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TabItemView_ extends TabItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice when onFinishInflate is called by both build and the
     * framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public TabItemView_(Context context) {
        super(context);
        init_();
    }

    public static TabItemView build(Context context) {
        TabItemView_ instance = new TabItemView_(context);
        // A view created in code never gets onFinishInflate from the framework, so build calls it
        // to inflate and wire the fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_tab_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this instance's notifier the current one so the registration lands on
        // it, then restores the previous notifier so an enclosing view under construction keeps
        // its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void updateRewardsCount(final int replacementText) {
        // Hands the base update to the UI thread executor with an empty task id and no delay.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                TabItemView_.super.updateRewardsCount(replacementText);
            }

        }, 0L);

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in view_tab_item, otherwise the field stays null.
        mIcon = (ImageView) hasViews.internalFindViewById(R.id.tab_icon);
        mDivider = hasViews.internalFindViewById(R.id.tab_divider);
        mCounterBadge = (TextView) hasViews.internalFindViewById(R.id.counter_badge);
    }

}
