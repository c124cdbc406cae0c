/*
 * Callbacks the high-score presenter uses to push the score list and the user to the screen.
 */
package nl.zalnefen.livelife.ui.menu.high_scores;

import java.util.List;

import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseView;

interface HighScoreView extends BaseView {

    void deliverHighScores(List<FlowableHighScoreHolder> people);

    void onUserProvided(User user);
}
