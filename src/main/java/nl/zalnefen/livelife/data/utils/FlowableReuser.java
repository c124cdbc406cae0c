/*
 * Wraps a stream so it starts with at most one item from an optional seed stream and is shared
 * between subscribers.
 */
package nl.zalnefen.livelife.data.utils;

import com.jakewharton.rx.ReplayingShare;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.annotations.Nullable;

public class FlowableReuser {


    public <T> FlowableTransformer<T, T> startWithReplaying(@Nullable final Flowable<T> startWithUpstream) {
        return upstream -> {

            final Flowable<T> startWith;
            if(startWithUpstream == null) {
                startWith = Flowable.empty();
            } else {
                startWith = startWithUpstream;
            }

            // merge runs both at once, so upstream items can precede the seed item; ReplayingShare
            // then replays the latest item to each new subscriber.
            return startWith.take(1)
                    .mergeWith(upstream)
                    .compose(ReplayingShare.instance());
        };
    }
}
