/*
 * Callbacks RewardsPresenter uses to hand rewards, disabled state, redemption results and party
 * size to the screen.
 */
package nl.zalnefen.livelife.ui.menu.profile.my_rewards;

import java.util.List;

import nl.zalnefen.livelife.ui.base.BaseView;

public interface RewardsView extends BaseView {

    void onRewardsDelivered(List<RewardViewModel> rewards);

    void onRewardsDisabled();

    void logRewardRedeemed(String rewardId, String locationId, boolean successful);

    void onPartyMemberCountReceived(int memberCount);

}
