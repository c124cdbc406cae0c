/*
 * Drives the reward detail screen through RxJava subscriptions. Each one is registered with
 * addDisposable, and results reach the view only through ifViewAttached. Clicking a location name
 * runs a nested chain: look up the location, read the user's last known position, then fetch the
 * visit count. From those it builds a LocationViewModel with distance and user position and asks
 * the view to open it. Reward and promotion redemption report success or failure through
 * logRewardRedeemed. The party member count follows the current user's party as it changes.
 */
package nl.zalnefen.livelife.ui.reward_detail;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.UserLatLng;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.PromotionProvider;
import nl.zalnefen.livelife.data.providers.RewardProvider;
import nl.zalnefen.livelife.data.providers.VisitCountProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;

public class RewardDetailPresenter extends BaseLanguagePresenter<RewardDetailView> {

    /**
     * getClass() is resolved at runtime, so a subclass would log under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();

    private RewardProvider mRewardProvider;
    private final PromotionProvider mPromotionProvider;
    private LocationProvider mLocationProvider;
    private VisitCountProvider mVisitCountProvider;
    private AppSettings mAppSettings;
    private PartyProvider mPartyProvider;
    private DistanceUtils mDistanceUtils;

    /**
     * mUserManager, used in getPartyMemberCount, is not set here; it is injected into the base
     * presenter after construction.
     */
    @Inject
    public RewardDetailPresenter(RewardProvider rewardProvider, LocationProvider locationProvider,
                                 LanguageRepo languageRepo, VisitCountProvider mVisitCountProvider,
                                 AppSettings mAppSettings, PartyProvider mPartyProvider, PromotionProvider mPromotionProvider, DistanceUtils mDistanceUtils) {
        super(languageRepo);
        mRewardProvider = rewardProvider;
        this.mPromotionProvider = mPromotionProvider;
        mLocationProvider = locationProvider;
        this.mVisitCountProvider = mVisitCountProvider;
        this.mAppSettings = mAppSettings;
        this.mPartyProvider = mPartyProvider;
        this.mDistanceUtils = mDistanceUtils;
    }

    public void onLocationNameClicked(String locationId) {
        // String.valueOf on a null String gives the text "null", so the lookup still runs instead
        // of throwing. Lookup errors are only printed, not passed to logError.
        addDisposable(mLocationProvider.getLocationById(String.valueOf(locationId))
                .subscribe(this::getUserLocation, Throwable::printStackTrace));
    }

    /**
     * Runs only after the location has loaded, so the view model can pair the location with the
     * user's last position.
     */
    private void getUserLocation(Location location) {
        addDisposable(mAppSettings.getLastKnownUserLocation()
                .subscribe(lng -> onLocationReceived(location, lng), exception -> logError(exception, TAG)));
    }

    private void onLocationReceived(Location location, LatLng lng) {
        // The visit count for the current user at this location becomes the LocationViewModel's
        // count before the user position and distance are added.
        addDisposable(mVisitCountProvider.getVisitCountSingle(getMyUserId(), location.getId())
                .map(integer -> new LocationViewModel(location, integer))
                .subscribe(model -> {
                    model.setLastUserLatLng(new UserLatLng(lng));
                    // The distance is taken between the location's coordinates and the last known
                    // user position received above.
                    model.setDistanceFromUser( mDistanceUtils.distanceBetween(model.getLocation().getLatLong(), lng));
                    ifViewAttached(view -> view.gotoLocationDetail(model));
                }, e -> logError(e, TAG)));
    }


    /**
     * This function subscribes to changes for a specific reward
     * @param rewardId: the id of the reward
     */
    void subscribeToRewardChanges(String locationId, String rewardId, boolean isVisited, boolean isRedeemed) {
        addDisposable(mRewardProvider.getRewardViewModelFlowable(locationId, rewardId, isVisited, isRedeemed)
                .subscribe(model -> ifViewAttached(view -> view.updateReward(model)),
                        e -> logError(e, TAG)));
    }

    /**
     * Function to redeem a reward
     * @param rewardId: The id of the reward to redeem
     */
    public void redeemReward(Location location, String rewardId) {
        // Unlike redeemPromotion, this call takes the location id first and the reward id second.
        addDisposable(mRewardProvider.redeemReward(location.getId(), rewardId)
                .subscribe(() -> ifViewAttached(view -> {
                    view.logRewardRedeemed(location, rewardId, true);
                    view.rewardRedeemed();
                }),
                        e -> {
                   ifViewAttached(view -> view.logRewardRedeemed(location, rewardId, false));
                   e.printStackTrace();
                }));
    }

    public void redeemPromotion(Location location, String promotionId) {
        // The argument order here is promotion id first, then location id. The view gets the
        // promotion id in the rewardId slot of logRewardRedeemed.
        addDisposable(mPromotionProvider.redeemPromotion(promotionId, location.getId())
                .subscribe(() -> ifViewAttached(view -> {
                    view.logRewardRedeemed(location, promotionId, true);
                    view.rewardRedeemed();
                }),
                        e -> {
                    ifViewAttached(view -> view.logRewardRedeemed(location, promotionId, false));
                    e.printStackTrace();
                }));
    }

    public void getPartyMemberCount() {
        // switchMap drops the previous party subscription whenever the user emits again, so a
        // change of party id follows the new party only. startWith(0) makes the view receive 0
        // first. For example, a party with three members yields 0 and then 3.
        addDisposable(mUserManager.getMyFlowableUser()
                .switchMap(user -> mPartyProvider.observeParty(user.getPartyId()))
                .map(party -> {
                    // A party with a null member list counts as 0 rather than failing on size().
                    if(party.getMembers() == null) {
                        return 0;
                    }
                    return party.getMembers().size();
                })
                .startWith(0)
                .subscribe(integer -> ifViewAttached(view -> view.onPartyMemberCountReceived(integer)), e -> logError(e, TAG)));
    }

}
