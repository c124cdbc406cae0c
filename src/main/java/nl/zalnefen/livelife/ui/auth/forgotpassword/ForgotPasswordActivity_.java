/*
 * Concrete activity that binds ForgotPasswordActivity's annotated fields and handlers. onCreate
 * registers this instance on its own view-change notifier, injects the presenter, runs the parent
 * onCreate and then sets the layout. Every setContentView overload fires the notifier, so
 * onViewChanged looks up the five views, attaches the back, send-button and text-change listeners,
 * and finally calls onViewsInitialized. The static intent methods return a builder that starts
 * this class from a context, a platform fragment or a support fragment.
 */
package nl.zalnefen.livelife.ui.auth.forgotpassword;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForgotPasswordActivity_
    extends ForgotPasswordActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only around init_ and super.onCreate, so the listener
    // registration lands on this activity's notifier; setContentView runs after it is restored and
    // fires onViewChangedNotifier_ directly.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout after super.onCreate means onViewChanged, and so onViewsInitialized, run
    // only once the parent's onCreate has returned.
    setContentView(R.layout.activity_forgot_password);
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
    // Calling any overload again rebinds fields and listeners and runs onViewsInitialized once
    // more, which subscribes the translation observers again.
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

  public static ForgotPasswordActivity_.IntentBuilder_ intent(Context context) {
    return new ForgotPasswordActivity_.IntentBuilder_(context);
  }

  public static ForgotPasswordActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new ForgotPasswordActivity_.IntentBuilder_(fragment);
  }

  public static ForgotPasswordActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new ForgotPasswordActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Fields are assigned even when a lookup yields null, whereas the listeners below are attached
    // only to views that exist.
    mEmail = (EditText) hasViews.internalFindViewById(R.id.forgot_password_email);
    mToolbarTitle = (TextView) hasViews.internalFindViewById(R.id.forgot_password_toolbar_title);
    mForgotPasswordTitle = (TextView) hasViews.internalFindViewById(R.id.forgot_password_title);
    mForgotPasswordMessage = (TextView) hasViews.internalFindViewById(R.id.forgot_password_message);
    mForgotPasswordButton = (Button) hasViews.internalFindViewById(R.id.forgot_password_button);
    View internalFindViewById21 = hasViews.internalFindViewById(R.id.back);
    if (internalFindViewById21!=null) {
      internalFindViewById21.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ForgotPasswordActivity_.this.onBackButtonClicked();
        }
      });
    }
    if (mForgotPasswordButton!=null) {
      mForgotPasswordButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ForgotPasswordActivity_.this.onForgotClicked();
        }
      });
    }
    // The email field is looked up a second time as a TextView so the watcher can pass it to
    // onEmailChange.
    TextView emailView = (TextView) hasViews.internalFindViewById(R.id.forgot_password_email);
    if (emailView!=null) {
      emailView.addTextChangedListener(new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Unused
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          // Unused
        }
        @Override
        public void afterTextChanged(Editable s) {
          // Only afterTextChanged forwards, once per edit, which matches the AfterTextChange
          // annotation on onEmailChange.
          ForgotPasswordActivity_.this.onEmailChange(emailView);
        }
      });
    }
    // Runs last, so the translation observers in onViewsInitialized find every field already
    // bound.
    onViewsInitialized();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, ForgotPasswordActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // getActivity is read at construction, so the fragment must already be attached for the
      // builder to have a context.
      super(fragment.getActivity(), ForgotPasswordActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), ForgotPasswordActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A support fragment takes precedence, then a platform fragment, then the context. With an
      // activity context the result is routed back to that activity; any other context gets a
      // plain start and no result.
      if (fragmentSupport_!=null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!=null) {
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
