/*
 * Callbacks a poll presenter uses to show a poll, report a failed answer, show the no-poll layout
 * and toggle loading.
 */
package nl.zalnefen.livelife.ui.location_detail.poll;

import nl.zalnefen.livelife.data.models.Poll;
import nl.zalnefen.livelife.ui.base.BaseView;

public interface PollView extends BaseView {
    void onPollChanged(Poll poll);
    void onSendAnswerFailed();
    void showNoPollLayout();
    void setLoading(boolean showProgressBar);
}
