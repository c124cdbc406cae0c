/*
 * Shows the user's rewards and promotions in a list, with an empty-state text and a loading
 * circle, optionally limited to one location passed as an argument. After the views exist it sets
 * up the adapter, then asks the presenter for the rewards and the current party size; the
 * presenter answers through the RewardsView callbacks. Tapping a row either opens the detail
 * screen with a shared-element transition or starts a redeem flow. That flow checks expiry,
 * distance to the reward location and, for promotions, party size, then asks for confirmation and
 * calls the presenter. The count of valid rewards is reported to an optional listener.
 */
package nl.zalnefen.livelife.ui.menu.profile.my_rewards;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.transition.TransitionSet;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.reward_detail.RewardDetailActivity_;
import nl.zalnefen.livelife.ui.utils.AnalyticsUtils;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.DistanceUtilsKt;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDoubleButtonView;
import nl.zalnefen.livelife.ui.utils.transitions.DetailsTransition;
import nl.zalnefen.livelife.ui.widgets.TabFragment;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;

@EFragment(R.layout.fragment_rewards)
public class RewardsFragment extends BaseFragment<RewardsView, RewardsPresenter> implements RewardsView, RewardRow.RewardClickListener, RewardRow.RedeemRewardClickListener, TabFragment {

    @ViewById(R.id.no_rewards_text)
    TextView mNoRewardsText;
    @ViewById(R.id.rewards_root)
    ConstraintLayout mRewardsRoot;
    @ViewById(R.id.loading_circle)
    ProgressBar mLoadingCircle;
    @ViewById(R.id.rewards_recycler)
    RecyclerView mRewardsRecycler;

    /**
     * Null when the screen lists rewards for all locations. When set, it changes the empty-state
     * text key and the root background, and it is passed to requestRewards.
     */
    @FragmentArg
    Location mLocation;

    @Inject
    DistanceUtils mDistanceUtils;

    @Inject
    AppSettings mAppSettings;

    private RewardCountChangeListener mRewardCountChangeListener;
    private RewardsAdapter mRewardsAdapter;
    /**
     * Stays 0 until onPartyMemberCountReceived runs, so until then any promotion requiring one or
     * more members shows the not-enough-members dialog.
     */
    private int mCurrentPartySize;

    /**
     * The adapter is created before the presenter is asked for rewards, because onRewardsDelivered
     * writes into mRewardsAdapter.
     */
    @Override
    protected void afterViews() {
        setRootLayoutPadding();
        initStrings();
        applyTransition();
        initRecyclerView();
        getPresenter().requestRewards(mLocation);
        getPresenter().getCurrentPartyMemberCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mBaseActivity = null;

        // The recycler is detached from the adapter before the adapter clears its listeners and
        // flowable map.
        if (mRewardsRecycler != null) {
            mRewardsRecycler.setAdapter(null);
        }
        if (mRewardsAdapter != null) {
            mRewardsAdapter.destroy();
            mRewardsAdapter = null;
        }
    }

    @Override
    public void onRewardsDelivered(List<RewardViewModel> rewards) {
        // A null or empty list, or a recycler that no longer exists, falls through to the empty
        // state instead of showing the list.
        if (mRewardsRecycler != null && rewards != null && !rewards.isEmpty()) {
            notifyCountChangedListener(findValidRewardsCount(rewards));
            populateRecyclerview(rewards);
            setNoRewardsLayout(false);
        }
        else {
            onRewardsDisabled();
        }
    }

    @Override
    public void logRewardRedeemed(String rewardId, String locationId, boolean isSuccessful) {
        // Also ends a redeem attempt: it hides the loading circle shown by the confirm button,
        // whether the attempt succeeded or failed.
        AnalyticsUtils.getInstance().logRewardRedeemed(getBaseActivity().getFirebaseAnalytics(), locationId, rewardId, isSuccessful);
        toggleLoadingCircle(false);
    }

    @Override
    public void onPartyMemberCountReceived(int partyMemberCount) {
        mCurrentPartySize = partyMemberCount;
    }

    @Override
    public void onRewardsDisabled() {
        toggleLoadingCircle(false);
        setNoRewardsLayout(true);
    }

    /**
     * Shows exactly one of the list and the empty text; the annotation runs it on the UI thread.
     */
    @UiThread
    public void setNoRewardsLayout(boolean noRewards) {
        mRewardsRecycler.setVisibility(noRewards ? View.GONE : View.VISIBLE);
        mNoRewardsText.setVisibility(noRewards ? View.VISIBLE : View.GONE);
    }

