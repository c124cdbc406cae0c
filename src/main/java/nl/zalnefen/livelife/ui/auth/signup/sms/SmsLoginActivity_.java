/*
 * Wraps SmsLoginActivity with view binding and a typed intent builder. onCreate registers the
 * activity with its own notifier and calls injectPresenter before the superclass onCreate, then
 * sets activity_sms_login. Each setContentView overload notifies, which runs onViewChanged. That
 * method wires the back button to onBackButtonClicked and the next button to
 * gotoEnterCodeActivity, then calls onViewsInitialized. IntentBuilder_ only chooses how to launch
 * and adds no extras.
 */
package nl.zalnefen.livelife.ui.auth.signup.sms;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SmsLoginActivity_ extends SmsLoginActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Same notifier swap as in EnterCodeActivity_: the registration in init_ lands on this
    // activity's notifier, and the previous one is restored before the layout is set.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here fires onViewChanged through the setContentView override, after
    // super.onCreate has finished.
    setContentView(R.layout.activity_sms_login);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  /**
   * Unlike EnterCodeActivity_, no extras are read; only the listener registration and
   * injectPresenter run before super.onCreate.
   */
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectPresenter();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying on every content change means calling setContentView again rebinds both buttons
    // and calls onViewsInitialized again.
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

  public static IntentBuilder_ intent(Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    final View view_base_button_back = hasViews.internalFindViewById(R.id.back);
    // The next action is bound to the view with id nextButton; if the layout lacks it, the null
    // check below leaves gotoEnterCodeActivity without a click trigger.
    final View view_base_button_next = hasViews.internalFindViewById(R.id.nextButton);
    if (view_base_button_back != null) {
      view_base_button_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SmsLoginActivity_.this.onBackButtonClicked();
        }
      }
      );
    }
    if (view_base_button_next != null) {
      view_base_button_next.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SmsLoginActivity_.this.gotoEnterCodeActivity();
        }
      }
      );
    }
    // Called after both listeners are set, once for each setContentView.
    onViewsInitialized();
  }

  /**
   * The builder carries no extra setters, so SmsLoginActivity is started without any injected
   * values.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, SmsLoginActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), SmsLoginActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), SmsLoginActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Same launch order as EnterCodeActivity_.IntentBuilder_: support fragment, platform
      // fragment, Activity, then plain Context; only the last path drops requestCode, because
      // startActivity returns no result.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
