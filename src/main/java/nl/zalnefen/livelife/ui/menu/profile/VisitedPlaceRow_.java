/*
 * Connects a VisitedPlaceRow to its layout. build creates the row and then forces onFinishInflate.
 * That call inflates view_visited_location into the row once and fires the row's own notifier. The
 * row is the only listener on that notifier, so onViewChanged copies the six child views into the
 * inherited fields. The constructor registers that listener through init_ before any inflation can
 * happen.
 */
package nl.zalnefen.livelife.ui.menu.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VisitedPlaceRow_ extends VisitedPlaceRow
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Stops the layout from being inflated a second time if onFinishInflate runs again after build
     * has already called it.
     */
    private boolean alreadyInflated_ = false;

    public VisitedPlaceRow_(Context context) {
        super(context);
        init_();
    }

    public static VisitedPlaceRow build(Context context) {
        VisitedPlaceRow_ instance = new VisitedPlaceRow_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_visited_location, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this row's notifier current so the static register call attaches the row to it and
        // not to another notifier. The previous notifier is then restored, so other views being
        // set up are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes that id names a widget of that type in the layout. An id missing from
        // the layout leaves its field null.
        mBackground = (SimpleDraweeView) hasViews.internalFindViewById(R.id.location_view_background);
        mAddress = (TextView) hasViews.internalFindViewById(R.id.location_view_address);
        mVisited = (TextView) hasViews.internalFindViewById(R.id.location_view_visited_label);
        mTitle = (TextView) hasViews.internalFindViewById(R.id.location_view_title);
        mDistance = (TextView) hasViews.internalFindViewById(R.id.location_view_distance);
        mCityView = (TextView) hasViews.internalFindViewById(R.id.location_view_city);
    }

}
