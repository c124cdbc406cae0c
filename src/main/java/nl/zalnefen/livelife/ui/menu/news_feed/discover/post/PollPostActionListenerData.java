/*
 * Vote payload fired by a poll row. It carries the chosen option's position, the location and poll
 * ids, and a one-shot callback that redraws the row with an updated poll.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover.post;

import nl.zalnefen.livelife.data.models.Poll;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewHolderActionListenerData;

public class PollPostActionListenerData extends DiscoverViewHolderActionListenerData {

    private int mPosition;
    private String mLocationId;
    private String mPollId;
    private ReBind mReBindListener;

    protected PollPostActionListenerData(int position, String locationId, String pollId, ReBind reBind) {
        // 2 is the same value PollPostViewModel returns as its type.
        super(2);
        mPosition = position;
        mReBindListener = reBind;
        mLocationId = locationId;
        mPollId = pollId;
    }

    public int getPosition() {
        return mPosition;
    }

    public String getLocationId() {
        return mLocationId;
    }

    public String getPollId() {
        return mPollId;
    }

    public interface ReBind {
        void reBind(Poll newPoll);
    }

    /**
     * Records the vote with addMyVote at the stored position, then calls the callback once and
     * clears it. Later calls, a null poll or a missing callback all do nothing.
     */
    public void rebind(String optionId, Poll newPoll) {
        if (newPoll != null && mReBindListener != null) {
            newPoll.addMyVote(optionId, mPosition);
            mReBindListener.reBind(newPoll);
            mReBindListener = null;
        }
    }
}
