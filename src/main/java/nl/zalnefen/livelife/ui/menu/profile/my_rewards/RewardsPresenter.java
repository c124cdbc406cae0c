/*
 * Presenter that loads reward view models for the rewards screen and pushes them to an attached
 * RewardsView. requestRewards picks one of two pipelines: with a location it watches that
 * location's rewards flag and combines the user's rewards with the location's promotions for the
 * current visit count. Without one it gathers the user's rewards for every visited location into
 * mProfileRewards, replacing a location's entry as new data arrives and re-sending the merged,
 * sorted list. Redemption calls and a party member count stream also report back through the view.
 * Every subscription goes through addDisposable, and view callbacks through ifViewAttached.
 */
package nl.zalnefen.livelife.ui.menu.profile.my_rewards;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.PromotionProvider;
import nl.zalnefen.livelife.data.providers.RewardProvider;
import nl.zalnefen.livelife.data.providers.VisitCountProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

import timber.log.Timber;

public class RewardsPresenter extends BaseLanguagePresenter<RewardsView> {

    /**
     * Evaluated per instance, so a subclass would log under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Per-location reward lists for profile mode, changed only by replaceRewards on the main
     * thread.
     */
    private List<LocationRewardsWrapper> mProfileRewards = new ArrayList<>();

    private final RewardProvider mRewardProvider;
    private final PromotionProvider mPromotionProvider;
    private final PartyProvider mPartyProvider;
    private final VisitCountProvider mVisitedCountProvider;
    private final LocationProvider mLocationProvider;

    @Inject
    public RewardsPresenter(RewardProvider repository, LanguageRepo languageRepo, PromotionProvider promotionProvider, PartyProvider partyProvider, VisitCountProvider visitedCountProvider, LocationProvider locationProvider) {
        super(languageRepo);

        mRewardProvider = repository;
        mPromotionProvider = promotionProvider;
        mPartyProvider = partyProvider;
        mVisitedCountProvider = visitedCountProvider;
        mLocationProvider = locationProvider;
    }

    /**
     * Loads rewards for a certain location, or the user's profile rewards when no location is given.
     *
     * @param location the location to load the reward view models for
     */
    public void requestRewards(Location location) {
        // A null location selects profile mode; otherwise both the rewards-enabled watch and the
        // location reward stream are started.
        if (location == null) {
            requestUserProfileRewards();
        } else {
            subscribeToLocation(location);
            requestLocationRewards(location.getId());
        }
    }

    private void subscribeToLocation(Location location) {
        addDisposable(mLocationProvider.getLocationFlowable(location.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loc -> {
                    // Only a disabled flag reaches the view; an enabled one produces no callback.
                    if(!loc.getRewardsEnabled()) {
                        ifViewAttached(RewardsView::onRewardsDisabled);
                    }
                }, e -> logError(e, TAG)));
    }

