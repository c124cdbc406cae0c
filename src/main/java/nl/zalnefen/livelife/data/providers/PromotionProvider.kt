/*
 * Declares promotion operations for a location: a reward view-model stream built from a visit
 * count, a one-shot promotion lookup and a Completable redeem.
 */
package nl.zalnefen.livelife.data.providers

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import nl.zalnefen.livelife.data.models.Promotion
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel

interface PromotionProvider {
    fun getLocationPromotions(
        locationId: String,
        userVisitCount: Integer
    ): Flowable<List<RewardViewModel>>

    fun getSinglePromotion(locationId: String, promotionId: String): Single<Promotion>

    /**
     * Takes promotionId before locationId, unlike getSinglePromotion.
     */
    fun redeemPromotion(
        promotionId: String,
        locationId: String
    ): Completable
}
