/*
 * Wires SearchLocationsMapFragment to its layout and view callbacks. On creation it registers
 * itself for view-change notification and injects the presenter; once the view exists, it looks up
 * the menu button, map icon and search field and routes their clicks, focus changes and text edits
 * to the parent fragment's handlers. The builder creates this subclass and passes the arguments
 * on.
 */
package nl.zalnefen.livelife.ui.menu.map;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchLocationsMapFragment_ extends SearchLocationsMapFragment implements HasViews, OnViewChangedListener {
  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's own notifier so the listener registered in init_ binds to it, then
    // puts back the previous one so other components keep theirs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so the presenter is injected before the parent's creation code
    // runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Lookups give null before onCreateView and after onDestroyView, so onViewChanged skips any
    // view it cannot find.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    // The layout is inflated only when the parent class returns no view of its own.
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_search_locations_map, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the root here makes later lookups return null instead of views from a destroyed
    // layout.
    contentView_ = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectPresenter();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged only after the parent has handled the new view.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  /**
   * Each listener is attached only when its view exists in the layout; the search field gets both
   * a focus listener and a text watcher.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    View view_menu = hasViews.internalFindViewById(R.id.menu);
    View view_locationsToolbarMapIcon = hasViews.internalFindViewById(R.id.locationsToolbarMapIcon);
    View view_searchView = hasViews.internalFindViewById(R.id.locationsSearchField);
    if (view_menu != null) {
      view_menu.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SearchLocationsMapFragment_.this.onMenuButtonClicked();
        }
      });
    }
    if (view_locationsToolbarMapIcon != null) {
      view_locationsToolbarMapIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SearchLocationsMapFragment_.this.gotoLocationsListFragment();
        }
      });
    }
    if (view_searchView != null) {
      view_searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
          SearchLocationsMapFragment_.this.onSearchViewFocusChangeCallback$app_prodRelease(hasFocus);
        }
      });
    }
    // The text watcher only uses afterTextChanged; the other two callbacks do nothing.
    TextView view_searchText = ((TextView) hasViews.internalFindViewById(R.id.locationsSearchField));
    if (view_searchText != null) {
      view_searchText.addTextChangedListener(new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
          SearchLocationsMapFragment_.this.afterTextChange$app_prodRelease(s);
        }
      });
    }
    // Runs after every listener is attached, so the parent's setup code can depend on them.
    afterViewsInitialized();
  }

  /**
   * Builds this subclass rather than the parent class, so the returned fragment has the layout and
   * listener wiring; the collected arguments are set before it is returned.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SearchLocationsMapFragment> {
    @Override
    public SearchLocationsMapFragment build() {
      SearchLocationsMapFragment_ fragment_ = new SearchLocationsMapFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
