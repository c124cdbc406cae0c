/*
 * Shows a news feed screen with a horizontal stories row and a vertical discover list that loads
 * more items as the user scrolls. afterViews registers translated-text subscriptions, builds both
 * adapters behind shimmer placeholders and asks the presenter for stories. The first discover
 * request is sent only when a user location arrives in updateLocationsWithCurrentLatLng, and
 * further pages are requested when the scroll view reaches its bottom. Each discover request sets
 * mIsLoadingMore, the presenter's result and error callbacks clear it, and scroll-triggered loads
 * are skipped while it is set. Discover item actions go to the presenter, which calls back here to
 * open event or reward detail screens or to show redemption dialogs.
 */
package nl.zalnefen.livelife.ui.menu.news_feed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.location.Location;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Promotion;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.event_detail.EventDetailActivity_;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventView;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverAdapter;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewHolder;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewHolderActionListenerData;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewModel;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.post.PromotionPostActionListenerData;
import nl.zalnefen.livelife.ui.menu.news_feed.stories.StoriesAdapter;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.reward_detail.RewardDetailActivity_;
import nl.zalnefen.livelife.ui.stories.StoriesActivity_;
import nl.zalnefen.livelife.ui.stories.StoriesViewModel;
import nl.zalnefen.livelife.ui.utils.AnalyticsUtils;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDoubleButtonView;
import nl.zalnefen.livelife.ui.widgets.FullWidthShimmerRecyclerView;
import nl.zalnefen.livelife.ui.widgets.ObservableNestedScrollView;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Fields marked with ViewById are filled from this layout by view id, and they are null while the
 * fragment has no view.
 */
