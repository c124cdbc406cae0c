/*
 * Generated subclass that inflates view_location_event_item into LocationEventView and wires its
 * fields and click handler. The constructors register the instance with its own notifier, then a
 * build method calls onFinishInflate, which inflates the layout once. The notifier then runs
 * onViewChanged, which looks up the five views and routes clicks on the parent view to
 * onEventClicked. There are two constructor and build pairs, one taking layout attributes,
 * matching the base constructors.
 */
package nl.zalnefen.livelife.ui.location_detail.events;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationEventView_ extends LocationEventView implements HasViews, OnViewChangedListener {

    /**
     * Stops a second inflation when onFinishInflate is called by both build and the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public LocationEventView_(Context context) {
        super(context);
        init_();
    }

    public LocationEventView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Variant with layout attributes. Code-built views never get onFinishInflate from the
     * framework, so it is called here.
     */
    public static LocationEventView build(Context context, AttributeSet attrs) {
        LocationEventView_ instance = new LocationEventView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_location_event_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily makes this instance's notifier the current one so the listener registration
        // lands on it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * The adapter builds its rows through this variant.
     */
    public static LocationEventView build(Context context) {
        LocationEventView_ instance = new LocationEventView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews views) {
        mEventBackground = (SimpleDraweeView) views.internalFindViewById(R.id.event_background);
        mEventTitle = (TextView) views.internalFindViewById(R.id.event_title);
        mEventLocationName = (TextView) views.internalFindViewById(R.id.event_location_name);
        mEventDate = (TextView) views.internalFindViewById(R.id.event_date);
        mPeopleAttendingCount = (TextView) views.internalFindViewById(R.id.people_attending_count);
        // The click handler is attached only if the layout has a parent view; without it, row
        // clicks are never delivered.
        View view_parent = views.internalFindViewById(R.id.parent);
        if (view_parent != null) {
            view_parent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LocationEventView_.this.onEventClicked();
                }
            });
        }
    }

}
