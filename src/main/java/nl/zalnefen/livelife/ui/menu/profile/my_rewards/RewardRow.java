/*
 * Shows one reward as a row: its image, location title, reward title and expiry date, an optional
 * promotion frame, and an overlay when the reward is no longer valid. On each bind, label texts
 * are taken by subscribing to one Flowable per language key, after the previous bind's
 * subscriptions are cleared. The overlay and the root layout report to the expired-reward
 * listener, and the button reports to the redeem listener. Before bind, setLanguageFlowables must
 * supply all five keys that bind reads.
 */
package nl.zalnefen.livelife.ui.menu.profile.my_rewards;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.Formatter;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EViewGroup(R.layout.view_reward)
public class RewardRow extends LinearLayout
{
	private static final String TAG = "RewardRow";
	/**
	 * Pattern for the expiry date: day without a leading zero, two-digit month and four-digit
	 * year, separated by dashes.
	 */
	private static final String FORMAT_STRING = "d-MM-yyyy";

	@ViewById(R.id.reward_view_background)
	public SimpleDraweeView mBackground;
	@ViewById(R.id.reward_view_valid_until)
	public TextView mValidUntil;
	@ViewById(R.id.reward_valid_until_label)
	public TextView mValidUntilLabel;
	@ViewById(R.id.reward_view_location)
	public TextView mTitle;
	@ViewById(R.id.reward_view_title)
	public TextView mReward;
	@ViewById(R.id.reward_view_button)
	public Button mButton;
	@ViewById(R.id.reward_view_used)
	public FrameLayout mUsed;
	@ViewById(R.id.reward_view_promotion_tv)
	public TextView mPromotion;
	@ViewById(R.id.reward_used_text)
	TextView mUsedRewardText;

	@ViewById(R.id.layout_view_reward)
	ConstraintLayout mRootLayout;

	private RewardViewModel mRewardViewModel;

	/**
	 * Slot 0 holds the "600used" text and slot 1 the "600expired" text; refreshUsedText shows slot
	 * 0 for redeemed rewards and slot 1 otherwise.
	 */
	private String[] usedVoucherTexts = new String[2];

	Map<String, Flowable<String>> mLanguageFlowables = new HashMap<>();
	/**
	 * Holds the current bind's label subscriptions, so a reused row stops receiving texts meant
	 * for an earlier reward.
	 */
	CompositeDisposable mLanguageDisposables = new CompositeDisposable();

	public interface RewardClickListener
	{
		void onExpiredRewardClick(RewardRow rewardRow, RewardViewModel mRewardViewModel);
	}
	public interface RedeemRewardClickListener
	{
		void onRedeemRewardClick(RewardRow rewardRow, RewardViewModel mRewardViewModel);
	}

	private RewardClickListener mListener;

	private RedeemRewardClickListener mRedeemListener;

	public RewardRow(Context context)
	{
		super(context);
	}

