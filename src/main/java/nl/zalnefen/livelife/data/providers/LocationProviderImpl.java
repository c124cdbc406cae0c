/*
 * Loads locations from the database and turns them into view models for the current user, filtered
 * and sorted by distance, and also offers single-field streams for one location.
 * getLocationsFilteredOnUserPrefs drops locations hidden by the user's type and price-range
 * preferences, and optionally by distance. getLocationViewModels adds visit count, room membership
 * and Facebook friend count to what remains, then recombines the result with each new user
 * position and distance setting to filter by range and sort. The built view-model stream is kept
 * in mLatestGetLocationViewModels and passed to FlowableReuser on the next call, until
 * clearCachedLocationsFlowable resets it.
 */
package nl.zalnefen.livelife.data.providers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DatabaseReference;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import nl.zalnefen.android.base.firebase.mapper.Mapper;
import nl.zalnefen.livelife.data.managers.CurrentUserIdProvider;
import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.Feature;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.LocationType;
import nl.zalnefen.livelife.data.models.RoomUser;
import nl.zalnefen.livelife.data.models.UserLatLng;
import nl.zalnefen.livelife.data.utils.FlowableReuser;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.DistanceUtilsKt;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;

import org.jetbrains.annotations.NotNull;

public class LocationProviderImpl extends BaseProvider implements LocationProvider {
    /**
     * Tag passed to logError for every error logged here.
     */
    private static final String TAG = "LocationProviderImpl";
    private final DatabaseReference mLocationDatabaseReference;
    private final PreferencesProvider mPreferencesProvider;
    private final VisitCountProvider mVisitCountProvider;
    private final RoomUsersProvider mRoomUsersProvider;
    private final FlowableReuser mFlowableReuser;
    private final CurrentUserIdProvider mCurrentUserIdProviderImpl;
    /**
     * Computes the distance between two points. The raw result is stored as distanceFromUser, and
     * it is passed through mToKm before being compared with the distance setting.
     */
    private DistanceUtils mDistanceUtils;

    /**
     * Last built view-model stream. It is null before the first getLocationViewModels call and
     * after clearCachedLocationsFlowable, and each call replaces it after handing the previous
     * value to startWithReplaying.
     */
    @Nullable
    Flowable<List<LocationViewModel>> mLatestGetLocationViewModels;

    /**
     * Orders view models by ascending distanceFromUser, so an item at 1.2 comes before one at 3.5.
     */
    private static final Comparator<LocationViewModel> sComparator =
            (m0, m1) -> Double.compare(m0.getDistanceFromUser(), m1.getDistanceFromUser());

    @Inject
    public LocationProviderImpl(@Named("locations") DatabaseReference locationDatabaseReference,
                                VisitCountProvider visitCountProvider,
                                PreferencesProvider preferencesProvider,
                                RoomUsersProvider RoomUsersProvider,
                                FlowableReuser flowableReuser,
                                CurrentUserIdProvider currentUserIdProviderImpl,
                                DistanceUtils distanceUtils) {
        mLocationDatabaseReference = locationDatabaseReference;
        mPreferencesProvider = preferencesProvider;
        mVisitCountProvider = visitCountProvider;
        // Turns off keep-synced mode for the location node, so its local copy is refreshed only
        // while a listener is attached.
        mLocationDatabaseReference.keepSynced(false);
        mRoomUsersProvider = RoomUsersProvider;
        mFlowableReuser = flowableReuser;
        mCurrentUserIdProviderImpl = currentUserIdProviderImpl;
        mDistanceUtils = distanceUtils;
    }

    @Override
    @NonNull
    public Flowable<List<LocationViewModel>> getLocationViewModels(@NonNull final LatLng latestUserLatLng) {
        // Wraps the single position in a one-item Flowable, so range and distance are computed
        // against that point while the location data can still emit again.
        return getLocationViewModels(Flowable.just(latestUserLatLng));
    }

