/*
 * Extends ShareLocationMapFragment so that the optional zoomInOnLocation argument, the presenter
 * and the menu and back clicks are wired in. onCreate makes this fragment's notifier current while
 * init_ registers the fragment, copies the argument and calls injectPresenter, then restores the
 * previous notifier. onCreateView keeps the inflated root in contentView_, and view lookups search
 * it. onViewCreated notifies the listener, which binds the click handlers and calls
 * afterViewsInitialized. FragmentBuilder_ creates instances with the argument bundle already
 * attached.
 */
package nl.zalnefen.livelife.ui.share_location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareLocationMapFragment_
    extends ShareLocationMapFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by injectFragmentArguments_ and FragmentBuilder_.zoomInOnLocation.
     */
    public static final String ZOOM_IN_ON_LOCATION_ARG = "zoomInOnLocation";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap has to surround init_, because registration attaches to the current
        // notifier; restoring it afterwards keeps later registrations off this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T
        extends View > T internalFindViewById(int id) {
        // Between onDestroyView and the next onCreateView there is no root, so lookups return null
        // instead of failing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used if it supplies one; only a null result falls back to inflating
        // the map layout, without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_share_location_map, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root lets internalFindViewById return null once the view hierarchy is gone.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate, so zoomInOnLocation is set when the parent's
        // onCreate runs.
        injectFragmentArguments_();
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after contentView_ is set in onCreateView, so the lookups in onViewChanged search
        // the new root.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShareLocationMapFragment_.FragmentBuilder_ builder() {
        return new ShareLocationMapFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View menu = hasViews.internalFindViewById(R.id.menu);
        View menuBack = hasViews.internalFindViewById(R.id.menuBack);
        // Views missing from the layout are skipped, and afterViewsInitialized is called either
        // way.
        if (menu != null) {
            menu.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onMenuButtonClicked();
                }
            });
        }
        if (menuBack != null) {
            menuBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    backPressed();
                }
            });
        }
        // Called once per onViewCreated, so it runs again each time the view is recreated.
        afterViewsInitialized();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Without arguments or without the key, zoomInOnLocation keeps its current value.
            if (args_.containsKey(ZOOM_IN_ON_LOCATION_ARG)) {
                zoomInOnLocation = args_.getString(ZOOM_IN_ON_LOCATION_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ShareLocationMapFragment_.FragmentBuilder_, ShareLocationMapFragment>
    {


        @Override
        public ShareLocationMapFragment build() {
            // Always builds the subclass, so arguments are injected and clicks are bound; the
            // return type is the parent type.
            ShareLocationMapFragment_ fragment_ = new ShareLocationMapFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ShareLocationMapFragment_.FragmentBuilder_ zoomInOnLocation(String zoomInOnLocation) {
            // Stores the string under ZOOM_IN_ON_LOCATION_ARG, and returns this for chaining
            // before build.
            args.putString(ZOOM_IN_ON_LOCATION_ARG, zoomInOnLocation);
            return this;
        }

    }

}
