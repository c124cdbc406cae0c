/*
 * Builds the list of rewards a user can see at a location and the live detail of one reward or
 * promotion, and redeems rewards through a callable Cloud Function. getUserRewardsForLocation
 * merges three live streams: the location, its rewards list, and the reward ids the user has
 * redeemed there, keeping active rewards whose visit rule the user's visit count reaches.
 * getRewardViewModelFlowable combines the location with either one reward or one promotion, chosen
 * by isPromotion. Database work runs on the io scheduler and results reach the Android main
 * thread.
 */
package nl.zalnefen.livelife.data.providers;

import androidx.annotation.NonNull;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;

import durdinapps.rxfirebase2.RxFirebaseDatabase;
import durdinapps.rxfirebase2.RxFirebaseFunctions;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import nl.zalnefen.android.base.firebase.mapper.Mapper;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.Promotion;
import nl.zalnefen.livelife.data.models.Reward;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel;

import timber.log.Timber;

public class RewardProviderImpl
        extends BaseProvider
        implements RewardProvider {

    private final String KEY_GET_USERREWARDS = "getUserRewards" + getClass().toString();
    private static final String TAG = RewardProviderImpl.class.getSimpleName();
    /**
     * Users root, injected under the name users; redeemed reward ids live at
     * {userId}/rewards/{locationId}.
     */
    private final DatabaseReference mUserDatabaseReference;
    private final LocationProvider mLocationProvider;
    /**
     * Locations root, injected under the name locations; rewards live at {locationId}/rewards and
     * promotions at {locationId}/promotions.
     */
    private final DatabaseReference mLocationDatabaseRef;
    private final FirebaseFunctions mFunctions;

    @Inject
    public RewardProviderImpl(@Named("users") DatabaseReference userDatabaseReference,
                              @Named("locations") DatabaseReference locationDatabaseRef,
                              LocationProvider locationProvider,
                              FirebaseFunctions functions) {
        mUserDatabaseReference = userDatabaseReference;
        mLocationProvider = locationProvider;
        mLocationDatabaseRef = locationDatabaseRef;
        mFunctions = functions;
    }

    @NonNull
    @Override
    public Flowable<List<RewardViewModel>> getUserRewardsForLocation(String userId, String locationId, Integer visits) {
        // A missing user or location id gives one empty list and completes, with no database
        // listener attached.
        if (userId == null || locationId == null) {
            return Flowable.just(Collections.emptyList());
        }

        // An error in either stream is logged, then turned into an empty list by onErrorReturnItem
        // below, which completes the inner stream so the last list is kept.
        Flowable<List<String>> getRedeemedRewardsFlowable = getRedeemedRewardsIdsForLocation(userId, locationId)
                .doOnError(throwable -> logError(throwable, TAG));
        Flowable<List<Reward>> getAllRewardsOfLocation = getLocationRewards(locationId)
                .doOnError(throwable -> logError(throwable, TAG));

        // get the location and all active rewards and return list of active rewardViewModels
        // with their redeemed property mapped correctly
        // the list is only emitted when both the location and rewards are retrieved (an error on the rewards returns an empty list)
        // when location.rewardsEnabled == false, an empty list is returned
        return Flowable.combineLatest(
                mLocationProvider.getLocationFlowable(locationId)
                                 .doOnError(throwable -> logError(throwable, TAG)),
                Flowable.combineLatest(getAllRewardsOfLocation, getRedeemedRewardsFlowable, (activeRewards, redeemedRewardIds) -> {
                    List<Reward> availableRewards = new ArrayList<>();
                    for (Reward reward : activeRewards) {
                        // Redeemed rewards stay in the list with redeemed set; only the visit rule
                        // and isActive drop rewards.
                        reward.setRedeemed(redeemedRewardIds.contains(reward.getId()));
                        // A null visits counts as 0 visits. A reward is shown once
                        // visits reaches its visit rule: with a rule of 5, 5 visits include it and
                        // 4 do not.
                        if (reward.getVisitRule() <= (visits != null ? visits : 0) && reward.isActive()) {
                            availableRewards.add(reward);
                        }
                    }
                    return availableRewards;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> logError(throwable, TAG))
                        .onErrorReturnItem(new ArrayList<>()),
                (location, rewards) -> {
                    // With rewards disabled on the location, an empty list is emitted while the
                    // streams stay subscribed, so a later change of the flag shows the rewards
                    // again.
                    if(!location.getRewardsEnabled()) {
                        return new ArrayList<RewardViewModel>();
                    }
                    List<RewardViewModel> viewModels = new ArrayList<>();
                    for(Reward reward : rewards) {
                        // Unlike the promotion list, setIsPromotion is not called on these view
                        // models.
                        viewModels.add(new RewardViewModel(reward, location));
                    }
                    return viewModels;
                });
    }

    /**
     * Listens to {locationId}/rewards as a list; distinctUntilChanged drops a list equal, by
     * List.equals, to the previous one, and errors are logged before they continue downstream.
     */
    private Flowable<List<Reward>> getLocationRewards(String locationId) {
        return RxFirebaseDatabase
                .observeValueEvent(mLocationDatabaseRef.child(locationId).child("rewards"), Mapper.listOf(Reward.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .doOnError(throwable -> logError(throwable, TAG));
    }

    /**
     * Listens to {userId}/rewards/{locationId} under the users root, a map from reward id to a
     * value, and emits its keys as the redeemed reward ids.
     */
    private Flowable<List<String>> getRedeemedRewardsIdsForLocation(String userId, String locationId) {
        return RxFirebaseDatabase.observeValueEvent(mUserDatabaseReference.child(userId).child("rewards").child(locationId), Mapper.mapOf(Object.class))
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
                                             Timber.tag(TAG).e("your user's rewards are stored in the wrong format in firebase. there should be a list with id->boolean. but probably it still contains the whole reward-objects.");
                                             newMap.put(entry.getKey(), false);
                                         }
                                     }

                                     return newMap;
                                 })
                                 .map(map -> new ArrayList<>(map.keySet()));
    }

    @NonNull
    @Override
    public Completable redeemReward(@NonNull String locationId, @NonNull String rewardId) {
        Map<String, Object> params = new HashMap<>();
        params.put("locationId", locationId);
        params.put("rewardId", rewardId);
        return RxFirebaseFunctions.getHttpsCallable(mFunctions,"redeemReward", params)
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .ignoreElement();
    }

    @NonNull
    @Override
    public Flowable<RewardViewModel> getRewardViewModelFlowable(@NonNull String myId, @NonNull String rewardId, boolean isPromotion, boolean redeemed) {
        // myId is used as the location id: it selects the location node and also the parent of the
        // reward or promotion read below.
        Flowable<Location> locationFlowable = RxFirebaseDatabase
                .observeValueEvent(mLocationDatabaseRef.child(myId), Mapper.of(Location.class))
                .doOnError(throwable -> logError(throwable, TAG))
                .distinctUntilChanged(Location::equalsForRewardDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // isPromotion picks {myId}/promotions/{rewardId} instead of {myId}/rewards/{rewardId};
        // either way a new view model is emitted whenever the location or that item changes, after
        // both have emitted once.
        if(isPromotion) {
            Flowable<Promotion> promotionFlowable = getPromotionFlowable(myId, rewardId);
            return Flowable.combineLatest(locationFlowable,
                                          promotionFlowable,
                                          (location, promotion) -> {
                                              // we only set the redeemed state based on what we clicked to get here;
                                              // then from here on the reward wont update (either redeemable, or redeemed)
                                              promotion.setRedeemed(redeemed);
                                              return new RewardViewModel(promotion, location);
                                          });

        } else {
            Flowable<Reward> rewardFlowable = getRewardFlowable(myId, rewardId);
            return Flowable.combineLatest(locationFlowable,
                                          rewardFlowable,
                                          (location, reward) -> {
                                              // we only set the redeemed state based on what we clicked to get here;
                                              // then from here on the reward wont update (either redeemable, or redeemed)
                                              reward.setRedeemed(redeemed);
                                              return new RewardViewModel(reward, location);
                                          });
        }

    }

    private Flowable<Reward> getRewardFlowable(String locationId, String rewardId) {
        // No distinctUntilChanged here, so every snapshot of the reward rebuilds the view model in
        // getRewardViewModelFlowable.
        return RxFirebaseDatabase.observeValueEvent(mLocationDatabaseRef.child(locationId).child("rewards").child(rewardId), Mapper.of(Reward.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread());
    }

    private Flowable<Promotion> getPromotionFlowable(String locationId, String promotionId) {
        // Promotion counterpart of getRewardFlowable, also without distinctUntilChanged.
        return RxFirebaseDatabase.observeValueEvent(mLocationDatabaseRef.child(locationId).child("promotions").child(promotionId), Mapper.of(Promotion.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread());
    }
}
