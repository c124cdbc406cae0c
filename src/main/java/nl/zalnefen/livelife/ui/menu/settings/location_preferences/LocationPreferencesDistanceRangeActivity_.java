/*
 * Extends the distance range activity with AndroidAnnotations wiring. onCreate registers the
 * activity on its own notifier and injects the presenter. Then setContentView inflates the layout
 * and fires the notifier, which calls onViewChanged. That finds the views, attaches the back and
 * save click handlers and finally calls onViewsInitialized. IntentBuilder_ starts the activity
 * from a context, a support fragment or a framework fragment.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.jaygoo.widget.RangeSeekBar;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationPreferencesDistanceRangeActivity_
    extends LocationPreferencesDistanceRangeActivity
    implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier swap must wrap init_ and super.onCreate so that the registration lands on this
    // activity's notifier; it is restored before setContentView.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Comes after injectPresenter in init_, because the notification it triggers ends in
    // onViewsInitialized, which calls getPresenter.
    setContentView(R.layout.activity_location_preferences_distance_range);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectPresenter();
  }

  /**
   * Each setContentView overload notifies after setting the content, so the views are looked up
   * again whenever the content is replaced.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  public static IntentBuilder_ intent(android.app.Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mSeekbar = ((RangeSeekBar) hasViews.internalFindViewById(R.id.seekBar));
    mToolbarTitle = ((TextView) hasViews.internalFindViewById(R.id.toolbar_title));
    mSaveButton = ((Button) hasViews.internalFindViewById(R.id.button_save));
    mCurrentLocation = ((TextView) hasViews.internalFindViewById(R.id.current_location_tv));
    View view_back = ((View) hasViews.internalFindViewById(R.id.back));
    // The click handler is attached only if the layout contains this view; the save button below
    // follows the same rule.
    if (view_back!= null) {
      view_back.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          onBackButtonClicked();
        }

      }
      );
    }
    if (mSaveButton!= null) {
      mSaveButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          onSaveClick();
        }

      }
      );
    }
    // Runs last, so the view fields and click handlers above are set before the activity's own
    // setup uses them.
    onViewsInitialized();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<LocationPreferencesDistanceRangeActivity_.IntentBuilder_>
  {

    private androidx.fragment.app.Fragment fragmentSupport_;

    private Fragment fragment_;

    public IntentBuilder_(Context context) {
      super(context, LocationPreferencesDistanceRangeActivity_.class);
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), LocationPreferencesDistanceRangeActivity_.class);
      fragmentSupport_ = fragment;
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), LocationPreferencesDistanceRangeActivity_.class);
      fragment_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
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

  }

}
