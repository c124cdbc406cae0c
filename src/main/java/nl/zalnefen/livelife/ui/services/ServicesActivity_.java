/*
 * Subclass that binds the screen's views and click listeners and supplies intent builders to start
 * it. onCreate injects the presenter, then setContentView fires the view-changed notifier. Its
 * onViewChanged looks up each view, attaches the back, continue and location click handlers, sets
 * the HTML sub-message and finally calls onViewsInitialized. IntentBuilder_ starts the activity
 * from a context, a platform fragment or a support fragment.
 */
package nl.zalnefen.livelife.ui.services;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ServicesActivity_ extends ServicesActivity implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This notifier is swapped in only around init_ and super.onCreate, so listener registration
    // lands on it; the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate, so the presenter is injected before the parent onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating the layout triggers onViewChanged through the overridden setContentView.
    setContentView(R.layout.activity_services);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectPresenter();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView variant notifies, so any new content rebinds every view field.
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

  public static ServicesActivity_.IntentBuilder_ intent(Context context) {
    return new ServicesActivity_.IntentBuilder_(context);
  }

  public static ServicesActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new ServicesActivity_.IntentBuilder_(fragment);
  }

  public static ServicesActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new ServicesActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Views are looked up by id; any view missing from the layout stays null and gets no listener.
    mSubMessage = (TextView) hasViews.internalFindViewById(R.id.services_submessage);
    mLocation = (Button) hasViews.internalFindViewById(R.id.services_location);
    mContinue = (TextView) hasViews.internalFindViewById(R.id.services_continue);
    mServicesMessage = (TextView) hasViews.internalFindViewById(R.id.services_message);
    mLoadingCircle = (ProgressBar) hasViews.internalFindViewById(R.id.loading_circle);
    mBack = hasViews.internalFindViewById(R.id.back);
    if (mBack != null) {
      mBack.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          ServicesActivity_.this.onBackButtonClicked();
        }

      });
    }
    if (mContinue != null) {
      mContinue.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          ServicesActivity_.this.onContinueClicked();
        }

      });
    }
    if (mLocation != null) {
      mLocation.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          ServicesActivity_.this.onLocationClicked();
        }

      });
    }
    if (mSubMessage != null) {
      {
        // Initial HTML text; the translated, bolded version that onViewsInitialized sets up
        // replaces it when it arrives.
        mSubMessage.setText(Html.fromHtml(getString(R.string.services_submessage)));
      }
    }
    // Called last, after all fields are bound, because it uses mLocation, mServicesMessage and
    // mContinue.
    onViewsInitialized();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<ServicesActivity_.IntentBuilder_> {

    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, ServicesActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // Uses the fragment's activity as the context but keeps the fragment so the result returns
      // to it.
      super(fragment.getActivity(), ServicesActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), ServicesActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Picks the starter in order: support fragment, then platform fragment, then activity. A
      // plain non-activity context has no result channel, so it falls back to startActivity and
      // the requestCode is not used.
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

  }

}
