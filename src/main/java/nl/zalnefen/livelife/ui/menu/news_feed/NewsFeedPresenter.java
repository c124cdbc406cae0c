/*
 * Drives the news feed screen. It loads stories and the discover feed from the backend, inserts
 * native ads into discover pages, and turns taps on discover posts into poll answers, promotion
 * lookups, range checks or redemptions. Work runs as RxJava chains registered with addDisposable
 * or addDisposables, and results reach the view only through ifViewAttached, so a detached view
 * misses them. Stories pass through convertToStories, filterStories and sortStories in turn.
 * Discover pages pass through getDiscover and insertAds, which share the page and item counters.
 * initAds must run before any page needs an ad, since createAd uses its loader.
 */
package nl.zalnefen.livelife.ui.menu.news_feed;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.data_wrappers.RedirectionData;
import nl.zalnefen.livelife.data.models.Promotion;
import nl.zalnefen.livelife.data.models.StoryItem;
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.data.providers.NewsFeedProvider;
import nl.zalnefen.livelife.data.providers.PollProvider;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.providers.PromotionProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.utils.UserLocationUtils;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewHolderActionListenerData;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewModel;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.post.AdPostViewModel;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.post.EventPostActionListenerData;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.post.PollPostActionListenerData;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.post.PromotionPostActionListenerData;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel;
import nl.zalnefen.livelife.ui.menu.settings.AppSettings;
import nl.zalnefen.livelife.ui.stories.StoriesViewModel;
import nl.zalnefen.livelife.ui.utils.DistanceUtilsKt;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;
import nl.zalnefen.livelife.ui.utils.NotificationMessagesHelper;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

import timber.log.Timber;

public class NewsFeedPresenter extends BaseLanguagePresenter<NewsFeedView> {

    /**
     * Upper bound on the story items read per user in convertToStoryItems. Further entries in the
     * map are ignored.
     */
    private static final int MAX_STORYITEM_COUNT = 20;

    private final ProfileProvider mProfileProvider;

    private final NewsFeedProvider mNewsFeedProvider;

    private final PollProvider mPollProvider;

    private final PromotionProvider mPromotionProvider;

    private UserLocationUtils mUserLocationUtils;

    private final AppSettings mAppSettings;

    private final String TAG = getClass().getSimpleName();

    /**
     * Counts the discover posts placed since the last ad. It is kept across pages, so ad spacing
     * carries on from one page into the next, and it is set to 1 after each ad.
     */
    private int mDiscoverItemsIndex = 0;

    /**
     * Next discover page to request. It is set to 1 on a non-paginated load and raised by one
     * after each page that reaches an attached view.
     */
    private int mDiscoverPageIndex = 1;

    /**
     * Emitters of ad Singles that are waiting for a result, oldest first. Each loaded ad or load
     * failure settles the oldest one.
     */
    private Queue<SingleEmitter<UnifiedNativeAd>> mEmitters = new ArrayDeque<>();

    private AdLoader mAdLoader;

    private LiveLifeFunctionsProvider mLiveLifeFunctionsProvider;

    @Inject
    public NewsFeedPresenter(LanguageRepo languageRepo, ProfileProvider profileProvider, NewsFeedProvider newsFeedProvider, PollProvider pollProvider, PromotionProvider promotionProvider, UserLocationUtils userLocationUtils, AppSettings appSettings, LiveLifeFunctionsProvider liveLifeFunctionsProvider) {
        super(languageRepo);
        mProfileProvider = profileProvider;
        mNewsFeedProvider = newsFeedProvider;
        mPollProvider = pollProvider;
        mPromotionProvider = promotionProvider;
        mUserLocationUtils = userLocationUtils;
        mAppSettings = appSettings;
        mLiveLifeFunctionsProvider = liveLifeFunctionsProvider;
    }

