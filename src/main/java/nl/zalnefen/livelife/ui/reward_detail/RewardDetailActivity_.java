/*
 * Subclass of RewardDetailActivity that sets up the screen through the AndroidAnnotations runtime:
 * onCreate reads the intent extras and injects the presenter, and setting the content view binds
 * each view and click handler. Only after that does onViewsInitialized run, so the parent's setup
 * already has mReward and mTransitionNames. IntentBuilder_ builds the launching intent, putting
 * the reward and transition names under the same keys that injectExtras_ reads.
 */
package nl.zalnefen.livelife.ui.reward_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RewardDetailActivity_
    extends RewardDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by IntentBuilder_.mReward and injectExtras_; both sides must use the same string.
     */
    public final static String M_REWARD_EXTRA = "mReward";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This screen's notifier is installed while init_ and super.onCreate run, so listeners
        // registered during that time go to it, then the previous notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Extras and the presenter must be in place before setContentView below starts the
        // binding, which ends in onViewsInitialized.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_reward_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        injectPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies listeners, which leads to onViewChanged binding
        // the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RewardDetailActivity_.IntentBuilder_ intent(Context context) {
        return new RewardDetailActivity_.IntentBuilder_(context);
    }

    public static RewardDetailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new RewardDetailActivity_.IntentBuilder_(fragment);
    }

    public static RewardDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new RewardDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field marked @ViewById in the parent is looked up here; a missing id leaves that
        // field null.
        mToolbar = hasViews.internalFindViewById(R.id.toolbar);
        mToolbarTitle = hasViews.internalFindViewById(R.id.reward_detail_toolbar_title);
        mBackground = hasViews.internalFindViewById(R.id.reward_detail_backround);
        mRewardTitle = hasViews.internalFindViewById(R.id.reward_detail_title);
        mContent = hasViews.internalFindViewById(R.id.reward_detail_content);
        mValidUntil = hasViews.internalFindViewById(R.id.valid_until);
        mDescription = hasViews.internalFindViewById(R.id.description);
        mRedeemButton = hasViews.internalFindViewById(R.id.redeem_button);
        mLocationName = hasViews.internalFindViewById(R.id.location_name);
        mLocationType = hasViews.internalFindViewById(R.id.location_type);
        mValidUntilLabel = hasViews.internalFindViewById(R.id.reward_detail_valid_label);
        mInfoText = hasViews.internalFindViewById(R.id.redeem_infotext);
        mPromotionMinMembersInfoText = hasViews.internalFindViewById(R.id.promotion_min_members_info_text);
        mLoading = hasViews.internalFindViewById(R.id.progress_bar_loading);
        View view_back = hasViews.internalFindViewById(R.id.back);
        View view_voucherLocationnameLayout = hasViews.internalFindViewById(R.id.voucher_locationname_layout);
        // Click handlers are attached only when the view exists in the layout.
        if (view_back != null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RewardDetailActivity_.this.onBackButtonClicked();
                }

            }
            );
        }
        if (view_voucherLocationnameLayout != null) {
            view_voucherLocationnameLayout.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    RewardDetailActivity_.this.onLocationNameClick();
                }

            }
            );
        }
        // Called last, once all views are bound.
        onViewsInitialized();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Extras are read only when present, so a launch without them leaves the fields as
            // they were.
            if (extras_.containsKey(M_REWARD_EXTRA)) {
                mReward = ((RewardViewModel) extras_.getSerializable(M_REWARD_EXTRA));
            }
            if (extras_.containsKey(M_TRANSITION_NAMES_EXTRA)) {
                mTransitionNames = extras_.getStringArray(M_TRANSITION_NAMES_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent updates the extras but the views are not redrawn until something else calls
        // setViewData.
        injectExtras_();
    }

    public final static String M_TRANSITION_NAMES_EXTRA = "mTransitionNames";

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RewardDetailActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RewardDetailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), RewardDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RewardDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starts from the support fragment first, then the framework fragment, then the
            // activity, so results go back to whichever started the screen. With a plain Context
            // no result can be returned, so it just starts.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stores the reward as an extra; it is read back with getSerializable in injectExtras_.
         */
        public RewardDetailActivity_.IntentBuilder_ mReward(RewardViewModel mReward) {
            return super.extra(M_REWARD_EXTRA, mReward);
        }

        public RewardDetailActivity_.IntentBuilder_ mTransitionNames(String[] mTransitionNames) {
            return super.extra(M_TRANSITION_NAMES_EXTRA, mTransitionNames);
        }

    }

}
