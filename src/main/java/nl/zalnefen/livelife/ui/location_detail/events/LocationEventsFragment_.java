/*
 * Adds view binding, argument reading and a builder on top of LocationEventsFragment. In onCreate
 * it makes its own notifier the current one, so that init_ registers this fragment as a view
 * listener, reads the mLocation argument and calls injectPresenter before the superclass onCreate
 * runs; afterwards the previous notifier is put back. onCreateView keeps the superclass view or
 * inflates fragment_location_events, and onViewCreated fires the notifier, which runs
 * onViewChanged to look up the views, wire the menu click and call afterViewsInitialized.
 * FragmentBuilder_ creates instances whose arguments bundle carries the Location.
 */
package nl.zalnefen.livelife.ui.location_detail.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationEventsFragment_
    extends LocationEventsFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    public final static String M_LOCATION_ARG = "mLocation";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, and registration at init_ goes to
        // whichever notifier is current, so the swap must wrap init_ and be undone afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs first, so mLocation and the presenter are already set when the superclass
        // onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because contentView_ is only
        // set between the two; the unchecked cast means a wrong T fails with ClassCastException at
        // the caller.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return ((T) view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply its own view, and inflation is only the fallback; attachToRoot
        // is false because the fragment manager adds the view to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_location_events, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the view references are dropped here and rebound
        // by the next onViewChanged.
        contentView_ = null;
        mEventsRecyclerView = null;
        mNoEvents = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        injectPresenter();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ is already set from onCreateView, so the lookups in onViewChanged find the
        // inflated children.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mEventsRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.events_recycler_view));
        mNoEvents = ((TextView) hasViews.internalFindViewById(R.id.events_no_events));
        // The menu view may be missing from the layout, in which case no click handler is
        // attached.
        View view_menu = hasViews.internalFindViewById(R.id.menu);
        if (view_menu!= null) {
            view_menu.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onMenuButtonClicked();
                }

            });
        }
        // Runs only after every view field above has been bound.
        afterViewsInitialized();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments or no mLocation key, mLocation keeps its current value, which is null
        // on a fresh instance.
        if (args!= null) {
            if (args.containsKey(M_LOCATION_ARG)) {
                mLocation = ((Location) args.getSerializable(M_LOCATION_ARG));
            }
        }
    }

    public final static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_ , LocationEventsFragment >
    {
        public FragmentBuilder_ mLocation(Location mLocation) {
            args.putSerializable(M_LOCATION_ARG, mLocation);
            return this;
        }

        @Override
        public LocationEventsFragment  build() {
            // The subclass is built so that the binding above takes effect, even though callers
            // get the base type back.
            LocationEventsFragment_ fragment_ = new LocationEventsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
