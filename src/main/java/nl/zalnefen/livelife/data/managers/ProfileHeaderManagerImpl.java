/*
 * Produces a stream of profile header view models by chaining four sources: the forum status from
 * a local repository, the signed-in user's record, the name of the user's room, and the user's
 * rank in the general high score list. Each stage uses switchMap, so a new upstream value cancels
 * the later lookups and rebuilds them for the new data. The built flowable is kept in a field and
 * passed to FlowableReuser when the next one is built. clearCachedFlowable drops that stored
 * stream.
 */
package nl.zalnefen.livelife.data.managers;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.google.firebase.auth.FirebaseAuth;

import dagger.Reusable;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.providers.BaseProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.rooms.repository.ForumStatusRepo;
import nl.zalnefen.livelife.data.utils.FlowableReuser;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreViewModel;
import nl.zalnefen.livelife.ui.menu.profile.ProfileHeaderViewModel;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils;

public class ProfileHeaderManagerImpl extends BaseProvider implements ProfileHeaderManager {
    private String TAG = getClass().getSimpleName();
    @Reusable private final UserManager mUserManager;
    @Reusable private final ForumStatusRepo mForumStatusRepo;
    @Reusable private final LocationProvider mLocationProvider;
    @Reusable private final RoomMetadataProvider mRoomMetadataProvider;
    private final ComparatorUtils mComparator;
    private final FlowableReuser mFlowableReuser;

    /**
     * Last flowable handed out. The compose step reads this field before the new chain is assigned
     * to it, so FlowableReuser receives the previous flowable, or null on the first call or after
     * clearCachedFlowable.
     */
    private Flowable<ProfileHeaderViewModel> latestProfileHeaderFlowable;

    @Inject
    public ProfileHeaderManagerImpl(ForumStatusRepo forumStatusRepo,
                                    @Reusable UserManager userManager,
                                    LocationProvider locationProvider,
                                    RoomMetadataProvider roomMetadataProvider,
                                    ComparatorUtils comparator,
                                    FlowableReuser flowableReuser){
        mUserManager = userManager;
        mForumStatusRepo = forumStatusRepo;
        mLocationProvider = locationProvider;
        mRoomMetadataProvider = roomMetadataProvider;
        mComparator = comparator;
        mFlowableReuser = flowableReuser;
    }

    @NonNull
    @Override
    public Flowable<ProfileHeaderViewModel> getProfileHeaderFlowable() {
        // Forum status starts the chain. Equal consecutive statuses are dropped, and each
        // remaining status starts a fresh view model. The whole chain subscribes on the IO
        // scheduler and delivers results on the Android main thread.
        latestProfileHeaderFlowable = mForumStatusRepo.requestForumStatus().doOnError(e -> logError(e, TAG))
                .distinctUntilChanged()
                .map((forumStatus) -> new ProfileHeaderViewModel().withLocalForumStatus(forumStatus))
                .switchMap(data -> {
                    // The user id is read from FirebaseAuth again for each forum status.
                    // Consecutive users that match under equalsForProfileHeader are skipped, so
                    // changes that do not affect the header do not rebuild the later stages.
                    return mUserManager.getFlowableUser(FirebaseAuth.getInstance().getUid())
                            .doOnError(e -> logError(e, TAG))
                            .distinctUntilChanged(User::equalsForProfileHeader)
                            .map(data::withUser);
                })
                .switchMap(data -> {
                    // Adds the name of the location for the user's room id. Repeated names are
                    // filtered out, so the trophy lookup below only restarts when the name
                    // actually changes.
                    return mLocationProvider.getNameFlowableForLocationOrEmptyString(data.getUser().getRoomId())
                            .doOnError(e -> logError(e, TAG))
                            .distinctUntilChanged()
                            .map(data::withLocationName);
                })
                .switchMap(data -> {
                    // An empty or failing high score source falls back to (false, 0), so the
                    // header still emits, with position 0. The first element, whether the user
                    // appears in the list, is stored as the top-ten flag.
                    return getTrophyDataFlowable(data.getUser().getId())
                            .defaultIfEmpty(new Pair<>(false, 0L))
                            .onErrorReturnItem(new Pair<>(false, 0L))
                            .map(trophyData -> {
                                return data.withTrophyPosition(trophyData.second)
                                        .withIsUserInTopTen(trophyData.first);
                            });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFlowableReuser.startWithReplaying(latestProfileHeaderFlowable))
                .doOnError(e -> logError(e, TAG));
        return latestProfileHeaderFlowable;
    }

    /**
     * Sorts the general high score list in place, in decreasing order, and returns whether userId
     * appears in it and its 1-based position. Example: a match at index 2 gives (true, 3). With no
     * match the result is (false, 1), because userScore stays 0 before the final increment. If the
     * id occurs more than once, the last match's index wins.
     */
    private Flowable<Pair<Boolean, Long>> getTrophyDataFlowable(String userId) {
        return mRoomMetadataProvider.getGeneralHighScore().map(highScoreViewModels -> {
            Collections.sort(highScoreViewModels, mComparator.getDecreasingHighScoreViewModelsComparator());
            boolean foundUser = false;
            long userScore = 0L;
            // Starting at -1 makes the first increment at the top of the loop yield index 0 for
            // the first element.
            long index = (long)-1;
            for (HighScoreViewModel viewModel : highScoreViewModels) {
                index++;
                if(viewModel.getUserId().equals(userId)){
                    userScore = index;
                    foundUser = true;
                }
            }
            // Position is returned 1-based
            return new Pair<>(foundUser, ++userScore);
        });
    }

    /**
     * After this call, the next getProfileHeaderFlowable passes null to startWithReplaying, so no
     * earlier stream is reused.
     */
    @Override
    public void clearCachedFlowable() {
        latestProfileHeaderFlowable = null;
    }
}
