/*
 * Caches users in local database tables and serves them back only while fresh. addUser splits one
 * User into a user row plus reward, blocked-user, visit-count, location-type and price-range rows
 * and writes them in that order on the io scheduler; getLocalUser reads the combined record back
 * and rejects it once SAVE_TIME has passed since it was saved. Deletions run on the calling
 * thread.
 */
package nl.zalnefen.livelife.data.rooms.repository;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.rooms.AppDatabase;
import nl.zalnefen.livelife.data.rooms.models.CompleteUser;
import nl.zalnefen.livelife.data.rooms.models.LocalBlockedUser;
import nl.zalnefen.livelife.data.rooms.models.LocalLocationTypePreference;
import nl.zalnefen.livelife.data.rooms.models.LocalPriceRangePreference;
import nl.zalnefen.livelife.data.rooms.models.LocalUser;
import nl.zalnefen.livelife.data.rooms.models.LocalUserReward;
import nl.zalnefen.livelife.data.rooms.models.LocalVisitCount;

import timber.log.Timber;

public class UserRoomRepo {

    private static final String TAG = UserRoomRepo.class.getSimpleName();
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private static final long SAVE_TIME = 5 * 60 * 1000;

    private final AppDatabase mAppDatabase;

    @Inject
    public UserRoomRepo(final AppDatabase appDatabase) {
        mAppDatabase = appDatabase;
    }

    public void addUser(final User user) {
        final LocalUser localUser = LocalUser.createLocalUser(user);

        if(localUser.getUserId() == null) {
            Timber.tag(TAG).e("Skipped saving user because of null userId");
            return;
        }

        // Each step starts only after the previous one completes; a failure is logged, then ends
        // the chain, so later tables stay unwritten and the final subscriber logs it again.
        Completable.fromAction(() -> mAppDatabase.userDao().insertUser(localUser))
                .andThen(Completable.fromAction(() -> mAppDatabase.userDao().insertRewards(LocalUserReward.fromUser(user)))
                            .doOnError(Timber::e))
                .andThen(Completable.fromAction(() -> mAppDatabase.userDao().insertBlockedUsers(LocalBlockedUser.fromUser(user)))
                            .doOnError(Timber::e))
                .andThen(Completable.fromAction(() -> mAppDatabase.userDao().insertVisitCount(LocalVisitCount.fromUser(user)))
                            .doOnError(Timber::e))
                .andThen(Completable.fromAction(() -> mAppDatabase.userDao().insertLocationTypePref(LocalLocationTypePreference.fromUser(user)))
                            .doOnError(Timber::e))
                .andThen(Completable.fromAction(() -> mAppDatabase.userDao().insertPriceRangePref(LocalPriceRangePreference.fromUser(user)))
                            .doOnError(Timber::e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, Timber::e);
    }

    /**
     * The DAO result is filtered by age, so a missing or stale row leaves it empty and toSingle
     * signals NoSuchElementException. Example: saved at 1000000, read at 1250000 passes (1300000 >
     * 1250000); read at 1300000 fails, as the test is strictly greater.
     */
    public Single<User> getLocalUser(final String userId) {

        // Only a user saved within SAVE_TIME counts as cached
        return mAppDatabase.userDao()
                .requestUser(userId)
                .filter(completeUser -> completeUser.user.getSaveTime() + SAVE_TIME > System.currentTimeMillis())
                .toSingle()
                .map(CompleteUser::createUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs synchronously on the caller's thread, as does deleteAllUsers.
     */
    public void deleteLocalUser(String id) {
        mAppDatabase.userDao().deleteUser(id);
    }

    public void deleteAllUsers() {
        mAppDatabase.userDao().deleteTableUser();
    }

}
