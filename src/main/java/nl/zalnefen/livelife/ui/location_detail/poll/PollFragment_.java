/*
 * Extends PollFragment with argument reading, presenter injection, a default layout and a click
 * handler for the menu button. onCreate registers the fragment on its own notifier and reads the
 * location argument before the parent's onCreate runs. onCreateView falls back to fragment_poll
 * when the parent returns no view. onViewCreated fires the notifier, which wires R.id.menu and
 * then calls afterViewsInitialized. FragmentBuilder_ creates the fragment with a serialized
 * Location stored under the "location" key.
 */
package nl.zalnefen.livelife.ui.location_detail.poll;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PollFragment_ extends PollFragment implements HasViews, OnViewChangedListener {

  public static final String LOCATION_ARG = "location";

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration in init_ goes to whichever notifier is current. This fragment's own notifier is
    // therefore swapped in until super.onCreate returns, and then the previous one is restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Before onCreateView, or after onDestroyView, there is no view, so lookups return null
    // instead of failing.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_poll, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the reference releases the old view hierarchy and makes internalFindViewById return
    // null until a new view is created.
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

  @Override
  public void onViewChanged(HasViews hasViews) {
    View view_menuButton = hasViews.internalFindViewById(R.id.menu);
    if (view_menuButton != null) {
      view_menuButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PollFragment_.this.onMenuButtonClicked();
        }
      });
    }
    // Runs after the menu listener step, whether or not R.id.menu was found.
    afterViewsInitialized();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_ != null) {
      // Without the key, location keeps whatever value it already had.
      if (args_.containsKey(LOCATION_ARG)) {
        location = (Location) args_.getSerializable(LOCATION_ARG);
      }
    }
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PollFragment> {
    @Override
    public PollFragment build() {
      PollFragment_ fragment_ = new PollFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ location(Location location) {
      args.putSerializable(LOCATION_ARG, location);
      return this;
    }
  }
}
