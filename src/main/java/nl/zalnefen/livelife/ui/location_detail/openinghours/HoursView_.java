/*
 * Adds layout inflation and view binding to HoursView through AndroidAnnotations helpers. Every
 * constructor registers this view with its own notifier. onFinishInflate then inflates
 * view_hours_per_day into the view once and fires the notifier, which makes onViewChanged fill the
 * three view fields. The static build methods construct an instance and call onFinishInflate
 * directly, so an instance made in code is inflated and bound before it is returned.
 */
package nl.zalnefen.livelife.ui.location_detail.openinghours;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HoursView_ extends HoursView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HoursView_(Context context) {
        super(context);
        init_();
    }

    public HoursView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public HoursView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HoursView_(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static HoursView build(Context context) {
        HoursView_ instance = new HoursView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second call from inflating the layout again and adding a duplicate set
        // of children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_hours_per_day, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped so that registerOnViewChangedListener attaches to this
        // instance's notifier. The previous notifier is then restored so other views are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static HoursView build(Context context, AttributeSet attrs) {
        HoursView_ instance = new HoursView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static HoursView build(Context context, AttributeSet attrs, int defStyleAttr) {
        HoursView_ instance = new HoursView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static HoursView build(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        HoursView_ instance = new HoursView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view's own children, so it returns null for any id before the layout
        // is inflated in onFinishInflate.
        return (T) findViewById(id);
    }

    public void onViewChanged(HasViews hasViews) {
        // Until this runs the three fields are null, so HoursView methods that touch
        // mHoursContainer must wait until onFinishInflate has run.
        mLabelMonday = hasViews.internalFindViewById(R.id.opening_hours_label_monday);
        mTimeMonday = hasViews.internalFindViewById(R.id.opening_hours_time_monday);
        mHoursContainer = hasViews.internalFindViewById(R.id.hours_container);
    }

}
