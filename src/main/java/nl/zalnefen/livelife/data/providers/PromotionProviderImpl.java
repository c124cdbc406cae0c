/*
 * Supplies a location's promotions to reward screens and redeems them. getLocationPromotions
 * merges three live database streams: the location, its promotions list with expired and inactive
 * entries dropped, and the ids the signed-in user has redeemed at that location, then turns the
 * result into RewardViewModels flagged as promotions. Redemption goes through the redeemPromotion
 * callable Cloud Function, and getSinglePromotion reads one promotion once. Database work runs on
 * the io scheduler and results come back on the Android main thread.
 */
package nl.zalnefen.livelife.data.providers;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;

import durdinapps.rxfirebase2.RxFirebaseDatabase;
import durdinapps.rxfirebase2.RxFirebaseFunctions;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import nl.zalnefen.android.base.firebase.mapper.Mapper;
import nl.zalnefen.livelife.data.models.Promotion;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel;

import timber.log.Timber;

public class PromotionProviderImpl
        extends BaseProvider
        implements PromotionProvider {

    private static final String TAG = PromotionProviderImpl.class.getSimpleName();
    private final DatabaseReference mUserDatabaseReference;
    /**
     * Root of location nodes, injected under the name locations; promotions live at
     * {locationId}/promotions.
     */
    private DatabaseReference mLocationDatabaseRef;
    private final LocationProvider mLocationProvider;
    private FirebaseFunctions mFunctions;

    @Inject
    public PromotionProviderImpl(@Named("users") DatabaseReference userDatabaseReference,
                                 @Named("locations") DatabaseReference locationDatabaseRef,
                                 LocationProvider locationProvider,
                                 FirebaseFunctions functions) {
        mLocationDatabaseRef = locationDatabaseRef;
        mUserDatabaseReference = userDatabaseReference;
        mLocationProvider = locationProvider;
        mFunctions = functions;
    }

    /**
     * Emits a new list whenever the location, its promotions or the user's redeemed ids change,
     * but only after all three have emitted at least once, since combineLatest waits for every
     * source. An error in the promotions or redeemed ids becomes an empty list and completes that
     * inner stream, so the last list is kept from then on; an error from the location stream is
     * logged and ends the whole result.
     */
    @NonNull
    @Override
    public Flowable<List<RewardViewModel>> getLocationPromotions(@NonNull String locationId, Integer visits) {
        Flowable<List<Promotion>> getPromotions = RxFirebaseDatabase
                .observeValueEvent(mLocationDatabaseRef.child(locationId).child("promotions"), Mapper.listOf(Promotion.class))
                .map(promotions -> {
                    // Walks backwards so that remove(i) only shifts entries already checked; with
                    // [a, b] both expired, a forward walk would remove a, shift b to index 0 and
                    // then stop at i = 1. Expiry is compared with the clock only when a snapshot
                    // arrives, so a promotion that expires later stays listed until the next
                    // database change.
                    for (int i = promotions.size() - 1; i >= 0; i--) {
                        Promotion promotion = promotions.get(i);
                        if (promotion.getExpires() < System.currentTimeMillis() || !promotion.isActive()) {
                            promotions.remove(i);
                        }
                    }
                    return promotions;
                });

        // The redeemed ids belong to the user signed in when getLocationPromotions is called, not
        // when the result is subscribed.
        Flowable<List<String>> getRedeemedPromotions = getRedeemedPromotionIdsForLocation(locationId)
                .doOnError(it -> {
                    Timber.e("Something went wrong with getting the ids of the redeemed promotions.");
                });

        return Flowable.combineLatest(
                mLocationProvider.getLocationFlowable(locationId)
                                 .doOnError(throwable -> logError(throwable, TAG)),
                Flowable.combineLatest(getPromotions, getRedeemedPromotions, (promotions, redeemedPromotions) -> {
                    List<Promotion> availablePromotions = new ArrayList<>();
                    for (Promotion promotion : promotions) {
                        // Redeemed promotions stay in the list with redeemed set to true; only the
                        // isActive test drops entries here.
                        promotion.setRedeemed(redeemedPromotions.contains(promotion.getId()));
                        if (promotion.isActive()) {
                            availablePromotions.add(promotion);
                        }
                    }
                    return availablePromotions;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> logError(throwable, TAG))
                        .onErrorReturnItem(new ArrayList<>()),
                (location, rewards) -> {
                    // With rewards disabled on the location, an empty list is emitted while all
                    // three streams stay subscribed, so re-enabling them brings the promotions
                    // back.
                    if(!location.getRewardsEnabled()) {
                        return new ArrayList<RewardViewModel>();
                    }
                    List<RewardViewModel> viewModels = new ArrayList<>();
                    for(Promotion promotion : rewards) {
                        RewardViewModel viewModel = new RewardViewModel(promotion, location);
                        // Marks the view model as a promotion; the reward list in
                        // RewardProviderImpl builds its view models without this call.
                        viewModel.setIsPromotion(true);
                        viewModels.add(viewModel);
                    }
                    return viewModels;
                });
    }


    /**
     * Listens to {userId}/promotions/{locationId} under the users root, a map from promotion id to
     * a value, and emits its keys as a list. With no signed-in user it returns an error stream,
     * which getLocationPromotions turns into an empty promotions list.
     */
    private Flowable<List<String>> getRedeemedPromotionIdsForLocation(String locationId) {
        String userId = FirebaseAuth.getInstance().getUid();
        if (userId == null) {
            return Flowable.error(new IllegalStateException("No signed-in user."));
        }
        return RxFirebaseDatabase.observeValueEvent(mUserDatabaseReference.child(userId).child("promotions").child(locationId), Mapper.mapOf(Object.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .distinctUntilChanged()
                                 .map(map -> {
                                     Map<String, Boolean> newMap = new HashMap<>();
                                     for (Map.Entry<String, Object> entry : map.entrySet()) {
                                         // Entries whose value is not a Boolean are logged and
                                         // kept with false, so their ids are still part of the key
                                         // list emitted below.
                                         if(entry.getValue() instanceof Boolean) {
                                             newMap.put(entry.getKey(), (Boolean) entry.getValue());
                                         } else {
                                             Timber.tag(TAG).e("your user's prommotions are stored in the wrong format in firebase. there should be a list with id->boolean. but probably it still contains the whole promotions-objects.");
                                             newMap.put(entry.getKey(), false);
                                         }
                                     }
                                     return newMap;
                                 })
                                 .map(map -> new ArrayList<>(map.keySet()));
    }

    /**
     * Calls the redeemPromotion callable function with promotionId and locationId; ignoreElement
     * drops the function's result, so callers learn only success or failure.
     */
    @NonNull
    @Override
    public Completable redeemPromotion(@NonNull String promotionId, @NonNull String locationId) {
        Map<String, Object> params = new HashMap<>();
        params.put("promotionId", promotionId);
        params.put("locationId", locationId);
        return RxFirebaseFunctions.getHttpsCallable(mFunctions,"redeemPromotion", params)
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .ignoreElement();
    }

    /**
     * Reads one promotion once; an absent node leaves the Maybe empty and toSingle signals
     * NoSuchElementException.
     */
    @NonNull
    @Override
    public Single<Promotion> getSinglePromotion(@NonNull String locationId, @NonNull String promotionId) {
        return RxFirebaseDatabase
                .observeSingleValueEvent(mLocationDatabaseRef.child(locationId).child("promotions").child(promotionId), Mapper.of(Promotion.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSingle();
    }
}
