/*
 * Shows one reward or promotion voucher and lets the user redeem it when the reward is valid,
 * nearby and, for promotions, backed by enough party members. Setup runs in onViewsInitialized: it
 * prepares the shared-element entry animation, fills the views from mReward and subscribes to
 * translated strings, the user's last location and reward updates from the presenter. Each of
 * these callbacks ends up in setRedeemButtonText, which picks the button's text, colour and
 * clickability from three cached strings and the current reward state. The location callback
 * decides which dialog a click opens, and the confirmation dialog asks the presenter to redeem;
 * rewardRedeemed then closes the screen.
 */
package nl.zalnefen.livelife.ui.reward_detail;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import javax.inject.Inject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.Constants;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.AnalyticsUtils;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.DistanceUtilsKt;
import nl.zalnefen.livelife.ui.utils.Formatter;
import nl.zalnefen.livelife.ui.utils.MapUtils;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDoubleButtonView;
import nl.zalnefen.livelife.ui.utils.transitions.DetailsTransition;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.joda.time.DateTime;

/**
 * RewardDetailActivity is the activity for showing the details of a given [RewardViewModel].
 */
@EActivity(R.layout.activity_reward_detail)
public class RewardDetailActivity extends BaseActivity<RewardDetailView, RewardDetailPresenter> implements RewardDetailView {

    /**
     * --------------
     * CONSTANTS
     * --------------
     */
    private static final String FORMAT_STRING = "d-MM-yyyy";

    @ViewById(R.id.reward_detail_title)
    TextView mRewardTitle;
    @ViewById(R.id.reward_detail_backround)
    SimpleDraweeView mBackground;
    @ViewById(R.id.reward_detail_content)
    LinearLayout mContent;
    @ViewById(R.id.valid_until)
    TextView mValidUntil;
    @ViewById(R.id.description)
    TextView mDescription;
    @ViewById(R.id.redeem_button)
    Button mRedeemButton;
    @ViewById(R.id.reward_detail_toolbar_title)
    TextView mToolbarTitle;
    @ViewById(R.id.location_name)
    TextView mLocationName;
    @ViewById(R.id.location_type)
    ImageView mLocationType;
    @ViewById(R.id.reward_detail_valid_label)
    TextView mValidUntilLabel;
    @ViewById(R.id.redeem_infotext)
    TextView mInfoText;
    @ViewById(R.id.promotion_min_members_info_text)
    TextView mPromotionMinMembersInfoText;
    @ViewById(R.id.progress_bar_loading)
    ProgressBar mLoading;

    private final String TAG = getClass().getSimpleName();

    /**
     * --------------
     * Variables
     * --------------
     */
    private View.OnClickListener createNotOnClickListener = view -> createNotOnLocationDialog();
    /**
     * Set on the button only when the user is in range of the reward's location; the other
     * listener explains the distance instead.
     */
    private View.OnClickListener createOnLocationClickListener = view -> createRedeemVoucherConfirmationDialog();

    /**
     * Button captions by state: slot 0 redeem, slot 1 used, slot 2 expired, filled in as each
     * translation arrives. A slot stays null until its text is received.
     */
    private String[] redeemButtonText = new String[3];

    @Inject
    AppSettings mAppSettings;
    @Inject
    DistanceUtils mDistanceUtils;

    @Extra
    String[] mTransitionNames;
    @Extra
    RewardViewModel mReward;

