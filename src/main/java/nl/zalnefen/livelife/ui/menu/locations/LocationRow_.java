/*
 * Concrete LocationRow that inflates R.layout.view_location into itself and binds its view fields
 * by id. The constructor registers the row with its own OnViewChangedNotifier. build then calls
 * onFinishInflate, which inflates the layout once and fires that notifier, so onViewChanged fills
 * each field and wires the button to onButtonScanChatClick. A row made only with the constructor
 * has null view fields until onFinishInflate runs.
 */
package nl.zalnefen.livelife.ui.menu.locations;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationRow_ extends LocationRow
        implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation when onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public LocationRow_(Context context) {
        super(context);
        init_();
    }

    public static LocationRow build(Context context) {
        LocationRow_ instance = new LocationRow_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_location, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this row's notifier only while registering, then restores the previous one, so
        // the registration lands on this row without replacing any other notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mBackground = (SimpleDraweeView) hasViews.internalFindViewById(R.id.location_view_background);
        mAddress = (TextView) hasViews.internalFindViewById(R.id.location_view_address);
        mVisited = (TextView) hasViews.internalFindViewById(R.id.location_view_visited_label);
        mTitle = (TextView) hasViews.internalFindViewById(R.id.location_view_title);
        mDistance = (TextView) hasViews.internalFindViewById(R.id.location_view_distance);
        mCity = (TextView) hasViews.internalFindViewById(R.id.location_view_city);
        mFacebookFriends = (TextView) hasViews.internalFindViewById(R.id.location_view_facebook_friends);
        mAreAtThisLocation = (TextView) hasViews.internalFindViewById(R.id.location_view_are_here_tv);
        mFacebookIcon = (ImageView) hasViews.internalFindViewById(R.id.location_view_fb_icon);
        mButton = (Button) hasViews.internalFindViewById(R.id.location_view_button);
        mContainer = (ConstraintLayout) hasViews.internalFindViewById(R.id.container);
        mLocationTypeIcon = (ImageView) hasViews.internalFindViewById(R.id.location_view_type_icon);
        // The click handler is attached only when the layout holds the button.
        if (mButton != null) {
            mButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocationRow_.this.onButtonScanChatClick();
                }
            });
        }
    }

}
