/*
 * Builds the paged discover news feed. getDiscover sends the user id, coordinates, friend list and
 * page number to the getNewsFeeds callable function, turns each returned entry into a NewsFeed,
 * drops malformed or unknown entries, and converts the rest into event, poll or promotion view
 * models. Each conversion first loads the entry's location through LocationProvider and then reads
 * fields from the raw data map. Because of that, one failing location lookup fails the whole page.
 * The ad frequency is exposed in two separate ways: a live stream from NewsFeedSettingsProvider,
 * and a plain cached value that callers set and read back.
 */
package nl.zalnefen.livelife.data.providers;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.functions.FirebaseFunctions;

import durdinapps.rxfirebase2.RxFirebaseFunctions;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.NewsFeed;
import nl.zalnefen.livelife.data.models.Poll;
import nl.zalnefen.livelife.data.models.PollOption;
import nl.zalnefen.livelife.data.models.Promotion;
import nl.zalnefen.livelife.data.utils.CastUtils;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewModel;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.post.EventPostViewModel;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.post.PollPostViewModel;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.post.PromotionPostViewModel;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel;

import timber.log.Timber;

public class NewsFeedProviderImpl implements NewsFeedProvider {

    /**
     * Tag for every Timber log line here; it is also passed as the class label when the poll
     * options list is cast.
     */
    private static final String TAG = NewsFeedProviderImpl.class.getSimpleName();

    private final FirebaseFunctions mFunctions;
    /**
     * Turns an item's locationId into a Location; every item handler waits on this lookup before
     * it builds its view model.
     */
    private final LocationProvider mLocationProvider;
    private final NewsFeedSettingsProvider mNewsFeedSettingsProvider;
    /**
     * Supplies the current user's id, which is stamped on each parsed Poll.
     */
    private final UserManager mUserManager;

    /**
     * Backing value for getAdFrequency; it stays null until setAdFrequency is first called and is
     * never filled from the settings stream.
     */
    private Integer mAdFrequency;

    @Inject
    public NewsFeedProviderImpl(
            FirebaseFunctions functions,
            LocationProvider locationProvider,
            NewsFeedSettingsProvider newsFeedSettingsProvider,
            UserManager userManager
    ) {

        mFunctions = functions;
        mLocationProvider = locationProvider;
        mNewsFeedSettingsProvider = newsFeedSettingsProvider;
        mUserManager = userManager;
    }

