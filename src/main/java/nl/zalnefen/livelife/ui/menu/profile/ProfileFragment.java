/*
 * Shows the user's profile header (name, picture, star rating, current location, like and message
 * counts, ranking) above a tabbed pager, and lets the user change the picture, edit the name or
 * delete the account. The presenter pushes header data into updateProfileHeaderViewModel, which
 * fans it out to setUserObject, setForumStatus and onTrophiesReceived. A picture change runs as a
 * chain: permission check, then the image picker (PICK_IMAGE), then the cropper (REQUEST_CROP),
 * then the presenter's upload. The loader is hidden by the first user update after
 * hideLoadingOnNextUpdate arms mShouldHideLoader. The pager page survives pause and resume through
 * mLastPagerLocation.
 */
package nl.zalnefen.livelife.ui.menu.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionSet;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.inject.Inject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.rooms.models.LocalForumStatus;
import nl.zalnefen.livelife.ui.auth.signup.cropper.CropperActivity_;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.location_detail.TabItemView;
import nl.zalnefen.livelife.ui.menu.profile.change_username.ChangeUsernameActivity_;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;
import nl.zalnefen.livelife.ui.utils.AnalyticsUtils;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils;
import nl.zalnefen.livelife.ui.utils.MediaSelectorUtils;
import nl.zalnefen.livelife.ui.utils.PermissionHelper;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDoubleButtonView;
import nl.zalnefen.livelife.ui.utils.transitions.DetailsTransition;
import nl.zalnefen.livelife.ui.widgets.CustomTabLayout;
import nl.zalnefen.livelife.ui.widgets.StarSeekBar;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EFragment(R.layout.fragment_profile)
public class ProfileFragment extends BaseFragment<ProfileView, ProfilePresenter> implements ProfileView, PermissionHelper.IPermissionHandler, TabLayout.OnTabSelectedListener {

    private static final String TAG = "ProfileFragment";
    /**
     * Request codes for the cropper and picker results; ProfileFragment_.onActivityResult switches
     * on the literal values 123 and 255, so changing one here needs the matching change there.
     */
    private static final int REQUEST_CROP = 123;
    private static final int PICK_IMAGE = 255;

    @Inject
    LocationProvider mLocationProvider;
    @Inject
    AppSettings mAppSettings;
    @Inject
    BaseImageUtils mBaseImageUtils;

    @ViewById(R.id.profile_content)
    LinearLayout mContentLayout;
    @ViewById(R.id.profile_profile_image)
    SimpleDraweeView mProfileImage;
    @ViewById(R.id.profile_profile_image_camera)
    ImageView mProfileImageCamera;
    @ViewById(R.id.profile_current_location)
    TextView mCurrentLocationText;
    @ViewById(R.id.name_view)
    TextView mUserNameView;
    @ViewById(R.id.total_likes)
    TextView mTotalLikes;
    @ViewById(R.id.ranking_position)
    TextView mRankingPosition;
    @ViewById(R.id.total_messages)
    TextView mTotalMessages;
    @ViewById(R.id.profile_tabview)
    CustomTabLayout mTabLayout;
    @ViewById(R.id.profile_viewpager)
    ViewPager mViewPager;
    @ViewById(R.id.own_rating_profile)
    StarSeekBar mStarSeekBar;
    @ViewById(R.id.trophy_ll)
    LinearLayout mTrophyLayout;
    @ViewById(R.id.loading_layout)
    View mLoadingCircle;

