/*
 * Subclass that inflates view_reward into RewardRow, assigns its ten view fields and connects the
 * button's click to onRedeemClicked. The build factories create an instance and call
 * onFinishInflate at once, so the fields are ready before bind runs. Registration with the
 * instance's own notifier happens in the constructors, and inflation triggers onViewChanged
 * through that notifier. RewardRow.bind later puts its own click listener on the button, which
 * replaces the one set here.
 */
package nl.zalnefen.livelife.ui.menu.profile.my_rewards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RewardRow_
		extends RewardRow
		implements HasViews, OnViewChangedListener
{

	/**
	 * Guards against a second inflation when both build and the framework call onFinishInflate.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public RewardRow_(Context context)
	{
		super(context);
		init_();
	}

	public RewardRow_(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init_();
	}

	public static RewardRow build(Context context)
	{
		RewardRow_ instance = new RewardRow_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate()
	{
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.view_reward, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_()
	{
		// Makes this instance's notifier current only for the registration, then restores
		// whichever notifier was current before.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id)
	{
		// The cast is unchecked; a mismatched field type surfaces as a ClassCastException at the
		// assignment.
		return (T) findViewById(id);
	}

	public static RewardRow build(Context context, AttributeSet attrs)
	{
		RewardRow_ instance = new RewardRow_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews)
	{
		mBackground = hasViews.internalFindViewById(R.id.reward_view_background);
		mValidUntil = hasViews.internalFindViewById(R.id.reward_view_valid_until);
		mValidUntilLabel = hasViews.internalFindViewById(R.id.reward_valid_until_label);
		mTitle = hasViews.internalFindViewById(R.id.reward_view_location);
		mReward = hasViews.internalFindViewById(R.id.reward_view_title);
		mButton = hasViews.internalFindViewById(R.id.reward_view_button);
		mUsed = hasViews.internalFindViewById(R.id.reward_view_used);
		mUsedRewardText = hasViews.internalFindViewById(R.id.reward_used_text);
		mPromotion = hasViews.internalFindViewById(R.id.reward_view_promotion_tv);
		mRootLayout = hasViews.internalFindViewById(R.id.layout_view_reward);

		// If the layout has no reward_view_button, no click handler is attached here.
		if (mButton != null)
		{
			mButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					RewardRow_.this.onRedeemClicked();
				}
			});
		}
	}

}
