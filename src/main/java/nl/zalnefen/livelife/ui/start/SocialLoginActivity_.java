/*
 * Concrete AndroidAnnotations subclass of SocialLoginActivity that other screens start through its
 * intent builders. onCreate injects the presenter and registers this activity as a view listener
 * before the parent's onCreate runs, then sets the layout. Every setContentView overload fires the
 * notifier, which calls onViewChanged to look up the annotated views, attach click listeners and
 * finally call onViewsInitialized. startMainActivity is rerouted to the UI thread, and
 * IntentBuilder_ launches the screen from a context, a framework fragment or a support fragment.
 */
package nl.zalnefen.livelife.ui.start;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SocialLoginActivity_
    extends SocialLoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. It receives the listener registered in init_ and fires after each
     * content view change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this one while init_ and the parent onCreate run, so
        // listeners registered there land here. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the presenter is already injected when the parent's
        // onCreate starts.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
        // Setting the layout last fires onViewChanged, and all view fields stay null until then.
        setContentView(R.layout.activity_start);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content view rebinds the fields, reattaches
        // the listeners and calls onViewsInitialized again.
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

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id. Each listener below is attached
        // only after a null check, and the back view is optional.
        mHiddenFacebookLoginButton = hasViews.internalFindViewById(R.id.start_facebook_hidden);
        mFacebookLoginButton = hasViews.internalFindViewById(R.id.start_facebook);
        mUserLoginButton = hasViews.internalFindViewById(R.id.start_login);
        mSMSLoginButton = hasViews.internalFindViewById(R.id.sms_sign_in_button);
        mGoogleLoginButton = hasViews.internalFindViewById(R.id.google_sign_in_button);
        mSignUp = hasViews.internalFindViewById(R.id.start_sign_up);
        mLoadingCircle = hasViews.internalFindViewById(R.id.loading_circle);
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackButtonClicked();
                }
            });
        }
        if (mUserLoginButton!= null) {
            mUserLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToLogin();
                }
            });
        }
        if (mFacebookLoginButton!= null) {
            mFacebookLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToFacebookLogin();
                }
            });
        }
        if (mSignUp!= null) {
            mSignUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToSignUp();
                }
            });
        }
        if (mGoogleLoginButton!= null) {
            mGoogleLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginGoogle();
                }
            });
        }
        if (mSMSLoginButton!= null) {
            mSMSLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginWithSms();
                }
            });
        }
        // Called last, so every field and listener is in place when the parent reads them.
        onViewsInitialized();
    }

    @Override
    public void startMainActivity() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // Runs the parent's body through the UI thread executor with no delay.
                SocialLoginActivity_.super.startMainActivity();
            }
        }, 0L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * The constructor sets at most one of the two fragment fields, and startForResult uses it
         * to decide who launches the activity.
         */
        private androidx.fragment.app.Fragment fragmentSupport;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, SocialLoginActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, because its activity becomes the launch context.
            super(fragment.getActivity(), SocialLoginActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SocialLoginActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the framework fragment, then an Activity
            // context. A plain context uses startActivity, so no result comes back and the request
            // code goes unused.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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
