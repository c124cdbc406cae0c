/*
 * Adds view wiring and argument handling to the high-score fragment through AndroidAnnotations
 * helpers. onCreate registers this fragment as a view-change listener and copies the "location"
 * argument into the location field before the superclass runs. onCreateView keeps the root view so
 * that internalFindViewById can search it. onViewCreated then fires the notifier, which binds the
 * menu button and calls afterViewsInitialized. FragmentBuilder_ creates an instance with its
 * arguments already set.
 */
package nl.zalnefen.livelife.ui.location_detail.highscores;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationHighScoreFragment_ extends LocationHighScoreFragment
        implements HasViews, OnViewChangedListener {

    public static final String LOCATION_ARG = "location";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no content view is held, that is before onCreateView or after
        // onDestroyView.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The static notifier is swapped for this fragment's own one so that the registration
        // inside init_ lands on onViewChangedNotifier_. The previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so location is already filled from the arguments when the
        // superclass creation code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated here only when the superclass supplies no view of its own.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_high_score_location, container, false);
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
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        View toolbarButtonView = hasViews.internalFindViewById(R.id.menu);
        if (toolbarButtonView != null) {
            toolbarButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMenuButtonClicked();
                }
            });
        }

        // Runs after the click listener is set. A layout without the menu id skips the listener
        // but still reaches this call.
        afterViewsInitialized();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(LOCATION_ARG)) {
                location = (Location) args_.getSerializable(LOCATION_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LocationHighScoreFragment> {

        @Override
        public LocationHighScoreFragment build() {
            LocationHighScoreFragment_ fragment_ = new LocationHighScoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
        public FragmentBuilder_ location(Location location) {
            // The literal key matches LOCATION_ARG, which injectFragmentArguments_ reads back and
            // casts to Location.
            args.putSerializable("location", location);
            return this;
        }
    }
}
