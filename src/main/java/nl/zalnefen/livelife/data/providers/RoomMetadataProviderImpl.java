/*
 * Reads per-location room metadata and a global highscore table from Firebase Realtime Database
 * and exposes them as RxJava streams, and writes private chat requests back. Most methods attach a
 * value listener to a child of the room-metadata or highscores reference, subscribe on the io
 * scheduler and deliver on the Android main thread, so each database change re-emits the whole
 * result. The highscore methods take the ten highest entries, look each user up through
 * UserManager, wrap them in view models or holders and sort them. sendRequestForChat is the only
 * write.
 */
package nl.zalnefen.livelife.data.providers;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.collections.CollectionsKt;

import nl.zalnefen.android.base.firebase.mapper.Mapper;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.models.Like;
import nl.zalnefen.livelife.data.models.LocationLike;
import nl.zalnefen.livelife.data.models.MessageActionData;
import nl.zalnefen.livelife.data.models.MessageFlaggedData;
import nl.zalnefen.livelife.data.models.Private;
import nl.zalnefen.livelife.data.models.RoomMetadata;
import nl.zalnefen.livelife.data.utils.FlowableReuser;
import nl.zalnefen.livelife.ui.menu.high_scores.FlowableHighScoreHolder;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreViewModel;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils;

import org.jetbrains.annotations.NotNull;

public class RoomMetadataProviderImpl extends BaseProvider implements RoomMetadataProvider {
    /**
     * Simple name of the runtime class, passed to logError to label errors from these streams.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Root of the global highscore table. It is queried with orderByValue and read as a map of key
     * to Long score, and each key is passed to UserManager.getUser as a user id.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final DatabaseReference mHighScoreRef;
    /**
     * Root of per-location metadata. This class reads the likes, flagged, blocked and name
     * children of a location and writes under privateChatSettings/requests.
     */
    private final DatabaseReference mRoomMetadataReference;
    private final UserManager mUserManager;

    private final FlowableReuser mFlowableReuser;

    /**
     * Replaced on each getGeneralHighScoreFlowable call. The next call hands this earlier flowable
     * to startWithReplaying before overwriting it.
     */
    private Flowable<List<FlowableHighScoreHolder>> mLatestHighscoreFlowable;

    private ComparatorUtils mComparator;

    @Inject
    public RoomMetadataProviderImpl(UserManager pUserManager, @Named("highscores") DatabaseReference highScoreRef,
                                    @Named("room-metadata") DatabaseReference pRoomMetadataReference, ComparatorUtils comparator, FlowableReuser flowableReuser
    ) {
        mUserManager = pUserManager;
        mHighScoreRef = highScoreRef;
        mRoomMetadataReference = pRoomMetadataReference;
        this.mComparator = comparator;
        mFlowableReuser = flowableReuser;
    }

