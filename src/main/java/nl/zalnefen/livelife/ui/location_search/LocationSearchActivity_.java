/*
 * Subclass that wires LocationSearchActivity to its layout and launch intent. During onCreate it
 * reads the three extras, injects the presenter, and installs its own OnViewChangedNotifier around
 * super.onCreate. Setting content view then triggers onViewChanged, which binds the view fields,
 * click and text listeners and finally calls onViewsInitialized. IntentBuilder_ lets callers build
 * the launching intent with typed extras and start it from a context, an activity or either
 * fragment type.
 */
package nl.zalnefen.livelife.ui.location_search;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.locations.SavedScrollStateRecyclerView;
import nl.zalnefen.livelife.ui.menu.map.views.SearchResultView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationSearchActivity_
        extends LocationSearchActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Extra keys shared by IntentBuilder_ and injectExtras_; a key changed in one place must match
     * in the other or the extra is silently not read.
     */
    public final static String M_TRANSITION_NAMES_EXTRA = "mTransitionNames";
    public final static String M_LOCATIONS_EXTRA = "mLocations";
    public final static String M_LAST_KNOWN_LOCATION_EXTRA = "mLastKnownLocation";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the registration in init_ attach to it; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras and presenter are set before the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Routed through the override below, so onViewChanged and then onViewsInitialized run at
        // the end of onCreate, before onResume.
        setContentView(R.layout.activity_location_search);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller assigns; a mismatch surfaces as a
        // ClassCastException at that assignment.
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
        // Each setContentView variant notifies, so views are rebound whichever form is used.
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

    public static LocationSearchActivity_.IntentBuilder_ intent(Context context) {
        return new LocationSearchActivity_.IntentBuilder_(context);
    }

    public static LocationSearchActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LocationSearchActivity_.IntentBuilder_(fragment);
    }

    public static LocationSearchActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new LocationSearchActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are looked up in the current layout; an id missing from it leaves the field null.
        mLocationRecycler = hasViews.internalFindViewById(R.id.locations_search_recycler);
        mLocationSearchField = hasViews.internalFindViewById(R.id.locations_search_search_field);
        mNoSearchResultView = hasViews.internalFindViewById(R.id.search_no_results);
        mLoading = hasViews.internalFindViewById(R.id.loading_spinner);
        mCancel = hasViews.internalFindViewById(R.id.locations_search_cancel);
        // The optional back view forwards clicks to onBackButtonClicked.
        View view_back = hasViews.internalFindViewById(R.id.back);
        if (view_back != null) {
            view_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocationSearchActivity_.this.onBackButtonClicked();
                }
            });
        }
        if (mCancel != null) {
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocationSearchActivity_.this.onCancelClick();
                }
            });
        }
        {
            // The search field is looked up again as a TextView; of the three TextWatcher
            // callbacks, only afterTextChanged is forwarded.
            TextView view_locations_search_search_field = hasViews.internalFindViewById(R.id.locations_search_search_field);
            if (view_locations_search_search_field != null) {
                view_locations_search_search_field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        LocationSearchActivity_.this.afterTextChange(s);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
            }
        }
        // Called last, after every field and listener is in place.
        onViewsInitialized();
    }

    private void injectExtras_() {
        // Extras may be absent. Each field is overwritten only when its key is present and
        // otherwise keeps its current value, which is null on first launch.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(M_TRANSITION_NAMES_EXTRA)) {
                mTransitionNames = extras_.getStringArray(M_TRANSITION_NAMES_EXTRA);
            }
            if (extras_.containsKey(M_LOCATIONS_EXTRA)) {
                mLocations = ((ArrayList<nl.zalnefen.livelife.ui.menu.locations.LocationViewModel> ) extras_.getSerializable(M_LOCATIONS_EXTRA));
            }
            if (extras_.containsKey(M_LAST_KNOWN_LOCATION_EXTRA)) {
                mLastKnownLocation = ((LatLng) extras_.getParcelable(M_LAST_KNOWN_LOCATION_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extras so the fields follow the new intent; nothing on screen is refreshed
        // here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * The fragment constructors use the fragment's activity as context and remember the fragment
     * so that startForResult delivers the result to it.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<LocationSearchActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LocationSearchActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LocationSearchActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LocationSearchActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Precedence is support fragment, then platform fragment, then activity. A context
            // that is not an activity gets a plain start, and the request code is dropped because
            // no result can be returned.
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

        public LocationSearchActivity_.IntentBuilder_ mTransitionNames(String[] mTransitionNames) {
            return super.extra(M_TRANSITION_NAMES_EXTRA, mTransitionNames);
        }

        public LocationSearchActivity_.IntentBuilder_ mLocations(ArrayList<nl.zalnefen.livelife.ui.menu.locations.LocationViewModel> mLocations) {
            return super.extra(M_LOCATIONS_EXTRA, mLocations);
        }

        public LocationSearchActivity_.IntentBuilder_ mLastKnownLocation(LatLng mLastKnownLocation) {
            return super.extra(M_LAST_KNOWN_LOCATION_EXTRA, mLastKnownLocation);
        }

    }

}
