/*
 * Callbacks a location high-score screen receives: the user, a list of high-score holders, a
 * loading flag, a dialog request for one entry with its position and user id, and an own-likes
 * count.
 */
package nl.zalnefen.livelife.ui.location_detail.highscores;

import java.util.List;

import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseView;
import nl.zalnefen.livelife.ui.menu.high_scores.FlowableHighScoreHolder;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreViewModel;

public interface LocationHighscoreView extends BaseView{
    void onUserProvided(User user);

    void deliverHighScores(List<FlowableHighScoreHolder> bandHighScoreHolders);

    void showLoading(boolean loading);

    void createDialog(HighScoreViewModel bandHighScoreViewModel, int position, String userId);

    void updateOwnLikesAtLocation(Integer i);
}
