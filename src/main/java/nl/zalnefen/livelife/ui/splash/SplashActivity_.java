/*
 * Extends the splash activity with view binding, extra parsing and an intent builder, driven by
 * the AndroidAnnotations runtime. onCreate registers this object with its own notifier, reads the
 * extras and injects the presenter before the base onCreate, then sets the layout. Every
 * setContentView variant fires the notifier, which calls onViewChanged to bind the progress bar
 * and back button and then run onViewsInitialized. The builder writes extras under the same keys
 * that injectExtras_ reads.
 */
package nl.zalnefen.livelife.ui.splash;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_
    extends SplashActivity
    implements HasViews, OnViewChangedListener
{


    /**
     * Key strings equal the field names; the builder methods and injectExtras_ must both use these
     * constants for an extra to arrive.
     */
    public final static String NOTIFICATION_CLICK_DESTINATION_EXTRA = "notificationClickDestination";

    public final static String MESSAGE_ROOM_ID_EXTRA = "messageRoomId";

    /**
     * Notifier owned by this activity; only listeners registered while it is the current static
     * notifier end up in it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        injectPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in before init_, so registerOnViewChangedListener
        // attaches this activity to its own notifier. It is restored after super.onCreate, so
        // objects created later do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, yet it still reaches onViewChanged
        // because the override notifies the instance notifier directly.
        setContentView(R.layout.activity_splash);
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

    public static SplashActivity_.IntentBuilder_ intent(Context context) {
        return new SplashActivity_.IntentBuilder_(context);
    }

    public static SplashActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SplashActivity_.IntentBuilder_(fragment);
    }

    public static SplashActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SplashActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLoadingCircle = hasViews.internalFindViewById(R.id.loading_circle);
        // The back view is optional in the layout; findViewById returns null when it is absent,
        // and then no click handler is set.
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onBackButtonClicked();
                }
            }
            );
        }
        // Called last, so onViewsInitialized sees mLoadingCircle already bound.
        onViewsInitialized();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(NOTIFICATION_CLICK_DESTINATION_EXTRA)) {
                // The extra is read as a Serializable and cast back to Integer; a value of another
                // type under this key would throw ClassCastException here.
                notificationClickDestination = ((Integer) extras_.getSerializable(NOTIFICATION_CLICK_DESTINATION_EXTRA));
            }
            if (extras_.containsKey(MESSAGE_ROOM_ID_EXTRA)) {
                messageRoomId = extras_.getString(MESSAGE_ROOM_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras from the new intent are read again, but a field keeps its old value when the new
        // intent lacks that key.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SplashActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SplashActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SplashActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SplashActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The target is chosen in this order: support fragment, framework fragment, activity
            // context. For any other context it falls back to a plain startActivity, which ignores
            // the request code, so no result comes back.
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

        public SplashActivity_.IntentBuilder_ notificationClickDestination(Integer notificationClickDestination) {
            return super.extra(NOTIFICATION_CLICK_DESTINATION_EXTRA, notificationClickDestination);
        }

        public SplashActivity_.IntentBuilder_ messageRoomId(String messageRoomId) {
            return super.extra(MESSAGE_ROOM_ID_EXTRA, messageRoomId);
        }

    }

}
