/*
 * Callbacks the attendee presenter invokes while a view is attached: per-user streams in sorted
 * order and two high-score lists.
 */
package nl.zalnefen.livelife.ui.event_detail.attendees;

import io.reactivex.Flowable;

import java.util.List;

import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseView;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreViewModel;

interface EventAttendeesView extends BaseView {
    void updateUsers(List<Flowable<User>> userFlowables);

    void updateHighScoreForLocation(List<HighScoreViewModel> highScoreList);

    void updateGlobalHighScore(List<HighScoreViewModel> highScoreList);
}
