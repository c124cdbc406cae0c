/*
 * Subclass of FullScreenVideoAdFragment that wires it into the AndroidAnnotations lifecycle. In
 * onCreate it registers itself for view changes, reads the serialized destination argument and
 * calls injectPresenter. onCreateView falls back to inflating the video ad layout when the parent
 * returns no view. onViewCreated then fires the notifier, whose onViewChanged binds the menu click
 * and calls afterViewsInitialized. Instances come from builder(), which writes the destination
 * into the arguments bundle that is read back at creation.
 */
package nl.zalnefen.livelife.ui.ad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FullScreenVideoAdFragment_
    extends FullScreenVideoAdFragment
    implements HasViews, OnViewChangedListener {

  public static final String DESTINATION_ARG = "destination";

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle bundle) {
    // The static notifier is swapped in so that registerOnViewChangedListener in init_ records
    // this fragment on its own notifier, then put back so other components are unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before the view is created or after it is destroyed, so lookups outside the
    // view's lifetime find nothing instead of failing.
    return (contentView_==null)?null:(T) contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_full_screen_video_ad, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so internalFindViewById no longer reaches into a detached view tree.
    contentView_ = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    injectPresenter();
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    View internalFindViewById11 = hasViews.internalFindViewById(R.id.menu);
    if (internalFindViewById11!=null) {
      internalFindViewById11.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          FullScreenVideoAdFragment_.this.onMenuButtonClicked();
        }
      });
    }
    // Runs after the click is bound, so afterViewsInitialized sees a wired menu; it still runs
    // when the menu view is absent.
    afterViewsInitialized();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_!=null) {
      // With no bundle or no key, destination keeps whatever value it already had.
      if (args_.containsKey(DESTINATION_ARG)) {
        destination = (FullScreenVideoAdFragment.Destination) args_.getSerializable(DESTINATION_ARG);
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, FullScreenVideoAdFragment> {

    @Override
    public FullScreenVideoAdFragment build() {
      FullScreenVideoAdFragment_ fragment_ = new FullScreenVideoAdFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ destination(FullScreenVideoAdFragment.Destination destination) {
      args.putSerializable(DESTINATION_ARG, destination);
      return this;
    }
  }
}