    @ViewById(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Stays false until the presenter reports a party size; only read for promotions.
     */
    private boolean mHasEnoughPartyMembersToRedeem = false;

    private String mRedeemText;

    /**
     * Kept so the title can be rebuilt when mReward changes without waiting for the translation
     * again.
     */
    private String translatedTitlePlaceholderText;

    @Override
    protected void onViewsInitialized() {
        // Runs before setViewData so the transition name is on the background before the image is
        // loaded.
        applyAnimation();
        setViewData();
        getPresenter().observeTranslatedString("610atLocation", s -> {
            updateTitleTranslatedText(s);
        });
        getPresenter().observeTranslatedString("610redeem", s -> {
            onRedeemTextReceived(s);
        });
        getPresenter().observeTranslatedString("620used", s -> {
            setRedeemButtonText(s, 1);
        });
        getPresenter().observeTranslatedString("620expired", s -> {
            setRedeemButtonText(s, 2);
        });

        getPresenter().observeTranslatedString("610showVoucher", mInfoText::setText);
        getPresenter().observeTranslatedString("610minimumPeople", s -> {
            updatePromotionMinMembersInfoText(s);
        });
        getPresenter().observeTranslatedString("610validUntil", s -> {
            // The label shows the translation with its "%@" placeholder removed, because the date
            // sits in its own view.
            mValidUntilLabel.setText(s.replace("%@", ""));
        });
        getPresenter().observeTranslatedString("610voucherNav", mToolbarTitle::setText);

        // Decides which click listener the redeem button gets; until this emits, no listener is
        // set by this screen.
        requestUserLocation();

        // Asks for updates to this reward; the presenter answers through updateReward.
        getPresenter().subscribeToRewardChanges(mReward.getLocationToken(), mReward.getRewardId(), mReward.isPromotion(), mReward.isRedeemed());
        SharedPreferencesManager.setRewardViewed(mReward.getRewardId());
    }

    private void updateTitleTranslatedText(String s) {
        translatedTitlePlaceholderText = s;
        updateRewardTitleText();
    }

    private void updateRewardTitleText() {
        // Called from setViewData before the translation may have arrived; the title is then
        // filled by updateTitleTranslatedText.
        if (translatedTitlePlaceholderText == null) {
            return;
        }
        // The translated placeholder "%@" is swapped for the location title, and the result
        // becomes the third argument of the title format after the reward title and a line break.
        String locationName = translatedTitlePlaceholderText.replace("%@", mReward.getLocationTitle());
        mRewardTitle.setText(String.format(getString(R.string.reward_detail_title), mReward.getRewardTitle(), System.getProperty("line.separator"), locationName));

    }

    private void updatePromotionMinMembersInfoText(String s) {
        // Visibility is set before the placeholder check, so a promotion still shows the view even
        // when the text cannot be filled.
        mPromotionMinMembersInfoText.setVisibility(mReward.isPromotion() ? View.VISIBLE : View.GONE);
        if (!mReward.isPromotion()) {
            return;
        }
        if (!s.contains("%d")) {
            Log.e(TAG, "updatePromotionMinMembersInfoText: placeholder for minimum amount of partymembers missing in translated text: " + s);
            return;
        }
        // With a minimum of 3 members the "%d" in the translation becomes "3".
        String updatedText = s.replace("%d", String.valueOf(mReward.getMinMembersCount()));
        mPromotionMinMembersInfoText.setText(updatedText);
    }

    private void requestUserLocation() {
        addDisposable(
                //Get the UserLocation
                mAppSettings.getLastKnownUserLocation().
                        //Check the location
                                subscribe(currentUserLocation -> {
                                    // Expired or already redeemed rewards keep whatever listener
                                    // they had; the button is gray and unclickable for them
                                    // anyway.
                                    if (!isRewardValid())
                                        return;

                                    if (mReward.isRedeemed())
                                        return;

                                    // Out of range: a click opens a dialog with the required
                                    // distance instead of redeeming.
                                    if (!DistanceUtilsKt.isInRange(mReward.getLocation(), currentUserLocation)) {
                                        mRedeemButton.setOnClickListener(createNotOnClickListener);
                                        setRedeemButtonText(mRedeemText, 0);

                                        return;
                                    }

                                    mRedeemButton.setOnClickListener(createOnLocationClickListener);
                                    setRedeemButtonText(mRedeemText, 0);
                                }, Throwable::printStackTrace)
        );
    }

    private boolean isRewardValid() {
        // The expiry is in epoch seconds, so it is scaled to milliseconds; an expiry of
        // 1,700,000,000 becomes 1,700,000,000,000 ms. A reward expiring exactly now still counts
        // as valid.
        return !new DateTime(mReward.getExpiryDate() * 1000L).isBefore(new DateTime());
    }

    private void createRedeemVoucherConfirmationDialog() {
        showDialog(getDialogFactory().createRedeemVoucherConfirmationDialog(createRedeemVoucherConfirmationDialogClickListener()));
    }

    private DialogDoubleButtonView.ButtonClickListener createRedeemVoucherConfirmationDialogClickListener() {
        return new DialogDoubleButtonView.ButtonClickListener() {
            @Override
            public void onLeftButtonClick(CustomDialog dialog) {
                // Cancelling is logged as a not-redeemed attempt, which also hides the loading
                // indicator.
                logRewardRedeemed(mReward.getLocation(), mReward.getRewardId(), false);
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(CustomDialog dialog) {
                dialog.dismiss();

                // The indicator stays visible until logRewardRedeemed hides it or rewardRedeemed
                // closes the screen.
                showLoading(true);
                // Promotions and plain rewards are redeemed through different presenter calls with
                // the same arguments.
                if (mReward.isPromotion()) {
                    getPresenter().redeemPromotion(mReward.getLocation(), mReward.getRewardId());
                } else {
                    getPresenter().redeemReward(mReward.getLocation(), mReward.getRewardId());
                }
            }
        };
    }

    private void showLoading(boolean show) {
        // Guards against the view not being bound yet.
        if (mLoading == null) {
            return;
        }
        mLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void createNotOnLocationDialog() {
        // The message shows the reward's radius as a short distance text so the user knows how
        // close to get.
        String distanceText = mDistanceUtils.getShortedDistanceText(mReward.getLocationRadius(), this);

        showDialog(getDialogFactory().createNotOnLocationDialog(this, createNotOnLocationDialogClickListener(), distanceText));
    }

    private DialogButtonFullWidth.ButtonClickListener createNotOnLocationDialogClickListener() {
        // The only button just closes the dialog.
        return DialogFragment::dismiss;
    }

    private void applyAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Requires the launcher to pass at least one transition name; index 0 must match the
            // background's name on the previous screen.
            mBackground.setTransitionName(mTransitionNames[0]);

            getWindow().setSharedElementEnterTransition(new DetailsTransition());
            getWindow().setSharedElementReturnTransition(new DetailsTransition());
            initAnimationCallbacks();

            TransitionSet set = new TransitionSet().setOrdering(TransitionSet.ORDERING_TOGETHER)
                    .setInterpolator(new AnticipateOvershootInterpolator());

            getWindow().setEnterTransition(set);
            getWindow().setExitTransition(set);

            // Resumes an entry transition that BaseActivity or the layout may have postponed; if
            // none was postponed the call has no effect.
            supportStartPostponedEnterTransition();
        }
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // One animation object is shared by the toolbar, title and content, so all three fade in
        // together after a delay equal to the fade duration.
        Animation fadeInAnim = new AlphaAnimation(0f, 1f);
        fadeInAnim.setInterpolator(new LinearInterpolator());

        fadeInAnim.setStartOffset(Constants.DURATION_FADE_ANIMATIONS.intValue());
        fadeInAnim.setDuration(Constants.DURATION_FADE_ANIMATIONS.intValue());

        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.setAnimation(fadeInAnim);

        mRewardTitle.setVisibility(View.VISIBLE);
        mRewardTitle.setAnimation(fadeInAnim);

        mContent.setVisibility(View.VISIBLE);
        mContent.setAnimation(fadeInAnim);

        fadeInAnim.start();

        // Corners stay rounded during the transition and become square 500 ms after the views
        // start fading in.
        new Handler().postDelayed(() -> setBackgroundRoundedCorners(false), 500);
    }

    private void setViewData() {
        //Set the views based on the reward
        mDescription.setText(mReward.getDescription());

        // The expiry in epoch seconds is formatted as day-month-year, for example "5-03-2024", and
        // parsed as HTML.
        mValidUntil.setText(Html.fromHtml(Formatter.Epoch2DateString(mReward.getExpiryDate(), FORMAT_STRING)));
        Uri rewardItemUri = Uri.parse(mReward.getImage());
        mBackground.setImageURI(rewardItemUri);
        mLocationName.setText(mReward.getLocationTitle());
        // Picks the icon for the location's type.
        mLocationType.setImageResource(MapUtils.Companion.getMapIcon(false, mReward.getLocation().getType(), true));

        updateRewardTitleText();
        setupRedeemButton();
    }

    private void setupRedeemButton() {
        if (mReward.isPromotion()) {
            // Promotions need the party size before the button can be enabled; the answer arrives
            // in onPartyMemberCountReceived.
            getPresenter().getPartyMemberCount();
        }
    }

    @Override
    public void updateReward(RewardViewModel reward) {
        // Replacing the reward re-renders every view and re-evaluates the button with the cached
        // redeem text.
        mReward = reward;
        setViewData();
        setRedeemButtonText(mRedeemText, 0);
    }

    @Override
    public void onPartyMemberCountReceived(int partyMemberCount) {
        // With a minimum of 3 members, a party of 2 gives false and the button stays gray; 3 or
        // more gives true.
        mHasEnoughPartyMembersToRedeem = partyMemberCount >= mReward.getMinMembersCount();
        setRedeemButtonText(mRedeemText, 0);
    }

    @Click(R.id.voucher_locationname_layout)
    public void onLocationNameClick() {
        // When this screen was opened from the location detail screen, closing it returns there
        // instead of opening a second copy.
        if ("ui.location_detail.LocationDetailActivity_".equals(getIntent().getStringExtra("FROM"))) {
            finish();
        } else {
            getPresenter().onLocationNameClicked(mReward.getLocationToken());
        }
    }

    @Override
    public void gotoLocationDetail(LocationViewModel locationViewModel) {
        LocationDetailActivity_.intent(this)
                .mLocationViewModel(locationViewModel)
                .start();
    }

    @Override
    public void rewardRedeemed() {
        finish();
    }

    @Override
    public void logRewardRedeemed(Location location, String rewardId, boolean redeemed) {
        // Also the place where the loading indicator is hidden after a redeem attempt.
        AnalyticsUtils.getInstance().logRewardRedeemed(getFirebaseAnalytics(), location.getId(), rewardId, redeemed);
        showLoading(false);
    }

    /**
     * Stores the translated redeem text and applies it to the redeem button
     */
    private void onRedeemTextReceived(String text) {
        mRedeemText = text;
        setRedeemButtonText(mRedeemText, 0);
    }

    private void setRedeemButtonText(String buttonTitle, int index) {
        // Only promotions can be blocked by party size; for plain rewards this is always false.
        boolean needsMoreMembers = mReward.isPromotion() && !mHasEnoughPartyMembersToRedeem;
        int btnIndex;
        // The given caption is cached first, so later calls with other indexes can still show it.
        this.redeemButtonText[index] = buttonTitle;

        // Valid and not short of members: pink, clickable, with the redeem caption.
        if(mReward.isValid() && !needsMoreMembers){
            btnIndex = 0;

            mRedeemButton.setText(redeemButtonText[btnIndex]);
            mRedeemButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background_pink));
            mRedeemButton.setClickable(true);
        } else {
            if (mReward.isRedeemed()) {
                // Precedence when disabled: redeemed shows "used", a promotion short of members
                // keeps the redeem caption but gray, anything else shows "expired".
                btnIndex = 1;
            } else {
                if (needsMoreMembers) {
                    btnIndex = 0;
                } else {
                    btnIndex = 2;
                }
            }

            mRedeemButton.setText(redeemButtonText[btnIndex]);
            mRedeemButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background_gray));
            mRedeemButton.setClickable(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Hidden after super so that, while the return transition runs, only the shared background
        // image stays visible.
        mRewardTitle.setVisibility(View.INVISIBLE);

        mToolbar.setVisibility(View.GONE);
        mContent.setVisibility(View.GONE);
    }

    private void setBackgroundRoundedCorners(boolean isPrepping) {
        if (mBackground == null) {
            return;
        }

        // While preparing, corners get the R.dimen.big radius drawn as a white overlay; otherwise
        // the radius is 0, which removes the rounding.
        RoundingParams roundingParams =
                RoundingParams.fromCornersRadius(isPrepping ? getResources().getDimension(R.dimen.big) : 0)
                        .setRoundingMethod(RoundingParams.RoundingMethod.OVERLAY_COLOR)
                        .setOverlayColor(getResources().getColor(R.color.white));

        mBackground.getHierarchy().setRoundingParams(roundingParams);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initAnimationCallbacks() {
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements,
                                             List<View> sharedElementSnapshots) {
                // Rounds the background and hides the title as soon as the shared element starts
                // moving, so the title only appears in the fade-in.
                setBackgroundRoundedCorners(true);
                mRewardTitle.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements,
                                           List<View> sharedElementSnapshots) {

            }
        });
    }
}