    /**
     * Calls the backend getStories function with the Facebook friend list and hands the filtered,
     * sorted stories to the view. Failures are only logged.
     */
    void getStories() {
        ArrayList<String> facebookFriends = FacebookUtils.getFacebookFriends();

        Map<String, Object> data = new HashMap<>();
        data.put("facebookFriends", facebookFriends);

        addDisposable(mLiveLifeFunctionsProvider.getFunction("getStories", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(httpsCallableResult -> convertToStories(httpsCallableResult.getData()))
                .flatMap(this::filterStories)
                .map(this::sortStories)
                .doOnSuccess(storiesViewModels -> ifViewAttached(view -> view.onStoriesReceived(storiesViewModels)))
                .subscribe(httpsCallableResult -> {
                }, throwable -> {
                    // Wraps the error in one that names this presenter and keeps the original as a
                    // suppressed exception, so the log shows both. The same pattern repeats in
                    // later handlers.
                    Exception throwable1 = new RuntimeException("Error in: " + TAG);
                    throwable1.addSuppressed(throwable);
                    Timber.tag(TAG).w(throwable1);
                }));
    }

    /**
     * Opens two live subscriptions per story, one for the user name and one for the profile image,
     * so later profile changes reach stories already shown.
     */
    void subscribeToChanges(List<StoriesViewModel> storiesViewModels) {
        for (StoriesViewModel storiesViewModel : storiesViewModels) {
            addDisposables(mProfileProvider.requestUserNameFlowable(storiesViewModel.getUserId())
                    .subscribe(s -> ifViewAttached(view -> {
                        // Starts from the view's current copy of the story, changes only the name,
                        // and sends that copy back.
                        StoriesViewModel temp = view.getUpdatedStoryViewModel(storiesViewModel);
                        temp.setUserName(s);
                        view.onStoryChanged(temp);
                    }), Throwable::printStackTrace), mProfileProvider.requestUserProfileImageFlowable(storiesViewModel.getUserId())
                    .subscribe(s -> ifViewAttached(view -> {
                        StoriesViewModel temp = view.getUpdatedStoryViewModel(storiesViewModel);
                        temp.setUserProfileImgUrl(s);
                        view.onStoryChanged(temp);
                    }), Throwable::printStackTrace));
        }
    }

    /**
     * Sorts the list in place with StoriesViewModel.compareTo and returns the same list.
     */
    private List<StoriesViewModel> sortStories(List<StoriesViewModel> storiesViewModels) {
        Collections.sort(storiesViewModels, (storiesViewModel, t1) -> storiesViewModel.compareTo(t1));

        return storiesViewModels;
    }

    /**
     * For each user, keeps only items that have a timestamp no older than 24 hours and writes the
     * kept items back into that view model. Users left with no items are dropped. toHours
     * truncates, so an item 24 h 50 min old gives 24 and stays, while one 25 h old gives 25 and is
     * removed.
     */
    private Single<List<StoriesViewModel>> filterStories(List<StoriesViewModel> storiesViewModels) {
        return Flowable.fromIterable(storiesViewModels).flatMapSingle(viewModel -> Flowable.fromIterable(viewModel.getStoryItems()).filter(storyItem -> {
            if (storyItem.getTimestamp() == null) {
                return false;
            } else {
                return TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - storyItem.getTimestamp()) <= 24;
            }
        }).toList().map(storyItems -> {
            viewModel.setStoryItems(storyItems);
            return viewModel;
        })).filter(storiesViewModel -> !storiesViewModel.getStoryItems().isEmpty())
                .toList();
    }

    /**
     * Turns the raw callable result into one view model per list element. A null, Boolean or
     * String result gives an empty list.
     */
    private List<StoriesViewModel> convertToStories(Object o) {
        if (o == null || o instanceof Boolean || o instanceof String) {
            return new ArrayList<>();
        }

        // Each list element is expected to map an entry key to one story item's field map.
        List<Map<String, Map<String, Object>>> arrayMap = (List<Map<String, Map<String, Object>>>) o;
        List<StoriesViewModel> viewModels = new ArrayList<>();

        for (Map<String, Map<String, Object>> storyItemsMap : arrayMap) {
            List<StoryItem> storyItems = convertToStoryItems(storyItemsMap);
            String userId = getUserIdFrom(storyItemsMap);

            StoriesViewModel viewModel = new StoriesViewModel();
            viewModel.setUserId(userId);
            viewModel.setStoryItems(storyItems);

            viewModels.add(viewModel);
        }

        return viewModels;
    }