    private void initRecyclerView() {
        mRewardsAdapter = new RewardsAdapter();
        mRewardsAdapter.setExpiredRewardClickListener(this);
        mRewardsAdapter.setRedeemRewardClickListener(this);
        mRewardsRecycler.setAdapter(mRewardsAdapter);
    }

    private void initStrings() {
        // Picks the location-specific empty text when the fragment was opened for a single
        // location.
        String key = mLocation != null ? "523noRewardsLocation" : "523noRewards";
        getPresenter().observeTranslatedString(key, it -> mNoRewardsText.setText(it));
    }

    private void populateRecyclerview(List<RewardViewModel> rewards) {
        toggleLoadingCircle(false);
        // setItems replaces the list, and the translation flowables are handed to the adapter
        // right after it.
        mRewardsAdapter.setItems(rewards);
        setAdapterTranslatedStrings();
    }

    private void setAdapterTranslatedStrings() {
        // Five translation keys are fetched as flowables and shared by all rows through one map.
        Map<String, Flowable<String>> flowables = new HashMap<>();
        flowables.put("600validUntil", getPresenter().getTranslatedTextFlowable("600validUntil"));
        flowables.put("600used", getPresenter().getTranslatedTextFlowable("600used"));
        flowables.put("600expired", getPresenter().getTranslatedTextFlowable("600expired"));
        flowables.put("600redeem", getPresenter().getTranslatedTextFlowable("600redeem"));
        flowables.put("523promotion", getPresenter().getTranslatedTextFlowable("523promotion"));
        mRewardsAdapter.setFlowable(flowables);
    }

