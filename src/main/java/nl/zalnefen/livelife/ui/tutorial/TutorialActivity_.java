/*
 * Subclass of the tutorial activity that wires it up at creation. In onCreate it registers itself
 * for view callbacks, reads the tutorial list from the intent and injects the presenter, all
 * before the base onCreate. Setting the content view triggers onViewChanged, which looks up the
 * views, attaches click handlers and then calls onViewsInitialized. IntentBuilder_ builds the
 * launching intent from a context, a platform fragment or a support fragment, and carries the list
 * under ARRAY_LIST_EXTRA.
 */
package nl.zalnefen.livelife.ui.tutorial;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Tutorial;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TutorialActivity_ extends TutorialActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Key shared by the builder, which writes the list, and injectExtras_, which reads it back.
   */
  public static final String ARRAY_LIST_EXTRA = "arrayListExtra";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this instance's notifier current, so the registration inside init_ attaches to it. The
    // previous notifier is put back after the base onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so the extras and the presenter are ready before any base-class
    // setup.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Goes through the override below, which fires onViewChanged once the layout exists.
    setContentView(R.layout.activity_tutorial);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Lookup used by onViewChanged. It searches the activity's current content view.
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
    injectPresenter();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView variant notifies, so the view fields are rebound whenever the content
    // changes.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view,
      ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * Usage: TutorialActivity_.intent(context).arrayListExtra(list).start().
   */
  public static TutorialActivity_.IntentBuilder_ intent(Context context) {
    return new TutorialActivity_.IntentBuilder_(context);
  }

  public static TutorialActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new TutorialActivity_.IntentBuilder_(fragment);
  }

  public static TutorialActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new TutorialActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The fields are bound by id. An id missing from the layout leaves the field null, and the
    // checks below then skip its click handler.
    mViewPager = (ViewPager) hasViews.internalFindViewById(R.id.tutorial_viewpager);
    mIndicator = (CirclePageIndicator) hasViews.internalFindViewById(R.id.tutorial_indicator);
    mButton = (Button) hasViews.internalFindViewById(R.id.tutorial_button);
    mSkip = (TextView) hasViews.internalFindViewById(R.id.tutorial_skip);
    // The back view is optional in the layout and is wired only when it is present.
    View view_back = hasViews.internalFindViewById(R.id.back);
    if (view_back != null) {
      view_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          TutorialActivity_.this.onBackButtonClicked();
        }
      });
    }
    if (mSkip != null) {
      mSkip.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          TutorialActivity_.this.skipTutorial();
        }
      });
    }
    if (mButton != null) {
      mButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          TutorialActivity_.this.onTutorialButtonClick();
        }
      });
    }
    // Called last, so the fields and click handlers exist before the tutorial setup uses mButton,
    // mSkip and the pager.
    onViewsInitialized();
  }

  private void injectExtras_() {
    // If there are no extras or the key is absent, arrayListExtra stays null, and
    // onViewsInitialized treats that as a skip.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!=null) {
      if (extras_.containsKey(ARRAY_LIST_EXTRA)) {
        // Unchecked cast of the Serializable stored by the builder.
        arrayListExtra = ((ArrayList<Tutorial>) extras_.getSerializable(ARRAY_LIST_EXTRA));
      }
    }
  }

  @Override
  public void setIntent(Intent intent) {
    super.setIntent(intent);
    // Re-reads the extras when a new intent is set, so arrayListExtra follows it. The pager
    // already built is not rebuilt here.
    injectExtras_();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<TutorialActivity_.IntentBuilder_> {

    /**
     * The constructor chosen sets at most one of the two fragment fields, and that decides the
     * route in startForResult.
     */
    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, TutorialActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's activity serves as the context, so the fragment must be attached.
      super(fragment.getActivity(), TutorialActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), TutorialActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_ != null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Stores the list under ARRAY_LIST_EXTRA, which injectExtras_ reads back.
     */
    public TutorialActivity_.IntentBuilder_ arrayListExtra(ArrayList<Tutorial> arrayListExtra) {
      return super.extra(ARRAY_LIST_EXTRA, arrayListExtra);
    }

  }

}
