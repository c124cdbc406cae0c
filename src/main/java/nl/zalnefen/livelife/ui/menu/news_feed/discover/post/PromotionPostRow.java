/*
 * Shows one promotion post by delegating to an embedded RewardRow. bind gives that row the
 * language map and both click listeners, then the reward view model. A click on an expired reward
 * fires a plain click payload. A redeem click fires a payload that also names this row as the
 * rebind target, so the handler can redraw it with the updated reward.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover.post;

import android.content.Context;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewHolder;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardRow;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_promotion_post)
public class PromotionPostRow extends DiscoverViewHolder<PromotionPostViewModel> implements RewardRow.RewardClickListener, RewardRow.RedeemRewardClickListener, PromotionPostActionListenerData.ReBindListener {

    @ViewById(R.id.post)
    RewardRow mPost;

    public PromotionPostRow(Context context) {
        super(context);
    }

    @Override
    public void bind(PromotionPostViewModel item) {
        // The language map and listeners are set before the reward is bound.
        mPost.setLanguageFlowables(item.getLanguageFlowables());
        mPost.setExpiredRewardClickListener(this);
        mPost.setRedeemRewardClickListener(this);
        mPost.bind(item.getRewardViewModel());
    }

    @Override
    public void onExpiredRewardClick(RewardRow view, RewardViewModel rewardViewModel) {
        // No rebind target is passed, so rebind on this payload does nothing.
        fireEvent(new PromotionPostActionListenerData(view, rewardViewModel, PromotionPostActionListenerData.ACTION_CLICK));
    }

    @Override
    public void onRedeemRewardClick(RewardRow view, RewardViewModel rewardViewModel) {
        // Passes this row so the handler can refresh it with the updated reward through rebind.
        fireEvent(new PromotionPostActionListenerData(view, rewardViewModel, PromotionPostActionListenerData.ACTION_REDEEM_BUTTON, this));
    }

    @Override
    public void rebind(RewardViewModel rewardViewModel) {
        mPost.bind(rewardViewModel);
    }
}
