/*
 * Supplies the fragment's view wiring. It inflates the news feed layout when the parent creates no
 * view, looks up each ViewById field once the view exists, hooks up the menu button, and clears
 * those fields when the view is destroyed. A nested builder creates instances with their arguments
 * attached.
 */
package nl.zalnefen.livelife.ui.menu.news_feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.widgets.FullWidthShimmerRecyclerView;
import nl.zalnefen.livelife.ui.widgets.ObservableNestedScrollView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsFeedFragment_
    extends NewsFeedFragment
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A per-instance notifier is swapped in while init_ runs, so this fragment registers as a
        // listener on its own notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no content view, for example after onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the news feed layout when the parent returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_news_feed, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the destroyed view be released. Parent code that runs
        // afterwards, such as onDestroy, must therefore null-check them.
        contentView_ = null;
        mStoriesText = null;
        mStoriesRecycler = null;
        mDiscoverText = null;
        mDiscoverRecycler = null;
        mDiscoverNoData = null;
        mDiscoverNoDataText = null;
        mScrollView = null;
        mLoadingMore = null;
        mNoStories = null;
        mToolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The presenter is injected before super.onCreate runs.
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which fills the view fields, after the parent has handled the
        // new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NewsFeedFragment_.FragmentBuilder_ builder() {
        return new NewsFeedFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mStoriesText = (TextView) hasViews.internalFindViewById(R.id.news_feed_stories_text);
        mStoriesRecycler = (FullWidthShimmerRecyclerView) hasViews.internalFindViewById(R.id.news_feed_stories_recycler);
        mDiscoverText = (TextView) hasViews.internalFindViewById(R.id.news_feed_discover_text);
        mDiscoverRecycler = (FullWidthShimmerRecyclerView) hasViews.internalFindViewById(R.id.news_feed_discover_recycler);
        mDiscoverNoData = hasViews.internalFindViewById(R.id.discover_no_data);
        mDiscoverNoDataText = (TextView) hasViews.internalFindViewById(R.id.discover_no_data_text);
        mScrollView = (ObservableNestedScrollView) hasViews.internalFindViewById(R.id.scroll_view);
        mLoadingMore = hasViews.internalFindViewById(R.id.loading_more);
        mNoStories = (TextView) hasViews.internalFindViewById(R.id.no_stories);
        mToolbar = (CollapsingToolbarLayout) hasViews.internalFindViewById(R.id.collapsing_toolbar);
        {
            // The menu button is optional: a click listener that calls onMenuButtonClicked is
            // attached only when the layout contains it.
            View view = hasViews.internalFindViewById(R.id.menu);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        NewsFeedFragment_.this.onMenuButtonClicked();
                    }

                }
                );
            }
        }
        // Called last, so every view field above is already set when it runs.
        afterViewsInitialized();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<NewsFeedFragment_.FragmentBuilder_, NewsFeedFragment> {


        @Override
        public NewsFeedFragment build() {
            NewsFeedFragment_ fragment_ = new NewsFeedFragment_();
            // The arguments collected by the builder become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