    /**
     * Reads up to MAX_STORYITEM_COUNT items from one user's map, in the map's iteration order,
     * then sorts them by StoryItem's natural order. A null or empty map gives an empty list.
     */
    private List<StoryItem> convertToStoryItems(Map<String, Map<String, Object>> storyItemsMap) {
        List<StoryItem> storyItems = new ArrayList<>();
        if (storyItemsMap == null || storyItemsMap.isEmpty()) return storyItems;

        int max = Math.min(storyItemsMap.entrySet().size(), MAX_STORYITEM_COUNT);
        int i = 0;

        for (Map.Entry<String, Map<String, Object>> entry : storyItemsMap.entrySet()) {
            if (i >= max) {
                break;
            }

            // A null item map ends the scan, so entries after it are not read even when the limit
            // has not been reached.
            if (entry.getValue() == null) {
                break;
            }

            StoryItem item = new StoryItem();
            item.setFileUrl((String) entry.getValue().get("fileUrl"));
            item.setFileType((String) entry.getValue().get("fileType"));
            item.setTimestamp((Long) entry.getValue().get("timestamp"));
            // The backend field roomId is stored as the item's location id.
            item.setLocationId((String) entry.getValue().get("roomId"));

            storyItems.add(item);
            i++;
        }

        Collections.sort(storyItems);
        return storyItems;
    }

    /**
     * Returns the value of key from the first item map that holds a String there, or null when
     * none does.
     */
    private String getStoryProperty(Map<String, Map<String, Object>> map, String key) {
        for (Map.Entry<String, Map<String, Object>> entry : map.entrySet()) {
            if (entry.getValue() != null && entry.getValue().get(key) instanceof String) {
                return (String) entry.getValue().get(key);
            }
        }

        return null;
    }

    private String getUserIdFrom(Map<String, Map<String, Object>> storyItemsArray) {
        return getStoryProperty(storyItemsArray, "uid");
    }

