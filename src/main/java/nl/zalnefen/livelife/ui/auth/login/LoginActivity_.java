/*
 * Subclass of LoginActivity that wires the login layout to the parent's handlers through the
 * AndroidAnnotations view-change notifier. onCreate registers this activity as a listener on its
 * own notifier and calls injectPresenter before super.onCreate, then sets the login layout. Every
 * setContentView variant fires the notifier, which calls onViewChanged. onViewChanged finds the
 * back, login and forgot-password buttons and the email and password fields, attaches click
 * listeners and text watchers, and then calls onViewsInitialized. The nested IntentBuilder_ builds
 * intents that target this subclass and starts it from a context, a framework fragment or a
 * support fragment.
 */
package nl.zalnefen.livelife.ui.auth.login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends LoginActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The global notifier is swapped so that registerOnViewChangedListener in init_ attaches to
    // this activity's notifier. It is restored afterwards so whatever was registered before keeps
    // its own notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after super.onCreate, so onViewChanged, and with it onViewsInitialized,
    // runs only once the parent's onCreate has returned.
    setContentView(R.layout.activity_login);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked: asking for a type the view does not have fails with
    // ClassCastException where the result is assigned, not inside this method.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectPresenter();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView overload notifies, so replacing the content view runs onViewChanged
    // again and binds listeners to the new views.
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

  public static LoginActivity_.IntentBuilder_ intent(Context context) {
    return new LoginActivity_.IntentBuilder_(context);
  }

  public static LoginActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new LoginActivity_.IntentBuilder_(fragment);
  }

  public static LoginActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new LoginActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    View view_back = hasViews.internalFindViewById(R.id.back);
    View view_login = hasViews.internalFindViewById(R.id.loginLogin);
    View view_forgot_password = hasViews.internalFindViewById(R.id.loginForgotPassword);
    // A view missing from the current layout comes back null, and its handler is simply not bound.
    if (view_back != null) {
      view_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          LoginActivity_.this.onBackButtonClicked();
        }
      });
    }
    if (view_login != null) {
      view_login.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          LoginActivity_.this.onLoginClick();
        }
      });
    }
    if (view_forgot_password != null) {
      view_forgot_password.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          LoginActivity_.this.onForgotPasswordClick();
        }
      });
    }
    TextView view_email = ((TextView) hasViews.internalFindViewById(R.id.loginEmail));
    if (view_email != null) {
      view_email.addTextChangedListener(new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
          // The handler receives the field itself rather than the Editable, so it reads the
          // field's current content after each edit; the before- and on-change hooks are left
          // empty.
          LoginActivity_.this.onEmailChange(view_email);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
      });
    }
    TextView view_password = ((TextView) hasViews.internalFindViewById(R.id.loginPassword));
    if (view_password != null) {
      view_password.addTextChangedListener(new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
          LoginActivity_.this.onPasswordChange(view_password);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
      });
    }
    // Runs after binding finishes, even when some of the views were not found.
    onViewsInitialized();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<LoginActivity_.IntentBuilder_> {

    private Fragment fragment;

    private androidx.fragment.app.Fragment fragmentSupport;

    public IntentBuilder_(Context context) {
      super(context, LoginActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), LoginActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), LoginActivity_.class);
      fragmentSupport = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The launcher is chosen in this order: support fragment, then framework fragment, then an
      // Activity context. The result is delivered to whichever of these started the activity.
      if (fragmentSupport != null) {
        fragmentSupport.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (fragment != null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A non-Activity context cannot receive a result, so the activity is started plainly
            // and requestCode is ignored.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
