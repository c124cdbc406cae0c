/*
 * Hosts the drawer menu and routes each menu position to a section fragment, an email or share
 * intent, or the locations list, with mSelectedMenuPosition as the highlighted row. Translated
 * titles arrive through presenter observers and are collected in menuStrings, and each arrival
 * rebuilds the menu adapter. The presenter also fills the header through onProfileSuccess,
 * onForumStatusChange and onCurrentLocationNameReceived, and drives logout and the party flow:
 * handlePartyInvitation stores the party id, the invitation dialog either joins that party or
 * first leaves the old one, and onPartyJoined opens My Party.
 */
package nl.zalnefen.livelife.ui.menu;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.rooms.models.LocalForumStatus;
import nl.zalnefen.livelife.data.services.CurrentLocationForegroundService;
import nl.zalnefen.livelife.data.utils.ServiceUtilsKt;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.menu.about.AboutFragment_;
import nl.zalnefen.livelife.ui.menu.forum_status.ForumStatusFragment_;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreFragment_;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment_;
import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedFragment_;
import nl.zalnefen.livelife.ui.menu.profile.ProfileFragment_;
import nl.zalnefen.livelife.ui.menu.settings.SettingsFragment_;
import nl.zalnefen.livelife.ui.my_party.MyPartyFragment_;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils;
import nl.zalnefen.livelife.ui.utils.SendDataUtilsKt;
import nl.zalnefen.livelife.ui.utils.SimpleDraweeUtilsKt;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDoubleButtonView;
import nl.zalnefen.livelife.ui.widgets.StarSeekBar;
import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The main screen: a DuoDrawerLayout menu with the user's header (avatar, name, stars, current
 * location) and logout, and the menu sections as fragments in R.id.container. The locations list
 * is the bottom fragment; every other section is put on the back stack above it, so Back returns
 * to the list.
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends MenuBaseActivity<ActivityMainView, MainActivityPresenter, MenuAdapter>
        implements ActivityMainView {

    // Menu positions, in MenuFactory order.
    private static final int MENU_LOCATIONS = 0;
    private static final int MENU_NEWS_FEED = 1;
    private static final int MENU_PROFILE = 2;
    private static final int MENU_MY_PARTY = 3;
    private static final int MENU_FORUM_STATUS = 4;
    private static final int MENU_HIGH_SCORES = 5;
    private static final int MENU_SETTINGS = 6;
    /**
     * Feedback and share open an external intent rather than a section, so handleMenuOptionClick
     * returns for them before mSelectedMenuPosition changes.
     */
    private static final int MENU_FEEDBACK = 7;
    private static final int MENU_ABOUT = 8;
    private static final int MENU_SHARE = 9;

    /**
     * Translation keys observed in handleLanguageStrings; each arriving value is stored in
     * menuStrings under the same key, and the 400feedback value is also passed to the email
     * intent.
     */
    private static final String[] MENU_KEYS = {"400locations", "400newsFeed", "400profile", "400myParty",
            "400forumStatus", "400highScores", "400settings", "400feedback", "400about", "400share"};

    /**
     * Translated menu titles by key; MenuFactory falls back to the string resources for missing keys.
     */
    private final Map<String, String> menuStrings = new HashMap<>();
    /**
     * Starts at MENU_LOCATIONS and is reapplied after each adapter rebuild, after feedback or
     * share, and whenever the back stack becomes empty.
     */
    private int mSelectedMenuPosition = MENU_LOCATIONS;
    /**
     * Null until handlePartyInvitation runs; read later by the invitation dialog's join button.
     */
    private String mInvitedPartyId;
    /**
     * Last room id seen in onProfileSuccess, so repeated profile emissions for the same room skip
     * fetching the location name again.
     */
    private String mCurrentRoomId;
    /**
     * Filled asynchronously by requestDeepLink; while it is still null, the share item shows the
     * general error.
     */
    private String mShareAppUrl;

    @ViewById(R.id.menu_image)
    SimpleDraweeView mProfileImageView;
    @ViewById(R.id.menu_row)
    TextView mLogout;
    @ViewById(R.id.menu_name)
    TextView mMenuUsername;
    @ViewById(R.id.seek_bar)
    StarSeekBar mStarSeekRating;
    @ViewById(R.id.menu_current_location)
    TextView mCurrentLocationText;
    @ViewById(R.id.logout_button)
    View mLogoutButton;
    /**
     * Made visible when logout is confirmed and hidden again in onLogout.
     */
    @ViewById(R.id.loading)
    View mLoading;

    /**
     * Runs after MenuBaseActivity#onViewsInitialized has built the menu.
     */
    @AfterViews
    void viewsInitialized() {
        handleLanguageStrings();
        // Stays hidden until onCurrentLocationNameReceived supplies a name.
        mCurrentLocationText.setVisibility(View.GONE);
        mMenuHelper.getMenuAdapter().setViewSelected(mSelectedMenuPosition);
        // A recreated activity keeps its restored fragments.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            gotoFragment(LocationsListFragment_.builder().build(), null, false);
        }
        // Back from a section pops the whole back stack, which shows the locations again.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                // Only an empty stack resets the highlight; popping one section of several keeps
                // the current highlighted row.
                mSelectedMenuPosition = MENU_LOCATIONS;
                mMenuHelper.getMenuAdapter().setViewSelected(MENU_LOCATIONS);
            }
        });

        // Observers start only after the views are bound, because their callbacks write to the
        // header views.
        getPresenter().startObservers();
        getPresenter().requestDeepLink(url -> mShareAppUrl = url);
        getPresenter().handleNotificationClick();

        // The service sends the location every 15 minutes; opening the app sends it soon.
        if (!ServiceUtilsKt.isServiceCurrentlyRunning(this, CurrentLocationForegroundService.class.getName())) {
            // Skipped while the service already runs, so its current schedule is left alone.
            CurrentLocationForegroundService.scheduleNextLocationFetch(this, true);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, including a configuration change, not only when the user leaves
        // the screen.
        getPresenter().clearCachedUserData();
        getPresenter().clearStoredAdData();
        super.onDestroy();
    }

    private void handleLanguageStrings() {
        // The logout text updates directly, while the menu titles need the adapter rebuild in
        // updateMenuString.
        getPresenter().observeTranslatedString("400logout", mLogout::setText);
        for (String key : MENU_KEYS) {
            // Each key gets its own observer, and the lambda captures the key, so every emission
            // is stored under the right entry and rebuilds the menu once.
            getPresenter().observeTranslatedString(key, string -> updateMenuString(key, string));
        }
    }

    /**
     * Menu rows keep the title they were built with, so the adapter gets new items and is set
     * again on the menu view to build fresh rows.
     */
    private void updateMenuString(String key, String string) {
        menuStrings.put(key, string);
        MenuAdapter adapter = mMenuHelper.getMenuAdapter();
        adapter.setItems(new MenuFactory.MenuItemProvider(this, menuStrings).provide());
        // Reapplied after setItems so the rebuilt rows highlight the section that is showing.
        adapter.setViewSelected(mSelectedMenuPosition);
        ((DuoMenuView) mDuoDrawerLayout.getMenuView()).setAdapter(adapter);
    }

    @Click({R.id.menu_image, R.id.user_info_layout})
    void clickProfile() {
        // Goes through handleMenuOptionClick so the selection and back stack change as for a menu
        // row; the drawer is then closed here.
        handleMenuOptionClick(MENU_PROFILE, null);
        closeMenu();
    }

    @Click(R.id.logout_button)
    void onLogoutButtonClick() {
        showDialog(getDialogFactory().createLogOutDialog(new DialogDoubleButtonView.ButtonClickListener() {
            @Override
            public void onLeftButtonClick(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(CustomDialog dialog) {
                dialog.dismiss();
                // The loading view stays visible until onLogout hides it just before the activity
                // finishes.
                mLoading.setVisibility(View.VISIBLE);
                getPresenter().logout(MainActivity.this);
            }
        }));
    }

    /**
     * Called by the locations list for a party invitation deep link.
     */
    public void handlePartyInvitation(String partyId) {
        // Kept because the dialog's join button runs later and needs the id.
        mInvitedPartyId = partyId;
        getPresenter().retrieveNewParty(partyId);
    }

    @Override
    public int getDuoDrawerLayoutId() {
        return R.id.drawer;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public MenuAdapter createAdapter() {
        // The first build happens before viewsInitialized subscribes to translations, so
        // menuStrings is still empty and the resource titles are used.
        return MenuFactory.getAdapter(this, menuStrings);
    }

    @Override
    public boolean handleMenuOptionClick(int position, Object objectClicked) {
        switch (position) {
            case MENU_LOCATIONS:
                // The list is the bottom fragment: drop the sections above it.
                getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                gotoFragment(LocationsListFragment_.builder().build(), null, false);
                break;
            case MENU_NEWS_FEED:
                gotoMenuFragment(NewsFeedFragment_.builder().build());
                break;
            case MENU_PROFILE:
                gotoMenuFragment(ProfileFragment_.builder().build());
                break;
            case MENU_MY_PARTY:
                gotoMenuFragment(MyPartyFragment_.builder().build());
                break;
            case MENU_FORUM_STATUS:
                gotoMenuFragment(ForumStatusFragment_.builder().build());
                break;
            case MENU_HIGH_SCORES:
                gotoMenuFragment(HighScoreFragment_.builder().build());
                break;
            case MENU_SETTINGS:
                gotoMenuFragment(SettingsFragment_.builder().build());
                break;
            case MENU_FEEDBACK:
                SendDataUtilsKt.startSendEmailIntent(this, menuStrings.get("400feedback"));
                // Not a section: the shown section stays selected.
                mMenuHelper.getMenuAdapter().setViewSelected(mSelectedMenuPosition);
                return true;
            case MENU_ABOUT:
                gotoMenuFragment(AboutFragment_.builder().build());
                break;
            case MENU_SHARE:
                if (mShareAppUrl == null) {
                    showGeneralError();
                } else {
                    SendDataUtilsKt.shareApp(this, mShareAppUrl, getString(R.string.share_dialog_title));
                }
                mMenuHelper.getMenuAdapter().setViewSelected(mSelectedMenuPosition);
                return true;
            default:
                // An unknown position returns false and leaves the selection as it was.
                return false;
        }
        // Also when opened from a notification, the profile header or a joined party.
        mSelectedMenuPosition = position;
        mMenuHelper.getMenuAdapter().setViewSelected(position);
        return true;
    }

    private void gotoMenuFragment(BaseFragment<?, ?> fragment) {
        // Tags each section with its class's simple name, for example NewsFeedFragment_, so every
        // section type has its own tag.
        gotoFragmentWithTag(fragment, fragment.getClass().getSimpleName());
    }

    @Override
    public void onLogout() {
        mLoading.setVisibility(View.GONE);
        // NEW_TASK with CLEAR_TASK starts login as the root of a fresh task, so Back cannot return
        // to this screen.
        SocialLoginActivity_.intent(this)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start();
        finish();
    }

    @Override
    public void onProfileSuccess(User user) {
        mMenuUsername.setText(user.getUsername());
        SimpleDraweeUtilsKt.setImage(mProfileImageView, user.getFileUrl());
        // Stars follow account age; for example, a 70-day-old account has passed the 7-day and
        // 61-day marks and gets 2 stars.
        mStarSeekRating.setNumStars(ForumStatusUtils.getStarCount(user.getCreationTime()));

        // The location line shows only while the user is in a room.
        if (user.getRoomId() == null) {
            // Trace: room A, then A again, fetches once; a null room hides the line and resets
            // mCurrentRoomId, so returning to A fetches again.
            mCurrentLocationText.setVisibility(View.GONE);
        } else if (!user.getRoomId().equals(mCurrentRoomId)) {
            getPresenter().getLocationById(user.getRoomId());
        }
        mCurrentRoomId = user.getRoomId();
    }

    @Override
    public void onForumStatusChange(LocalForumStatus forumStatus) {
        // Message count picks the name colour and like count the star outline; for example, 300
        // messages give purple and 300 likes give pink.
        mMenuUsername.setTextColor(ForumStatusUtils.getUserNameColor(forumStatus.getMessageCount(), this));
        mStarSeekRating.setStarOutlineDrawable(ForumStatusUtils.getStarOutlineDrawble(forumStatus.getLikeCount(), this));
    }

    @Override
    public void onCurrentLocationNameReceived(String locationName) {
        // The name is placed into the R.string.menu_current_location template before the line is
        // shown.
        mCurrentLocationText.setText(getString(R.string.menu_current_location, locationName));
        mCurrentLocationText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPartyJoined() {
        // Opens My Party through the same path as a menu click, so the highlight follows.
        handleMenuOptionClick(MENU_MY_PARTY, null);
    }

    @Override
    public void onPartyJoinError() {
        showGeneralError();
    }

    @Override
    public void showPartyInvitationDialog(String newLeaderUsername, @Nullable String oldLeaderUsername) {
        DialogDoubleButtonView.ButtonClickListener listener = new DialogDoubleButtonView.ButtonClickListener() {
            @Override
            public void onLeftButtonClick(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(CustomDialog dialog) {
                dialog.dismiss();
                // The old party is left (or disbanded by its leader) before the new one is joined.
                if (oldLeaderUsername == null) {
                    // With no old party, the stored invitation id is joined at once.
                    getPresenter().joinParty(mInvitedPartyId);
                } else {
                    getPresenter().leaveOrDisbandOldParty();
                }
            }
        };
        // A party is named after its leader.
        showDialog(oldLeaderUsername == null
                ? getDialogFactory().createPartyInvitationDialog(newLeaderUsername, listener)
                : getDialogFactory().createPartyInvitationDialogAlreadyInOtherParty(newLeaderUsername, oldLeaderUsername, listener));
    }
}
