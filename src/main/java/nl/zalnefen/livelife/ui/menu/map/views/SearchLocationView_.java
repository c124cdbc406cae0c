/*
 * Subclass of SearchLocationView that inflates view_search_location_map into itself and assigns
 * its annotated child views. Construction registers the view with a private notifier.
 * onFinishInflate inflates the layout once and then notifies, which runs onViewChanged to find the
 * children and connect the row click to onLocationClick. The build factories call onFinishInflate
 * themselves for views made in code.
 */
package nl.zalnefen.livelife.ui.menu.map.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchLocationView_
    extends SearchLocationView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to a single pass, even if onFinishInflate runs once from build and again
     * from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SearchLocationView_(Context context) {
        super(context);
        init_();
    }

    public SearchLocationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SearchLocationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public SearchLocationView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Without the explicit onFinishInflate call, a view built here would have no children and null
     * fields. bind would then fail.
     */
    public static SearchLocationView build(Context context) {
        SearchLocationView_ instance = new SearchLocationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the inflated children directly to this LinearLayout.
            inflate(getContext(), R.layout.view_search_location_map, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is put back after registration so setup of an enclosing or sibling
        // view is not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SearchLocationView build(Context context, AttributeSet attrs) {
        SearchLocationView_ instance = new SearchLocationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SearchLocationView build(Context context, AttributeSet attrs, int defStyleAttr) {
        SearchLocationView_ instance = new SearchLocationView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static SearchLocationView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        SearchLocationView_ instance = new SearchLocationView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No cast is needed here because the generic return type is inferred as View.
        mDivider = hasViews.internalFindViewById(R.id.divider);
        mLocationName = ((TextView) hasViews.internalFindViewById(R.id.location_name));
        mDistanceView = ((TextView) hasViews.internalFindViewById(R.id.distance));
        mLocationAddress = ((TextView) hasViews.internalFindViewById(R.id.location_address));
        mLocationImageType = ((ImageView) hasViews.internalFindViewById(R.id.image_type));
        mLocationLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.location_layout));
        // The click is wired only when location_layout exists in the inflated layout.
        if (mLocationLayout!= null) {
            mLocationLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchLocationView_.this.onLocationClick();
                }
            });
        }
    }

}