	public RewardRow(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Click(R.id.reward_view_button)
	public void onRedeemClicked()
	{
	}

	private void applyTransitionAnimation(RewardViewModel rewardViewModel) {
		ViewCompat.setTransitionName(mBackground, rewardViewModel.getRewardTitle() + mBackground.getId());
		ViewCompat.setTransitionName(mTitle, rewardViewModel.getRewardTitle() + mTitle.getId());
	}

	public void setLanguageFlowables(Map<String, Flowable<String>> languageFlowables)
	{
		mLanguageFlowables = languageFlowables;
	}

	/**
	 * The index must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
	 */
	private void setUsedVoucherTexts(String text, Integer index){
		usedVoucherTexts[index] = text;
		refreshUsedText();
	}
	private void refreshUsedText(){
		// Before the first bind the text is only stored; bind calls this again once the view model
		// is set.
		if (mRewardViewModel != null)
		{
			int index = mRewardViewModel.isRedeemed() ? 0 : 1;
			mUsedRewardText.setText(usedVoucherTexts[index]);
		}
	}

	public void bind(RewardViewModel rewardViewModel)
	{
		mRewardViewModel = rewardViewModel;
		// clear disposes the earlier subscriptions but leaves the container usable for the new
		// ones.
		mLanguageDisposables.clear();
		mLanguageDisposables.addAll(mLanguageFlowables.get("600validUntil")
				.subscribe(s -> {
					// Removes the "%@" placeholder so that the label reads on its own, with the
					// date shown in a separate view.
					mValidUntilLabel.setText(s.replace("%@", ""));
				}, e -> Timber.tag(TAG).w(e)),
			mLanguageFlowables.get("600used")
				.subscribe(s -> {
					setUsedVoucherTexts(s, 0);
				}, e -> Timber.tag(TAG).w(e)),
			mLanguageFlowables.get("600expired")
				.subscribe(s -> {
					setUsedVoucherTexts(s, 1);
				}, e -> Timber.tag(TAG).w(e)),
			mLanguageFlowables.get("600redeem")
				.subscribe(s -> {
					mButton.setText(s);
				}, e -> Timber.tag(TAG).w(e)),
			mLanguageFlowables.get("523promotion")
				.subscribe(s -> mPromotion.setText(s), e -> Timber.tag(TAG).w(e)));
		applyTransitionAnimation(mRewardViewModel);

		mBackground.setLegacyVisibilityHandlingEnabled(true);
		Uri uri = Uri.parse(rewardViewModel.getImage());
		mBackground.setImageURI(uri);
		mTitle.setText(rewardViewModel.getLocationTitle());
		mReward.setText(rewardViewModel.getRewardTitle());
		mValidUntil.setText(Formatter.Epoch2DateString(rewardViewModel.getExpiryDate(), FORMAT_STRING));
		// The promotion state is applied on every bind because a reused row has to undo the
		// previous reward's styling.
		setIsPromotion(this.mRewardViewModel.isPromotion());
		// The overlay is shown whenever the reward is not valid.
		mUsed.setVisibility(this.mRewardViewModel.isValid() ? GONE : VISIBLE);
		// Shows the used or expired text right away if its strings arrived before the view model
		// was set.
		refreshUsedText();

		// These listeners replace any click handler already set on the button, overlay and root
		// layout.
		mUsed.setOnClickListener(onRewardClickListener);
		mButton.setOnClickListener(onRedeemRewardClickListener);
		mRootLayout.setOnClickListener(onRewardClickListener);


	}
	private final View.OnClickListener onRewardClickListener = view ->
	{
		// Both the listener and the view model are read at click time, so they reflect the latest
		// setter call and the latest bind.
		RewardClickListener listener = mListener;
		if (listener != null) {
			listener.onExpiredRewardClick(RewardRow.this, mRewardViewModel);
		}

	};

	private final View.OnClickListener onRedeemRewardClickListener = view ->
	{
		RedeemRewardClickListener listener = mRedeemListener;
		if (listener != null) {
			listener.onRedeemRewardClick(RewardRow.this, mRewardViewModel);
		}

	};

	public void setExpiredRewardClickListener(RewardClickListener listener) {
		this.mListener = listener;
	}

	public void setRedeemRewardClickListener(RedeemRewardClickListener redeemListener) {
		this.mRedeemListener = redeemListener;
	}

	public void setIsPromotion(boolean state) {

		if (state) {
			mRootLayout.setBackground(getResources().getDrawable(R.drawable.background_promotion));
			// getDimension returns pixels as a float; the cast drops the fraction, and the same
			// padding goes on all four sides.
			int margin = (int) getResources().getDimension(R.dimen.margin_tiny);
			mRootLayout.setPadding(margin, margin, margin, margin);
			mPromotion.setVisibility(VISIBLE);
		}

		else{
			// Clears the background and padding so that a row that showed a promotion before looks
			// plain after a rebind.
			mRootLayout.setBackground(null);
			mRootLayout.setPadding(0, 0, 0, 0);

			mPromotion.setVisibility(GONE);
		}

	}
}