    /**
     * Emits a RoomMetadata mapped from the location's node whenever any part of that node changes.
     * Errors go to the subscriber unchanged.
     */
    @NonNull
    @Override public Flowable<RoomMetadata> getRoomMetadataForLocation(@NonNull String pLocationId) {
        DatabaseReference roomMetaDataItemRef = mRoomMetadataReference.child(pLocationId);

        return RxFirebaseDatabase.observeValueEvent(roomMetaDataItemRef, Mapper.of(RoomMetadata.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the location's ten best likers as view models on every change to its likes.
     * flatMapSingle starts a lookup for each snapshot without cancelling earlier ones, so lists
     * from quick successive changes can arrive out of order. Any error, including a liker whose
     * user is not found, is logged and replaced by an empty list, after which the stream
     * completes.
     */
    @NonNull @Override public Flowable<List<HighScoreViewModel>> getHighScoreForLocation(@NonNull String pLocationId) {
        DatabaseReference roomMetaDataItemRef = mRoomMetadataReference.child(pLocationId).child("likes");
        // Firebase returns the ten children with the highest likeCount, but in ascending order.
        // For counts 3, 9 and 5 it delivers 3, 5, 9, so the sort below is needed.
        Query orderedKeysQuery = roomMetaDataItemRef.orderByChild("likeCount").limitToLast(10);

        return RxFirebaseDatabase.observeValueEvent(orderedKeysQuery, Mapper.listOf(LocationLike.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .flatMapSingle(this::mapHighScoreItems)
                                 .map(highScoreViewModels -> {
                                     Collections.sort(highScoreViewModels, mComparator.getDecreasingHighScoreViewModelsComparator());
                                     return highScoreViewModels;
                                 })
                                 .doOnError(e -> logError(e, TAG))
                                 .onErrorReturnItem(new ArrayList<>());
    }

    /**
     * Uses the same query as getHighScoreForLocation, but each entry becomes a
     * FlowableHighScoreHolder. The holder gets its count, user id, creation time and forum like
     * count from a one-time user lookup, plus a live Flowable of the view model from
     * getFlowableUserAndApplyChangesToAdmin for this location. switchMapSingle drops an older
     * snapshot's lookups once a newer snapshot arrives. flatMapMaybe skips likers whose lookup
     * completes empty, so the list can hold fewer than ten. Errors become an empty list.
     */
    @NonNull @Override public Flowable<List<FlowableHighScoreHolder>> getHighScoreForLocationFlowable(@NonNull String pLocationId) {
        DatabaseReference roomMetaDataItemRef = mRoomMetadataReference.child(pLocationId).child("likes");
        Query orderedKeysQuery = roomMetaDataItemRef.orderByChild("likeCount").limitToLast(10);

        return RxFirebaseDatabase.observeValueEvent(orderedKeysQuery, Mapper.listOf(LocationLike.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .switchMapSingle(roomMetaData -> Flowable.fromIterable(roomMetaData).flatMapMaybe(r -> mUserManager.getUser(r.getUserId())
                                                                                                                           .map(u -> new Pair<>(r, u)))
                                                                                            .map(pair -> new FlowableHighScoreHolder(
                                                                                                    (int) pair.first.getCount(),
                                                                                                    pair.first.getUserId(),
                                                                                                    pair.second.getCreationTime(),
                                                                                                    mUserManager.getFlowableUserAndApplyChangesToAdmin(
                                                                                                            pair.first.getUserId(), pLocationId)
                                                                                                                .map(user -> new HighScoreViewModel(
                                                                                                                        pair.first, user)),
                                                                                                    pair.second.getForumStatus().getLikeCount()))
                                                                                            .toList())
                                 .map(flowableHighScoreHolders -> {
                                     Collections.sort(flowableHighScoreHolders, getDecreasingFlowableHighScoreViewModelsComparator());
                                     return flowableHighScoreHolders;
                                 })
                                 .doOnError(e -> logError(e, TAG))
                                 .onErrorReturnItem(new ArrayList<>());
    }

    /**
     * Subscribes to every liker's user lookup at once, so the list follows completion order rather
     * than pLikeList order. toSingle turns a lookup that completes empty into a
     * NoSuchElementException, which fails the whole list instead of dropping that liker.
     */
    private Single<List<HighScoreViewModel>> mapHighScoreItems(List<LocationLike> pLikeList) {
        return Observable.fromIterable(pLikeList).flatMapSingle(r -> mUserManager.getUser(r.getUserId()).map(u -> new HighScoreViewModel(r, u)).toSingle())
                                      .toList();
    }

    /**
     * Emits the ten highest global scores as view models. Entries with a null key or value are
     * filtered out, and users whose lookup completes empty are skipped. Each score is narrowed
     * with intValue, so a score above Integer.MAX_VALUE wraps around. There is no error fallback
     * here, so errors reach the subscriber.
     */
    @NonNull @Override public Flowable<List<HighScoreViewModel>> getGeneralHighScore() {
        Comparator<HighScoreViewModel> comparator = mComparator.getDecreasingHighScoreViewModelsComparator();
        Query queryRef = mHighScoreRef.orderByValue().limitToLast(10);
        return RxFirebaseDatabase.observeValueEvent(queryRef, Mapper.mapOf(Long.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .flatMapSingle(longMap -> Flowable.fromIterable(longMap.entrySet()).filter(entry -> entry != null && entry.getKey() != null &&
                                                                                                            entry.getValue() != null)
                                                                                           .flatMapMaybe(
                                                                                                   scoreCard -> mUserManager.getUser(scoreCard.getKey())
                                                                                                                            .map(user -> new HighScoreViewModel(
                                                                                                                                    new LocationLike(
                                                                                                                                            scoreCard.getValue()
                                                                                                                                                     .intValue(),
                                                                                                                                            user.getId()),
                                                                                                                                    user)))
                                                                                           .toList())
                                 .map(highScoreViewModels -> {
                                     Collections.sort(highScoreViewModels, comparator);
                                     return highScoreViewModels;
                                 });
    }

    /**
     * Emits the ten highest global scores as (key, score) pairs without any user lookup, sorted by
     * score. For {a=4, b=7} the result is [(b, 7), (a, 4)]. No entries are filtered, and errors
     * reach the subscriber.
     */
    @NonNull @Override public Flowable<List<Pair<String, Long>>> getGeneralHighScorePair() {
        Query queryRef = mHighScoreRef.orderByValue().limitToLast(10);
        return RxFirebaseDatabase.observeValueEvent(queryRef, Mapper.mapOf(Long.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .flatMapSingle(longMap -> Flowable.fromIterable(longMap.entrySet()).map(scoreCard -> new Pair<>(scoreCard.getKey(),
                                                                                                                        scoreCard.getValue()))
                                                                                           .toList())
                                 .map(highScoreViewModels -> {
                                     Collections.sort(highScoreViewModels, getDecreasingHighScoreMapComparator());
                                     return highScoreViewModels;
                                 });
    }

    /**
     * For each snapshot, pairs every entry with a one-time user lookup to fill the score, user id
     * and creation time, and adds a live Flowable of the view model built from the score and
     * getFlowableUser. switchMapSingle discards the lookups of an outdated snapshot, and users
     * whose lookup completes empty are left out.
     */
    @NonNull @Override public Flowable<List<FlowableHighScoreHolder>> getGeneralHighScoreFlowable() {
        Query queryRef = mHighScoreRef.orderByValue().limitToLast(10);
        // The whole right-hand side is evaluated before the assignment. startWithReplaying
        // therefore receives the flowable from the previous call, or null on the first call.
        mLatestHighscoreFlowable = RxFirebaseDatabase.observeValueEvent(queryRef, Mapper.mapOf(Long.class))
                                                     .subscribeOn(Schedulers.io())
                                                     .observeOn(AndroidSchedulers.mainThread())
                                                     .switchMapSingle(longMap -> Flowable.fromIterable(longMap.entrySet()).flatMapMaybe(
                                                             scoreCard -> mUserManager.getUser(scoreCard.getKey())
                                                                                      .map(user -> new Pair<>(scoreCard, user)))
                                                                                                                 .map(pair -> new FlowableHighScoreHolder(
                                                                                                                         pair.first.getValue()
                                                                                                                                   .intValue(),
                                                                                                                         pair.first.getKey(),
                                                                                                                         pair.second.getCreationTime(),
                                                                                                                         mUserManager.getFlowableUser(
                                                                                                                                 pair.first.getKey())
                                                                                                                                     .map(
                                                                                                                                             user -> new HighScoreViewModel(
                                                                                                                                                     pair.first.getValue(),
                                                                                                                                                     user))))
                                                                                                                 .toList())
                                                     .map(highScoreViewModels -> {
                                                         Collections.sort(highScoreViewModels,
                                                                          getDecreasingFlowableHighScoreViewModelsComparator());
                                                         return highScoreViewModels;
                                                     })
                                                     .compose(mFlowableReuser.startWithReplaying(mLatestHighscoreFlowable));
        return mLatestHighscoreFlowable;
    }

    /**
     * Orders holders by getLikeCount, highest first, and breaks ties by getCreationTime, earliest
     * first. For A(5, created 100), B(5, created 50) and C(8, created 200) the order is C, B, A.
     */
    private Comparator<FlowableHighScoreHolder> getDecreasingFlowableHighScoreViewModelsComparator() {
        return ((n1, n2) -> {
            int likeCount = Long.compare(n2.getLikeCount(), n1.getLikeCount());
            if (likeCount == 0) {
                return Long.compare(n1.getCreationTime(), n2.getCreationTime());
            }
            else {
                return likeCount;
            }
        });
    }

    /**
     * Orders pairs by their Long value, highest first, with no tie-break. Collections.sort is
     * stable, so equal scores keep the order in which they arrived.
     */
    private Comparator<Pair<String, Long>> getDecreasingHighScoreMapComparator() {
        return (n1, n2) -> Long.compare(n2.second, n1.second);
    }

    /**
     * Reads the user's global score once. defaultIfEmpty turns a read that yields no value into 0,
     * so toSingle always has an item. Errors still fail the Single.
     */
    @NonNull @Override public Single<Long> getGeneralHighScoreFor(@NonNull String pUserId) {
        DatabaseReference queryRef = mHighScoreRef.child(pUserId);

        return RxFirebaseDatabase.observeSingleValueEvent(queryRef, Mapper.of(Long.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .defaultIfEmpty(0L)
                                 .toSingle();
    }

    /**
     * Adds the signed-in user to the room's private chat requests, keyed by user id with pFrom as
     * the value, so a repeated request overwrites the earlier one. setValue replaces the stored
     * requests node with this map, so requests missing from pRoomMetadata are not kept.
     */
    @NonNull @Override public Completable sendRequestForChat(@NonNull String pPrivateLocationId, @NonNull String pFrom, @NonNull RoomMetadata pRoomMetadata) {
        return Single.fromCallable(() -> {
            String userID = FirebaseAuth.getInstance().getUid();
            Private privateChatSettings;

            // Without a signed-in user the callable throws, and the Completable fails before
            // anything is written.
            if (userID == null) {
                throw new NullPointerException("userID is null");
            }
            privateChatSettings = pRoomMetadata.getPrivateChat();
            // A room without private chat settings starts from an empty request map.
            if (privateChatSettings == null) {
                privateChatSettings = new Private();
                privateChatSettings.setRequests(new HashMap<>());
            }
            Map<String, Object> requests = privateChatSettings.getRequests();
            requests.put(userID, pFrom);
            return requests;
        }).subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .flatMapCompletable(
                               requestsMap -> RxFirebaseDatabase.setValue(mRoomMetadataReference.child(pPrivateLocationId)
                                                                                                .child("privateChatSettings")
                                                                                                .child("requests"), requestsMap));
    }

    /**
     * Emits the pLikesAmound entries with the highest likeCount, highest first. Firebase's
     * limitToLast requires a positive limit. No schedulers are set here, so items arrive on the
     * listener's callback thread. Errors are logged and replaced by an empty list, which ends the
     * stream.
     */
    @NonNull @Override public Flowable<List<Like>> getTopLikesFlowableForLocation(@NonNull String pLocationId, int pLikesAmound) {
        DatabaseReference roomMetaDataItemRef = mRoomMetadataReference.child(pLocationId).child("likes");
        Query orderedKeysQuery = roomMetaDataItemRef.orderByChild("likeCount").limitToLast(pLikesAmound);

        return RxFirebaseDatabase.observeValueEvent(orderedKeysQuery, Mapper.listOf(Like.class))
                                 .map((list) -> {
                                     // limitToLast yields ascending likeCount, so the in-place
                                     // reverse turns 2, 5, 9 into 9, 5, 2.
                                     CollectionsKt.reverse(list);
                                     return list;
                                 })
                                 .doOnError(e -> logError(e, TAG))
                                 .onErrorReturnItem(new ArrayList<>());
    }

    /**
     * Emits one MessageFlaggedData per child of the flagged node, built from the child key and its
     * map value. Every change re-emits all children, not only the new one.
     */
    @NonNull @Override public Flowable<MessageActionData> getMessageFlaggedFlowable(@NonNull String pLocationId) {
        DatabaseReference roomMetaDataItemRef = mRoomMetadataReference.child(pLocationId).child("flagged");
        return RxFirebaseDatabase.observeValueEvent(roomMetaDataItemRef).subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .flatMapIterable(DataSnapshot::getChildren)
                                 .map(dataSnapshot -> {
                                     // The cast checks only that the value is a Map. A child
                                     // holding a plain value fails the stream with a
                                     // ClassCastException.
                                     Map<String, Boolean> messageOwners = (Map<String, Boolean>) dataSnapshot.getValue();
                                     return new MessageFlaggedData(dataSnapshot.getKey(), messageOwners);
                                 });
    }

    /**
     * Emits the blocked node as a map of key to Long. getBlockedUsers reads the same node and
     * treats the values as end times in seconds.
     */
    @NonNull @Override public Flowable<Map<String, Long>> getRoomBannedFlowable(@NonNull String pLocationId) {
        DatabaseReference roomMetaDataItemRef = mRoomMetadataReference.child(pLocationId).child("blocked");
        return RxFirebaseDatabase.observeValueEvent(roomMetaDataItemRef, Mapper.mapOf(Long.class)).subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull @Override public Flowable<String> getRoomTitle(@NonNull String pLocationId) {
        DatabaseReference roomMetaDataItemRef = mRoomMetadataReference.child(pLocationId).child("name");
        return RxFirebaseDatabase.observeValueEvent(roomMetaDataItemRef, Mapper.of(String.class)).subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the signed-in user's likeCount for this location. The user id is read once, at call
     * time; without one, the path uses the "not_found" key instead. Any error becomes 0 and ends
     * the stream, and defaultIfEmpty gives 0 if the stream completes without a value.
     */
    @NonNull @Override public Flowable<Integer> getOwnLocationLikeCount(@NonNull String mLocationId) {
        String uid = FirebaseAuth.getInstance().getUid();
        if (uid == null) {
            uid = "not_found";
        }
        DatabaseReference likeCountRef = mRoomMetadataReference.child(mLocationId).child("likes").child(uid).child("likeCount");
        return RxFirebaseDatabase.observeValueEvent(likeCountRef, Mapper.of(Integer.class))
                                 .subscribeOn(Schedulers.io())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .defaultIfEmpty(0)
                                 .onErrorReturnItem(0);
    }

    /**
     * Emits the keys whose end time is later than now, recomputed on every change to the node. The
     * clock is read only when the node emits, so an expired block disappears only at the next
     * change. At 5,000,000 ms (5,000 s), an entry of 6,000 is kept and one of 4,000 is dropped.
     */
    @NotNull @Override public Flowable<List<String>> getBlockedUsers(@NotNull String locationId) {
        DatabaseReference roomMetaDataItemRef = mRoomMetadataReference.child(locationId).child("blocked");
        return RxFirebaseDatabase.observeValueEvent(roomMetaDataItemRef, Mapper.mapOf(Long.class)).subscribeOn(Schedulers.io())
                // keep only users whose block end time (in seconds) is still in the future
                .observeOn(AndroidSchedulers.mainThread()).flatMapSingle(map -> Flowable.fromIterable(map.entrySet()).filter(entry -> entry.getValue() > System.currentTimeMillis()/1000).toList().flatMap(list -> {
                    List<String> uids = new ArrayList<>();
                    for (Map.Entry<String, Long> entry: list) {
                        uids.add(entry.getKey());
                    }
                    return Single.just(uids);
                }));
    }
}