    private PermissionHelper mPermissionHelper;
    private ProfileViewPagerAdapter mPagerAdapter;
    /**
     * Kept so the change-username screen can be opened with the current name; set only in
     * setUserObject, so it is null until the first user arrives.
     */
    private String mUserName;
    /**
     * May still be null when initPager builds the adapter; setUserObject forwards the real id
     * later through setUserId.
     */
    private String mUserId;
    /**
     * Armed by hideLoadingOnNextUpdate, consumed by the next non-null setUserObject, and cleared
     * whenever showLoadingProfile(false) runs.
     */
    private boolean mShouldHideLoader = false;
    /**
     * Saved in onPause and restored in onResume; falls back to page 0 when the pager view has
     * already been cleared.
     */
    private int mLastPagerLocation = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header fetch is not made during onCreate; it is handed to doOnceAfterMenuClose,
        // which runs the presenter's retrieveHeaderData from its callback.
        doOnceAfterMenuClose(TAG, () -> getPresenter().retrieveHeaderData());
    }

    @Override
    protected void afterViews() {
        // Order matters: the permission helper must exist before any picture click, and the pager
        // needs its adapter before initTabLayout builds tabs from it.
        initPermissionsHelper();
        applyTransitions();
        initPager();
        initTabLayout();

        AnalyticsUtils.getInstance().logOpenProfile(getBaseActivity().getFirebaseAnalytics());
    }

    private void applyTransitions() {
        // Window transition APIs exist only from Lollipop, so older devices keep the default
        // animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setSharedElementEnterTransition(new DetailsTransition());
            getActivity().getWindow().setSharedElementReturnTransition(new DetailsTransition());

            // One fade with an anticipate-overshoot curve, reused as both the enter and the exit
            // transition.
            TransitionSet set = new TransitionSet()
                    .setOrdering(TransitionSet.ORDERING_TOGETHER)
                    .addTransition(new Fade())
                    .setInterpolator(new AnticipateOvershootInterpolator());
            getActivity().getWindow().setEnterTransition(set);
            getActivity().getWindow().setExitTransition(set);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view fields are nulled in onDestroyView, so the pager may be gone while the fragment
        // itself resumes.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(mLastPagerLocation);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mLastPagerLocation = mViewPager != null ? mViewPager.getCurrentItem() : 0;
    }

    private void initPager() {
        // Starts by keeping one neighbour page alive; increaseOffscreenPageLimit widens this to
        // every page after the first tab change.
        mViewPager.setOffscreenPageLimit(1);
        mPagerAdapter = new ProfileViewPagerAdapter(getChildFragmentManager(), mUserId);
        mViewPager.setAdapter(mPagerAdapter);
    }

    private void initTabLayout() {
        // setupWithViewPager creates one tab per adapter page, and the loop below then swaps each
        // default tab view for a TabItemView.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.initTabMinWidth();
        int currentPosition = mViewPager.getCurrentItem();

        for (int index = 0; index < mTabLayout.getTabCount(); index++) {
            TabLayout.Tab currentTab = mTabLayout.getTabAt(index);
            // Passing the pager's current item lets the adapter build the matching tab view in its
            // selected state.
            TabItemView currentView = mPagerAdapter.getTabView(index, currentPosition, getContext());

            if (currentTab != null) {
                currentTab.setCustomView(currentView);
            }
        }
        // The listener is attached before the first tab is selected, so onTabSelected marks that
        // tab's custom view as current.
        mTabLayout.addOnTabSelectedListener(this);
        setFirstTabSelected();
    }

    private void setFirstTabSelected() {
        TabLayout.Tab pos = mTabLayout.getTabAt(0);
        if (pos != null) {
            pos.select();
        }
    }

    private void startSelectImageIntent() {
        Intent chooserIntent = MediaSelectorUtils.getPickImageChooserIntent(getContext(), "Pick Image", false, true);
        startActivityForResult(chooserIntent, PICK_IMAGE);
    }

    @Click({R.id.profile_profile_image, R.id.profile_profile_image_camera})
    void onProfilePictureClick() {
        // Without the permissions, validate asks for them, and onAllPermissionsGranted opens the
        // picker once they are granted.
        if (mPermissionHelper.arePermissionsGranted()) {
            startSelectImageIntent();
        } else {
            mPermissionHelper.validate();
        }
    }

    @Click(R.id.edit_name)
    void onEditNameClicked() {
        ChangeUsernameActivity_.intent(this).mOldUsername(mUserName).start();
    }

    @Click(R.id.delete_account)
    void onDeleteAccountClicked() {
        showDialog(getDialogFactory().createDeleteAccountDialog(new DialogDoubleButtonView.ButtonClickListener() {
            @Override
            public void onLeftButtonClick(CustomDialog dialog) {
                //Cancel clicked
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(CustomDialog dialog) {
                //Confirm clicked
                showLoadingProfile(true);
                // The application context is passed because it outlives this activity, which is
                // finished once the deletion succeeds.
                getPresenter().deleteAccountAndLocalStorage(getBaseActivity().getApplicationContext());
                dialog.dismiss();
            }
        }));
    }

    @Override
    public void goToStartActivity() {
        Timber.i("successfully deleted account!");
        // The hosting activity is finished before the social login screen starts, so back
        // navigation cannot return to the deleted profile.
        getBaseActivity().finish();
        SocialLoginActivity_.intent(this).start();
    }

    @OnActivityResult(REQUEST_CROP)
    void onResult(int resultCode, @OnActivityResult.Extra("cropped_bitmap") String path) {
        if (resultCode == Activity.RESULT_OK) {
            getPresenter().updateProfilePicture(Uri.parse(path).getPath());
        }
    }

    @OnActivityResult(PICK_IMAGE)
    void onPicture(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            final Uri imageUri = MediaSelectorUtils.getIntentImageUri(getContext(), data);
            if (imageUri != null) {
                CropperActivity_.intent(this).mImageUri(imageUri).startForResult(REQUEST_CROP);
            }
        }
    }

    @Override
    public void beforeRequestPermissions(String[] permissions) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper receives the result of the request it started in validate, and answers
        // through the IPermissionHandler callbacks below.
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setUserObject(final User user, final String currentLocationName) {
        if (user != null) {

            if (mShouldHideLoader) {
                showLoadingProfile(false);
            }

            //Set data in view
            mUserId = user.getId();
            if (mPagerAdapter != null) {
                // Hands the adapter the real id, since the adapter may have been built before any
                // user was known.
                mPagerAdapter.setUserId(mUserId);
            }
            mUserName = user.getUsername();
            mUserNameView.setText(mUserName);
            // The name colour changes only when a forum status exists; otherwise the colour
            // already on the view stays.
            if (user.getForumStatus() != null) {
                mUserNameView.setTextColor(ForumStatusUtils.getUserNameColor(user.getForumStatus(), getContext()));
            }
            mProfileImage.setImageURI(user.getFileUrl());
            updateStar(user);
            // The location line is shown only for a user with a room id, and is then filled with
            // currentLocationName through the menu_current_location format string.
            if (user.getRoomId() == null) {
                mCurrentLocationText.setVisibility(View.GONE);
            } else {
                mCurrentLocationText.setVisibility(View.VISIBLE);
                mCurrentLocationText.setText(getString(R.string.menu_current_location, currentLocationName));
            }
        }
    }

    @Override
    @UiThread
    public void setForumStatus(LocalForumStatus forumStatus) {
        // ProfileFragment_ posts this method to the UI thread, so by the time it runs the views
        // may have been cleared in onDestroyView; hence the null checks.
        if (forumStatus != null && mTotalLikes != null && mTotalMessages != null) {
            mTotalMessages.setText(String.valueOf(forumStatus.getMessageCount()));
            mTotalLikes.setText(String.valueOf(forumStatus.getLikeCount()));
        }
    }

    @Override
    public void onTrophiesReceived(long position, boolean isInTopTen) {
        if (isInTopTen) {
            mTrophyLayout.setVisibility(View.VISIBLE);
            mRankingPosition.setText(String.valueOf(position));
        }
    }

    @Override
    public void showLoadingProfile(boolean shouldShow) {
        // Hiding the loader also disarms mShouldHideLoader, so a later user update does not hide
        // it a second time.
        mLoadingCircle.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        if (mShouldHideLoader && !shouldShow) {
            mShouldHideLoader = false;
        }
    }

    @Override
    public void hideLoadingOnNextUpdate() {
        // Used when the next user update, not an explicit call, should end the loading state.
        mShouldHideLoader = true;
    }

    private void initPermissionsHelper() {
        // Storage read and write plus camera must all be granted before the image chooser opens.
        final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        mPermissionHelper = new PermissionHelper(permissions, this);
    }

    /**
     * Does the same forwarding as onRequestPermissionsResult, but without the fragment's super
     * call.
     */
    public void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAllPermissionsGranted() {
        startSelectImageIntent();
    }

    @Override
    public void onPermissionsDenied(List<String> permissions) {
        getBaseActivity().showToast(getString(R.string.missing_permissions));
    }

    @Override
    public void onPermissionAlwaysDenied(String permission) {
        getBaseActivity().showToast(getString(R.string.missing_permissions));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The custom view is the TabItemView set in initTabLayout; a tab without one is left
        // alone.
        TabItemView view = (TabItemView) (tab.getCustomView());
        if (view != null) {
            view.setCurrentTab(true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TabItemView view = (TabItemView) (tab.getCustomView());
        view.setCurrentTab(false);
        // The first tab switch is used as the moment to keep every page alive.
        increaseOffscreenPageLimit();
    }

    private void increaseOffscreenPageLimit() {
        int currentLimit = mViewPager.getOffscreenPageLimit();
        // Example: with 3 pages, the limit goes from 1 to 3 on the first unselect; later calls see
        // 3 and change nothing.
        if (currentLimit <= 1) {
            mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

        // Reselecting simply reapplies the selected styling.
        onTabSelected(tab);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The helper holds this fragment as its handler, so the reference is dropped along with
        // the adapter.
        mPermissionHelper = null;

        if (mPagerAdapter != null) {
            mPagerAdapter.destroy();
            mPagerAdapter = null;
        }
    }

    private void updateStar(User user) {
        mStarSeekBar.invalidate();
        // Star count comes from the account creation time, and the outline drawable from the forum
        // status.
        int starCount = ForumStatusUtils.getStarCount(user.getCreationTime());
        Drawable starOutlineDrawable = ForumStatusUtils.getStarOutlineDrawble(user.getForumStatus(), getContext());
        mStarSeekBar.setStarCountAndDrawable(starCount, starOutlineDrawable);
    }

    @Override
    public void updateProfileHeaderViewModel(final ProfileHeaderViewModel model) {

        // The header model is split into the three view updates; setForumStatus is posted to the
        // UI thread, so it may finish after the other two.
        setUserObject(model.getUser(), model.getLocationName());
        setForumStatus(model.getLocalForumStatus());
        onTrophiesReceived(model.getTrophyPosition(), model.isIsUserInTopTen());
    }
}