    @Override
    @NonNull
    public Flowable<List<LocationViewModel>> getLocationViewModels(
            @NonNull final Flowable<LatLng> latLngFlowable) {

        // Builds the enriched list. Each emission of the preference-filtered locations (no
        // distance filter, since latLng is null) keeps only valid locations, then runs three
        // lookups per location and collects the results with toList. flatMapSingle merges results
        // as they finish, so the list order is not the database order; sorting happens later in
        // the combine step. The previous cached stream is read before this assignment completes,
        // and listEquals suppresses lists that compare equal position by position.
        mLatestGetLocationViewModels = getLocationsFilteredOnUserPrefs(null)
                .flatMapSingle(locations ->
                        Flowable.fromIterable(locations)
                                .filter(Location::isValid)
                                .flatMapSingle(location ->

                                        mVisitCountProvider.getVisitCountSingle(
                                                mCurrentUserIdProviderImpl.getMyUserId(), location.getId())
                                                .map(visitCount -> new LocationViewModel(location, visitCount))
                                                .onErrorReturn(throwable -> {
                                                    // A failed visit-count lookup is logged, and the
                                                    // location is kept with a count of 0 instead of
                                                    // failing the whole list.
                                                    logError(throwable, TAG);
                                                    return new LocationViewModel(location, 0);
                                                })
                                )
                                .flatMapSingle(locationViewModel ->
                                        mRoomUsersProvider.doesRoomUserExist(locationViewModel.getLocation().getId(),
                                                mCurrentUserIdProviderImpl.getMyUserId())
                                                .firstOrError()
                                                .map(isUserInRoom -> {
                                                    // Only the first membership value is used.
                                                    // firstOrError turns an empty stream into an error,
                                                    // and that error is not caught at this step.
                                                    locationViewModel.setIsUserInRoom(isUserInRoom);
                                                    return locationViewModel;
                                                })
                                )
                                .flatMapSingle(locationViewModel ->
                                        mRoomUsersProvider.observeRoomUsers(locationViewModel.getLocation().getId())
                                                .firstOrError()
                                                .doOnError(t -> logError(t, TAG))
                                                .onErrorReturnItem(new LinkedHashMap<>())
                                                .flatMap(roomUserMap -> {
                                                    // A failed or empty room-user read has already been
                                                    // replaced by an empty map, which gives a friend
                                                    // count of 0. Otherwise the count is the number of
                                                    // Facebook friend ids that appear as keys in the
                                                    // room's user map.
                                                    LocationViewModel lvm = setFbFriends(locationViewModel,
                                                            FacebookUtils.isUserUsingFacebook(),
                                                            getFriendCountForLocation(
                                                                    roomUserMap,
                                                                    FacebookUtils.getFacebookFriends())
                                                    );
                                                    return Single.just(lvm);
                                                })
                                ).toList()
                )
                .compose(mFlowableReuser.startWithReplaying(mLatestGetLocationViewModels))
                .distinctUntilChanged((list, list2) -> listEquals(list, list2));

        // Pairs every position from latLngFlowable with the user's distance setting. The setting
        // comes from a Single, so it is read once per subscription and a later change does not
        // reach this stream.
        Flowable<Pair<LatLng, Long>> distanceRangeFlowable = mPreferencesProvider.requestDistanceRangeSetting(
                mCurrentUserIdProviderImpl.getMyUserId())
                .flatMapPublisher(distanceRange ->
                        latLngFlowable.map(latLng -> Pair.create(latLng, distanceRange))
                );
        // Filters and sorts again whenever either the location list or the position/setting pair
        // emits, and emits nothing until both have produced a value. Example: with a setting of 5,
        // a list of A at 2 km and B at 8 km yields just A.
        return Flowable.combineLatest(
                mLatestGetLocationViewModels,
                distanceRangeFlowable,
                (locations, latLngAndDistanceRange) -> getLocationsUpdatedWithLatLngAndSort(
                        locations, latLngAndDistanceRange.first, latLngAndDistanceRange.second)
        );

    }

