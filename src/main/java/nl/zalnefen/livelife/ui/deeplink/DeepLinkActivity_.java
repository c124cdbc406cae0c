/*
 * Wraps DeepLinkActivity with AndroidAnnotations wiring. During onCreate it registers itself as a
 * view-change listener, injects the presenter and shows R.layout.activity_splash. Each
 * setContentView overload notifies the listener, so onViewChanged binds the back view's click to
 * onBackButtonClicked and then calls onViewsInitialized. The nested IntentBuilder_ targets this
 * class and can start it from a Context, a framework Fragment or a support Fragment.
 */
package nl.zalnefen.livelife.ui.deeplink;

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

public final class DeepLinkActivity_
    extends DeepLinkActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's own notifier must be current before init_ runs, so that the registration
        // there attaches this activity to it. Restoring the previous notifier after super.onCreate
        // keeps the swap limited to creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored. The override notifies
        // onViewChangedNotifier_ directly, so onViewChanged still fires here.
        setContentView(R.layout.activity_splash);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so whatever it sets up already exists when the parent's
        // onCreate executes.
        injectPresenter();
    }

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

    public static DeepLinkActivity_.IntentBuilder_ intent(Context context) {
        return new DeepLinkActivity_.IntentBuilder_(context);
    }

    public static DeepLinkActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new DeepLinkActivity_.IntentBuilder_(fragment);
    }

    public static DeepLinkActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new DeepLinkActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_back = hasViews.internalFindViewById(R.id.back);
        // A layout without a back view skips the click binding, but onViewsInitialized below still
        // runs.
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DeepLinkActivity_.this.onBackButtonClicked();
                }
            }
            );
        }
        // Called on every notification, so each setContentView call triggers it again.
        onViewsInitialized();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<DeepLinkActivity_.IntentBuilder_>
    {

        /**
         * The constructor used sets at most one of these two fields; startForResult checks the
         * support fragment first.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DeepLinkActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), DeepLinkActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DeepLinkActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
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
