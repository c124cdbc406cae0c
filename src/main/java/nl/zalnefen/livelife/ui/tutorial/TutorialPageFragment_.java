/*
 * Subclass of the tutorial page fragment that wires it up. onCreate registers it for view
 * callbacks, copies the position and tutorial out of the arguments and injects the presenter.
 * onCreateView supplies the layout, and onViewCreated triggers onViewChanged, which binds the
 * image and title, wires an optional menu view and calls afterViewsInitialized. onDestroyView
 * drops the view references again. FragmentBuilder_ creates instances with their arguments already
 * stored.
 */
package nl.zalnefen.livelife.ui.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Tutorial;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TutorialPageFragment_ extends TutorialPageFragment
    implements HasViews, OnViewChangedListener {

  /**
   * This key and TUTORIAL_ARG are shared by the builder, which writes them, and
   * injectFragmentArguments_, which reads them.
   */
  public static final String POSITION_ARG = "position";

  public static final String TUTORIAL_ARG = "tutorial";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in for the duration of onCreate, so the registration in init_
    // attaches to this fragment's own notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Before onCreateView or after onDestroyView there is no view, so lookups return null.
    if (contentView_ == null) {
      return null;
    }
    return (T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    // The base class's view is used if it provides one. Otherwise the page layout is inflated
    // without attaching, because the fragment manager adds it to the container.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.view_tutorial_page, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the view and its children, so a fragment kept alive without a view does not hold the
    // destroyed hierarchy.
    contentView_ = null;
    tutorialImage = null;
    titleText = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    injectPresenter();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Notifies only once the view exists, so internalFindViewById can find the children.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    tutorialImage = (ImageView) hasViews.internalFindViewById(R.id.tutorial_page_image);
    titleText = (TextView) hasViews.internalFindViewById(R.id.tutorial_page_label);
    View view_menu = hasViews.internalFindViewById(R.id.menu);
    if (view_menu != null) {
      view_menu.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          TutorialPageFragment_.this.onMenuButtonClicked();
        }
      });
    }
    // Hands off to the base class after the fields are bound.
    afterViewsInitialized();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_ != null) {
      // An absent key leaves the default: position 0, tutorial null.
      if (args_.containsKey(POSITION_ARG)) {
        position = args_.getInt(POSITION_ARG);
      }
      if (args_.containsKey(TUTORIAL_ARG)) {
        tutorial = ((Tutorial) args_.getSerializable(TUTORIAL_ARG));
      }
    }
  }

  public static class FragmentBuilder_ extends FragmentBuilder<TutorialPageFragment_.FragmentBuilder_, TutorialPageFragment> {

    @Override
    public TutorialPageFragment build() {
      // Always creates the subclass, so the wiring above runs for every page.
      TutorialPageFragment_ fragment_ = new TutorialPageFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public TutorialPageFragment_.FragmentBuilder_ position(int position) {
      args.putInt(POSITION_ARG, position);
      return this;
    }

    public TutorialPageFragment_.FragmentBuilder_ tutorial(Tutorial tutorial) {
      args.putSerializable(TUTORIAL_ARG, tutorial);
      return this;
    }

  }

}
