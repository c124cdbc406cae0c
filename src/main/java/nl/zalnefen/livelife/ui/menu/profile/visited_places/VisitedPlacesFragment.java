/*
 * Shows the places the user has visited. A shimmer placeholder stays up until the presenter
 * delivers data, an empty-state panel appears when the list is empty, and tapping a row opens a
 * detail screen. afterViews builds the adapter and then asks the presenter to subscribe, deferred
 * through doOnceAfterMenuClose. The presenter answers by calling setVisitedPlaces through the
 * VisitedPlacesView interface. Scrolling is turned off when a row opens the detail screen and
 * turned back on in onResume when the user returns.
 */
package nl.zalnefen.livelife.ui.menu.profile.visited_places;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import javax.inject.Inject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.profile.VisitedPlaceAdapter;
import nl.zalnefen.livelife.ui.menu.profile.VisitedPlaceRow;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.AnalyticsUtils;
import nl.zalnefen.livelife.ui.widgets.FullWidthShimmerRecyclerView;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_visited_places)
public class VisitedPlacesFragment extends BaseFragment<VisitedPlacesView, VisitedPlacesPresenter> implements VisitedPlacesView, VisitedPlaceAdapter.OnLocationClickListener {

    /**
     * getClass() returns the runtime class, so in a VisitedPlacesFragment_ instance this is
     * "VisitedPlacesFragment_". It is the key passed to doOnceAfterMenuClose.
     */
    private final String TAG = getClass().getSimpleName();
    private VisitedPlaceAdapter mVisitedPlaceAdapter;

    @Inject
    AppSettings mAppSettings;

    @ViewById(R.id.locations_recycler)
    FullWidthShimmerRecyclerView mLocationRecycler;

    @ViewById(R.id.no_locations_layout)
    LinearLayout mNoLocationsVisitedLayout;

    @ViewById(R.id.no_locations_visited)
    TextView mNoLocationsVisitedText;

    @Override
    protected void afterViews() {
        initRecyclerView();
        // The adapter is created before the subscription is requested, because setVisitedPlaces
        // writes into mVisitedPlaceAdapter.
        doOnceAfterMenuClose(TAG, () -> getPresenter().subscribeToVisitedPlaces());
    }

    private void initRecyclerView() {
        mVisitedPlaceAdapter = new VisitedPlaceAdapter();
        mVisitedPlaceAdapter.setOnClickListener(this);
        mLocationRecycler.setAdapter(mVisitedPlaceAdapter);
        // The placeholder stays visible until the first setVisitedPlaces call hides it.
        mLocationRecycler.showShimmerAdapter();

        // The string is a translation key. The adapter receives the translated text as a flowable
        // rather than a fixed string.
        mVisitedPlaceAdapter.setVisitedTimesFlowable(getPresenter().getTranslatedTextFlowable("800visitedTimes"));
        getPresenter().observeTranslatedString("800noVisited", mNoLocationsVisitedText::setText);
    }

    @Override
    public void setVisitedPlaces(List<LocationViewModel> locations) {
        // The subclass sets the view fields to null in onDestroyView, so these checks skip the
        // update once the views are gone.
        if (mNoLocationsVisitedLayout != null) {
            // An empty list shows the empty-state panel; any non-empty list hides it with GONE.
            mNoLocationsVisitedLayout.setVisibility(locations.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (mLocationRecycler != null) {
            mLocationRecycler.hideShimmerAdapter();
            // Restores the scroll position saved in onResume before the new items are set.
            mLocationRecycler.restoreScrollState();
            mVisitedPlaceAdapter.setItems(locations);
        }
    }

    @Override
    public void onLocationClick(int adapterPosition, LocationViewModel model, VisitedPlaceRow row) {
        // Tints the tapped row's background with the overlay colour, drawn over the existing image
        // with SRC_ATOP.
        row.mBackground.setColorFilter(ContextCompat.getColor(getActivity(), R.color.overlay_background_locationdetail), PorterDuff.Mode.SRC_ATOP);

        AnalyticsUtils.getInstance().logOpenLocationDetailFromProfile(getBaseActivity().getFirebaseAnalytics(),  model.getLocation());
        startActivity(LocationDetailActivity_.intent(this).mLocationViewModel(model).get());
        getBaseActivity().applySlideFadeTransitionAnimation();
        // Turned off while the detail screen opens; onResume turns it back on.
        mLocationRecycler.enableScroll(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mLocationRecycler != null) {
            // Saves the scroll position here so that the next setVisitedPlaces can restore it.
            mLocationRecycler.saveScrollState();
            mLocationRecycler.enableScroll(true);
        }
    }
}