    private void requestUserProfileRewards() {

        // switchMap drops the per-location streams of the previous map whenever a new map arrives,
        // while flatMap merges the streams of all entries in the current map, so emissions from
        // different locations interleave. Each entry's key is the location id and its value goes
        // in the same position as the visit count in requestLocationRewards.
        Flowable<LocationRewardsWrapper> userRewards = mVisitedCountProvider.getAllVisitedLocationIds(getMyUserId())
                .switchMap(visitedEntries ->
                        Flowable.fromIterable(visitedEntries.entrySet()).flatMap(entry ->
                                mRewardProvider.getUserRewardsForLocation(getMyUserId(), entry.getKey(), entry.getValue())
                                        .map(list -> new LocationRewardsWrapper(entry.getKey(), list))));

        addDisposable(userRewards
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rewardsWrapper -> this.replaceRewards(rewardsWrapper),
                        e -> logError(e, TAG)
                ));
    }

    private void requestLocationRewards(String locationId) {
        addDisposable(mVisitedCountProvider.getVisitCount(getMyUserId(), locationId)
                .switchMap(visitedCount -> {
                    Flowable<List<RewardViewModel>> userRewardsFlowable = mRewardProvider.getUserRewardsForLocation(getMyUserId(), locationId, visitedCount);
                    Flowable<List<RewardViewModel>> locationPromotionsFlowable = mPromotionProvider.getLocationPromotions(locationId, visitedCount);
                    return combinePromotionsAndRewards(userRewardsFlowable, locationPromotionsFlowable);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::deliverRewards,
                        e -> logError(e, getClass().toString())
                ));
    }

    /**
     * Sorts in place by RewardViewModel's natural order, so the list built by
     * combinePromotionsAndRewards is reordered before the view sees it.
     */
    private void deliverRewards(List<RewardViewModel> rewards) {
        Collections.sort(rewards);
        ifViewAttached(view -> view.onRewardsDelivered(rewards));
    }

    /**
     * Builds a fresh flat list on each call, skipping null wrappers; for example, wrappers holding
     * 2 and 3 rewards give one sorted list of 5.
     */
    private void deliverProfileRewards(List<LocationRewardsWrapper> rewards) {
        List<RewardViewModel> collectedRewards = new ArrayList<>();
        for (int locIndex = 0; locIndex < rewards.size(); locIndex++) {
            LocationRewardsWrapper wrapper = rewards.get(locIndex);
            if (wrapper != null) {
                collectedRewards.addAll(wrapper.getRewards());
            }
        }
        Collections.sort(collectedRewards);
        ifViewAttached(view -> view.onRewardsDelivered(collectedRewards));
    }

    /**
     * Combines two list of reward view models into one list
     *
     * @param userRewards the reward view models to add to the list
     * @param promotions  the promotion view models to add to the list
     * @return a combined list of the two lists included
     */
    private Flowable<List<RewardViewModel>> combinePromotionsAndRewards(Flowable<List<RewardViewModel>> userRewards, Flowable<List<RewardViewModel>> promotions) {
        // combineLatest emits only after both sources have emitted once, then pairs every later
        // emission with the other source's latest list; rewards precede promotions until
        // deliverRewards sorts them.
        return Flowable.combineLatest(userRewards, promotions, (rewards, proms) -> {
            List<RewardViewModel> combined = new ArrayList<>();
            combined.addAll(rewards);
            combined.addAll(proms);
            return combined;
        });
    }

    private void replaceRewards(LocationRewardsWrapper newRewards) {
        boolean set = false;
        // Linear scan by location id: matching slots are overwritten, and an unseen location is
        // appended at the end.
        for (int wrapperIndex = 0; wrapperIndex < mProfileRewards.size(); wrapperIndex++) {
            LocationRewardsWrapper wrapper = mProfileRewards.get(wrapperIndex);
            if (wrapper.getLocationId().equals(newRewards.getLocationId())) {
                mProfileRewards.set(mProfileRewards.indexOf(wrapper), newRewards);
                set = true;
            }
        }
        if (!set) {
            mProfileRewards.add(newRewards);
        }
        // The whole list is re-delivered after each single-location update, so the view always
        // gets every known location's rewards.
        deliverProfileRewards(mProfileRewards);
    }

    /**
     * Marks a reward as redeemed for a user
     *
     * @param location the location where to redeem
     * @param rewardId the reward to redeem
     */
    void redeemReward(Location location, String rewardId) {
        // No schedulers are applied here, so the callbacks run on whatever thread the provider
        // completes on; the view is told the outcome on success and on failure.
        addDisposable(mRewardProvider.redeemReward(location.getId(), rewardId)
                .subscribe(
                        () -> ifViewAttached(view -> view.logRewardRedeemed(rewardId, location.getId(), true)),
                        e -> {
                            ifViewAttached(view -> view.logRewardRedeemed(rewardId, location.getId(), false));
                            e.printStackTrace();
                        }));
    }

    /**
     * Marks a promotion as redeemed for a user
     *
     * @param promotionId the promotion with which the redeem is done
     * @param analyticsCode the code to show in analytics with the given promotion
     */
    void redeemPromotion(String promotionId, String analyticsCode) {
        // The analytics code fills the view's locationId parameter; on failure the view hears
        // nothing and the error is only logged at debug level, wrapped so the message names this
        // presenter.
        addDisposable(mPromotionProvider.redeemPromotion(promotionId, analyticsCode)
                .subscribe(
                        () -> ifViewAttached(view -> view.logRewardRedeemed(promotionId, analyticsCode, true)),
                        e -> {
                            Exception wrapped = new RuntimeException("Error in: " + TAG);
                            wrapped.addSuppressed(e);
                            Timber.tag(TAG).d(wrapped);
                        }
                ));
    }

    void getCurrentPartyMemberCount() {
        // Users without a party id are filtered out, and switchMap drops the previous party's
        // stream when the user emits again.
        addDisposable(mUserManager.getMyFlowableUser()
                .filter(user -> user.getPartyId() != null)
                .switchMap(user -> mPartyProvider.observeParty(user.getPartyId()))
                .map(party -> (party.getMembers() == null ? 0 : party.getMembers().size()))
                .startWith(0)
                .debounce(1, TimeUnit.SECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        memberCount -> ifViewAttached(view -> view.onPartyMemberCountReceived(memberCount)),
                        e -> logError(e, TAG)
                ));
    }

    /**
     * Pairs a location id with that location's rewards; both getters substitute an empty value for
     * null so callers never receive null.
     */
    class LocationRewardsWrapper {
        private String mLocationId;
        private List<RewardViewModel> mRewards;

        LocationRewardsWrapper(String locId, List<RewardViewModel> rewards) {
            mLocationId = locId;
            mRewards = rewards;
        }

        public List<RewardViewModel> getRewards() {
            return mRewards == null ? new ArrayList<>() : mRewards;
        }

        public String getLocationId() {
            return mLocationId == null ? "" : mLocationId;
        }
    }
}
