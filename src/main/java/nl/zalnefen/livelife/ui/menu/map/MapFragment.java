/*
 * Shows locations as clustered markers on a Google map, with a sliding info window for the
 * selected one. Once the map is ready, the user's last known position starts the presenter's
 * location stream. Each list that stream delivers to setMapData is rebuilt into cluster items kept
 * in mapClusterItems. Tapping a marker swaps its icon, draws the location, slides the window up
 * and pushes a back handler. A map tap or a back press undoes this through hideLocationInformation
 * and cleanMap, gated by mCanCleanMap. An optional zoomInOnLocation id selects one location once,
 * when its data first arrives.
 */
package nl.zalnefen.livelife.ui.menu.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

import nl.zalnefen.livelife.App;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.MapUserClusterItem;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.map.cluster_renderer.CustomClusterRenderer;
import nl.zalnefen.livelife.ui.menu.map.views.BottomInfoWindowView;
import nl.zalnefen.livelife.ui.menu.map.views.BottomInfoWindowView_;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.AnalyticsUtils;
import nl.zalnefen.livelife.ui.utils.MapUtils;
import nl.zalnefen.livelife.ui.utils.SoftKeyboardUtils;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

import timber.log.Timber;

@EFragment(R.layout.fragment_map)
public class MapFragment extends BaseFragment<MapView, MapPresenter> implements MapView,
        ClusterManager.OnClusterItemClickListener<MapUserClusterItem>, ClusterManager.OnClusterClickListener<MapUserClusterItem>,
        OnMapReadyCallback, BottomInfoWindowView.OnInfoWindowClick,
        GoogleMap.OnMapClickListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * Camera zoom used when centring on the user's own last known position.
     */
    private float ZOOM_LEVEL_OWN_LOCATION = 12.0f;
    /**
     * Closer camera zoom used to jump straight to a location requested through zoomInOnLocation.
     */
    private float ZOOM_LEVEL_INIT_LOCATION = 19f;

    private transient ViewGroup mViewGroup;
    private GoogleMap mGoogleMap;
    private transient ClusterManager<MapUserClusterItem> mClusterManager;
    private transient BottomInfoWindowView mInfoWindow;
    private SearchWindowListener mSearchWindowListener;
    /**
     * True from a marker tap until cleanMap runs; it gates hideLocationInformation, and it stops
     * setMapData from clearing the location drawn for the selection.
     */
    private boolean mCanCleanMap;

    /**
     * Id of a location to select on first load, filled from the fragment arguments; reset to null
     * once matched, so later data updates don't select it again.
     */
    @FragmentArg
    String zoomInOnLocation = null;

    /**
     * Translation streams keyed by text key, handed to the info window in handleLanguages.
     */
    private Map<String, Flowable<String>> mInfoWindowFlowables = new HashMap<>();

    /**
     * Items exactly as built in setMapData, each with the unselected icon; updateMarker and
     * cleanMap rebuild the cluster manager from this list without changing it.
     */
    private List<MapUserClusterItem> mapClusterItems = new ArrayList<>();

    @Inject
    MapUtils mMapUtils;

    @Inject
    AppSettings mAppSettings;

    @Override
    public void onResume() {
        super.onResume();
        // Before the map is ready this returns at once, and onMapReady repeats the call.
        showCurrentLocation();
    }

    @Override
    protected void afterViews() {
        initViews();
        handleLanguages();

        AnalyticsUtils.getInstance().logOpenMap(getBaseActivity().getFirebaseAnalytics());
    }

    /**
     * Slides the window's parent view down by its own height to hide it, or back to zero offset to
     * show it, over 500 ms; the view is made visible first so a slide-out can be seen, and becomes
     * GONE only when a hide finishes. Nothing happens if the window or its parent view is missing.
     */
    private void animateBottomInfoWindow(final boolean show) {
        if (mInfoWindow != null && mInfoWindow.findViewById(R.id.parent) != null) {
            final View view = mInfoWindow.findViewById(R.id.parent);
            final int height = view.getHeight();

            view.setVisibility(View.VISIBLE);
            view.animate().translationY(show ? 0 : height)
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (!show) {
                                view.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    private void initViews() {
        // The map loads asynchronously and the rest of the map setup waits for onMapReady.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        mViewGroup = (ViewGroup) getView();

        //Add the infoWindow as view on top of the mapView
        mInfoWindow = BottomInfoWindowView_.build(mViewGroup.getContext());
        mInfoWindow.setClickListener(this);
        // Starts hidden so the first selection can slide it in.
        mInfoWindow.findViewById(R.id.parent).setVisibility(View.GONE);
        mViewGroup.addView(mInfoWindow);
    }

    private void handleLanguages() {
        // Each key gets a flowable of its translated text from the presenter, so the window's
        // labels follow the current translations.
        mInfoWindowFlowables.put("502friends", getPresenter().getTranslatedTextFlowable("502friends"));
        mInfoWindowFlowables.put("502atLocation", getPresenter().getTranslatedTextFlowable("502atLocation"));
        mInfoWindow.setFlowables(mInfoWindowFlowables);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mGoogleMap = googleMap;
        // The cluster manager must exist before the location stream starts, because every
        // setMapData call uses it.
        setUpClusterManagerRendering();

        // The stored position is read on an IO thread and handled on the main thread, since the
        // handler touches the map and the presenter.
        addDisposable(mAppSettings.getLastKnownUserLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lng -> {
                    getPresenter().subscribeToLocationViewModels(lng);

                    //Only zoom to the own location when no specific location was requested
                    if (zoomInOnLocation == null) {
                        zoomToLocation(lng, ZOOM_LEVEL_OWN_LOCATION, true);
                    }
                }, Throwable::printStackTrace));

        // The map's own compass, toolbar and my-location button are turned off; only the
        // my-location layer itself is enabled, in showCurrentLocation.
        mGoogleMap.getUiSettings().setCompassEnabled(false);
        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        showCurrentLocation();
    }

    private void showCurrentLocation() {
        if (mGoogleMap == null) {
            return;
        }

        // The activity runs this callback after its location checks; it returns Unit.INSTANCE
        // because the activity takes a Kotlin function.
        mBaseActivity.checkLocationSettingAndPermission(() -> {
            mGoogleMap.setMyLocationEnabled(true);
            return Unit.INSTANCE;
        });
    }

    private void zoomToLocation(com.google.android.gms.maps.model.LatLng loc,
                                float zoomLevel, boolean animate) {
        // Animating eases the camera to the target, while moving jumps there at once, as the
        // requested-location jump does.
        CameraUpdate locationUpdate = CameraUpdateFactory.newLatLngZoom(loc, zoomLevel);
        if (animate) {
            mGoogleMap.animateCamera(locationUpdate);
        } else {
            mGoogleMap.moveCamera(locationUpdate);
        }
    }

    private void setUpClusterManagerRendering() {
        // Initialize the manager with the context and the map.
        mGoogleMap.getUiSettings().setAllGesturesEnabled(true);

        // Map taps come to this fragment, while camera-idle events and marker taps go to the
        // cluster manager, which regroups markers when the camera stops and forwards taps to
        // onClusterClick and onClusterItemClick.
        mGoogleMap.setOnMapClickListener(this);

        mClusterManager = new ClusterManager<>(getActivity(), mGoogleMap);
        mGoogleMap.setOnCameraIdleListener(mClusterManager);

        mClusterManager.setRenderer(new CustomClusterRenderer(App.getInstance(), mGoogleMap, mClusterManager));

        mGoogleMap.setOnMarkerClickListener(mClusterManager);

        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        // Clusters the still empty item set; setMapData fills it later.
        mClusterManager.cluster();
    }

    @Override
    public void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
        hideLocationInformation();

        // This check ignores mCanCleanMap, so a visible window slides away on any map tap.
        if (mInfoWindow != null && mInfoWindow.findViewById(R.id.parent).getVisibility() != View.GONE) {
            animateBottomInfoWindow(false);
        }

        if (mSearchWindowListener != null) {
            mSearchWindowListener.hide();
        }
    }

    private void cleanMap() {
        // Does nothing unless a marker is selected. Otherwise it restores the unselected icons
        // from mapClusterItems, clears every marker and drawing from the map, re-clusters and
        // resets the flag.
        if (mCanCleanMap) {
            mClusterManager.clearItems();
            mClusterManager.addItems(mapClusterItems);
            mGoogleMap.clear();
            mClusterManager.cluster();
            mCanCleanMap = false;
        }
    }

    @Override
    public boolean onClusterClick(Cluster<MapUserClusterItem> cluster) {
        // Zooms three levels in, rounded down, over one second: at zoom 10.6 the target is
        // floor(13.6) = 13. Returning true consumes the tap.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                cluster.getPosition(),
                (float) Math.floor(mGoogleMap.getCameraPosition().zoom + 3)),
                1000, null);
        SoftKeyboardUtils.hideSoftKeyboard(getActivity());

        return true;
    }

    @Override
    public boolean onClusterItemClick(MapUserClusterItem mapUserClusterItem) {

        if (mSearchWindowListener != null) {
            mSearchWindowListener.hide();
        }

        // Rebuilds all markers so that only the tapped location shows the selected icon.
        updateMarker(mapUserClusterItem);

        if (mInfoWindow != null) {
            mMapUtils.drawLocationOnMap(mGoogleMap, mapUserClusterItem.getLocationViewModel().getLocation());

            // An open window means the previous selection's back handler is still on the stack;
            // popping it first keeps one handler per open window.
            if (mInfoWindow.findViewById(R.id.parent).getVisibility() == View.VISIBLE) {
                getBaseActivity().popHandlerFromBackStack();
            }
            animateBottomInfoWindow(true);

            // The back handler passes true so hideLocationInformation does not pop the stack
            // itself; the map-tap path passes false and pops this handler there.
            getBaseActivity().addHandlerToBackStack(() -> hideLocationInformation(true));

            if (mapUserClusterItem.getLocationViewModel() != null) {
                AnalyticsUtils.getInstance().logOpenLocationInfoMap(
                        getBaseActivity().getFirebaseAnalytics(), mapUserClusterItem.getLocationViewModel().getLocation());

                mInfoWindow.bind(mapUserClusterItem.getLocationViewModel());
            }
        }
        mCanCleanMap = true;
        // Returning false leaves the map's default marker-tap handling in place.
        return false;
    }

    /**
     * Matches by location id: every stored item with the tapped id gets the selected icon plus the
     * tapped item's title, position and view model, and the rest get unselected icons. The map is
     * cleared before re-clustering so old marker images don't remain.
     */
    private void updateMarker(MapUserClusterItem newClusterItem) {
        mClusterManager.clearItems();

        for (MapUserClusterItem mapUserClusterItem : mapClusterItems) {
            if (newClusterItem.getLocationViewModel().getLocation().getId()
                    .equals(mapUserClusterItem.getLocationViewModel().getLocation().getId())) {
                MapUserClusterItem markerWithNewIcon = new MapUserClusterItem(
                        newClusterItem.getTitle(),
                        newClusterItem.getPosition(),
                        MapUtils.Companion.getMapIcon(
                                true,
                                mapUserClusterItem.getLocationViewModel().getLocation().getType(),
                                false),
                        newClusterItem.getLocationViewModel()
                );
                mClusterManager.addItem(markerWithNewIcon);
            } else {
                MapUserClusterItem markerOldIcon = new MapUserClusterItem(
                        mapUserClusterItem.getTitle(),
                        mapUserClusterItem.getPosition(),
                        MapUtils.Companion.getMapIcon(
                                false,
                                mapUserClusterItem.getLocationViewModel().getLocation().getType(),
                                false),
                        mapUserClusterItem.getLocationViewModel()
                );
                mClusterManager.addItem(markerOldIcon);
            }
        }

        mGoogleMap.clear();
        mClusterManager.cluster();
    }

    /**
     *  Cleans the map and hides the info window
     */
    void hideLocationInformation() {
        hideLocationInformation(false);
    }

    private void hideLocationInformation(boolean canCleanMap) {
        // Nothing happens unless a marker is selected. Only the false path, a map tap or a
        // package-level caller, pops the back handler pushed in onClusterItemClick.
        if (mCanCleanMap) {
            if (!canCleanMap) {
                getBaseActivity().popHandlerFromBackStack();
            }

            cleanMap();
            animateBottomInfoWindow(false);
        }
    }

    @Override
    public void setMapData(List<LocationViewModel> locations) {

        if (mSearchWindowListener != null) {
            // Notify the search box that the data is available.
            mSearchWindowListener.updateLocations(locations);
        }

        // Emptied on every delivery and refilled by addMarker, so items from an earlier list don't
        // survive.
        mapClusterItems.clear();

        if (!locations.isEmpty()) {

            // Clear the map now the data is shown.
            mClusterManager.clearItems();

            // Add cluster items (markers) to the cluster manager.
            for (int i = 0; i < locations.size(); i++) {
                // Each marker starts with the unselected icon. addMarker may select the requested
                // location while the list is still being added; the map is then not cleared below,
                // so the area drawn for it stays.
                addMarker(
                        locations.get(i).getLocation().getName(),
                        locations.get(i).getLocation().getLatLong(),
                        MapUtils.Companion.getMapIcon(
                                false,
                                locations.get(i).getLocation().getType(),
                                false),
                        locations.get(i));
            }

            if (!mCanCleanMap) {
                // With no selection, clearing removes markers from the previous delivery before
                // the cluster manager redraws them.
                mGoogleMap.clear();
            }
            mClusterManager.cluster();
            mClusterManager.setOnClusterItemClickListener(this);
        }
    }

    @Override
    public void setAdapterData(List<LocationViewModel> locations) {
        // Not used on the map, see setMapData
    }

    /**
     * Runs for each added item until the requested id matches. Then it selects the item as a tap
     * would, jumps without animation to zoom 19 and clears the id.
     */
    private void checkIfShouldZoomInOnLocation(MapUserClusterItem clusterItem) {
        if (zoomInOnLocation == null) {
            return;
        }

        Location location = clusterItem.getLocationViewModel().getLocation();

        if (location.getId().equals(zoomInOnLocation)) {
            onClusterItemClick(clusterItem);
            zoomToLocation(location.getLatLong(), ZOOM_LEVEL_INIT_LOCATION, false);
            zoomInOnLocation = null;
        }
    }

    /**
     * The int passed as type is the icon from MapUtils.Companion.getMapIcon. The item goes into
     * mapClusterItems before the zoom check, because a selection made there rebuilds the cluster
     * manager from that list; the rest of the delivery is then appended by the setMapData loop.
     */
    private void addMarker(String title, LatLng position, int type, LocationViewModel locationViewModel) {
        MapUserClusterItem clusterItem = new MapUserClusterItem(title, position, type, locationViewModel);
        mapClusterItems.add(clusterItem);

        mClusterManager.addItem(clusterItem);

        checkIfShouldZoomInOnLocation(clusterItem);
    }

    @Override
    public void onInfoWindowClick(LocationViewModel locationViewModel) {
        // A null model is only logged, and no screen is opened.
        if (locationViewModel == null) {
            Timber.tag(TAG).w("onInfoWindowClick:clicked location was null");
            return;
        }

        AnalyticsUtils.getInstance().logOpenLocationDetailFromMap(
                getBaseActivity().getFirebaseAnalytics(), locationViewModel.getLocation());

        // Opens the detail screen with the tapped view model, then lets the activity apply its
        // slide-fade transition.
        LocationDetailActivity_.intent(getActivity())
                .mLocationViewModel(locationViewModel)
                .start();

        getBaseActivity().applySlideFadeTransitionAnimation();
    }

    public void setSearchWindowListener(SearchWindowListener listener) {
        this.mSearchWindowListener = listener;
    }

    /**
     * Implemented by the search box: it gets every location list from setMapData and is told to
     * hide on map taps and marker taps.
     */
    interface SearchWindowListener {
        void updateLocations(List<LocationViewModel> list);

        void hide();
    }
}
