/*
 * Callbacks through which RewardDetailPresenter updates the reward detail screen; the presenter
 * calls them only while the view is attached.
 */
package nl.zalnefen.livelife.ui.reward_detail;

import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.base.BaseView;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel;

public interface RewardDetailView extends BaseView {

     void updateReward(RewardViewModel model);

     void gotoLocationDetail(LocationViewModel locationViewModel);

     void rewardRedeemed();

     /**
      * Called on both success and failure of a redemption; for promotions rewardId carries the
      * promotion id.
      */
     void logRewardRedeemed(Location location, String rewardId, boolean success);

     /**
      * First receives 0, then the current party size whenever the party changes.
      */
     void onPartyMemberCountReceived(int integer);

}
