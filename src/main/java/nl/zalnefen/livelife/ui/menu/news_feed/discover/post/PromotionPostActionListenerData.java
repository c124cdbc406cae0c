/*
 * Payload fired by a promotion row. It carries the reward row view, its reward view model and
 * which action happened: the redeem button or a plain click. Only redeem events get a rebind
 * callback, because PromotionPostRow passes itself only there. rebind forwards an updated reward
 * once and then drops the callback, so later calls do nothing.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover.post;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewHolderActionListenerData;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardRow;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel;

public class PromotionPostActionListenerData extends DiscoverViewHolderActionListenerData {

    private RewardRow mRewardRow;
    private RewardViewModel mRewardViewModel;
    /**
     * Holds one of the two action constants below.
     */
    private @PromotionActionType int mActionType;
    private ReBindListener mReBindListener;

    public static final int ACTION_REDEEM_BUTTON = 0;
    public static final int ACTION_CLICK = 1;

    /**
     * Source-retained annotation that limits action ints to the two constants. It is checked by
     * lint tools, not at run time.
     */
    @IntDef({ACTION_REDEEM_BUTTON, ACTION_CLICK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PromotionActionType {
    }

    protected PromotionPostActionListenerData(RewardRow rewardRow, RewardViewModel rewardViewModel, @PromotionActionType int actionType) {
        // Without a callback, rebind does nothing.
        this(rewardRow, rewardViewModel, actionType, null);
    }

    protected PromotionPostActionListenerData(RewardRow rewardRow, RewardViewModel rewardViewModel, @PromotionActionType int actionType, @Nullable ReBindListener reBindListener) {
        // 1 is the same value PromotionPostViewModel returns as its type.
        super(1);
        mRewardRow = rewardRow;
        mRewardViewModel = rewardViewModel;
        mActionType = actionType;
        mReBindListener = reBindListener;
    }

    public RewardRow getRewardRow() {
        return mRewardRow;
    }

    public RewardViewModel getRewardViewModel() {
        return mRewardViewModel;
    }

    public int getActionType() {
        return mActionType;
    }

    /**
     * Protected, so implementers must be in this package or be subclasses. PromotionPostRow
     * implements it.
     */
    protected interface ReBindListener {
        void rebind(RewardViewModel rewardViewModel);
    }

    /**
     * Calls the callback at most once, then clears it.
     */
    public void rebind(RewardViewModel rewardViewModel) {
        if (mReBindListener != null) {
            mReBindListener.rebind(rewardViewModel);
            mReBindListener = null;
        }
    }
}
