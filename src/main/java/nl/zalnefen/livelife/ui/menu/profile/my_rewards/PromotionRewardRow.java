/*
 * Reward row variant whose bind only hands off to RewardRow's bind.
 */
package nl.zalnefen.livelife.ui.menu.profile.my_rewards;

import android.content.Context;

public class PromotionRewardRow extends RewardRow
{

	public PromotionRewardRow(Context context) {
		super(context);
	}

	@Override
	public void bind(RewardViewModel rewardViewModel) {
		super.bind(rewardViewModel);
	}
}
