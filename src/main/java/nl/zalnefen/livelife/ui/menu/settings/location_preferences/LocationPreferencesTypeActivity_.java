/*
 * A concrete subclass of the location-type screen that binds its views, clicks, and injected
 * presenter, and offers a builder to start it. In onCreate it installs its own view-change
 * notifier, registers itself and injects the presenter, runs the parent onCreate, then restores
 * the previous notifier. It then sets the layout, which fires onViewChanged. onViewChanged looks
 * up every view field, wires the back and save buttons, and finally calls onViewsInitialized.
 * IntentBuilder_ starts the screen from a Context or from either fragment type, and routes a
 * result request to whichever of these started it.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationPreferencesTypeActivity_
    extends LocationPreferencesTypeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity; each setContentView variant below uses it to trigger onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the registration in init_ land here, not on
        // whatever notifier was current. Restoring it afterwards leaves the shared notifier as it
        // was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the presenter is already injected when the parent's
        // onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This goes through the override below, so inflating the layout immediately runs
        // onViewChanged and, through it, onViewsInitialized.
        setContentView(R.layout.activity_location_preferences_type);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged look views up through the HasViews interface; it returns null for an
        // id missing from the layout.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView variant notifies after inflating. Calling any of them again rebinds
        // the fields and runs onViewsInitialized a second time.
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

    public static LocationPreferencesTypeActivity_.IntentBuilder_ intent(Context context) {
        return new LocationPreferencesTypeActivity_.IntentBuilder_(context);
    }

    public static LocationPreferencesTypeActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LocationPreferencesTypeActivity_.IntentBuilder_(fragment);
    }

    public static LocationPreferencesTypeActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new LocationPreferencesTypeActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any field stays null if its id is absent from the current layout; only the back view and
        // save button are checked before use.
        mToolbarTitle = hasViews.internalFindViewById(R.id.toolbar_title);
        mLocationOptionsContainer = hasViews.internalFindViewById(R.id.locationtypes_container);
        mSaveButton = hasViews.internalFindViewById(R.id.button_save);
        mAllTypesText = hasViews.internalFindViewById(R.id.locationtype_prefs_all_label);
        mAllTypesContainer = hasViews.internalFindViewById(R.id.locationprice_prefs_range_all_holder);
        mAllTypesCheckMark = hasViews.internalFindViewById(R.id.locationtype_prefs_all_checkbox);
        mLocationTypesRecyclerView = hasViews.internalFindViewById(R.id.locationtypes_recycler_view);
        mLoadingLayout = hasViews.internalFindViewById(R.id.loading_layout);
        mContentView = hasViews.internalFindViewById(R.id.locationtypes_scrollview);
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The back view is optional, and its handler is onBackButtonClicked from the
                    // parent chain.
                    LocationPreferencesTypeActivity_.this.onBackButtonClicked();
                }
            });
        }
        if (mSaveButton!= null) {
            mSaveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Connects the save button to onSaveClick, matching the @Click declaration on
                    // the parent method.
                    LocationPreferencesTypeActivity_.this.onSaveClick();
                }
            });
        }
        // Called last so that every field above is assigned before the screen's setup code reads
        // it.
        onViewsInitialized();
    }

    /**
     * Remembers which fragment, if any, launched the screen so a result request is sent through
     * that fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<LocationPreferencesTypeActivity_.IntentBuilder_>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, LocationPreferencesTypeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), LocationPreferencesTypeActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LocationPreferencesTypeActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Preference order is support fragment, platform fragment, Activity, then plain
            // Context. The support fragment path passes no options bundle. A plain Context cannot
            // receive a result, so it just starts the activity and the requestCode goes unused.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the same context whichever branch launched the intent.
            return new PostActivityStarter(context);
        }

    }

}