    /**
     * Builds the one loader shared by every createAd call. Each callback, success or failure,
     * takes the oldest queued emitter. If the queue is empty the result is dropped. A disposed
     * emitter still uses up the result without passing it on.
     */
    void initAds(Activity activity) {
        mAdLoader = new AdLoader.Builder(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forUnifiedNativeAd(unifiedNativeAd -> {
                    if (!mEmitters.isEmpty()) {
                        SingleEmitter<UnifiedNativeAd> emitter = mEmitters.poll();
                        if (!emitter.isDisposed()) {
                            emitter.onSuccess(unifiedNativeAd);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        Timber.tag("Ads_Row").d("onAdFailedToLoad() called with: i = [" + i + "]");
                        if (!mEmitters.isEmpty()) {
                            SingleEmitter<UnifiedNativeAd> emitter = mEmitters.poll();
                            if (!emitter.isDisposed()) {
                                emitter.onError(new Exception("Failed to load ad with error code: " + i));
                            }
                        }
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(new VideoOptions.Builder()
                                .setClickToExpandRequested(false)
                                .setCustomControlsRequested(false)
                                .setStartMuted(true)
                                .build())
                        .setRequestMultipleImages(false)
                        .build())
                .build();
    }

    /**
     * Loads one discover page. With pagination false, the page counter restarts at 1 and the view
     * gets onDiscoverReceived. Otherwise the view gets onDiscoverExtended with the next page.
     */
    void getDiscover(LatLng location, Map<String, Flowable<String>> postIdsToUpdate, boolean pagination) {
        if (!pagination) {
            mDiscoverPageIndex = 1;
        }
        // Ad spacing must be known before insertAds runs. A missing frequency is therefore fetched
        // first, and this method is entered again from getAdFreqAndDiscover.
        if (mNewsFeedProvider.getAdFrequency() == null) {
            getAdFreqAndDiscover(location, postIdsToUpdate, pagination);
        } else {
            addDisposable(mNewsFeedProvider.getDiscover(getMyUserId(), location, FacebookUtils.getFacebookFriends(), postIdsToUpdate, mDiscoverPageIndex)
                    .observeOn(Schedulers.io())
                    .map(discoverViewModels -> insertAds(discoverViewModels, postIdsToUpdate))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(discoverViewModels -> ifViewAttached(view -> {
                        // The counter moves only inside ifViewAttached, so a page that arrives
                        // while the view is detached is requested again with the same index.
                        mDiscoverPageIndex++;
                        Timber.tag(TAG).d("SUCCESS the page number is: %s", mDiscoverPageIndex);
                        if (pagination) {
                            view.onDiscoverExtended(discoverViewModels);
                        } else {
                            view.onDiscoverReceived(discoverViewModels);
                        }
                    }), throwable -> {
                        Exception throwable1 = new RuntimeException("Error in: " + TAG);
                        throwable1.addSuppressed(throwable);
                        Timber.tag(TAG).d(throwable1);
                        ifViewAttached(NewsFeedView::onDiscoverError);
                    }));
        }
    }

    private Single<Promotion> getPromotion(String locationId, String promotionId) {
        return mPromotionProvider.getSinglePromotion(locationId, promotionId);
    }

    private Completable redeemPromotion(String promotionId, String locationId) {
        return mPromotionProvider.redeemPromotion(promotionId, locationId);
    }

    /**
     * Fetches and stores the ad frequency, then calls getDiscover again, which now takes its
     * loading branch. A failed fetch reports onDiscoverError and loads no page.
     */
    private void getAdFreqAndDiscover(LatLng myLocation, Map<String, Flowable<String>> postIdsToUpdate, boolean pagination) {
        addDisposable(mNewsFeedProvider.getAdsFrequency()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(frequency -> {
                    mNewsFeedProvider.setAdFrequency(frequency);
                    getDiscover(myLocation, postIdsToUpdate, pagination);
                }, throwable -> {
                    Exception throwable1 = new RuntimeException("Error in: " + TAG);
                    throwable1.addSuppressed(throwable);
                    Timber.tag(TAG).d(throwable1);
                    ifViewAttached(NewsFeedView::onDiscoverError);
                }));
    }

    /**
     * Places an ad before a post whenever adsFreq posts have been placed since the last ad,
     * counting across pages. With adsFreq 3, a counter of 0 and posts A to G, the result is A B C
     * ad D E F ad G, leaving the counter at 1. A frequency of 0 or an empty page returns the input
     * unchanged.
     */
    private List<DiscoverViewModel> insertAds(List<DiscoverViewModel> viewModels, Map<String, Flowable<String>> postIdsToUpdate) {
        int adsFreq = getAdFrequency();
        if (viewModels.isEmpty() || adsFreq == 0) {
            return viewModels;
        }

        List<DiscoverViewModel> m = new ArrayList<>();

        for (DiscoverViewModel viewModel : viewModels) {
            if (mDiscoverItemsIndex < adsFreq) {
                mDiscoverItemsIndex++;
                m.add(viewModel);
            } else {
                AdPostViewModel ad = createAd(postIdsToUpdate);
                m.add(ad);
                m.add(viewModel);
                mDiscoverItemsIndex = 1;
            }
        }

        return m;
    }

    private int getAdFrequency() {
        // A frequency that has not been loaded yet counts as 0, which turns ad insertion off.
        return mNewsFeedProvider.getAdFrequency() == null ? 0 : mNewsFeedProvider.getAdFrequency();
    }

    /**
     * Returns an ad post whose Single resolves later. One ad load is requested at once for every
     * ad post created.
     */
    private AdPostViewModel createAd(Map<String, Flowable<String>> postIdsToUpdate) {
        // The emitter is completed by the ad loader callbacks in initAds
        Single<UnifiedNativeAd> single = Single.create(emitter -> mEmitters.add(emitter));
        AdPostViewModel temp = new AdPostViewModel(postIdsToUpdate);
        temp.setNativeAd(single);
        mAdLoader.loadAd(new AdRequest.Builder().build());

        return temp;
    }

    /**
     * Routes a discover post action by its type code to the handler whose data class matches. Any
     * other code is ignored.
     */
    void onDiscoverItemEvent(DiscoverViewHolderActionListenerData data) {

        switch (data.getType()) {
            case 0: {
                handleEventItemEvent((EventPostActionListenerData) data);
                break;
            }
            case 1: {
                handlePromotionEvents((PromotionPostActionListenerData) data);
                break;
            }
            case 2: {
                handlePollItemEvent((PollPostActionListenerData) data);
                break;
            }
        }
    }

    private void handleEventItemEvent(EventPostActionListenerData data) {
        ifViewAttached(view -> view.goToEventDetail(data.getEvent().getId(), data.getLocation().getId(), data.getView()));
    }

    private void handlePollItemEvent(PollPostActionListenerData data) {
        // Sends the chosen answer and re-reads the poll only after the send completes, then
        // rebinds the post with the fresh poll for the current user.
        addDisposables(mPollProvider.sendChosenPollAnswer(data.getPosition(), data.getLocationId())
                .andThen(mPollProvider.getSinglePoll(data.getPollId(), data.getLocationId()))
                .subscribe(poll -> data.rebind(getMyUserId(), poll), throwable -> {
                    Exception throwable1 = new RuntimeException("Error in: " + TAG);
                    throwable1.addSuppressed(throwable);
                    Timber.tag(TAG).d(throwable1);
                }));
    }

    private void handlePromotionEvents(PromotionPostActionListenerData data) {
        Timber.tag(TAG).d("type: %s", data.getActionType());

        // 1: promotion clicked, 0: redeem requested
        if (data.getActionType() == 1) {
            handlePromotionClick(data.getRewardViewModel().getLocation().getId(), data.getRewardViewModel().getRewardId(), data);
        } else if (data.getActionType() == 0 && !data.getRewardViewModel().isRedeemed()) {
            handlePromotionRedeemClick(data);
        }
    }

    /**
     * Loads the full promotion and opens its detail screen. Errors are only printed.
     */
    private void handlePromotionClick(String locationId, String promotionId, PromotionPostActionListenerData data) {
        addDisposables(getPromotion(locationId, promotionId)
                .subscribe(promotion -> ifViewAttached(view -> view.goToPromotionDetail(data, promotion)), Throwable::printStackTrace));
    }

    /**
     * Only checks the distance from the last known location and tells the view whether the reward
     * is in range. The redemption itself happens in handleRedeemPromotion.
     */
    private void handlePromotionRedeemClick(PromotionPostActionListenerData data) {
        addDisposable(mAppSettings.getLastKnownUserLocation()
                .subscribe(location -> {
                    if (!DistanceUtilsKt.isInRange(data.getRewardViewModel().getLocation(), location)) {
                        ifViewAttached(view -> view.onPromotionNotInRange(data));
                    } else {
                        ifViewAttached(view -> view.onPromotionInRange(data));
                    }
                }, Timber::e));
    }

    /**
     * After the backend confirms, rebinds the post with a new reward view model built from the old
     * one, marked redeemed and flagged as a promotion. On failure the post keeps its state and the
     * error is logged.
     */
    void handleRedeemPromotion(PromotionPostActionListenerData data) {
        addDisposable(redeemPromotion(data.getRewardViewModel().getRewardId(), data.getRewardViewModel().getLocation().getId())
                .subscribe(() -> {
                    Promotion promotion = Promotion.fromViewModel(data.getRewardViewModel());
                    promotion.setRedeemed(true);
                    RewardViewModel temp = new RewardViewModel(promotion, data.getRewardViewModel().getLocation());
                    temp.setIsPromotion(true);
                    data.rebind(temp);
                }, throwable -> {
                    Exception throwable1 = new RuntimeException("Error in: " + TAG);
                    throwable1.addSuppressed(throwable);
                    Timber.tag(TAG).d(throwable1);
                }));
    }

    /**
     * Reads the stored notification messages, clears the stories message and writes the whole
     * object back.
     */
    void resetNotifications() {
        NotificationMessagesHelper notificationMessagesHelper = SharedPreferencesManager.getNotificationMessages();
        notificationMessagesHelper.clearStoriesMessage();
        SharedPreferencesManager.putNotificationMessages(notificationMessagesHelper);
    }

    /**
     * Passes each location emitted by UserLocationUtils to the view. Errors are logged.
     */
    void getUserLocation() {
        addDisposable(mUserLocationUtils.getUserLocation().subscribe(latLng -> {
            ifViewAttached(view -> view.updateLocationsWithCurrentLatLng(latLng));
        }, Timber::e));
    }

    /**
     * Replaces the stored redirection data with the empty value. Completion needs no action, and
     * errors are logged.
     */
    void clearNotificationClickRedirections() {
        addDisposable(mSharedPreferencesManager.setRedirectionData(RedirectionData.emptyRedirectionData)
                .subscribe(
                        () -> {
                            // no-op
                        }, Timber::e
                ));
    }
}