    private void setRootLayoutPadding() {
        if (mLocation != null) {
            mRewardsRoot.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @UiThread
    public void toggleLoadingCircle(boolean isLoading) {
        mLoadingCircle.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Counts items that are unexpired and unredeemed, e.g. three items of which one is redeemed
     * and one expired give 1.
     */
    private int findValidRewardsCount(List<RewardViewModel> rewardViewModels) {
        int count = 0;
        for (RewardViewModel viewModel : rewardViewModels) {
            if (viewModel.isValid()) { count++; }
        }
        return count;
    }

    @UiThread
    public void notifyCountChangedListener(int count) {
        if (getRewardCountChangeListener() != null) {
            getRewardCountChangeListener().onCountChange(count);
        }
    }

    /**
     * Checks only expiry, and an expiry exactly at the current instant still counts as valid here;
     * the caller checks the redeemed state separately.
     */
    private boolean isRewardValid(RewardViewModel rewardViewModel) {
        return !(new DateTime(rewardViewModel.getExpiryDate()).isBefore(new DateTime()));
    }

    /**
     * Returns this so the call can be chained after the fragment is created.
     */
    public RewardsFragment setRewardCountChangeListener(RewardCountChangeListener countChangeListener) {
        mRewardCountChangeListener = countChangeListener;
        return this;
    }

    public RewardCountChangeListener getRewardCountChangeListener() {
        return mRewardCountChangeListener;
    }

    /**
     * Opens the detail screen for the tapped row. It animates the row background as the shared
     * element and passes the background and title transition names in that order. requireNonNull
     * throws if the fragment is no longer attached to an activity.
     */
    @Override
    public void onExpiredRewardClick(RewardRow row, RewardViewModel reward) {
        Intent intent = RewardDetailActivity_.intent(this)
                .mReward(reward)
                .mTransitionNames(getTransitionNames(row))
                .get();

        intent.putExtra("FROM", Objects.requireNonNull(getActivity()).getLocalClassName());
        Pair<View, String> pair = Pair.create(row.mBackground, ViewCompat.getTransitionName(row.mBackground));

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair);

        startActivity(intent, options.toBundle());
    }

    @Override
    public void onRedeemRewardClick(RewardRow row, RewardViewModel reward) {
        // Each click adds a new subscription to the last known user location. Errors are printed
        // and show the not-on-location dialog.
        addDisposable(mAppSettings.getLastKnownUserLocation()
                .subscribe(latLng -> {
                    // Expired or already redeemed items are ignored silently, without any dialog.
                    if (!isRewardValid(reward) || reward.isRedeemed()) {
                        return;
                    }

                    // Out of range: logs a failed redemption and shows how close the user must be,
                    // based on the location radius.
                    if (!DistanceUtilsKt.isInRange(reward.getLocation(), latLng)) {
                        logRewardRedeemed(reward.getRewardId(), reward.getLocation().getId(), false);
                        String distanceText = mDistanceUtils.getShortedDistanceText(reward.getLocationRadius(), requireContext());
                        showDialog(mDialogFactory.createNotOnLocationDialog(getContext(), createNotOnLocationDialogClickListener(), distanceText));
                        return;
                    }

                    if (reward.isPromotion()) {
                        handleRedeemPromotion(reward);
                        return;
                    }

                    handleRedeemReward(reward);
                }, throwable -> {
                    throwable.printStackTrace();
                    String distanceText = mDistanceUtils.getShortedDistanceText(reward.getLocationRadius(), requireContext());
                    showDialog(mDialogFactory.createNotOnLocationDialog(getContext(), createNotOnLocationDialogClickListener(), distanceText));
                }));
    }

    private void handleRedeemReward(RewardViewModel reward) {
        showDialog(mDialogFactory.createRedeemVoucherConfirmationDialog(createRedeemVoucherConfirmationDialogClickListener(reward)));
    }

    private void handleRedeemPromotion(RewardViewModel promotion) {
        // Example: a promotion needing 4 members with a party of 3 gets the not-enough-members
        // dialog, while a party of 4 gets the confirmation dialog.
        boolean hasEnoughPartyMembers = mCurrentPartySize >= promotion.getMinMembersCount();
        if (hasEnoughPartyMembers) {
            showDialog(mDialogFactory.createRedeemVoucherConfirmationDialog(createRedeemVoucherConfirmationDialogClickListener(promotion)));
        }
        else {
            showDialog(mDialogFactory.createNotEnoughPartyMembersDialog(DialogFragment::dismiss, promotion.getMinMembersCount()));
        }
    }

    private DialogDoubleButtonView.ButtonClickListener createRedeemVoucherConfirmationDialogClickListener(RewardViewModel rewardViewModel) {
        return new DialogDoubleButtonView.ButtonClickListener() {
            @Override
            public void onLeftButtonClick(CustomDialog dialog) {
                // Cancelling is logged as an unsuccessful redemption, which also hides the loading
                // circle.
                logRewardRedeemed(rewardViewModel.getRewardId(), rewardViewModel.getLocation().getId(), false);
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(CustomDialog dialog) {
                dialog.dismiss();
                // The circle stays visible until logRewardRedeemed, onRewardsDisabled or
                // populateRecyclerview hides it.
                toggleLoadingCircle(true);

                // Promotions are redeemed by id and location id, rewards by the full location and
                // the reward id.
                if (rewardViewModel.isPromotion()) {
                    getPresenter().redeemPromotion(rewardViewModel.getRewardId(), rewardViewModel.getLocation().getId());
                }
                else {
                    getPresenter().redeemReward(rewardViewModel.getLocation(), rewardViewModel.getRewardId());
                }
            }
        };
    }

    private DialogButtonFullWidth.ButtonClickListener createNotOnLocationDialogClickListener() {
        return DialogFragment::dismiss;
    }

    private void applyTransition() {
        // Window transitions need Lollipop or newer and an attached activity; otherwise nothing is
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
            getActivity().getWindow().setSharedElementEnterTransition(new DetailsTransition());
            getActivity().getWindow().setSharedElementReturnTransition(new DetailsTransition());

            final TransitionSet transitionSet = new TransitionSet().setOrdering(TransitionSet.ORDERING_TOGETHER).setInterpolator(new AnticipateOvershootInterpolator());

            getActivity().getWindow().setEnterTransition(transitionSet);
            getActivity().getWindow().setExitTransition(transitionSet);
            // Lets a postponed enter transition of the host activity start once the transitions
            // are installed.
            getActivity().supportStartPostponedEnterTransition();
        }
    }

    private String[] getTransitionNames(RewardRow row) {
        return new String[]{ViewCompat.getTransitionName(row.mBackground), ViewCompat.getTransitionName(row.mTitle)};
    }

    /**
     * Receives the number of valid rewards each time a non-empty list is delivered.
     */
    public interface RewardCountChangeListener {
        void onCountChange(Integer rewardsCount);
    }
}
