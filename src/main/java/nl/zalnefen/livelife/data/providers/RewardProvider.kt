/*
 * Declares reward access per location: a stream for one reward flagged as promotion or redeemed, a
 * list stream taking nullable ids and count, and a Completable redeem.
 */
package nl.zalnefen.livelife.data.providers

import io.reactivex.Completable
import io.reactivex.Flowable
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel

interface RewardProvider {
    fun getRewardViewModelFlowable(locationId: String, rewardId: String, isPromotion: Boolean, isRedeemed: Boolean): Flowable<RewardViewModel>
    fun getUserRewardsForLocation(userID: String?, locationId: String?, visitCount: Int?): Flowable<List<RewardViewModel>>
    fun redeemReward(locationId: String, rewardId: String): Completable
}
