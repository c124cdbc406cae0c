/*
 * Subclass that hooks MapFragment into the fragment lifecycle. During onCreate it reads the
 * zoomInOnLocation argument and injects the presenter. It supplies the root view, then binds the
 * menu button to onMenuButtonClicked and calls afterViewsInitialized once the view exists.
 * FragmentBuilder_ creates instances carrying that argument.
 */
package nl.zalnefen.livelife.ui.menu.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapFragment_
        extends MapFragment
        implements HasViews, OnViewChangedListener
{

    public static final String ZOOM_IN_ON_LOCATION_ARG = "zoomInOnLocation";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current while init_ registers its listener, then the
        // previous notifier is restored for other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public  <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups then find
        // nothing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_map itself when the parent class supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_map, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged now that the view hierarchy exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MapFragment_.FragmentBuilder_ builder() {
        return new MapFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_menu = hasViews.internalFindViewById(R.id.menu);
        // If the layout has no menu view, no listener is set.
        if (view_menu!= null) {
            view_menu.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MapFragment_.this.onMenuButtonClicked();
                }

            }
            );
        }
        afterViewsInitialized();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Without arguments or the key, zoomInOnLocation keeps its null default, so nothing is
        // selected on load.
        if (args!= null) {
            if (args.containsKey(MapFragment_.ZOOM_IN_ON_LOCATION_ARG)) {
                zoomInOnLocation = args.getString(MapFragment_.ZOOM_IN_ON_LOCATION_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, MapFragment>
    {


        @Override
        public MapFragment build() {
            MapFragment_ fragment_ = new MapFragment_();
            // The bundle holds whatever the builder methods put into it, such as the
            // zoomInOnLocation id.
            fragment_.setArguments(args);
            return fragment_;
        }

        public MapFragment_.FragmentBuilder_ zoomInOnLocation(String zoomInOnLocation) {
            args.putString(ZOOM_IN_ON_LOCATION_ARG, zoomInOnLocation);
            return this;
        }

    }

}