    /**
     * Compares the lists position by position with equalsForLocationsList, so the same items in a
     * different order count as different. Two null lists are equal, and one null list is not equal
     * to a non-null one.
     */
    private boolean listEquals(List<LocationViewModel> list1, List<LocationViewModel> list2) {
        if (list1 == null && list2 == null) {
            return true;
        }
        if (list1 == null || list2 == null) {
            return false;
        }

        if (list1.size() != list2.size()) {
            return false;
        }

        for (int i = 0; i < list1.size(); i++) {
            LocationViewModel location = list1.get(i);
            LocationViewModel oldLocation = list2.get(i);
            if (!location.equalsForLocationsList(oldLocation)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the view models within range of latLng, stamps each kept one with that position and
     * its distance, and returns them sorted nearest first. The kept objects are changed in place,
     * so lists from earlier emissions that hold the same objects see the new values. Dropped items
     * keep their old position and distance.
     */
    @NotNull
    @Override
    public List<LocationViewModel> getLocationsUpdatedWithLatLngAndSort(
            @NotNull final List<? extends LocationViewModel> locations, @NotNull LatLng latLng, Long distanceRange) {
        List<LocationViewModel> locationViewModels = new ArrayList<>();
        for (LocationViewModel locationViewModel : locations) {
            // Arguments are passed as (user position, location position), the reverse of the call
            // in getLocationsFilteredOnUserPrefs. Here a (0,0) user position keeps every item,
            // while a location without coordinates or at (0,0) is dropped when the setting is
            // under 100.
            if (isUserWithinLocationRange(latLng, locationViewModel.getLocation().getLatLong(), distanceRange)) {
                locationViewModels.add(locationViewModel);
            }
        }

        for (LocationViewModel locationViewModel : locationViewModels) {
            locationViewModel.setLastUserLatLng(new UserLatLng(latLng));
            locationViewModel.setDistanceFromUser(
                    mDistanceUtils.distanceBetween(latLng, locationViewModel.getLocation().getLatLong())
            );
        }

        // Sorts by the distances set in the loop above, so it must run after that loop.
        Collections.sort(locationViewModels, sComparator);
        return locationViewModels;
    }


    /**
     * Reads one location once and attaches its visit count. A failed count falls back to 0, but a
     * missing location ends in the error from getLocationById.
     */
    @NonNull
    @Override
    public Single<LocationViewModel> getLocationViewModelFor(@NonNull String locationId) {
        return getLocationById(locationId).flatMap(location ->
                mVisitCountProvider.getVisitCountSingle(mCurrentUserIdProviderImpl.getMyUserId(), location.getId())
                        .map(visitCount -> new LocationViewModel(location, visitCount))
                        .onErrorReturn(throwable -> {
                            logError(throwable, TAG);
                            return new LocationViewModel(location, 0);
                        })
        );
    }

    /**
     * Get all Locations from Firebase and filters the list using preferences. Does nothing if list
     * is empty.
     *
     * @return Flowable.
     */
    @NonNull
    @Override
    public Flowable<List<Location>> getLocationsFilteredOnUserPrefs(@Nullable final LatLng latLng) {
        // Emits again on every change of the locations node. For each location, the type
        // preference result is ANDed with the price-range result and then, optionally, with a
        // distance check; only locations still true are collected. For example, type shown but
        // price range hidden drops the location. Merging means the list order follows which
        // lookups finish first.
        return RxFirebaseDatabase.observeValueEvent(
                mLocationDatabaseReference,
                Mapper.listOf(Location.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .defaultIfEmpty(new ArrayList<>())
                .flatMapSingle(locations ->
                        Flowable.fromIterable(locations)
                                .flatMapSingle(location ->
                                        getUserTypeSetting(location.getType().getType())
                                                .flatMap(showLocation ->
                                                        Single.just(new Pair<>(location, showLocation))
                                                )
                                )
                                .flatMapSingle(pair ->
                                        getUserPriceRangeSetting(pair.first.getPriceRangeKey())
                                                .flatMap(showLocation ->
                                                        Single.just(new Pair<>(pair.first, pair.second && showLocation))
                                                )
                                )
                                .flatMapSingle(locationBooleanPair -> {
                                    // With no position the distance step is skipped, so only the
                                    // type and price-range results decide.
                                    if (latLng == null) {
                                        return Single.just(locationBooleanPair);
                                    } else {
                                        // The distance setting is fetched again for each location.
                                        // The location's coordinates go first here, so a location
                                        // without coordinates or at (0,0) is kept, while a (0,0)
                                        // position drops every location when the setting is under
                                        // 100.
                                        return mPreferencesProvider.requestDistanceRangeSetting(
                                                mCurrentUserIdProviderImpl.getMyUserId())
                                                .flatMap(distanceRange ->
                                                        Single.just(new Pair<>(locationBooleanPair.first, locationBooleanPair.second &&
                                                                isUserWithinLocationRange(locationBooleanPair.first.getLatLong(), latLng, distanceRange)))
                                                );
                                    }
                                })
                                .filter(locationBooleanPair -> locationBooleanPair.second)
                                .map(locationBooleanPair -> locationBooleanPair.first)
                                .toList())
                .doOnError(throwable -> logError(throwable, TAG));
    }

    /**
     * Returns true, meaning no limit, when the setting is null or 100 or more, or when the first
     * point is null or (0,0). Otherwise the second point must be non-null and not (0,0), and the
     * distance converted by mToKm must not exceed the setting. Example: setting 10 with a
     * converted distance of 7.5 gives true, and setting 100 gives true whatever the distance.
     */
    private boolean isUserWithinLocationRange(LatLng location, LatLng user, Long userDistanceRangeSetting) {
        if (userDistanceRangeSetting != null && userDistanceRangeSetting < 100) {
            if (location != null && !location.equals(new LatLng(0.0, 0.0))) {
                if (user != null && !user.equals(new LatLng(0.0, 0.0))) {
                    double locationDistance = DistanceUtilsKt.mToKm(mDistanceUtils.distanceBetween(location, user));
                    return (locationDistance <= userDistanceRangeSetting);
                } else {
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * The argument is the location's type string from getType().getType(); the result says whether
     * the current user shows that type.
     */
    private Single<Boolean> getUserTypeSetting(String locationId) {
        return mPreferencesProvider.requestTypeSetting(mCurrentUserIdProviderImpl.getMyUserId(), locationId);
    }

    private Single<Boolean> getUserPriceRangeSetting(String priceRangeId) {
        // A null price-range key is looked up under the fixed key "missingPriceRange", so
        // locations without a key follow that one setting.
        return mPreferencesProvider.requestPriceRangeSetting(mCurrentUserIdProviderImpl.getMyUserId(), priceRangeId == null ? "missingPriceRange" : priceRangeId);
    }

    @NonNull
    @Override
    public Flowable<Event> getEventForLocation(
            @NonNull String locationId, @NonNull String eventId) {

        // Path is the location's "events" child, then the event id, and it emits again on each
        // change to that event.
        DatabaseReference eventRef = mLocationDatabaseReference
                .child(locationId)
                .child("events")
                .child(eventId);

        return RxFirebaseDatabase.observeValueEvent(
                eventRef,
                Mapper.of(Event.class))
                .doOnError(throwable -> logError(throwable, TAG))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    @Override
    public Flowable<String> getNameFlowableForLocation(String locationId) {
        DatabaseReference locationNameReference = mLocationDatabaseReference.child(locationId).child("name");
        return RxFirebaseDatabase.observeValueEvent(
                locationNameReference,
                Mapper.of(String.class))
                .doOnError(throwable -> logError(throwable, TAG))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    @Override
    public Flowable<String> getNameFlowableForLocationOrEmptyString(String locationId) {
        // A null id yields one empty string without reading the database. Otherwise an error and a
        // stream that completes without a value both become an empty string.
        return (locationId == null) ? Flowable.just("") :
                getNameFlowableForLocation(locationId).defaultIfEmpty("").onErrorReturnItem("");
    }

    @NonNull
    @Override
    public Flowable<LocationType> getLocationTypeFlowableForLocation(@NonNull String locationId) {
        // Reads the stored type id as a string and maps each value through getLocationTypeById.
        DatabaseReference locationTypeReference = mLocationDatabaseReference.child(locationId).child("type");
        return RxFirebaseDatabase.observeValueEvent(
                locationTypeReference,
                Mapper.of(String.class))
                .doOnError(throwable -> logError(throwable, TAG))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(LocationType.Companion::getLocationTypeById);
    }

    @NonNull
    @Override
    public Flowable<String> getLocationBackgroundFlowable(@NonNull String locationId) {
        // Path is the location's "imageMain" child, then "fileUrl".
        DatabaseReference locationBackgroundReference = mLocationDatabaseReference
                .child(locationId)
                .child("imageMain")
                .child("fileUrl");

        return RxFirebaseDatabase.observeValueEvent(
                locationBackgroundReference,
                Mapper.of(String.class))
                .doOnError(throwable -> logError(throwable, TAG))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    @Override
    public Flowable<Feature> getLocationTranslationFeatureFlowable(@NonNull String locationId) {
        DatabaseReference locationBackgroundReference = mLocationDatabaseReference
                .child(locationId)
                .child("features")
                .child("translation");

        // Unlike the neighbouring single-field streams, errors here are not logged.
        return RxFirebaseDatabase.observeValueEvent(
                locationBackgroundReference,
                Mapper.of(Feature.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    @Override
    public Single<Location> getLocationById(@NonNull String locationId) {
        DatabaseReference locationRef = mLocationDatabaseReference.child(locationId);

        // Reads once. A missing node completes without a value, and switchIfEmpty turns that into
        // an error, which the next step logs.
        return RxFirebaseDatabase.observeSingleValueEvent(locationRef,
                Mapper.of(Location.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .switchIfEmpty(Single.error(new Throwable("No location with this id is found.")))
                .doOnError(throwable -> logError(throwable, TAG));
    }

    @NonNull
    @Override
    public Flowable<Location> getLocationFlowable(@NonNull String locationId) {
        DatabaseReference locationRef = mLocationDatabaseReference.child(locationId);

        // Drops emissions in which completeEquals reports the location as unchanged from the
        // previous one.
        return RxFirebaseDatabase.observeValueEvent(locationRef, Mapper.of(Location.class))
                .doOnError(throwable -> logError(throwable, TAG))
                .distinctUntilChanged(Location::completeEquals)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    @Override
    public Flowable<List<Location>> getLocations(
            @NonNull final String query, @Nullable LatLng latLng) {
        // Keeps locations whose name or address contains the query, ignoring case. For example,
        // the query "Bar" matches the name "Cafe bar One". The list is built on the preference-
        // and optionally distance-filtered result.
        return getLocationsFilteredOnUserPrefs(latLng)
                .flatMapSingle(locations ->
                        Flowable.fromIterable(locations)
                                .filter(location -> {
                                    boolean matchesName = location.getName().toLowerCase().contains(query.toLowerCase());
                                    boolean matchesAddress = location.getAddress().toLowerCase().contains(query.toLowerCase());
                                    return (matchesName || matchesAddress);
                                })
                                .toList()
                );
    }

    @NonNull
    @Override
    public Flowable<List<Location>> getLocations(@NonNull final String query) {
        // A null position skips the distance check.
        return getLocations(query, null);
    }

    @NonNull
    @Override
    public Flowable<List<Location>> getAllLocations() {
        DatabaseReference locationRef = mLocationDatabaseReference;
        // Unfiltered locations. An error is logged and replaced by an empty list, which also
        // completes the stream.
        return RxFirebaseDatabase.observeValueEvent(
                locationRef,
                Mapper.listOf(Location.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> logError(throwable, TAG))
                .onErrorReturnItem(new ArrayList<>())
                .defaultIfEmpty(new ArrayList<>());
    }

    /**
     * Counts the friend ids that are keys of roomUsers, and returns 0 for a null friend list.
     * Example: friends a, b, c with room keys b, c, d gives 2.
     */
    private int getFriendCountForLocation(Map<String, RoomUser> roomUsers, ArrayList<String> facebookFriends) {
        int friendCount = 0;
        if (facebookFriends == null) {
            return 0;
        }
        for (String facebookFriend : facebookFriends) {
            if (roomUsers.containsKey(facebookFriend)) {
                friendCount++;
            }
        }
        return friendCount;
    }

    /**
     * Changes the given view model in place and returns that same object.
     */
    private LocationViewModel setFbFriends(LocationViewModel locationViewModel, boolean isUserUsingFacebook, int friendCount) {
        locationViewModel.setIsUserUsingFacebook(isUserUsingFacebook);
        locationViewModel.setAmountOfFacebookFriends(friendCount);
        return locationViewModel;
    }

    @Override
    public void clearCachedLocationsFlowable() {
        // With the cache cleared, the next getLocationViewModels call passes null to
        // startWithReplaying.
        mLatestGetLocationViewModels = null;
    }
}
