/*
 * Plays a user's stories full-screen, one pager page per story item, with a segmented progress bar
 * and a timer that moves on by itself. The groups of story items (one StoriesViewModel each)
 * arrive as extras. showStoriesViewModelAtIndex swaps the pager adapter and the header for a
 * group, and the adapter's instantiation callback starts page 0. Each page selection resets the
 * previous video, starts a new timer sized to the page, and refreshes the location and time
 * labels. The timer, taps and swipes all lead into continueViewPager, setViewPagerBack or the
 * group-switching methods.
 */
package nl.zalnefen.livelife.ui.stories;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.StoryItem;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.utils.TimeUtils;
import nl.zalnefen.livelife.ui.widgets.ClickableViewPager;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_stories)
public class StoriesActivity extends BaseActivity<StoriesView, StoriesPresenter>
        implements StoriesView, ViewPager.OnPageChangeListener, ClickableViewPager.OnSwipeOutListener {

    @Inject
    AppSettings appSettings;

    @Extra
    public StoriesViewModel mStoriesViewModel;

    @Extra
    public int mCurrentStoryModelIndex;

    @Extra
    public ArrayList<StoriesViewModel> mAllStoriesViewModels;

    /**
     * Upper bound in milliseconds for any page's timer, applied in startSegmentTimer; longer
     * videos are cut off at 15 seconds.
     */
    private static final long MAXIMUM_VIDEO_TIME = 15000;
    /**
     * Timer length in milliseconds for pages that are not videos.
     */
    private static final long PAGE_TIME = 5000;
    @ViewById(R.id.stories_view_pager)
    ClickableViewPager mViewPager;
    @ViewById(R.id.stories_segmented_progress_bar)
    SegmentedProgressBar mSegmentedProgressBar;
    @ViewById(R.id.stories_location_name)
    TextView mLocationName;
    @ViewById(R.id.stories_view_profile_picture)
    SimpleDraweeView mProfilePicture;
    @ViewById(R.id.stories_username)
    TextView mUsername;
    @ViewById(R.id.stories_time)
    TextView mTimeAgo;
    @ViewById(R.id.stories_content)
    LinearLayout mStoriesContent;

    /**
     * Page index selected before the current one, kept so that page's video can be reset when the
     * pager moves on.
     */
    private int mOldIndex = 0;

    /**
     * The single advance timer; it is replaced on every page selection and disposed when opening
     * location detail or on destroy.
     */
    private Disposable mTimer;
    private StoriesViewPagerAdapter mViewPagerAdapter;

    /**
     * Translation templates keyed by the string ids requested in initLanguageStrings; they fill in
     * asynchronously, so updateTimeAgo reads whatever has arrived.
     */
    private Map<String, String> mLanguageStrings = new HashMap<>();

    @Override
    protected void onViewsInitialized() {
        initLanguageStrings();
        initViewPager();
        initUnderStatusBar();
        // Runs last because it builds the adapter and the header on the views and listeners set up
        // above.
        showStoriesViewModelAtIndex(mCurrentStoryModelIndex);
    }

    private void showNextStoriesViewModel() {
        // Clamps the next group index to the last valid one; with 3 groups and current 2, min(3,
        // 2) gives 2, and with one group it gives 0, which the check below skips.
        int index = Math.min(mCurrentStoryModelIndex + 1, Math.max(0, mAllStoriesViewModels.size() - 1));
        if (index > 0) {
            showStoriesViewModelAtIndex(index);
        }
    }

    private void showPreviousStoriesViewModel() {
        // Previous group index, clamped to 0; from group 0 this gives 0, so the first group is
        // shown again from its first page.
        int index = Math.max(Math.min(mCurrentStoryModelIndex - 1, mAllStoriesViewModels.size() - 1), 0);
        if (index < mAllStoriesViewModels.size()) {
            showStoriesViewModelAtIndex(index);
        }
    }

    private void showStoriesViewModelAtIndex(int index) {
        // Callers must pass an index valid for mAllStoriesViewModels; the index is stored only
        // after the adapter and header are rebuilt.
        mStoriesViewModel = mAllStoriesViewModels.get(index);

        updateStories(mStoriesViewModel.getStoryItems());
        initUserInfo();
        mCurrentStoryModelIndex = index;
    }

    private void initLanguageStrings() {
        // Each arriving translation stores its template and redraws the time label, so the label
        // updates when either string arrives.
        getPresenter().observeTranslatedString("1700minAgo", translation -> {
            mLanguageStrings.put("1700minAgo",  translation);
            updateTimeAgo();
        });
        getPresenter().observeTranslatedString("1700hoursAgo", translation -> {
            mLanguageStrings.put("1700hoursAgo", translation);
            updateTimeAgo();
        });
    }

    private void initUserInfo() {
        getPresenter().subscribeToUserChanges(mStoriesViewModel.getUserId());
        updateUserImageUrl(mStoriesViewModel.getUserProfileImgUrl());
        updateUserName(mStoriesViewModel.getUserName());
    }

    private void initViewPager() {
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setSwipeListener(this);
        // The left tap steps back and the right tap steps forward, through the same methods the
        // timer and back navigation use.
        mViewPager.setOnLeftOrRightClickListener(view -> setViewPagerBack(), view -> continueViewPager());
    }

    private void initUnderStatusBar() {
        int statusBarH = getStatusBarHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // hideSystemUI lets the window lay out without limits, so this top margin keeps the header
        // below the status bar.
        params.setMargins(0, statusBarH, 0, 0);
        mStoriesContent.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        showSystemUI();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.dispose();
        }
        super.onDestroy();
    }

    private void hideSystemUI() {
        Window w = getWindow();
        // Lets the window draw behind the system bars; showSystemUI switches back to in-screen
        // layout on pause.
        w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void showSystemUI(){
        Window w = getWindow();
        w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are applied again each time the window regains focus.
        if(hasFocus) {
            hideSystemUI();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Every page change, whether from a swipe, a tap or the timer, goes through the same
        // selection handling.
        onNextPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    private void startSegmentTimer(long duration) {
        // Only one timer may be live; the old one is disposed so that a page change cannot trigger
        // a second advance.
        if (mTimer != null && !mTimer.isDisposed()) {
            mTimer.dispose();
        }

        duration = duration > MAXIMUM_VIDEO_TIME ? MAXIMUM_VIDEO_TIME : duration;

        // The bar runs 800 ms shorter than the timer so the segment looks full before the page
        // advances; a 20000 ms video is capped to 15000 and the bar runs 14200 ms.
        mSegmentedProgressBar.playSegment(duration - 800);
        // Completes at once, is delayed by duration, then hops to the main thread, where
        // continueViewPager moves to the next page or group.
        mTimer = Completable.create(emitter -> {
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        })
                .delay(duration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::continueViewPager, Throwable::printStackTrace);
    }

    private void onNextPageSelected(final int position) {
        // Marks all segments before this page as done; position 2 fills segments 0 and 1.
        mSegmentedProgressBar.setCompletedSegments(position);

        if (mViewPagerAdapter.isVideo(mOldIndex)) {
            mViewPagerAdapter.reset(mOldIndex);
        }

        mOldIndex = position;

        if (mViewPagerAdapter.isVideo(position)) {
            // Videos are started through the adapter, which calls startSegmentTimer back with a
            // duration; other pages get the fixed PAGE_TIME.
            mViewPagerAdapter.start(position, this::startSegmentTimer);
        } else {
            startSegmentTimer(PAGE_TIME);
        }

        setupLocationName();
        updateTimeAgo();
    }

    private void continueViewPager() {
        int pagerAdapterSize = mViewPagerAdapter.getCount();
        int currentPagerItem = mViewPager.getCurrentItem();
        // Advances within the group first, then to the next group, and finishes the activity after
        // the last page of the last group.
        if (currentPagerItem < pagerAdapterSize - 1) {
            // Posted so the page change runs on the pager's queue after the current click or timer
            // callback returns.
            mViewPager.post(() -> mViewPager.setCurrentItem(currentPagerItem + 1));
        } else if (mAllStoriesViewModels != null && !mAllStoriesViewModels.isEmpty() && mCurrentStoryModelIndex + 1 < mAllStoriesViewModels.size()) {
            showNextStoriesViewModel();
        } else {
            finish();
        }
    }

    private void setViewPagerBack() {
        int currentPagerItem = mViewPager.getCurrentItem();
        // At the first page, stepping back moves to the previous group instead.
        if (currentPagerItem > 0) {
            mViewPager.post(() -> mViewPager.setCurrentItem(currentPagerItem - 1));
        } else {
            showPreviousStoriesViewModel();
        }
    }

    private void setupLocationName() {
        // Subscribes again for the location of the page now shown, on every page selection.
        final String locationId = mViewPagerAdapter.getLocationIdOfItem(mViewPager.getCurrentItem());
        getPresenter().subscribeToLocationNameChanges(locationId);
    }

    @Click(R.id.stories_close_button)
    void onClose() {
        finish();
    }

    @Click(R.id.stories_location_click)
    void onLocationClicked() {
        String locationId = mViewPagerAdapter.getLocationIdOfItem(mViewPager.getCurrentItem());
        // A tap on a page with no location id is ignored.
        if (locationId != null) {
            getPresenter().onLocationClicked(locationId);
        }
    }

    @Override
    public void updateStories(List<StoryItem> storyItems) {
        // One segment per story item in the group.
        mSegmentedProgressBar.setSegmentCount(storyItems.size());
        // Page 0 is started through the adapter's instantiation callback rather than
        // onPageSelected, so the first page gets its timer and labels.
        StoriesViewPagerAdapter.OnInstantiatedCallback callback = (() -> onNextPageSelected(0));
        mViewPagerAdapter = new StoriesViewPagerAdapter(storyItems, this, callback);
        mViewPager.setAdapter(mViewPagerAdapter);
    }

    @Override
    public void updateUserName(String userName) {
        // A null name clears the label so the previous user's name is not left showing.
        if (userName != null) {
            mUsername.setText(userName);
        } else {
            mUsername.setText("");
        }
    }

    @Override
    public void updateUserImageUrl(String userImageUrl) {
        // A null URL leaves the previous picture in place.
        if (userImageUrl == null) {
            return;
        }

        Uri uri = Uri.parse(userImageUrl);
        mProfilePicture.setImageURI(uri);
    }

    @Override
    public void updateLocationName(String locationName) {
        mLocationName.setText(locationName == null ? "" : locationName);
    }

    private void updateTimeAgo() {
        Long timeStamp = mViewPagerAdapter.getTimeStampOfItem(mViewPager.getCurrentItem());

        // -1 marks an item with no timestamp, which blanks the label.
        if (timeStamp == -1L) {
            mTimeAgo.setText("");
        } else {
            int hoursAgo = TimeUtils.getHoursAgo(timeStamp);
            int minutesAgo = TimeUtils.getMinutesAgo(timeStamp);

            String translation;

            // The hours template is formatted first and replaced by the minutes template below 60
            // minutes; 45 minutes shows the minutes text, 130 minutes shows the hours text with
            // TimeUtils.getHoursAgo's value.
            translation = mLanguageStrings.get("1700hoursAgo");
            if (translation != null) {
                translation = String.format(Locale.getDefault(), translation, hoursAgo);
            }

            if (minutesAgo < 60) {
                translation = mLanguageStrings.get("1700minAgo");
                if (translation != null) {
                    translation = String.format(Locale.getDefault(), translation, minutesAgo);
                }
            }

            mTimeAgo.setText(translation);
        }
    }

    @Override
    public void goToLocation(LocationViewModel locationViewModel) {
        LocationDetailActivity_.intent(this).mLocationViewModel(locationViewModel).start();
        // Stops the page from advancing while the location detail screen is open.
        if (mTimer != null) {
            mTimer.dispose();
        }
    }

    @Override
    public LatLng getLastCurrentLocationFromPrefs() {
        // Blocks the calling thread until the stored location has been read.
        return appSettings.getLastKnownUserLocation().blockingGet();
    }

    @Override
    public void onSwipeLeft() {
        // Unlike the tap path, a swipe past the last group does nothing instead of finishing.
        if (mAllStoriesViewModels != null && !mAllStoriesViewModels.isEmpty() && mCurrentStoryModelIndex + 1 < mAllStoriesViewModels.size()) {
            showStoriesViewModelAtIndex(mCurrentStoryModelIndex + 1);
        }
    }

    @Override
    public void onSwipeRight() {
        // From the first group this restarts that group at its first page.
        showPreviousStoriesViewModel();
    }
}
