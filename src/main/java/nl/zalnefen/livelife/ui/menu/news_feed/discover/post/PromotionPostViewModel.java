/*
 * Feed item for a promotion post that wraps the RewardViewModel PromotionPostRow binds. Its type
 * is 1, and its post text is the language flowable under "1600postedPromotion".
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover.post;

import io.reactivex.Flowable;

import java.util.Map;

import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewModel;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel;

public class PromotionPostViewModel extends DiscoverViewModel {

    private RewardViewModel mRewardViewModel;

    public PromotionPostViewModel(Map<String, Flowable<String>> languageFlowables) {
        super(languageFlowables);
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Flowable<String> getPostText() {
        // Returns null when the language map has no entry for this key.
        return getLanguageFlowables().get("1600postedPromotion");
    }

    public RewardViewModel getRewardViewModel() {
        return mRewardViewModel;
    }

    /**
     * The row binds this directly, so it has to be set before the item is bound.
     */
    public void setRewardViewModel(RewardViewModel rewardViewModel) {
        mRewardViewModel = rewardViewModel;
    }
}