@EFragment(R.layout.fragment_news_feed)
public class NewsFeedFragment extends BaseFragment<NewsFeedView, NewsFeedPresenter> implements NewsFeedView,
        StoriesAdapter.OnClickListener, DiscoverViewHolder.OnDiscoverViewHolderActionListener {

    private static final String TAG = NewsFeedFragment.class.getSimpleName();

    private StoriesAdapter mStoriesAdapter;

    private DiscoverAdapter mDiscoverAdapter;
    /**
     * Set when a discover request is sent and cleared by the result or error callbacks;
     * discoverLoadMore returns early while it is true.
     */
    private boolean mIsLoadingMore = false;

    /**
     * Maps each translation key to a flowable of its translated text. It is filled once in
     * initFirebaseStrings and handed unchanged to every discover request.
     */
    private Map<String, Flowable<String>> mPostLanguageFlowables = new HashMap<>();
    /**
     * Collects the translated time labels for stories. The same map instance is shared with the
     * stories adapter and is pushed to it again whenever one of its strings arrives.
     */
    private Map<String, String> mLanguageStrings = new HashMap<>();


    @ViewById(R.id.news_feed_stories_text)
    TextView mStoriesText;
    @ViewById(R.id.news_feed_stories_recycler)
    FullWidthShimmerRecyclerView mStoriesRecycler;
    @ViewById(R.id.news_feed_discover_text)
    TextView mDiscoverText;
    @ViewById(R.id.news_feed_discover_recycler)
    FullWidthShimmerRecyclerView mDiscoverRecycler;
    @ViewById(R.id.discover_no_data)
    View mDiscoverNoData;
    @ViewById(R.id.discover_no_data_text)
    TextView mDiscoverNoDataText;
    @ViewById(R.id.scroll_view)
    ObservableNestedScrollView mScrollView;
    @ViewById(R.id.loading_more)
    View mLoadingMore;
    @ViewById(R.id.no_stories)
    TextView mNoStories;
    @ViewById(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mToolbar;

    /**
     * Most recent device location reported by the presenter. While it is null, discover requests
     * fall back to the location stored in settings.
     */
    private Location mLastLocation;

    @Inject
    DistanceUtils mDistanceUtils;
    @Inject
    AppSettings mAppSettings;

    /**
     * Order matters: the translation subscriptions are registered before initStories, and the
     * stories adapter receives the shared mLanguageStrings map, so time labels that arrive before
     * or after the adapter exists both reach it.
     */
    @Override
    protected void afterViews() {
        getPresenter().resetNotifications();
        initFirebaseStrings();
        getPresenter().initAds(getActivity());
        initStories();
        initDiscover();
        setToolbarTitleFont();
        // The scroll listener uses mToolbar and mScrollView, so it is attached only after the
        // views are bound; onDestroy removes it again.
        setOnNextPageNeededListener();

        getPresenter().clearNotificationClickRedirections();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. The callback passed in asks the presenter for the user location,
        // which comes back through updateLocationsWithCurrentLatLng and may reload discover.
        initLocationCheck();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The view fields can already be null here because they are cleared when the view is
        // destroyed, which is why each one is checked.
        if (mStoriesRecycler != null) {
            mStoriesRecycler.setAdapter(null);
        }

        if (mStoriesAdapter != null) {
            // After the adapter is set to null, the time-label lambdas in initFirebaseStrings stop
            // pushing strings to it, because they check for null first.
            mStoriesAdapter.destroy();
            mStoriesAdapter = null;
        }

        if (mScrollView != null) {
            mScrollView.setScrollViewListener(null);
        }
    }

    private void setToolbarTitleFont() {
        Typeface openSansBold = ResourcesCompat.getFont(getContext(), R.font.opensans_bold);
        mToolbar.setCollapsedTitleTypeface(openSansBold);
        mToolbar.setExpandedTitleTypeface(openSansBold);
    }

    private void setOnNextPageNeededListener() {
        mScrollView.setScrollViewListener((scrollView, x, y, oldX, oldY) -> {
            // Fires on every scroll event. While the view stays at the bottom, mIsLoadingMore
            // filters the repeated events, so only the first one sends a request until a callback
            // clears the flag.
            boolean isAtBottom = mScrollView.isAtBottom(mToolbar.getHeight());
            if (isAtBottom && !mIsLoadingMore) {
                discoverLoadMore();
            }
        });
    }

    private void initFirebaseStrings() {
        // These keys are only stored as flowables here and are not subscribed to in this class;
        // each discover request receives the whole map.
        mPostLanguageFlowables.put("600validUntil", getPresenter().getTranslatedTextFlowable("600validUntil"));
        mPostLanguageFlowables.put("600used", getPresenter().getTranslatedTextFlowable("600used"));
        mPostLanguageFlowables.put("600expired", getPresenter().getTranslatedTextFlowable("600expired"));
        mPostLanguageFlowables.put("600redeem", getPresenter().getTranslatedTextFlowable("600redeem"));
        mPostLanguageFlowables.put("1600postedEvent", getPresenter().getTranslatedTextFlowable("1600postedEvent"));
        mPostLanguageFlowables.put("1600postedPoll", getPresenter().getTranslatedTextFlowable("1600postedPoll"));
        mPostLanguageFlowables.put("1600postedPromotion", getPresenter().getTranslatedTextFlowable("1600postedPromotion"));
        mPostLanguageFlowables.put("1600advertisement", getPresenter().getTranslatedTextFlowable("1600advertisement"));
        mPostLanguageFlowables.put("527peopleAttending", getPresenter().getTranslatedTextFlowable("527peopleAttending"));
        mPostLanguageFlowables.put("527peopleAttended", getPresenter().getTranslatedTextFlowable("527peopleAttended"));
        mPostLanguageFlowables.put("5211noPoll", getPresenter().getTranslatedTextFlowable("5211noPoll"));
        mPostLanguageFlowables.put("529amountVotes", getPresenter().getTranslatedTextFlowable("529amountVotes"));
        mPostLanguageFlowables.put("529activeUntil", getPresenter().getTranslatedTextFlowable("529activeUntil"));
        mPostLanguageFlowables.put("523promotion", getPresenter().getTranslatedTextFlowable("523promotion"));

        // Each observed key writes straight into its view whenever the presenter emits a
        // translation.
        getPresenter().observeTranslatedString("1600newsFeed", mToolbar::setTitle);
        getPresenter().observeTranslatedString("1600stories", mStoriesText::setText);
        getPresenter().observeTranslatedString("1600discover", mDiscoverText::setText);
        getPresenter().observeTranslatedString("1600nothingToDiscover", mDiscoverNoDataText::setText);
        getPresenter().observeTranslatedString("1600noStories", mNoStories::setText);

        // A time label goes into the shared map and is pushed to the adapter if one exists. If the
        // adapter is not built yet, the value waits in the map, and initStories passes that map
        // on.
        getPresenter().observeTranslatedString("1600minAgo", s -> {
            mLanguageStrings.put("1600minAgo", s);
            if (mStoriesAdapter != null) {
                mStoriesAdapter.setLanguageStrings(mLanguageStrings);
            }
        });

        getPresenter().observeTranslatedString("1600hoursAgo", s -> {
            mLanguageStrings.put("1600hoursAgo", s);
            if (mStoriesAdapter != null) {
                mStoriesAdapter.setLanguageStrings(mLanguageStrings);
            }
        });
    }

    private void initStories() {
        // Setup recycler views
        mStoriesAdapter = new StoriesAdapter(this);
        mStoriesAdapter.setLanguageStrings(mLanguageStrings);

        mStoriesRecycler.setItemAnimator(null);
        mStoriesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mStoriesRecycler.setHasFixedSize(true);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Each story cell is a third of the display width minus 20 px, but never less than 330 px.
        // On a 1080 px wide display, round(360.0) - 20 gives 340; on a 720 px display, 240 - 20
        // gives 220, so 330 is used.
        mStoriesAdapter.setItemWidth((int) Math.max(Math.round(size.x / 3.0) - 20L, 330L));
        // The shimmer stays visible until onStoriesReceived hides it and attaches the real
        // adapter.
        mStoriesRecycler.showShimmerAdapter();

        getPresenter().getStories();
    }

    private void initDiscover() {
        mDiscoverAdapter = new DiscoverAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mDiscoverRecycler.setLayoutManager(layoutManager);
        // The discover adapter is not attached yet; onDiscoverReceived puts it in place of the
        // shimmer.
        mDiscoverRecycler.showShimmerAdapter();
    }

    @SuppressLint("MissingPermission")
    private void getDiscover() {
        // First-page request, with false as the last argument, sent when the location changes.
        // Unlike discoverLoadMore it does not check mIsLoadingMore first, so a qualifying location
        // change always triggers a reload.
        mIsLoadingMore = true;
        mLoadingMore.setVisibility(View.VISIBLE);
        getPresenter().getDiscover(getLastUserLatLng(), mPostLanguageFlowables, false);
    }

    private void initLocationCheck() {
        mBaseActivity.checkLocationSettingAndPermission(() -> {
            getPresenter().getUserLocation();
            return Unit.INSTANCE;
        });
    }

    private LatLng getLastUserLatLng() {
        // Uses the fresh location when there is one. Otherwise it blocks the calling thread until
        // the stored last-known location has been read from settings.
        return mLastLocation != null ?
                new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()) : getLastCurrentLocationFromPrefs();
    }

    private LatLng getLastCurrentLocationFromPrefs() {
        return mAppSettings.getLastKnownUserLocation().blockingGet();
    }

    private void discoverLoadMore() {
        if (mIsLoadingMore) {
            return;
        }
        mIsLoadingMore = true;
        mLoadingMore.setVisibility(View.VISIBLE);
        // Same presenter call as getDiscover, but with true as the last argument.
        getPresenter().getDiscover(getLastUserLatLng(), mPostLanguageFlowables, true);
    }

    @Override
    public void onStoryClick(StoriesViewModel model) {
        // Ignores clicks on models that are no longer in the adapter, so the index computed below
        // is never -1.
        if (mStoriesAdapter == null || mStoriesAdapter.getData() == null ||
                mStoriesAdapter.getData().isEmpty() || !mStoriesAdapter.getData().contains(model)) {
            return;
        }

        // The data is copied into an ArrayList so the whole list can go to the stories screen
        // together with the position that was tapped.
        ArrayList<StoriesViewModel> stories = new ArrayList<>(mStoriesAdapter.getData());
        int index = mStoriesAdapter.getData().indexOf(model);

        StoriesActivity_.intent(getContext())
                .mCurrentStoryModelIndex(index)
                .mAllStoriesViewModels(stories)
                .start();
    }

    @Override
    public void onStoriesReceived(List<StoriesViewModel> storiesViewModels) {
        mStoriesRecycler.hideShimmerAdapter();

        // The list is passed to the presenter as given, even when it is null or empty.
        getPresenter().subscribeToChanges(storiesViewModels);

        // With no stories, the recycler gets no adapter and the empty-state text is shown instead.
        if (storiesViewModels == null || storiesViewModels.isEmpty()) {
            mNoStories.setVisibility(View.VISIBLE);
        } else {
            mNoStories.setVisibility(View.GONE);
            mStoriesRecycler.setAdapter(mStoriesAdapter);
            mStoriesAdapter.setItems(storiesViewModels);
        }
    }

    @Override
    public void onStoryChanged(StoriesViewModel model) {
        // Removing the model and inserting it again at the same index makes the adapter rebind the
        // changed item. Models not in the list are ignored.
        int index = mStoriesAdapter.indexOf(model);
        if (index < 0) {
            return;
        }

        mStoriesAdapter.removeItem(model);
        mStoriesAdapter.addItem(index, model);
    }

    @Override
    public void onDiscoverReceived(List<DiscoverViewModel> viewModels) {
        // A null or empty result keeps the current items, so a reload that finds nothing does not
        // wipe what is shown. If there are no current items either, an empty list is used and the
        // no-data view appears.
        if (viewModels == null || viewModels.isEmpty()) {
            viewModels = mDiscoverAdapter.getData();
            if (viewModels == null) {
                viewModels = new ArrayList<>();
            }
        }

        mDiscoverRecycler.hideShimmerAdapter();
        mDiscoverRecycler.setAdapter(mDiscoverAdapter);
        mDiscoverAdapter.setItems(viewModels, true);
        mIsLoadingMore = false;
        mLoadingMore.setVisibility(View.GONE);
        showDiscoverNoDataLayout(mDiscoverAdapter.getData().isEmpty());
    }

    private void showDiscoverNoDataLayout(boolean showNoData) {
        mDiscoverNoData.setVisibility(showNoData ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDiscoverError() {
        // Existing items stay visible on error; the no-data view appears only when nothing has
        // been loaded.
        showDiscoverNoDataLayout(mDiscoverAdapter.getData().isEmpty());
        ((BaseActivity) getActivity()).showToast("Error retrieving News Feed.");
        mIsLoadingMore = false;
        mLoadingMore.setVisibility(View.GONE);
    }

    @Override
    public void onDiscoverExtended(List<DiscoverViewModel> data) {
        // An empty page only hides the loading indicator.
        if (data == null || data.isEmpty()) {
            mLoadingMore.setVisibility(View.GONE);
            return;
        }

        // New items are appended in place and only the new range is announced. For example, with
        // 10 items shown and 5 received, positions 10 to 14 are inserted.
        int discoverAdapterSize = mDiscoverAdapter.getData().size();
        mDiscoverAdapter.getData().addAll(data);
        mDiscoverAdapter.notifyItemRangeInserted(discoverAdapterSize, data.size());
        mIsLoadingMore = false;
        mLoadingMore.setVisibility(View.GONE);

        showDiscoverNoDataLayout(mDiscoverAdapter.getData().isEmpty());
    }

    @Override
    public StoriesViewModel getUpdatedStoryViewModel(StoriesViewModel model) {
        // Returns the adapter's current instance of the given model, or null when the model is not
        // in the list.
        int index = mStoriesAdapter.indexOf(model);
        if (index < 0) {
            return null;
        }

        return mStoriesAdapter.getItem(index);
    }

    @Override
    public void updateLocationsWithCurrentLatLng(Location location) {
        // Reloads discover on the first location, or when a different Location object lies more
        // than 1000 metres from the last one. A move of 800 m keeps the old location and skips the
        // reload.
        if (mLastLocation == null || (mLastLocation != location && mLastLocation.distanceTo(location) > 1000)) {
            mLastLocation = location;
            getDiscover();
        }
    }

    @Override
    public void onAction(DiscoverViewHolderActionListenerData data) {
        getPresenter().onDiscoverItemEvent(data);
    }

    @Override
    public void goToEventDetail(String eventId, String locationId, LocationEventView locationEventView) {
        String[] names = {
                ViewCompat.getTransitionName(locationEventView.mEventBackground),
                ViewCompat.getTransitionName(locationEventView.mEventTitle)
        };

        // Only the background view takes part in the shared-element transition.
        Pair<View, String> sharedEventBackground =
                Pair.create(locationEventView.mEventBackground, ViewCompat.getTransitionName(locationEventView.mEventBackground));

        Intent intent = EventDetailActivity_.intent(this)
                .eventId(eventId)
                .locationId(locationId)
                .fromEventDetail(false)
                .get();
        // The calling activity's class name is passed as an extra; requireNonNull throws at once
        // if the fragment has no activity.
        intent.putExtra("FROM", Objects.requireNonNull(getActivity()).getLocalClassName());

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), sharedEventBackground);

        startActivity(intent, options.toBundle());
    }

    public void logRewardRedeemed(nl.zalnefen.livelife.data.models.Location location, String rewardId, boolean value) {
        AnalyticsUtils.getInstance().logRewardRedeemed(getBaseActivity().getFirebaseAnalytics(), location.getId(), rewardId, value);
    }

    private DialogDoubleButtonView.ButtonClickListener createRedeemVoucherConfirmationDialogClickListener(PromotionPostActionListenerData data) {
        return new DialogDoubleButtonView.ButtonClickListener() {
            @Override
            public void onLeftButtonClick(CustomDialog dialog) {
                // Declining the confirmation logs the redemption with false and closes the dialog.
                logRewardRedeemed(data.getRewardViewModel().getLocation(), data.getRewardViewModel().getRewardId(), false);
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(CustomDialog dialog) {
                dialog.dismiss();
                // Confirming triggers a redemption only when the reward is a promotion; otherwise
                // the dialog just closes.
                if (data.getRewardViewModel().isPromotion()) {
                    getPresenter().handleRedeemPromotion(data);
                }
            }
        };
    }

    @Override
    public void onPromotionInRange(PromotionPostActionListenerData data) {
        showDialog(mDialogFactory.createRedeemVoucherConfirmationDialog(createRedeemVoucherConfirmationDialogClickListener(data)));
    }

    @Override
    public void onPromotionNotInRange(PromotionPostActionListenerData data) {
        // Being out of range is logged as a redemption with false, and the dialog shows the
        // location radius formatted as a short distance.
        logRewardRedeemed(data.getRewardViewModel().getLocation(), data.getRewardViewModel().getRewardId(), false);
        String toLocation = mDistanceUtils.getShortedDistanceText(data.getRewardViewModel().getLocationRadius(), requireContext());
        showDialog(mDialogFactory.createNotOnLocationDialog(getContext(), DialogFragment::dismiss, toLocation));
    }

    @Override
    public void goToPromotionDetail(PromotionPostActionListenerData data, Promotion promotion) {
        String[] names = {
                ViewCompat.getTransitionName(data.getRewardRow().mBackground),
                ViewCompat.getTransitionName(data.getRewardRow().mTitle)
        };

        Pair<View, String> sharedRewardBackground =
                Pair.create(data.getRewardRow().mBackground, ViewCompat.getTransitionName(data.getRewardRow().mBackground));

        // The promotion is wrapped together with the post's location so the detail screen receives
        // both.
        RewardViewModel rewardViewModel = new RewardViewModel(promotion, data.getRewardViewModel().getLocation());
        // Unlike goToEventDetail, both transition names are passed to the detail screen as an
        // extra, while the animation options still share only the background.
        Intent intent = RewardDetailActivity_.intent(this)
                .mReward(rewardViewModel).mTransitionNames(names).get();
        intent.putExtra("FROM", Objects.requireNonNull(getActivity()).getLocalClassName());
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(getActivity(), sharedRewardBackground);

        startActivity(intent, options.toBundle());
    }
}