    @Override
    @NonNull
    public Single<List<DiscoverViewModel>> getDiscover(@NonNull String userId, @NonNull LatLng location, @NonNull List<String> facebookFriends, @NonNull Map<String, ? extends Flowable<String>> viewModelSubscriptionMap, int page) {
        // The argument map is built inside fromCallable, so its creation runs on the io scheduler.
        // Further down, Maybe.fromCallable completes empty when convertToNewsFeed returns null,
        // itemFilter drops incomplete entries, and concatMapSingle builds the view models one at a
        // time. So the list keeps the server's order, and any item whose Single fails makes the
        // whole Single fail.
        return Single.fromCallable(() -> createFirebaseFunctionArguments(userId, location, facebookFriends, page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((arguments) -> RxFirebaseFunctions.getHttpsCallable(mFunctions, "getNewsFeeds", arguments))
                .map((result) -> {
                    // Any payload that is not a List, a Boolean included, errors the Single, so
                    // the subscriber gets an error rather than an empty feed.
                    if (result.getData() instanceof Boolean || !(result.getData() instanceof List)) {
                        throw new RuntimeException("Data returned was incorrect");
                    }
                    List<?> data = (List<?>) result.getData();
                    Timber.tag(TAG).d("Received the items. Working on decoding it.");
                    return data;
                })
                .flatMapObservable(Observable::fromIterable)
                // Items that can't be converted are skipped instead of failing the whole feed
                .flatMapMaybe((item) -> Maybe.fromCallable(() -> convertToNewsFeed(item)))
                .filter(this::itemFilter)
                .concatMapSingle((feedItem) -> createDiscoverItem(feedItem, viewModelSubscriptionMap))
                .toList();
    }

    /**
     * Chooses a handler by the type string; itemFilter has already limited types to event, poll
     * and promotion before this runs. The subscription map is cast from its wildcard type so it
     * can be handed to the view model constructors.
     */
    private Single<DiscoverViewModel> createDiscoverItem(NewsFeed feedItem, @NonNull Map<String, ? extends Flowable<String>> viewModelSubscriptionMap) {
        switch (feedItem.getType()) {
            case "event":
                return handleEvent(feedItem.getData(), (Map<String, Flowable<String>>) viewModelSubscriptionMap, feedItem.getLocationId());
            case "poll":
                return handlePoll(feedItem.getData(), (Map<String, Flowable<String>>) viewModelSubscriptionMap, feedItem.getLocationId());
            case "promotion":
                return handlePromotion(feedItem.getData(), (Map<String, Flowable<String>>) viewModelSubscriptionMap, feedItem.getLocationId());
            default:
                return Single.just(null);
        }
    }

    @NonNull
    private Map<String, Object> createFirebaseFunctionArguments(@NonNull String userId, @NonNull LatLng location, @NonNull List<String> facebookFriends, int page) {
        // Example: userId "u1", location (52.0, 4.3), an empty friend list and page 2 give
        // {userId: u1, location: {latitude: 52.0, longitude: 4.3}, facebookFriends: [], page: 2}.
        Map<String, Object> arguments = new HashMap<>();
        Map<String, Object> locationMap = new HashMap<>(2);

        locationMap.put("longitude", location.longitude);
        locationMap.put("latitude", location.latitude);

        arguments.put("userId", userId);
        arguments.put("location", locationMap);
        arguments.put("facebookFriends", facebookFriends);
        arguments.put("page", page);

        return arguments;
    }

    /**
     * Loads the location first, then builds the poll view model from the raw data map inside that
     * Single. A failed location lookup fails this item, and through concatMapSingle the whole feed.
     */
    private Single<DiscoverViewModel> handlePoll(Map<String, Object> data, Map<String, Flowable<String>> viewModelMap, String locationId) {
        Timber.tag(TAG).d("id: " + data.get("id") + " type: poll");

        return mLocationProvider.getLocationById(locationId)
                .map(
                        (location) -> {
                            PollPostViewModel pollPostViewModel = new PollPostViewModel(viewModelMap);

                            // The id is cast with only the location id as its error context,
                            // because the path does not exist yet; a pollPath such as "loc1:poll7"
                            // then labels every later field.
                            String pollId = CastUtils.castWithBetterError(data.get("id"), String.class, "Poll", "id", locationId);
                            String pollPath = locationId + ":" + pollId;

                            String question = CastUtils.castWithBetterError(data.get("question"), String.class, "Poll", "question", pollPath);
                            // The null check below keeps a missing endDate from reaching the Poll
                            // as null; 0 is used instead.
                            Long endDate = CastUtils.castWithBetterError(data.get("endDate"), Long.class, "Poll", "endDate", pollPath, 0L);

                            Poll poll = new Poll(
                                    question,
                                    endDate != null ? endDate : 0L,
                                    this.castPollOptions(data, locationId, pollPath),
                                    pollId,
                                    mUserManager.getMyUserId()
                            );

                            // Fills the shared icon, name and location id plus the item id; the
                            // poll itself is attached afterwards.
                            setDiscoverViewModelSettings(pollPostViewModel, location, data);
                            pollPostViewModel.setPoll(poll);

                            return pollPostViewModel;
                        }
                );
    }

    /**
     * Reads data.options as a list of maps, each with an option text and an answers map of String
     * to Boolean. Entries that are not maps are skipped, so [map, "x", map] yields two options. A
     * missing options value falls back to an empty list, giving a poll with no options.
     */
    private List<PollOption> castPollOptions(Map<String, Object> data, String locationId, String pollPath) {
        List<Object> pollOptionsRaw = CastUtils.castWithBetterError(
                data.get("options"),
                List.class,
                TAG,
                "options",
                locationId + String.valueOf(data.get("id")),
                Collections.emptyList()
        );

        // Sized to the raw list; skipped entries simply leave the result shorter.
        List<PollOption> pollOptions = new ArrayList<>(pollOptionsRaw.size());
        for (Object option : pollOptionsRaw) {
            if (!(option instanceof Map)) {
                continue;
            }

            Map<String, Object> optionMap = (Map<String, Object>) option;

            String optionString = CastUtils.castWithBetterError(optionMap.get("option"), String.class, "PollOption", "option", pollPath);
            Object answers = optionMap.get("answers");

            // Defaults to an empty ArrayMap, so a missing or non-map answers value gives an option
            // with no answers instead of null.
            Map<String, Boolean> answersMap = new ArrayMap<>();

            if (answers instanceof Map) {
                answersMap = (Map<String, Boolean>) answers;
            }

            PollOption pollOption = new PollOption(answersMap, optionString);
            pollOptions.add(pollOption);
        }

        return pollOptions;
    }

    /**
     * Same flow as handlePoll: it waits for the location, then copies each event field out of the
     * raw map, labelling cast errors with the path "locationId:id".
     */
    private Single<DiscoverViewModel> handleEvent(Map<String, Object> data, Map<String, Flowable<String>> viewModelSubscriptionMap, String locationId) {
        Timber.tag(TAG).d("id: " + data.get("id") + " type: event");

        return mLocationProvider
                .getLocationById(locationId)
                .map(
                        (location) -> {
                            Event event = new Event();
                            EventPostViewModel eventPostViewModel = new EventPostViewModel(viewModelSubscriptionMap);

                            // Uses the raw id value so the path can be built before the id itself
                            // is cast.
                            String eventPath = locationId + ":" + data.get("id");

                            Long startTime = CastUtils.castWithBetterError(data.get("startTime"), Long.class, "Event", "startTime", eventPath, 0L);
                            // A null startTime is stored as 0.
                            event.setStartTime(startTime != null ? startTime : 0L);
                            event.setId(CastUtils.castWithBetterError(data.get("id"), String.class, "Event", "id", locationId));
                            event.setTitle(CastUtils.castWithBetterError(data.get("title"), String.class, "Event", "title", eventPath));
                            event.setFileUrl(CastUtils.castWithBetterError(data.get("fileUrl"), String.class, "Event", "FileUrl", eventPath));
                            // The raw attendees value is cast straight to Map here, before its
                            // values are checked as Booleans; a value of another type throws
                            // ClassCastException inside map and fails the feed.
                            event.setAttendees(CastUtils.castToMapWithBetterError((Map<String, Object>) data.get("attendees"), Boolean.class, "Event", "attendees", eventPath));
                            event.setLocationId(locationId);

                            eventPostViewModel.setEvent(event);
                            // The event view model also keeps the Location object itself, which
                            // the poll handler does not set.
                            eventPostViewModel.setLocation(location);

                            setDiscoverViewModelSettings(eventPostViewModel, location, data);
                            return eventPostViewModel;
                        }
                );
    }

    /**
     * Wraps the promotion in a RewardViewModel flagged as a promotion. The id is read first
     * because the error path for the other fields is built from it.
     */
    private Single<DiscoverViewModel> handlePromotion(Map<String, Object> data, Map<String, Flowable<String>> viewModelSubscriptionMap, String locationId) {
        Timber.tag(TAG).d("id: " + data.get("id") + " type: promotion");

        return mLocationProvider.getLocationById(locationId)
                .map(
                        (location) -> {
                            PromotionPostViewModel promotionPostViewModel = new PromotionPostViewModel(viewModelSubscriptionMap);
                            Promotion promotion = new Promotion();

                            promotion.setId(CastUtils.castWithBetterError(data.get("id"), String.class, "Promotion", "id", locationId));

                            String promotionPath = locationId + ":" + promotion.getId();

                            Long expires = CastUtils.castWithBetterError(data.get("expires"), Long.class, "Promotion", "expires", promotionPath, 0L);
                            promotion.setExpires(
                                    expires != null ? expires : 0L
                            );
                            // The promotion's own locationId comes from the data map, while the
                            // view model settings use the id of the loaded Location.
                            promotion.setLocationId(CastUtils.castWithBetterError(data.get("locationId"), String.class, "Promotion", "locationId", locationId));
                            promotion.setImage(CastUtils.castWithBetterError(data.get("image"), String.class, "Promotion", "image", promotionPath));
                            promotion.setTitle(CastUtils.castWithBetterError(data.get("title"), String.class, "Promotion", "title", promotionPath));

                            RewardViewModel rewardViewModel = new RewardViewModel(promotion, (location));
                            rewardViewModel.setIsPromotion(true);

                            promotionPostViewModel.setRewardViewModel(rewardViewModel);

                            setDiscoverViewModelSettings(promotionPostViewModel, location, data);
                            return promotionPostViewModel;
                        }
                );
    }

    /**
     * Copies icon, name and id from the loaded Location, and the raw item id as a string;
     * String.valueOf turns a missing id into "null".
     */
    private void setDiscoverViewModelSettings(DiscoverViewModel viewModel, Location location, Map<String, Object> data) {
        viewModel.setLocationIcon(location.getImage());
        viewModel.setLocationName(location.getName());
        viewModel.setLocationId(location.getId());

        viewModel.setItemId(String.valueOf(data.get("id")));
    }

    /**
     * Live value from the settings provider; reading it does not update mAdFrequency.
     */
    @Override
    public Flowable<Integer> getAdsFrequency() {
        return mNewsFeedSettingsProvider.getAdsFrequency();
    }


    /**
     * Method to filter out the items in the feed that do not have the required fields that make it unable to parse to a discoverViewModel
     * @param item to be filtered
     * @return whether we should keep it or not
     */
    private boolean itemFilter(NewsFeed item) {
        if (item == null) {
            Timber.tag(TAG).e("Found an item in news feed that is null");
            return false;
        }

        if (item.getType() == null) {
            Timber.tag(TAG).e("Found an item in news feed that doesn't have a type");
            return false;
        }

        // An empty data map is also dropped, since the handlers would have no fields to read.
        if (item.getData() == null || item.getData().size() <= 0) {
            Timber.tag(TAG).e("Found an item in news feed that doesn't have any data");
            return false;
        }

        if (item.getLocationId() == null) {
            Timber.tag(TAG).e("Found an item in news feed that doesn't have a locationId");
            return false;
        }

        // Only the three types that createDiscoverItem handles pass; any other type is logged and
        // dropped.
        switch (item.getType()) {
            case "event":
                break;
            case "promotion":
                break;
            case "poll":
                break;
            default:
                Timber.tag(TAG).e("Found an item in news feed that has an unknown type: %s", item.getType());
                return false;
        }

        return true;
    }

    /**
     * Method to convert the object received from firebase to a newsFeed object
     * @param item unknown
     * @return newsFeed or null if it's incorrect
     */
    private NewsFeed convertToNewsFeed(Object item) {
        // A null item also fails instanceof and returns null, which Maybe.fromCallable turns into
        // an empty result, so the entry is skipped.
        if (!(item instanceof Map)) {
            Timber.tag(TAG).e("Found an item in news feed that isn't a map");
            return null;
        }

        Map<String, Object> itemMap = (Map<String, Object>) item;

        NewsFeed feedItem = new NewsFeed();

        // No checks happen here; a missing key passes null to the setter, and itemFilter rejects
        // the item later.
        feedItem.setLocationId(itemMap.get("locationId"));
        feedItem.setType(itemMap.get("type"));
        feedItem.setData(itemMap.get("data"));

        return feedItem;
    }

    /**
     * Returns the value last given to setAdFrequency, or null if it was never set.
     */
    @Override
    public Integer getAdFrequency() {
        return mAdFrequency;
    }

    @Override
    public void setAdFrequency(int frequency) {
        mAdFrequency = frequency;
    }

}
