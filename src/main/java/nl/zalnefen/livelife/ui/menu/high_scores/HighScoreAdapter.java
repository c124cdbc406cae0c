/*
 * Adapts a list of FlowableHighScoreHolder to HighScoreRow views in a RecyclerView. Binding a row
 * subscribes it to the holder's model stream and returns a Disposable, which the adapter tracks
 * both by adapter position and by row view. Before a row is bound again, whatever was last bound
 * to that position or that view is disposed, so a recycled row stops following its previous entry.
 * Replacing the items or calling onDestroy disposes every tracked subscription, and
 * updateLikesText stores a label handed to every row and forces all visible rows to rebind.
 */
package nl.zalnefen.livelife.ui.menu.high_scores;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;

import org.androidannotations.annotations.EBean;

@EBean
public class HighScoreAdapter extends BaseRecyclerViewAdapter<FlowableHighScoreHolder, HighScoreRow> {

    private HighScoreRow.HighScoreClickListener mHighScoreClickListener;
    /**
     * One subscription per adapter position; an entry is disposed when its position is rebound or
     * the items are replaced.
     */
    private Map<Integer, Disposable> mDisposables = new HashMap<>();
    /**
     * The subscription last bound to each row view, so a recycled row drops its old binding.
     */
    private Map<HighScoreRow, Disposable> mViewDisposables = new HashMap<>();

    /**
     * Passed to every row's bind; stays empty until updateLikesText is called.
     */
    private String mLikesText = "";

    public void setHighScoreClickListener(HighScoreRow.HighScoreClickListener highScoreClickListener) {
        mHighScoreClickListener = highScoreClickListener;
    }

    @Override
    protected HighScoreRow onCreateItemView(ViewGroup parent, int viewType) {
        return HighScoreRow_.build(parent.getContext());
    }

    @Override
    public void onBindViewHolder(
            @NonNull ViewWrapper<HighScoreRow> holder,
            int position) {
        super.onBindViewHolder(holder, position);
        // Dispose the previous binding of this position before rebinding
        Disposable disposable;
        // Both maps are checked because a position and a view can hold different subscriptions
        // after recycling: if view A showed position 3 and is reused for position 7, the view
        // lookup stops position 3's stream and the position lookup stops whatever view last showed
        // position 7.
        if (mDisposables.containsKey(position)) {
            disposable = mDisposables.get(position);
            if (disposable!= null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        Disposable previous = mViewDisposables.get(holder.getView());
        if (previous != null && !previous.isDisposed()) {
            previous.dispose();
        }

        // The displayed rank is position + 1, so the first item shows 1; the global position may
        // still be null if it was never set.
        disposable = holder.getView().bind(getData().get(position).getGlobalHighScorePosition(),
                getData().get(position).getModel(), position + 1, mLikesText);
        // put replaces any earlier entry, so each map keeps at most one subscription per key, and
        // the replaced one was already disposed above.
        mDisposables.put(position, disposable);
        mViewDisposables.put(holder.getView(), disposable);
        holder.getView().setHighScoreClickListener(mHighScoreClickListener);
    }

    public void updateLikesText(String likesText )
    {
        mLikesText = likesText;
        // Every visible row is rebound, so each one disposes its old subscription and subscribes
        // again with the new label.
        notifyDataSetChanged();
    }

    @Override
    public void setItems(List<FlowableHighScoreHolder> items, boolean supportAnimation) {
        // Runs before super.setItems so that subscriptions keyed by positions of the old list do
        // not carry over to the new list.
        clearDisposables();
        super.setItems(items, supportAnimation);
    }

    @Override
    public void setItems(List<FlowableHighScoreHolder> items) {
        clearDisposables();
        super.setItems(items);
    }

    /**
     * Only disposes subscriptions; the click listener is left for the caller to clear.
     */
    public void onDestroy() {
        clearDisposables();
    }

    /**
     * Disposing the values of mDisposables is enough, because each subscription is stored in both
     * maps together and overwriting an entry in either map disposes the old value first.
     */
    public void clearDisposables() {
        for (Disposable d : mDisposables.values()) {
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
        mDisposables.clear();
        mViewDisposables.clear();
    }
}
