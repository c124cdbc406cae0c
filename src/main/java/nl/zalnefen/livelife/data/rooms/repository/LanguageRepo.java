/*
 * Stores translated text rows and exposes one key's text as a stream: inserts run fire-and-forget
 * on the io scheduler, and reads map each row to its text on the main thread.
 */
package nl.zalnefen.livelife.data.rooms.repository;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.rooms.AppDatabase;
import nl.zalnefen.livelife.data.rooms.models.Language;

public class LanguageRepo {

    private final AppDatabase mAppDatabase;

    @Inject
    public LanguageRepo(final AppDatabase appDatabase) {
        this.mAppDatabase = appDatabase;
    }

    /**
     * Any insert error is printed and then turned into completion, so callers never see it.
     */
    public void insert(final Language language) {
        Completable.fromAction(() ->mAppDatabase.languageDao().insertLanguage(language))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .onErrorComplete()
                .subscribe();
    }

    /**
     * distinctUntilChanged drops repeats, so rows with text "Hi", "Hi", "Hello" emit only "Hi"
     * then "Hello".
     */
    public Flowable<String> observeLanguageString(final String key) {
        return mAppDatabase.languageDao()
                .observeLanguage(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(Language::getTextValue)
                .distinctUntilChanged();
    }

}
