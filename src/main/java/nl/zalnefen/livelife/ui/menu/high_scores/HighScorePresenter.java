/*
 * Feeds the high-score screen from the high score manager's flowable and answers two per-row
 * questions for the view. subscribeToData pushes each emitted pair to the attached view: the
 * second element is the list of score holders and the first is the user. Subscriptions go through
 * addDisposable, so the base presenter holds them. getAverageLikesPerLocation derives a
 * whole-number ratio from a forum status. isInMyParty resolves the current party and checks
 * membership.
 */
package nl.zalnefen.livelife.ui.menu.high_scores;

import io.reactivex.Single;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.managers.HighScoreManager;
import nl.zalnefen.livelife.data.models.ForumStatus;
import nl.zalnefen.livelife.data.models.Party;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

public class HighScorePresenter extends BaseLanguagePresenter<HighScoreView> {
    private static final String TAG = HighScorePresenter.class.getSimpleName();
    private final HighScoreManager mHighScoreManager;
    private final PartyProvider mPartyProvider;

    @Inject
    public HighScorePresenter(HighScoreManager highScoreManager, LanguageRepo languageRepo, PartyProvider partyProvider) {
        super(languageRepo);
        mHighScoreManager = highScoreManager;
        mPartyProvider = partyProvider;
    }

    void prepareData() {
        addDisposable(mHighScoreManager.getHighScoreDataFlowable().subscribe(pair -> {
        }, throwable -> logError(throwable, TAG)));
    }

    void subscribeToData() {
        addDisposable(mHighScoreManager.getHighScoreDataFlowable().subscribe(result -> {
            // Emissions that arrive while no view is attached are dropped, not queued. The list is
            // delivered before the user.
            ifViewAttached(view -> {
                view.deliverHighScores(result.getSecond());
                view.onUserProvided(result.getFirst());
            });
        }, throwable -> {
            logError(throwable, TAG);
        }));
    }

    Long getAverageLikesPerLocation(ForumStatus forumStatus) {

        // Either collection or count being null counts as no data and yields 0 rather than
        // throwing.
        if (forumStatus == null
                || forumStatus.getVisitCount() == null
                || forumStatus.getLikeCount() == null) {
            return 0L;
        }
        long visitCount = forumStatus.getVisitCount() == null ? 0 : forumStatus.getVisitCount().size();
        long likeCount = forumStatus.getLikeCount() == null ? 0 : forumStatus.getLikeCount();
        // Integer division truncates: 7 likes over 2 visited entries gives 3. Zero visits gives 0
        // instead of an ArithmeticException.
        return visitCount > 0 ? likeCount / visitCount : 0;
    }

    /**
     * Chains party id lookup, party load and a key check on the members map. Any failure in the
     * chain, including a missing party id, becomes false.
     */
    Single<Boolean> isInMyParty(String userId) {
        return mPartyProvider
                .retrievePartyId()
                .flatMap(mPartyProvider::retrievePartySingle)
                .map(Party::getMembers)
                .map(members -> members.containsKey(userId))
                .onErrorReturnItem(false);
    }
}
