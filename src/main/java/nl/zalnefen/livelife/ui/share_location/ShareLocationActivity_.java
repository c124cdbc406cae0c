/*
 * Extends ShareLocationActivity so that a Location passed in the launching Intent, the presenter
 * and the back-button click are wired in without the parent doing it itself. onCreate briefly
 * makes this instance's OnViewChangedNotifier the current one, so init_ registers the activity as
 * its listener, reads the extra and calls injectPresenter before the parent's onCreate runs. The
 * previous notifier is then restored and the layout set. Each setContentView overload notifies the
 * listener, which binds the back view and calls onViewsInitialized. The nested IntentBuilder_ puts
 * the Location into an Intent and chooses how to start the activity.
 */
package nl.zalnefen.livelife.ui.share_location;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareLocationActivity_
    extends ShareLocationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key read by injectExtras_; IntentBuilder_.location writes the literal "location", which has
     * to stay equal to this value.
     */
    public static final String LOCATION_EXTRA = "location";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener attaches to whichever notifier is current, so the swap has
        // to come before init_ and be undone after super.onCreate, or listeners registered
        // elsewhere would land on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so location and the presenter are already assigned when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The overridden setContentView fires notifyViewChanged, which reaches onViewChanged
        // because init_ registered this activity.
        setContentView(R.layout.activity_share_location);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T
        extends View > T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong View subtype fails with
        // ClassCastException at the caller's assignment, not here; an id missing from the layout
        // yields null.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        injectPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super means the new views already exist when onViewChanged looks them
        // up.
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

    public static ShareLocationActivity_.IntentBuilder_ intent(Context context) {
        return new ShareLocationActivity_.IntentBuilder_(context);
    }

    public static ShareLocationActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ShareLocationActivity_.IntentBuilder_(fragment);
    }

    public static ShareLocationActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ShareLocationActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View back = hasViews.internalFindViewById(R.id.back);
        // A layout without a back view is tolerated: no listener is set, but onViewsInitialized
        // still runs.
        if (back!= null) {
            back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBackButtonClicked();
                }
            });
        }
        // Runs on every setContentView call, so setting content twice calls it twice.
        onViewsInitialized();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras, or extras lacking the key, location is left unchanged.
        if (extras_!= null) {
            if (extras_.containsKey(LOCATION_EXTRA)) {
                location = ((Location) extras_.getSerializable(LOCATION_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras from the replacing Intent, so location follows the newest Intent
        // whenever that Intent carries the key.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ShareLocationActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ShareLocationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ShareLocationActivity_.class);
            // The host activity becomes the context, and the fragment is kept so that
            // startForResult can deliver the result to the fragment.
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ShareLocationActivity_.class);
            fragmentSupport_ = fragment;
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

        public ShareLocationActivity_.IntentBuilder_ location(Location location) {
            // extra returns the builder itself, so calls can be chained before start or
            // startForResult.
            return super.extra("location", location);
        }

    }

}
