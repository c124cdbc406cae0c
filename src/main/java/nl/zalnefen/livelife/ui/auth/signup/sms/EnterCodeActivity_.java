/*
 * Wraps EnterCodeActivity with view binding, intent-extra injection and a typed intent builder
 * from AndroidAnnotations. onCreate registers the activity with its own OnViewChangedNotifier,
 * reads the phoneNr extra and calls injectPresenter, all before the superclass onCreate, and only
 * then sets the layout. Every setContentView overload notifies that notifier, which runs
 * onViewChanged to wire the back and resend buttons and then call onViewsInitialized.
 * IntentBuilder_ writes the same phoneNr key that injectExtras_ reads back.
 */
package nl.zalnefen.livelife.ui.auth.signup.sms;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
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

public final class EnterCodeActivity_ extends EnterCodeActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Extra key shared by IntentBuilder_.phoneNr and injectExtras_; changing it on only one side
   * would leave phoneNr unset in the started activity.
   */
  public static final String PHONE_NR_EXTRA = "phoneNr";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this activity's notifier the current static one, so the registerOnViewChangedListener
    // call in init_ attaches to it; the previous notifier is put back after super.onCreate so
    // whichever one was current before stays current.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Extras and the presenter hook run before super.onCreate, so the superclass already sees
    // phoneNr when its onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after the notifier swap is undone; this call still reaches the local
    // notifier through the override below, which triggers onViewChanged once the views exist.
    setContentView(R.layout.activity_enter_code);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so asking for the wrong T fails with ClassCastException at the
    // caller's assignment.
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
    injectPresenter();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Because each content change notifies, any later setContentView call runs onViewChanged
    // again, rebinding the click listeners and calling onViewsInitialized again.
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
    final View view_base_button_next = hasViews.internalFindViewById(R.id.resend);
    // The null checks let a layout without the back or resend view load without a crash; the
    // matching handler is then never wired.
    if (view_base_button_back != null) {
      view_base_button_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          EnterCodeActivity_.this.onBackButtonClicked();
        }
      }
      );
    }
    if (view_base_button_next != null) {
      view_base_button_next.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          EnterCodeActivity_.this.sendCodeToPhone();
        }
      }
      );
    }
    // Runs after both listeners are attached, so onViewsInitialized can rely on the buttons
    // already responding.
    onViewsInitialized();
  }

  private void injectExtras_() {
    Bundle extras_ = this.getIntent().getExtras();
    // With no extras, or with extras that lack the key, phoneNr keeps whatever value it already
    // held.
    if (extras_!= null) {
      if (extras_.containsKey(PHONE_NR_EXTRA)) {
        phoneNr = extras_.getString(PHONE_NR_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Reading the extras again keeps phoneNr in step with an intent set after creation.
    injectExtras_();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, EnterCodeActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), EnterCodeActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), EnterCodeActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The launch target is chosen in this order: support fragment, platform fragment, Activity
      // context, then any other Context; with a plain Context startActivity is used, so
      // requestCode is dropped and no result comes back.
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

    public IntentBuilder_ phoneNr(String phoneNr) {
      // Stores the number under PHONE_NR_EXTRA, so intent(context).phoneNr(x) leads injectExtras_
      // in the new activity to assign x to phoneNr.
      return super.extra(PHONE_NR_EXTRA, phoneNr);
    }
  }
}
