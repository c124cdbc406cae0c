/*
 * Subclass that inflates the price-range row layout and looks up its child views. build constructs
 * an instance and calls onFinishInflate. That call inflates the layout into the view once, guarded
 * by alreadyInflated_, then notifies the registered listener, which is this object. onViewChanged
 * then assigns the title, check image and holder fields. init_ registers that listener with this
 * instance's own notifier by swapping it in as the current one and restoring the previous notifier
 * afterwards.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import android.content.Context;
import android.view.View;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationPriceRangeOptionItem_
        extends LocationPriceRangeOptionItem
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public LocationPriceRangeOptionItem_(Context context) {
        super(context);
        init_();
    }

    public static LocationPriceRangeOptionItem build(Context context) {
        LocationPriceRangeOptionItem_ instance = new LocationPriceRangeOptionItem_(context);
        // A view built in code is not inflated from XML, so this explicit call is what creates the
        // child views and fills the fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The guard stops a second call from inflating the layout again and adding duplicate
        // children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_price_range, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTitle = hasViews.internalFindViewById(R.id.location_price_title);
        mCheckbox = hasViews.internalFindViewById(R.id.location_price_check);
        mHolder = hasViews.internalFindViewById(R.id.holder);
    }
}
