/*
 * Supplies one inflated media page per story item to a ViewPager and caches each page by position.
 * For each position, three arrays track the cached layout, whether its media is prepared, and a
 * pending start to run once preparation finishes. start either plays at once or waits for the
 * media view's prepared callback, and reset pauses, rewinds and cancels any pending start. A
 * one-shot callback reports the first instantiateItem call.
 */
package nl.zalnefen.livelife.ui.stories;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.StoryItem;
import nl.zalnefen.livelife.ui.widgets.MultiMediaView;

public class StoriesViewPagerAdapter extends PagerAdapter {

    private List<StoryItem> mStoryItems;
    private Context mContext;
    private OnInstantiatedCallback mInstantiatedCallback;
    private View[] mLayouts;
    private boolean[] mIsPrepared;
    private MediaPlayer.OnPreparedListener[] mOnPrepared;

    /**
     * The arrays are sized once from the list, and the list is kept by reference. getCount reads
     * the list's live size, so the list must not change length after construction, or positions
     * fall outside the arrays.
     */
    StoriesViewPagerAdapter(List<StoryItem> storyItems, Context context, OnInstantiatedCallback instantiatedCallback) {
        mInstantiatedCallback = instantiatedCallback;
        mStoryItems = storyItems;
        mContext = context;
        mLayouts = new View[mStoryItems.size()];
        mIsPrepared = new boolean[mStoryItems.size()];
        mOnPrepared = new MediaPlayer.OnPreparedListener[mStoryItems.size()];
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup parent, int position) {
        // A cached page is returned without being added to the parent again, but it still counts
        // toward the first-instantiation callback.
        if (mLayouts[position] != null) {
            notifyFirstInstantiated();
            return mLayouts[position];
        }

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.view_stories_story, parent, false);

        MultiMediaView multiMediaView = layout.findViewById(R.id.story_multi_media_view);
        multiMediaView.setMediaItemUrl(mStoryItems.get(position).getFileUrl());
        multiMediaView.setMediaItemType(mStoryItems.get(position).getFileType());
        multiMediaView.setShowPlayButton(false);
        // The prepared flag is set before the pending listener runs, so a deferred start that
        // re-enters start takes the prepared branch.
        multiMediaView.setOnPreparedListener(mediaPlayer -> {
            mIsPrepared[position] = true;
            if (mOnPrepared[position] != null)
                mOnPrepared[position].onPrepared(mediaPlayer);
        });
        multiMediaView.initMedia();

        mLayouts[position] = layout;

        parent.addView(layout);

        notifyFirstInstantiated();

        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Clearing both entries makes the next instantiateItem inflate and prepare a fresh page;
        // any pending start in mOnPrepared stays in place.
        mLayouts[position] = null;
        mIsPrepared[position] = false;
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return mStoryItems.size();
    }

    boolean isVideo(int position) {
        if (position < 0 || mStoryItems.size() <= position)
            return false;

        String type = mStoryItems.get(position).getFileType();
        // Any other type string, or an out-of-range position, counts as not video.
        return type.equals("video") || type.equals("video/mp4");
    }

    public void start(final int position, @Nullable OnStartListener onStartListener) {
        if (position < 0 || mLayouts.length <= position || mLayouts[position] == null
                || mLayouts[position].findViewById(R.id.story_multi_media_view) == null) {
            return;
        }

        if (mIsPrepared[position]) {
            MultiMediaView multiMediaView = mLayouts[position].findViewById(R.id.story_multi_media_view);
            multiMediaView.seekTo(0);
            multiMediaView.start();
            if (onStartListener != null)
                onStartListener.onStart(multiMediaView.getDuration());
        } else {
            // Not prepared yet: start as soon as the media is prepared.
            mOnPrepared[position] = mediaPlayer -> {
                // Example: start(2, l) before preparation stores this listener. When page 2
                // prepares, the flag turns true, this call plays from 0 and reports the duration
                // to l, and then the entry is cleared. A second start call made before preparation
                // replaces the first listener.
                start(position, onStartListener);
                mOnPrepared[position] = null;
            };
        }
    }

    void reset(int position) {
        if (position < 0 || mLayouts.length <= position || mLayouts[position] == null
                || mLayouts[position].findViewById(R.id.story_multi_media_view) == null) {
            return;
        }

        // Dropping the pending start first stops a later preparation from playing a page that has
        // been reset.
        mOnPrepared[position] = null;

        MultiMediaView multiMediaView = mLayouts[position].findViewById(R.id.story_multi_media_view);
        multiMediaView.pause();
        multiMediaView.seekTo(0);
    }

    String getLocationIdOfItem(int position) {
        if (mStoryItems == null || position >= mStoryItems.size())
            return null;
        return mStoryItems.get(position).getLocationId();
    }

    /**
     * -1 marks a missing item, since the list may be null or the position may be past its end.
     */
    long getTimeStampOfItem(int position) {
        if (mStoryItems == null || position >= mStoryItems.size())
            return -1;
        return mStoryItems.get(position).getTimestamp();
    }

    /**
     * The callback field is nulled after it fires, so onFirstInstantiated runs at most once per
     * adapter.
     */
    private void notifyFirstInstantiated() {
        if (mInstantiatedCallback != null) {
            mInstantiatedCallback.onFirstInstantiated();
            mInstantiatedCallback = null;
        }
    }

    public interface OnInstantiatedCallback {

        void onFirstInstantiated();

    }

    public interface OnStartListener {

        void onStart(int durationMs);

    }

}
