/*
 * Subclass of VisitedPlacesFragment that does the view lookup, injection and menu-button wiring
 * declared by the parent's annotations. In onCreate it registers itself on its own
 * OnViewChangedNotifier and injects the presenter. Once the view exists, onViewCreated fires
 * onViewChanged, which binds the three view fields and the menu click, then calls
 * afterViewsInitialized. onDestroyView sets those references to null, which is why the parent
 * checks them. New instances come from builder().
 */
package nl.zalnefen.livelife.ui.menu.profile.visited_places;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.widgets.FullWidthShimmerRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VisitedPlacesFragment_
    extends VisitedPlacesFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ registers on the current notifier. Swapping in
        // this fragment's notifier first makes it receive the registration, and the previous
        // notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no content view, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the superclass supplies no view, this inflates the layout without attaching it to
        // the container (false).
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_visited_places, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mLocationRecycler = null;
        mNoLocationsVisitedLayout = null;
        mNoLocationsVisitedText = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The presenter is injected before super.onCreate runs.
        injectPresenter();
    }

    @Override
    public void onViewCreated(
        View view,
        Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after contentView_ is set, so internalFindViewById can resolve
        // the ids.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static VisitedPlacesFragment_ .FragmentBuilder_ builder() {
        return new VisitedPlacesFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLocationRecycler = ((FullWidthShimmerRecyclerView) hasViews.internalFindViewById(R.id.locations_recycler));
        mNoLocationsVisitedLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.no_locations_layout));
        mNoLocationsVisitedText = ((TextView) hasViews.internalFindViewById(R.id.no_locations_visited));
        View viewById_menuButton = hasViews.internalFindViewById(R.id.menu);
        // The menu button is optional in the layout; its click is wired only if the view is found.
        if (viewById_menuButton!= null) {
            viewById_menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMenuButtonClicked();
                }
            });
        }
        // Runs only after all three fields and the menu click above are bound.
        afterViewsInitialized();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<VisitedPlacesFragment_.FragmentBuilder_, VisitedPlacesFragment>
    {


        @Override
        public VisitedPlacesFragment build() {
            VisitedPlacesFragment_ fragment_ = new VisitedPlacesFragment_();
            // Hands the arguments collected by FragmentBuilder to the new instance.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
