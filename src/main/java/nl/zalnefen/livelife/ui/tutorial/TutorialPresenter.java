/*
 * Presenter for the tutorial screen that hands the LanguageRepo to its language-aware base
 * presenter and keeps its own reference to it. It also exposes a Completable obtained from the
 * shared preferences manager's setTutorialDisplayed call.
 */
package nl.zalnefen.livelife.ui.tutorial;

import io.reactivex.Completable;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

public class TutorialPresenter extends BaseLanguagePresenter<TutorialView> {
    private static final String TAG = "TutorialPresenter";

    /**
     * Set only by this constructor. The base presenter gets its own SharedPreferencesManager
     * through member injection (see TutorialPresenter_Factory.get), so the two fields may hold
     * different instances.
     */
    private SharedPreferencesManager mSharedPreferencesManager;
    LanguageRepo mLanguageRepo;

    @Inject
    public TutorialPresenter(LanguageRepo languageRepo, SharedPreferencesManager sharedPreferencesManager){
        super(languageRepo);
        mLanguageRepo = languageRepo;
        mSharedPreferencesManager = sharedPreferencesManager;
    }

    /**
     * Delegates directly to the preferences manager and returns its Completable unchanged; callers
     * decide when to subscribe.
     */
    Completable setTutorialDisplayed(){
        return mSharedPreferencesManager.setTutorialDisplayed();
    }
}
