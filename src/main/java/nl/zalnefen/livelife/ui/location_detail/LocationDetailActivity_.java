/*
 * Extends LocationDetailActivity so that intent extras, view fields and click handlers are filled
 * in around the activity lifecycle. onCreate installs this instance's notifier, registers the
 * activity as listener, reads extras and calls injectPresenter before the superclass onCreate
 * runs, then restores the previous notifier and inflates the layout. Each setContentView overload
 * fires the notifier, which calls onViewChanged to look up views, attach the back and share click
 * handlers and then call onViewsInitialized. IntentBuilder_ writes the two extras under the keys
 * that injectExtras_ reads and starts the activity from a support fragment, a platform fragment,
 * an activity or a plain context.
 */
package nl.zalnefen.livelife.ui.location_detail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.widgets.AnimatableSimpleDraweeView;
import nl.zalnefen.livelife.ui.widgets.CustomTabLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unused",
    "ConstantConditions"
})
public final class LocationDetailActivity_
    extends LocationDetailActivity
    implements HasViews, OnViewChangedListener
{


    // Extra key for the serialized LocationViewModel; IntentBuilder_ writes it and injectExtras_
    // reads it, so both sides must keep using this constant.
    public final static String M_LOCATION_VIEW_MODEL_EXTRA = "mLocationViewModel";
    // Extra key for the string array of transition names, shared the same way between
    // IntentBuilder_ and injectExtras_.
    public final static String M_TRANSITION_NAMES_EXTRA = "mTransitionNames";
    // Per-instance notifier; setContentView fires it, so onViewChanged runs each time the content
    // view is replaced.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so that the registration made in init_ lands on it;
        // the previous notifier is kept so it can be restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so mLocationViewModel, mTransitionNames and the presenter
        // are already set when the superclass onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier once registration is done, so later registrations
        // elsewhere are not attached to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers notifyViewChanged, so the view fields are bound only after the
        // superclass onCreate has finished.
        setContentView(R.layout.activity_location_detail);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, so it relies on onCreate having swapped in
        // this instance's notifier first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        injectPresenter();
    }

    // All three overloads call the superclass first and then notify, so the lookups in
    // onViewChanged always see the new view hierarchy.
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

    // Returns a builder bound to a context; the two overloads below bind a platform or support
    // fragment instead, which changes how startForResult launches.
    public static nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_.IntentBuilder_ intent(Context context) {
        return new nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_.IntentBuilder_(context);
    }

    public static nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_.IntentBuilder_(fragment);
    }

    public static nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the id is not in the current layout; the fields are assigned
        // either way, overwriting any earlier binding.
        mToolbar = hasViews.internalFindViewById(R.id.toolbar);
        mBackground = hasViews.internalFindViewById(R.id.location_detail_backround);
        mBackButton = hasViews.internalFindViewById(R.id.back);
        mTitle = hasViews.internalFindViewById(R.id.location_detail_title);
        mDistance = hasViews.internalFindViewById(R.id.location_detail_distance);
        mFacebookLayout = hasViews.internalFindViewById(R.id.location_detail_facebook_layout);
        mFacebookFriends = hasViews.internalFindViewById(R.id.location_detail_facebook_friends);
        mAtThisLocationText = hasViews.internalFindViewById(R.id.fb_at_this_location_text);
        mButton = hasViews.internalFindViewById(R.id.location_detail_button);
        mContent = hasViews.internalFindViewById(R.id.location_detail_content);
        mTabLayout = hasViews.internalFindViewById(R.id.location_detail_tabview);
        mViewPager = hasViews.internalFindViewById(R.id.location_detail_viewpager);
        mLoading = hasViews.internalFindViewById(R.id.location_detail_progressBar);
        mTimesVisited = hasViews.internalFindViewById(R.id.location_view_visited_label);
        mLocationTypeIcon = hasViews.internalFindViewById(R.id.location_detail_type_icon);
        mTabsLoading = hasViews.internalFindViewById(R.id.tabs_loading_circle);
        // The share view is kept only as a local, since it is needed just to attach its click
        // handler.
        View view_shareChat = hasViews.internalFindViewById(R.id.shareChat);
        // Handlers are attached only when the view exists, so a layout lacking the back or share
        // view does not fail here.
        if (mBackButton!= null) {
            mBackButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LocationDetailActivity_.this.onBackButtonClicked();
                }
            });
        }
        if (view_shareChat!= null) {
            view_shareChat.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LocationDetailActivity_.this.shareChat();
                }
            });
        }
        // Called last, after every field above has been assigned and both handlers attached.
        onViewsInitialized();
    }

    private void injectExtras_() {
        // When the intent carries no extras at all, both fields keep whatever they already hold.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is checked on its own: a missing key keeps the current field value, so an
            // intent with only transition names does not clear the view model.
            if (extras_.containsKey(M_LOCATION_VIEW_MODEL_EXTRA)) {
                // The value stored under this key must be a LocationViewModel; any other
                // Serializable fails the cast with a ClassCastException.
                mLocationViewModel = ((LocationViewModel) extras_.getSerializable(M_LOCATION_VIEW_MODEL_EXTRA));
            }
            if (extras_.containsKey(M_TRANSITION_NAMES_EXTRA)) {
                mTransitionNames = extras_.getStringArray(M_TRANSITION_NAMES_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras so a replacement intent updates the fields; keys absent from the new
        // intent keep their previous values.
        super.setIntent(newIntent);
        injectExtras_();
    }

    // Fluent builder for the launch intent; extras go in under the key constants so the launched
    // activity's injectExtras_ finds them.
    public static class IntentBuilder_
        extends ActivityIntentBuilder<nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two is set, depending on the constructor used; both stay null for
         * the Context constructor.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LocationDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context, which is also what the
            // returned PostActivityStarter receives.
            super(fragment.getActivity(), LocationDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LocationDetailActivity_.class);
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

        public nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_.IntentBuilder_ mLocationViewModel(LocationViewModel mLocationViewModel) {
            // Stores the view model as a Serializable extra under M_LOCATION_VIEW_MODEL_EXTRA and
            // returns this builder for chaining.
            return super.extra(M_LOCATION_VIEW_MODEL_EXTRA, mLocationViewModel);
        }

        public nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_.IntentBuilder_ mTransitionNames(String[] mTransitionNames) {
            // Stores the array under M_TRANSITION_NAMES_EXTRA; injectExtras_ reads it back with
            // getStringArray.
            return super.extra(M_TRANSITION_NAMES_EXTRA, mTransitionNames);
        }

    }

}
