/*
 * Feed item for a poll post that holds the Poll EventPostRow-style rows read in bind. Its post
 * text is the language flowable under "1600postedPoll", and its type is 2.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover.post;

import io.reactivex.Flowable;

import java.util.Map;

import nl.zalnefen.livelife.data.models.Poll;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewModel;

public class PollPostViewModel extends DiscoverViewModel {

    private Poll mPoll;

    public PollPostViewModel(Map<String, Flowable<String>> languageFlowables) {
        super(languageFlowables);
    }

    @Override
    public Flowable<String> getPostText() {
        // Returns null when the language map has no entry for this key.
        return getLanguageFlowables().get("1600postedPoll");
    }

    public Poll getPoll() {
        return mPoll;
    }

    public void setPoll(Poll poll) {
        mPoll = poll;
    }

    @Override
    public int getType() {
        return 2;
    }
}
