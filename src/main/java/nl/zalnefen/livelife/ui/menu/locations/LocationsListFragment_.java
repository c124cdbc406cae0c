/*
 * A LocationsListFragment subclass that hooks the fragment lifecycle into the AndroidAnnotations
 * view-binding API. onCreate installs this fragment's own notifier. While it is active, init_
 * registers the fragment as a view listener and injects the presenter. onCreateView keeps the root
 * view, and onViewCreated fires the notifier. onViewChanged then attaches click handlers and calls
 * afterViewsInitialized. FragmentBuilder_ creates this subclass, so these hooks apply to every
 * fragment built through it.
 */
package nl.zalnefen.livelife.ui.menu.locations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import nl.zalnefen.livelife.R;

public final class LocationsListFragment_ extends LocationsListFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    public void onCreate(Bundle savedInstanceState) {
        // The listener registration inside init_ goes to whichever notifier is current, so this
        // one is swapped in first. The previous one is restored afterwards so later registrations
        // elsewhere are not captured.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the presenter is injected before the superclass
        // onCreate body executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // There is no view before onCreateView or after onDestroyView, so lookups then return
        // null.
        if (view == null) {
            return null;
        }
        // The cast is unchecked. A caller expecting the wrong view type gets a ClassCastException
        // where the result is used.
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The superclass may return no view, and then the fragment_locations layout is
            // inflated without attaching it to the container.
            contentView_ = inflater.inflate(R.layout.fragment_locations, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes later lookups return null and releases the destroyed view
        // hierarchy.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LocationsListFragment_.FragmentBuilder_ builder() {
        return new LocationsListFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these views may be absent from the layout, and only the ones found get a
        // listener.
        View viewById = hasViews.internalFindViewById(R.id.menu);
        View viewById2 = hasViews.internalFindViewById(R.id.locationsToolbarMapIcon);
        View viewById3 = hasViews.internalFindViewById(R.id.locationsSearchView);
        if (viewById != null) {
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocationsListFragment_.this.onMenuButtonClicked();
                }
            });
        }
        if (viewById2 != null) {
            viewById2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocationsListFragment_.this.onToolbarMapClick$app_prodRelease();
                }
            });
        }
        if (viewById3 != null) {
            viewById3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click on the search view, not a focus change, calls this handler.
                    LocationsListFragment_.this.onSearchViewFocusChanged$app_prodRelease();
                }
            });
        }
        // Runs after the listeners are attached, and again each time a new view is created.
        afterViewsInitialized();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<LocationsListFragment_.FragmentBuilder_, LocationsListFragment> {

        @Override
        public LocationsListFragment build() {
            LocationsListFragment_ fragment_ = new LocationsListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
