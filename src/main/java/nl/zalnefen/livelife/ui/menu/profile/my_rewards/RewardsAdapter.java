/*
 * Feeds RewardViewModel items into RewardRow views. Every time a row is bound, it pushes the
 * shared translation flowables and both click listeners into that row. The owning fragment
 * supplies the listeners and flowables through the setters. destroy drops the listeners and
 * empties the flowable map, and recycling a row disposes its language subscriptions.
 */
package nl.zalnefen.livelife.ui.menu.profile.my_rewards;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;

import org.androidannotations.annotations.EBean;

@EBean
public class RewardsAdapter extends BaseRecyclerViewAdapter<RewardViewModel, RewardRow> {

    /**
     * Starts as an empty map, so rows bound before setFlowable receive an empty map rather than
     * null. setFlowable replaces it with the caller's map instead of copying it.
     */
    private Map<String, Flowable<String>> mFlowables = new HashMap<>();
    RewardRow.RewardClickListener mExpiredRewardClickListener;
    RewardRow.RedeemRewardClickListener mRedeemRewardClickListener;

    @Override
    protected RewardRow onCreateItemView(ViewGroup parent, int viewType) {
        return RewardRow_.build(parent.getContext());
    }

    @Override
    public void onViewRecycled(@NonNull ViewWrapper<RewardRow> holder) {
        super.onViewRecycled(holder);
        // Releases the row's language subscriptions when the row is recycled.
        holder.getView().mLanguageDisposables.dispose();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<RewardRow> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Listeners and flowables are set on every bind because a recycled row may come from any
        // earlier position.
        holder.getView().setLanguageFlowables(mFlowables);
        holder.getView().bind(getData().get(position));
        holder.getView().setExpiredRewardClickListener(mExpiredRewardClickListener);
        holder.getView().setRedeemRewardClickListener(mRedeemRewardClickListener);
    }

    public void setFlowable(Map<String, Flowable<String>> flowables) {
        mFlowables = flowables;
    }

    public void setExpiredRewardClickListener(RewardRow.RewardClickListener rewardClickListener) {
        mExpiredRewardClickListener = rewardClickListener;
    }

    public void setRedeemRewardClickListener(RewardRow.RedeemRewardClickListener redeemRewardClickListener) {
        mRedeemRewardClickListener = redeemRewardClickListener;
    }

    public void setPromotions(List<RewardViewModel> promotions) {
        // Appends each item through addItem rather than replacing the list, so calling this twice
        // adds the items twice.
        for (RewardViewModel promotion : promotions) {
            addItem(promotion);
        }
    }

    public void destroy() {
        mExpiredRewardClickListener = null;
        mRedeemRewardClickListener = null;
        if (mFlowables != null) {
            // Clears the very map that was passed to setFlowable, which is the same instance the
            // caller built.
            mFlowables.clear();
        }
    }
}
