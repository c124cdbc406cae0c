/*
 * Extends NewPollActivity and connects it at runtime through AndroidAnnotations. Before the
 * superclass onCreate runs, onCreate registers this activity as a view listener, reads the
 * location id extra and calls injectPresenter. It then inflates activity_new_poll. Each
 * setContentView override notifies the notifier, which calls onViewChanged; that binds the back
 * button and then runs onViewsInitialized, initButtons and initAdapter in that order.
 * IntentBuilder_ builds the Intent that launches this class, with an optional location id, and
 * starts it from a context, a framework fragment or a support fragment.
 */
package nl.zalnefen.livelife.ui.newpoll;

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

public final class NewPollActivity_
  extends NewPollActivity
  implements HasViews, OnViewChangedListener
{

    public final static String LOCATION_ID_EXTRA = "locationId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is made current only while init_ and super.onCreate run, so
        // listeners registered then attach to it; the previous notifier is restored afterwards so
        // other objects keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation happens after the notifier is restored; this still reaches onViewChanged
        // because the setContentView overrides notify onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_new_poll);
    }

    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T)findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before injectPresenter and before super.onCreate, so locationId is
        // already filled when the parent's onCreate runs.
        injectExtras_();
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
    public void onViewChanged(HasViews hasViews) {
        // The back view is optional; when the layout lacks it, no click listener is set, but the
        // three init calls below still run.
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    NewPollActivity_.this.onBackButtonClicked();
                }


            }
            );
        }
        onViewsInitialized();
        initButtons();
        initAdapter();
    }

    private void injectExtras_() {
        // A missing extras bundle or a missing key leaves locationId at its current value instead
        // of setting it to null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(LOCATION_ID_EXTRA)) {
                locationId = extras_.getString(LOCATION_ID_EXTRA);
            }
        }
    }

    /**
     * Re-reads extras when a new intent replaces the old one, so locationId follows the latest
     * intent; a new intent without the key keeps the previous id.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_> {

        /**
         * At most one of these two is set, depending on which constructor built the builder;
         * startForResult checks them to choose who launches.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewPollActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NewPollActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), NewPollActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the framework fragment, then an Activity context.
         * A plain Context cannot receive results, so it falls back to startActivity and drops
         * requestCode. The support-fragment path does not pass lastOptions.
         */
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

        /**
         * Stores the id under LOCATION_ID_EXTRA, the same key injectExtras_ reads, so the launched
         * activity receives it in locationId.
         */
        public IntentBuilder_ locationId(String locationId) {
            return super.extra(LOCATION_ID_EXTRA, locationId);
        }

    }

}
