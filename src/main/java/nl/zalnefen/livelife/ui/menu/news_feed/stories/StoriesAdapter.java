/*
 * Feeds story view models into a RecyclerView as StoriesColumn views, with one view type per
 * position, so each column is created once per position and kept in mViews. On bind, a column gets
 * the shared max width, a click listener that forwards its model to the handler, the current
 * language strings and the model itself. setLanguageStrings stores the map for later binds and
 * pushes it into every column already created.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.stories;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;
import nl.zalnefen.livelife.ui.stories.StoriesViewModel;

public class StoriesAdapter extends BaseRecyclerViewAdapter<StoriesViewModel, StoriesColumn> {

    private OnClickListener mHandler;
    /**
     * Indexed by view type, which equals the position; slots for positions not yet created stay
     * null.
     */
    private List<StoriesColumn> mViews = new ArrayList<>();


    public StoriesAdapter(final OnClickListener handler) {
        mHandler = handler;
    }

    public void setItemWidth(int mItemWidth) {
        this.mItemWidth = mItemWidth;
    }

    private int mItemWidth;

    @Override
    protected StoriesColumn onCreateItemView(ViewGroup parent, int viewType) {
        return createView(parent, viewType);
    }

    private StoriesColumn createView(final ViewGroup parent, final int viewType) {
        StoriesColumn v = StoriesColumn_.build(parent.getContext());
        while (mViews.size() <= viewType) mViews.add(null);
        mViews.set(viewType, v);
        return v;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewWrapper<StoriesColumn> holder, final int position) {
        super.onBindViewHolder(holder, position);

        holder.getView().setMaxWidth(mItemWidth);
        holder.getView().setOnClickListener(handleOnClick(getData().get(position)));
        holder.getView().setLanguageStrings(mLanguageStrings);
        holder.getView().bind(getData().get(position));
    }

    private Map<String, String> mLanguageStrings;

    public void setLanguageStrings(Map<String, String> languageStrings) {
        mLanguageStrings = languageStrings;
        for (final StoriesColumn storyColumn : mViews) {
            if (storyColumn != null) {
                storyColumn.setLanguageStrings(languageStrings);
            }
        }
    }

    private View.OnClickListener handleOnClick(final StoriesViewModel storiesUserViewModel) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.onStoryClick(storiesUserViewModel);

            }
        };
    }

    public void destroy() {

        // Empties the data and drops the handler; columns already held in mViews are kept.
        setItems(new ArrayList<>());
        mHandler = null;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each item its own view type is what lets createView use viewType as a list index.
        return position;
    }

    public interface OnClickListener {
        void onStoryClick(StoriesViewModel storiesUserViewModel);

    }
}
