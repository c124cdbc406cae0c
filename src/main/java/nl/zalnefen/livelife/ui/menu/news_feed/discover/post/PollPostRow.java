/*
 * Shows one poll post through an embedded PollViewWidget. bind passes the poll to the widget,
 * keeps the poll and location ids, and routes three language strings to it. A tap on an answer
 * fires a PollPostActionListenerData carrying the position, those ids and this row as the rebind
 * target. Whoever handles that event can later call reBind to redraw the widget with the updated
 * poll.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover.post;

import android.content.Context;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Poll;
import nl.zalnefen.livelife.ui.location_detail.poll.PollAnswerItem;
import nl.zalnefen.livelife.ui.location_detail.poll.PollViewWidget;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewHolder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_poll_post)
public class PollPostRow extends DiscoverViewHolder<PollPostViewModel> implements PollAnswerItem.PollAnswerItemListener, PollPostActionListenerData.ReBind {

    private static final String TAG = PollPostRow.class.getSimpleName();

    @ViewById(R.id.row_item)
    PollViewWidget mPoll;

    private String mLocationId;
    private String mPollId;

    public PollPostRow(Context context) {
        super(context);
    }

    /**
     * PollPostRow_.onViewChanged calls this right after assigning the widget, so it runs before
     * any bind. It sets the widget to not scroll and selects the location-poll layout state.
     */
    @AfterViews
    protected void onViewsInitialized() {
        mPoll.setIsScrollable(false);
        mPoll.pollLayoutState = PollViewWidget.PollLayoutState.LOCATION_POLL;
    }

    @Override
    public void bind(PollPostViewModel item) {
        mPoll.setOnPollAnswerItemListen(this);
        mPoll.bind(item.getPoll());
        // Scrolling is turned off again on every bind, not only once after view lookup.
        mPoll.setIsScrollable(false);
        // The ids are kept because the widget's click callback supplies only a position.
        mPollId = item.getPoll().getId();
        mLocationId = item.getLocationId();
        addLanguageFlowables(item.getLanguageFlowables(), "5211noPoll", mPoll::setLanguageStrings);
        addLanguageFlowables(item.getLanguageFlowables(), "529amountVotes", mPoll::setLanguageStrings);
        addLanguageFlowables(item.getLanguageFlowables(), "529activeUntil", mPoll::setLanguageStrings);
    }

    @Override
    public void onPollButtonClicked(int position) {
        fireEvent(new PollPostActionListenerData(position, mLocationId, mPollId, this));
    }

    @Override
    public void reBind(Poll newPoll) {
        // Reached through PollPostActionListenerData.rebind, which has already added the user's
        // vote to newPoll.
        mPoll.bind(newPoll);
    }
}
