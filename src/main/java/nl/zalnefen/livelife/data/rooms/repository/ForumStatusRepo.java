/*
 * Reads and writes the forum status table: writes run on the io scheduler without blocking, reads
 * arrive on the main thread, and deletion runs on the caller's thread.
 */
package nl.zalnefen.livelife.data.rooms.repository;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.rooms.AppDatabase;
import nl.zalnefen.livelife.data.rooms.models.LocalForumStatus;

public class ForumStatusRepo {

    private final AppDatabase mAppDatabase;

    @Inject
    public ForumStatusRepo(final AppDatabase pAppDatabase) {
        mAppDatabase = pAppDatabase;
    }

    /**
     * Returns the argument at once, before the io write finishes; a failed insert only prints its
     * stack trace.
     */
    public LocalForumStatus insertForumStatus(LocalForumStatus forumStatus) {
        Completable.fromAction(() -> mAppDatabase.forumStatusDao().insertForumStatus(forumStatus))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, Throwable::printStackTrace);
        return forumStatus;
    }

    /**
     * Emits LocalForumStatus(0, 0) if the DAO stream completes without a row.
     */
    public Flowable<LocalForumStatus> requestForumStatus() {

        return mAppDatabase.forumStatusDao()
                .getForumStatus()
                .defaultIfEmpty(new LocalForumStatus(0,0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Deletes synchronously on the calling thread.
     */
    public void deleteLocalForumStatus() {
        mAppDatabase.forumStatusDao().deleteTable();
    }

}
