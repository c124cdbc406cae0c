/*
 * Feeds a RecyclerView with discover posts of four kinds. Each item's DiscoverViewModel.getType
 * code picks the row view, and the model is then bound into that row. Every row reports user
 * actions to this adapter, which forwards them to the one listener given at construction. When
 * that listener is null, the actions are dropped.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover;

import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.post.AdPostRow_;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.post.EventPostRow_;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.post.PollPostRow_;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.post.PromotionPostRow_;

public class DiscoverAdapter extends BaseRecyclerViewAdapter<DiscoverViewModel, DiscoverViewHolder<DiscoverViewModel>>
    implements DiscoverViewHolder.OnDiscoverViewHolderActionListener {
    private static final String TAG = "DiscoverAdapter";

    private final DiscoverViewHolder.OnDiscoverViewHolderActionListener mOnActionListener;

    /**
     * These view type codes are returned by DiscoverViewModel.getType. They pick the row class in
     * onCreateItemView, and DiscoverViewHolder compares against AD to switch to the advertisement
     * header.
     */
    public static final int EVENT = 0;
    public static final int PROMOTION = 1;
    public static final int POLL = 2;
    public static final int AD = 3;

    /**
     * The annotation is kept only in source, so lint can flag ints outside the four codes. It has
     * no effect at runtime.
     */
    @IntDef({EVENT, PROMOTION, POLL, AD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface POST_TYPES {
    }

    public DiscoverAdapter(DiscoverViewHolder.OnDiscoverViewHolderActionListener mOnActionListener) {
        this.mOnActionListener = mOnActionListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Reading the code straight from the model keeps the type of each position in step with
        // the items list. There is no separate mapping to maintain.
        return items.get(position).getType();
    }

    @Override
    protected DiscoverViewHolder onCreateItemView(ViewGroup parent, int viewType) {
        DiscoverViewHolder view;
        // A viewType outside 0 to 3 falls to default and yields null. Every model must therefore
        // return one of the four codes above.
        switch (viewType) {
            case EVENT:
                view = EventPostRow_.build(parent.getContext());
                break;
            case PROMOTION:
                view = PromotionPostRow_.build(parent.getContext());
                break;
            case POLL:
                view = PollPostRow_.build(parent.getContext());
                break;
            case AD:
                view = AdPostRow_.build(parent.getContext());
                break;
            default:
                view = null;
                break;
        }

        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<DiscoverViewHolder<DiscoverViewModel>> holder, int position) {
        super.onBindViewHolder(holder, position);
        // The base binding runs first, then the model is bound into the row. The listener set on
        // each bind is always this adapter, so every row action goes through onAction below.
        holder.getView().localBind(getItem(position));
        holder.getView().setOnActionListener(this);
    }

    @Override
    public void onAction(DiscoverViewHolderActionListenerData data) {
        // The null check lets the adapter be built without a listener. Actions are then ignored
        // instead of failing.
        if(mOnActionListener != null) {
            mOnActionListener.onAction(data);
        }
    }
}
