/*
 * Shows the detail screen for the one location it receives as an extra: header image, title, type
 * icon, distance, visit count, Facebook friend count, a tabbed pager and a button that either
 * opens the QR scanner or joins the location's chat. onViewsInitialized fills the header and
 * registers translated-string observers. onResume starts the location check and the presenter
 * subscriptions, whose callbacks (updateViewModel, updateLocation, onVisitCountReceived,
 * updateScanButton) push new data back into the views. The tab pager is built only once, after the
 * enter transition ends. Chat joins go through ChatJoinHelper, and the view callbacks below
 * respond with dialogs or with transitionToRoom, which uses request code 5.
 */
package nl.zalnefen.livelife.ui.location_detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.Constants;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.scan.ScanActivity_;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.share_location.ShareLocationActivity_;
import nl.zalnefen.livelife.ui.utils.AnalyticsUtils;
import nl.zalnefen.livelife.ui.utils.ClickDisabler;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.DistanceUtilsKt;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;
import nl.zalnefen.livelife.ui.utils.MapUtils;
import nl.zalnefen.livelife.ui.utils.SendDataUtilsKt;
import nl.zalnefen.livelife.ui.utils.StatusBarUtils;
import nl.zalnefen.livelife.ui.utils.chat.ChatJoinHelper;
import nl.zalnefen.livelife.ui.utils.chat.IChatStartListener;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.widgets.AnimatableSimpleDraweeView;
import nl.zalnefen.livelife.ui.widgets.CustomTabLayout;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_location_detail)
public class LocationDetailActivity extends BaseActivity<LocationDetailView, LocationDetailPresenter>
        implements LocationDetailView, TabLayout.OnTabSelectedListener, IChatStartListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * Set only in onEnterAnimationComplete. setVisitedCountText makes the visit label visible only
     * once this is true, so the label cannot appear while the transition runs.
     */
    private boolean isTransitionAnimationFinished;
    /**
     * Starts as the resource string and is replaced by the translated string when it arrives.
     * pinInvalid shows whichever is current.
     */
    private String mCouldNotOpenChatMessage;
    /**
     * Decides the button's text and background, and whether a click joins the chat or opens the
     * scanner. The translation callbacks replay it into updateScanButton.
     */
    private boolean mAlreadyInRoom = false;
    /**
     * Template that contains %d. It is kept so that later friend-count updates can render the text
     * again without waiting for a new translation.
     */
    private String mFacebookFriendsText;
    private String mVisitCountText;
    private Integer mVisitCount;
    /**
     * Keyed by translation key and read by updateScanButton. Until a key arrives, get returns
     * null, so the button text is set to null.
     */
    private Map<String, String> mLanguageStrings = new HashMap<>();
    @Inject
    AppSettings mAppSettings;
    @Inject
    DistanceUtils mDistanceUtils;
    /**
     * Replaced as a whole by updateViewModel. Only setHeaderViewData checks it for null; every
     * other method dereferences it directly.
     */
    @Extra
    LocationViewModel mLocationViewModel;
    @Extra
    String[] mTransitionNames;
    @ViewById(R.id.location_detail_content)
    LinearLayout mContent;
    @ViewById(R.id.fb_at_this_location_text)
    TextView mAtThisLocationText;
    @ViewById(R.id.location_detail_distance)
    TextView mDistance;
    @ViewById(R.id.location_detail_facebook_friends)
    TextView mFacebookFriends;
    @ViewById(R.id.location_detail_title)
    TextView mTitle;
    @ViewById(R.id.back)
    ImageView mBackButton;
    @ViewById(R.id.location_detail_backround)
    AnimatableSimpleDraweeView mBackground;
    @ViewById(R.id.location_view_visited_label)
    TextView mTimesVisited;
    @ViewById(R.id.progressbar)
    View mLoading;
    @ViewById(R.id.tabs_loading_circle)
    FrameLayout mTabsLoading;
    @ViewById(R.id.location_detail_button)
    Button mButton;
    @ViewById(R.id.location_detail_facebook_layout)
    LinearLayout mFacebookLayout;
    @ViewById(R.id.location_detail_viewpager)
    ViewPager mViewPager;
    @ViewById(R.id.location_detail_tabview)
    CustomTabLayout mTabLayout;
    @ViewById(R.id.location_detail_type_icon)
    ImageView mLocationTypeIcon;
    @ViewById(R.id.toolbar)
    Toolbar mToolbar;
    private LocationDetailViewPagerAdapter mPagerAdapter;
    /**
     * Created in onViewsInitialized with this activity as its listener. The click, PIN and result
     * paths all assume it already exists.
     */
    ChatJoinHelper mChatJoinHelper;

    @Override
    protected void onViewsInitialized() {
        // Header data is filled before the helper exists. The string observers come last, so their
        // callbacks find the views already populated.
        setTransparentStatusBar();
        setHeaderViewData();
        mChatJoinHelper = new ChatJoinHelper(getPresenter().getChatAuthenticationProvider(), this);
        hideLoading();
        initUnderStatusBar();
        handleLanguageStrings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initLocationCheck();
        // Runs on every resume. The second argument is true only when the room type equals
        // "public". These subscriptions are paired with presenter.onPause in onPause.
        getPresenter().checkAlreadyVisited(mLocationViewModel.getLocation().getId(), mLocationViewModel.getLocation().getRoomType().equals("public"));
        presenter.subscribeToLocation(mLocationViewModel.getLocation().getId());
        presenter.observeVisitCount(mLocationViewModel.getLocation().getId());
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before onViewsInitialized created the
        // helper. The helper is disposed before it is destroyed.
        if (mChatJoinHelper != null) {
            mChatJoinHelper.dispose();
            mChatJoinHelper.destroy();
        }
        // The adapter exists only after initTabContentOnDelay has run. Nulling it makes a later
        // updateLocation skip the pager.
        if(this.mPagerAdapter != null) {
            this.mPagerAdapter.destroy();
            this.mPagerAdapter = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5 is the request code that transitionToRoom passes to startActivityForResult, so only
        // results from the chat screen reach the helper.
        if (requestCode == 5) {
            mChatJoinHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleLanguageStrings() {
        mCouldNotOpenChatMessage = getString(R.string.dialog_could_not_open_chat);

        // The map is recreated on each call. Each button-label callback stores its string and then
        // re-runs updateScanButton with the current room state, so the label updates whichever key
        // arrives first.
        mLanguageStrings = new HashMap<>();
        getPresenter().observeTranslatedString("dialogCouldNotOpenChat", string -> mCouldNotOpenChatMessage = string);
        getPresenter().observeTranslatedString("520timesVisited", this::setVisitedCountText);
        getPresenter().observeTranslatedString("502atLocation", this::updateAtThisLocationText);
        getPresenter().observeTranslatedString("502friends", this::updateFacebookFriendsText);
        getPresenter().observeTranslatedString("501openChat", string -> {
            mLanguageStrings.put("501openChat", string);
            updateScanButton(mAlreadyInRoom);
        });
        getPresenter().observeTranslatedString("500scan", string -> {
            mLanguageStrings.put("500scan", string);
            updateScanButton(mAlreadyInRoom);
        });
    }

    private void initUnderStatusBar() {
        // The status bar is made transparent, so the toolbar is pushed down by its height. The
        // cast assumes the toolbar's parent is a RelativeLayout.
        int statusBarHeight = getStatusBarHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mToolbar.getLayoutParams();
        params.setMargins(0, statusBarHeight, 0, 0); //substitute parameters for left, top, right, bottom
        mToolbar.setLayoutParams(params);
    }

    private void updateFacebookFriendsText(@Nullable String string) {
        // A null translation is ignored. Otherwise the template is stored so that
        // updateFacebookFriendCountValue can apply it again.
        if (string == null) return;

        mFacebookFriendsText = string;
        Integer amountOfFriends = mLocationViewModel.getAmountOfFacebookFriends();
        // With the template "%d friends" and no count yet, this renders "0 friends".
        if (amountOfFriends == null) amountOfFriends = 0;

        // Visibility follows the view model flag, which updateFacebookFriendCountValue sets to
        // true.
        if (!mLocationViewModel.isIsUserUsingFacebook()) {
            mFacebookLayout.setVisibility(View.GONE);
        } else {
            mFacebookLayout.setVisibility(View.VISIBLE);
        }

        string = mFacebookFriendsText.replace("%d", String.valueOf(amountOfFriends));
        mFacebookFriends.setText(string);
    }

    private void initLocationCheck() {
        // The lambda runs after the location setting and permission check pass, and asks the
        // presenter for the user position. It returns Unit because the callback is a Kotlin
        // function type.
        checkLocationSettingAndPermission(() -> {
            getPresenter().getUserLocation();
            return Unit.INSTANCE;
        });
    }

    /**
     * Sets the button onClickListener to display an error message when the current location of the user
     * is not within the radius.
     */
    private void setScanButtonClickListener() {
        // The listener is installed from updateViewModel, and it reads the model's last user
        // position when the button is clicked. Out of range leads to the radius dialog instead of
        // the scan or join action.
        mButton.setOnClickListener(view -> {
            LatLng latLng = mDistanceUtils.getLatLng(mLocationViewModel.getLastUserLatLng());

            if (DistanceUtilsKt.isInRange(mLocationViewModel.getLocation(), latLng)) {
                onScanButtonClick();
            } else {
                showNotInRangeDialog();
            }
        });
    }

    private void updateAtThisLocationText(String string) {
        mAtThisLocationText.setText(string);
    }

    /**
     * Updates the distance text when the user's position changes.
     */
    private void updateDistanceText() {
        // Without a distance the old text stays.
        if (mLocationViewModel.getDistanceFromUser() == null) return;
        String distance = getString(R.string.location_view_distance, mDistanceUtils.getShortedDistanceText(mLocationViewModel.getDistanceFromUser(), this));
        // Text and animation change only when the formatted distance differs, so position updates
        // that round to the same text do not flash. The fade runs from 0.63 to full alpha after a
        // 100 ms delay.
        if (!distance.contentEquals(mDistance.getText())) {
            mDistance.setText(distance);
            Animation animation = new AlphaAnimation(0.63f, 1f); // Fade alpha from partly visible to fully visible
            animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
            animation.setStartOffset(100);
            animation.setDuration(Constants.DURATION_FADE_ANIMATIONS); // animation duration
            mDistance.setAnimation(animation);
            animation.start();
        }
    }

    /**
     * Initializes the tabview pager. sets the adapter for the viewpager, and changes the
     * offscreen page limit.
     */
    private void setupPager() {
        mPagerAdapter = new LocationDetailViewPagerAdapter(getSupportFragmentManager(), mLocationViewModel.getLocation());
        mViewPager.setAdapter(mPagerAdapter);
        // At first only the pages next to the current one are kept alive.
        // increaseOffscreenPageLimit raises this after the first tab change.
        mViewPager.setOffscreenPageLimit(1);
    }

    /**
     * Initializes the tabview layout. Calls setupWithViewPager, adds the onTabSelectedListener and
     * sets custom views for tabitems. Bases views on pageradapter and sets selectedTab to first one.
     */
    private void initTabLayout() {
        // Tabs come from the adapter, and each gets its TabItemView from mPagerAdapter.getTabView.
        // The listener is added before the first tab is selected, so the first tab is marked as
        // current whether TabLayout reports a selection or a reselection.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.initTabMinWidth();
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            TabItemView tabView = mPagerAdapter.getTabView(i, this);
            if (tab != null) {
                tab.setCustomView(tabView);
            }
        }
        mTabLayout.addOnTabSelectedListener(this);
        mTabsLoading.setVisibility(View.GONE);
        setFirstTabSelected();
    }

    /**
     * Helper method to set the first tab in TabLayout selected
     */
    private void setFirstTabSelected() {
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    private void increaseOffscreenPageLimit() {
        // Raised only while the limit is at most 1. For example, 3 pages move the limit from 1 to
        // 3 on the first tab change, and later calls do nothing.
        if (mViewPager.getOffscreenPageLimit() <= 1) {
            mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        }
    }

    private void showNotInRangeDialog() {
        Double locationRadius = getLocationViewModel().getLocationRadius();
        // A radius of zero shows no dialog, so an out-of-range click then has no visible effect.
        if (locationRadius == 0) return;
        String locationRadiusText = mDistanceUtils.getShortedDistanceText(locationRadius, this);
        CustomDialog dialog = getDialogFactory().createNotInRangeForChatDialog(this, DialogFragment::dismiss, locationRadiusText);
        showDialog(dialog);
    }

    public void onScanButtonClick() {
        // Inside the room, the helper joins the chat, the button is blocked for 2000 ms against
        // repeat taps, and the spinner waits for a callback such as transitionToRoom or
        // genericJoinError to hide it. Otherwise the scanner opens for this location. The slide
        // animation applies in both cases.
        if (mAlreadyInRoom) {
            mChatJoinHelper.attemptToJoinLocation(mLocationViewModel.getLocation());
            ClickDisabler.disableForMs(mButton, 2000);
            showLoading();
        } else {
            AnalyticsUtils.getInstance().logOpenQrScannerFromLocationDetail(getFirebaseAnalytics());
            ScanActivity_
                    .intent(this)
                    .mLocation(mLocationViewModel.getLocation())
                    .start();
        }
        applyLeftRightTransitionAnimation();
    }

    @Override
    public void updateScanButton(Boolean alreadyInRoom) {
        // A disabled button is always gray. An enabled one uses gradient2 when the user is in the
        // room and gradient1 otherwise.
        mAlreadyInRoom = alreadyInRoom;
        mButton.setText(mLanguageStrings.get(alreadyInRoom ? "501openChat" : "500scan"));
        if (!mButton.isEnabled()) {
            mButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background_gray));
        } else {
            mButton.setBackground(ContextCompat.getDrawable(this,
                    mAlreadyInRoom ? R.drawable.button_background_gradient2 : R.drawable.button_background_gradient1));
        }
    }

    @Override
    public void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    private void setHeaderViewData() {
        // Also called from updateLocation. The image-loaded callback starts the postponed enter
        // transition, so the shared-element animation waits for the header image.
        if (mLocationViewModel != null) {
            String imgUrl = mLocationViewModel.getLocation().getImage();
            mBackground.setImageLoadedCallbackAndLoadImg(this::supportStartPostponedEnterTransition, imgUrl);
            mTitle.setText(mLocationViewModel.getLocation().getName());
            mLocationTypeIcon.setImageResource(MapUtils.Companion.getMapIcon(false, mLocationViewModel.getLocation().getType(), true));
            updateDistanceText();
            // Friend text is re-rendered only once its template is known.
            if (mFacebookFriendsText != null) {
                updateFacebookFriendsText(mFacebookFriendsText);
            }
            getPresenter().checkAlreadyVisited(mLocationViewModel.getLocation().getId(),
                    mLocationViewModel.getLocation().getRoomType().equals("public"));
        }
    }

    @Override
    public void onVisitCountReceived(Integer visitCount) {
        // Null counts are ignored. Passing null to setVisitedCountText keeps the stored template
        // and renders it with the new count.
        if (visitCount == null) return;
        mLocationViewModel.setVisitCount(visitCount);
        mVisitCount = visitCount;
        setVisitedCountText(null);
    }

    @Override
    public void updateFacebookFriendCountValue(int updatedFriendCount) {
        // Any count update from the presenter marks the user as using Facebook, so the layout
        // becomes visible on the next render.
        mLocationViewModel.setIsUserUsingFacebook(true);
        mLocationViewModel.setAmountOfFacebookFriends(updatedFriendCount);
        if (mFacebookFriendsText != null) {
            updateFacebookFriendsText(mFacebookFriendsText);
        }
    }


    @Override
    public void updateViewModel(LocationViewModel model) {
        // Replaces the model, refreshes the distance and installs the scan click listener, which
        // reads the current model at click time.
        this.mLocationViewModel = model;
        updateDistanceText();
        setScanButtonClickListener();
    }

    /**
     * When a tab is selected, the corresponding tabitem is marked as the current tab.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab without a custom view is skipped.
        TabItemView customView = (TabItemView) tab.getCustomView();
        if (customView != null) {
            customView.setCurrentTab(true);
        }
    }

    /**
     * When a tab is deselected, the corresponding tabitem is no longer marked as the current tab
     * and the offscreen page limit is increased.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((TabItemView) tab.getCustomView()).setCurrentTab(false);
        // Changing tabs is what raises the offscreen page limit.
        increaseOffscreenPageLimit();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }

    @Override
    public void privateChatRequestSent(Location location) {
        AnalyticsUtils.getInstance().logRequestChatAccess(getFirebaseAnalytics(), location);
        // The first action opens the email inbox. The second closes the dialog and opens PIN
        // entry, passing the location id as the argument.
        CustomDialog dialog = getDialogFactory().createInviteRequestSendDialog(view -> SendDataUtilsKt.openEmailClientInbox(LocationDetailActivity.this), view -> {
            view.dismiss();
            createEnterChatWithPinDialog(location.getId());
        });

        showDialog(dialog);
    }

    @Override
    public void genericJoinError(Throwable throwable) {
        // Fixed English message. Hides the spinner shown by onScanButtonClick.
        showToast("Could not join the chat");
        hideLoading();
    }

    @Override
    public void createEnterChatWithPinDialog(String pin) {
        getPresenter().createEnterChatWithPinDialog(pin);
    }


    @Override
    public void returnLocation(Location location) {
        // The entered PIN is sent to the presenter together with the location for validation.
        CustomDialog dialog = getDialogFactory().createEnterChatDialog(DialogFragment::dismiss, (pin, view) -> {
            view.dismiss();
            getPresenter().validatePin(location, pin);
        });
        showDialog(dialog);
    }

    @Override
    public void pinValidated(Location location) {
        // A valid PIN joins through the same helper path as the button.
        mChatJoinHelper.attemptToJoinLocation(location);
    }

    @Override
    public void pinInvalid() {
        // Shows the translated message, or the resource fallback if no translation has arrived.
        showToast(mCouldNotOpenChatMessage, 0);
    }

    @Override
    public void startPrivateChatDialog(Location location, RoomMetadata roomMetaData) {
        AnalyticsUtils.getInstance().logOpenRequestAccessDialog(getFirebaseAnalytics(), location);
        getPresenter().startPrivateChatDialog(roomMetaData, location);
        // Hides the spinner that onScanButtonClick started.
        hideLoading();
    }

    @Override
    public void startPendingRequestPrivateChatDialog(Location location) {
        CustomDialog dialog = getDialogFactory().createRequestPendingDialog();
        showDialog(dialog);
        hideLoading();
    }

    @Override
    public void showRequestChatInviteDialog(User loginUser, RoomMetadata roomMetaData, Location location) {
        // The email field is prefilled with the login user's email. An invalid address produces a
        // toast. The dialog cannot be cancelled, so only its buttons close it.
        CustomDialog dialog = getDialogFactory().createRequestChatInviteDialog(loginUser.getEmail(), (email, view) -> {
            view.dismiss();
            mChatJoinHelper.sendRequestForPrivateChat(location, email, roomMetaData, () -> showToast(getString(R.string.dialog_invalid_email)));
        }, DialogFragment::dismiss, loginUser.getEmail());
        dialog.setCancelable(false);
        showDialog(dialog);
    }

    @Override
    public void showBannedDialog(Long bannedUntil) {
        CustomDialog dialog = getDialogFactory().createBannedFromChatDialog(DialogFragment::dismiss, bannedUntil);
        showDialog(dialog);
        hideLoading();
    }

    private void fadeInViews() {
        // The pager and back button are forced visible. The visit label and Facebook layout only
        // get their alpha reset, so the visibility set by their own logic is kept.
        fadeIn(mViewPager, true);
        fadeIn(mBackButton, true);
        fadeIn(mTimesVisited, false);
        fadeIn(mFacebookLayout, false);
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // The flag is set before setVisitedCountText runs, so a count and template that arrived
        // during the transition are shown now. The header image is loaded again, and tab content
        // is built last.
        isTransitionAnimationFinished = true;
        setVisitedCountText(mVisitCountText);
        setStatusBarOverlay();
        mButton.setVisibility(View.VISIBLE);
        if (mBackground != null) {
            String imgUrl = mLocationViewModel.getLocation().getImage();
            mBackground.setImageLoadedCallbackAndLoadImg(this::supportStartPostponedEnterTransition, imgUrl);
        }

        initTabContentOnDelay();
    }

    boolean isTabViewInitialized = false;

    /**
     * Sets up the tab content once, after the enter transition has completed.
     */
    private void initTabContentOnDelay() {
        // Returns at once after the first run, so a repeated onEnterAnimationComplete does not
        // build the pager, tabs or open-location analytics twice.
        if (isTabViewInitialized) return;

        setupPager();
        fadeInViews();
        initTabLayout();
        initFacebookLayout();
        AnalyticsUtils.getInstance().logOpenLocationDetail(getFirebaseAnalytics(), mLocationViewModel.getLocation());
        isTabViewInitialized = true;
    }

    @Override
    public void transitionToRoom(Location location, RoomMetadata roomMetaData) {
        AnalyticsUtils.getInstance().logOpenChatFromLocationDetail(getFirebaseAnalytics(), location);
        hideLoading();

        // The chat screen receives the same transition names that are attached to the background
        // and title, so the shared-element animation can match them. Request code 5 routes the
        // result back to onActivityResult.
        Intent detailIntent = ChatActivity_.intent(this)
                .location(location)
                .roomMetaData(roomMetaData)
                .transitionNames(getChatTransitionNames())
                .get();
        Pair<View, String> photoPair =
                new Pair<>(mBackground, getTransitionNameFor(mBackground));
        Pair<View, String> titlePair =
                new Pair<>(mTitle, getTransitionNameFor(mTitle));
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(this, photoPair, titlePair);

        startActivityForResult(detailIntent, 5, options.toBundle());
    }

    private String getTransitionNameFor(View view) {
        // A null view gets a fixed name. A missing name is created from the location name plus the
        // view id, for example "Cafe" and id 12 give "Cafe12", and is stored on the view so later
        // calls return the same value.
        if (view == null) {
            return "missingName";
        }

        if (ViewCompat.getTransitionName(view) == null) {
            ViewCompat.setTransitionName(view, mLocationViewModel.getLocation().getName() + view.getId());
        }

        return ViewCompat.getTransitionName(view);
    }

    private String[] getChatTransitionNames() {
        String[] names = new String[2];
        names[0] = getTransitionNameFor(mBackground);
        names[1] = getTransitionNameFor(mTitle);
        return names;
    }

    @Override
    public void updateLocation(Location location) {
        // Skips null locations and those equal to the current one by completeEquals, which avoids
        // redrawing the header. The pager is updated only if it has been built.
        if (location == null || location.completeEquals(mLocationViewModel.getLocation())) return;
        mLocationViewModel.setLocation(location);
        setHeaderViewData();
        if (mPagerAdapter != null) {
            mPagerAdapter.updateLocation(mLocationViewModel.getLocation());
        }
    }

    private void setVisitedCountText(@Nullable String string) {
        // Null keeps the stored template. For example, "%d times visited" with a count of 3 gives
        // "3 times visited", while a count of 0, no count or no template hides the label.
        if (string != null) {
            mVisitCountText = string;
        }
        if (mVisitCount != null && mVisitCount > 0 && mVisitCountText != null) {
            if (isTransitionAnimationFinished) {
                mTimesVisited.setVisibility(View.VISIBLE);
            }
            mTimesVisited.setText(mVisitCountText.replace("%d", String.valueOf(mVisitCount)));
        } else {
            mTimesVisited.setVisibility(View.GONE);
        }
    }

    private void initFacebookLayout() {
        // Shows the count already in the model first, then subscribes the presenter to friend
        // changes for this location.
        if (FacebookUtils.isUserUsingFacebook()) {
            updateFacebookFriendCountValue(mLocationViewModel.getAmountOfFacebookFriends());
            getPresenter().subscribeToFacebookFriendsChanges(mLocationViewModel.getLocation().getId());
        }
    }

    /**
     * When setViewVisible is false, visibility is left as it is. The alpha goes from 0 to 1 over
     * 300 ms, and the null listener clears any fadeOut listener that would otherwise hide the view
     * at the end.
     */
    private void fadeIn(View view, boolean setViewVisible) {
        if (view == null) return;
        if (setViewVisible) {
            view.setVisibility(View.VISIBLE);
        }
        view.setAlpha(0f);
        view.animate().setDuration(300).alpha(1f).setListener(null);
    }

    @Override
    public void onBackPressed() {
        // The fades and the status bar change run after super.onBackPressed, alongside the
        // activity exit animation.
        super.onBackPressed();
        fadeOut(mViewPager);
        fadeOut(mFacebookLayout);
        fadeOut(mTimesVisited);
        fadeOut(mDistance);
        fadeOut(mBackButton);
        setTransparentStatusBar();
        applyFadeSlideTransitionAnimation();
    }

    private void fadeOut(View view) {
        if (view == null) return;
        view.setAlpha(1f);
        // The first listener is replaced at once. At the end the view becomes INVISIBLE, so it
        // keeps its layout space.
        view.animate().setDuration(300).alpha(0f).setListener(null).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void setStatusBarOverlay() {
        // Makes the status bar translucent once the transition has finished and sets the icon
        // color to match.
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        StatusBarUtils.setStatusIconsColor(this, true);
    }

    @Click(R.id.shareButton)
    void shareChat() {
        // Opens the share screen for the current location.
        ShareLocationActivity_.intent(this)
                .location(mLocationViewModel.getLocation())
                .start();
    }

    @Override
    public LocationViewModel getLocationViewModel() {
        return mLocationViewModel;
    }

}
