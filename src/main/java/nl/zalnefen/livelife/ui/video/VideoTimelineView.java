/*
 * Shows a video as a horizontal strip of square frame thumbnails. Setting a video path reads its
 * duration and installs a fresh adapter. Once the view has a width, it picks a frame size and a
 * time interval: either it scrolls at a preferred interval, or it fits a fixed count of frames
 * across the width. Frames are requested through Glide in index ranges, and only after every
 * request in a range reports ready are their millisecond timestamps added to the adapter.
 * Scrolling near the end requests the next range, while mIsLoadingMore keeps ranges from
 * overlapping.
 */
package nl.zalnefen.livelife.ui.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter;
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper;
import nl.zalnefen.livelife.ui.utils.VideoUtils;

public class VideoTimelineView extends RecyclerView {

    private static final String TAG = VideoTimelineView.class.getSimpleName();

    /**
     * The initial scroll-mode load covers this many screens of frames, capped by the video's total
     * frame count.
     */
    private static final int DEFAULT_PRELOAD_FACTOR = 3;

    /**
     * Frames that fit across the width; in scroll mode it is fractional, so part of a frame shows
     * at the edge.
     */
    private float mVisibleFrameAmount;

    private FrameAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Time between neighbouring items; item i shows the frame at i times this value, in
     * milliseconds.
     */
    private long mFrameIntervalMs;

    /**
     * Set when a range load starts and cleared once its frames are added, so scrolling does not
     * request the same range twice.
     */
    private boolean mIsLoadingMore;

    private String mVideoPath;
    private long mVideoDurationMs;

    private int mFrameSizePx;

    private Options mOptions;

    private ITimelineEventListener mListener;

    public VideoTimelineView(Context context) {
        super(context);
        init();

    }

    public VideoTimelineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Defaults are five frames with scrolling on, plus the five-second preferred interval from
        // Options' field default.
        mOptions = new Options().frameAmount(5).enableScroll(true);

        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        setLayoutManager(mLayoutManager);
    }

    /**
     * Options are read only when sizing runs, so replace them before setVideoPath if the view is
     * already measured.
     */
    public void setOptions(Options options) {
        mOptions = options;
    }

    public void setVideo(File file) {
        setVideoPath(file.getAbsolutePath());
    }

    public void setEventListener(ITimelineEventListener listener) {
        mListener = listener;
    }

    /**
     * A new adapter drops frames of any earlier video; the duration must be read before
     * loadFrames, because both sizing modes derive counts or intervals from it.
     */
    public void setVideoPath(String path) {
        mVideoPath = path;

        mAdapter = new FrameAdapter(mVideoPath);

        mVideoDurationMs = VideoUtils.getDurationMs(getContext(), mVideoPath);
        Log.i(TAG, "Duration ms = " + mVideoDurationMs);

        setAdapter(mAdapter);

        loadFrames();
    }

    private void loadFrames() {
        // Before the first layout the width is zero, so sizing waits for a layout pass with a
        // nonzero width and then removes the listener, so it runs only once.
        if (getMeasuredWidth() == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (getMeasuredWidth() != 0) {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        onMeasured(getMeasuredWidth() - getPaddingStart() - getPaddingEnd());
                    }
                }
            });
        } else {
            onMeasured(getMeasuredWidth() - getPaddingStart() - getPaddingEnd());
        }
    }

    private void onMeasured(int measuredWidth) {
        // load first set of frames based on available size of first view,
        // use that first image view size for other views and their thumbnails

        if (mOptions.mIsScrollEnabled && isScrollRequired()) {
            // display first frames, make it possible to scroll, calculate by preferred interval
            mVisibleFrameAmount = Math.max(1, mOptions.mFrameDisplayCount - 0.5f);
            // With a 1000 px width and five frames, 4.5 visible frames give (int)(1000 / 4.5) =
            // 222 px; preventCarousel gives 1000 / 5 = 200 px instead.
            mFrameSizePx = mOptions.mPreventCarousel ? measuredWidth / mOptions.mFrameDisplayCount : (int) Math.max(1, measuredWidth / mVisibleFrameAmount);
            mAdapter.setViewSize(mFrameSizePx);

            mFrameIntervalMs = mOptions.mPreferredFrameIntervalMs;

            int frameCount = getTotalFrameCount(mFrameIntervalMs, mVideoDurationMs);

            // A 60000 ms video at 5000 ms has 12 frames; five frames times a preload factor of 3
            // is 15, so all 12 load at once.
            loadFrames(0, Math.min(mOptions.mFrameDisplayCount * mOptions.mPreloadFactor, frameCount), mFrameIntervalMs, mFrameSizePx, mVideoPath, false, true);
        } else {
            // display all frames at once, do not make it possible to scroll, calculate by frame display count, and make sure they fit the screen
            mVisibleFrameAmount = mOptions.mFrameDisplayCount;
            // Rounding up keeps the fixed count within the video: a 12000 ms video with five
            // frames gives 2400 ms, with frames at 0 through 9600 ms.
            mFrameIntervalMs = (long) Math.ceil(mVideoDurationMs / (float) mOptions.mFrameDisplayCount);
            mFrameSizePx = measuredWidth / mOptions.mFrameDisplayCount;
            mAdapter.setViewSize(mFrameSizePx);

            loadFrames(0, mOptions.mFrameDisplayCount, mFrameIntervalMs, mFrameSizePx, mVideoPath, false, true);
        }
    }

    /**
     * A 60000 ms video at 5000 ms yields 12 frames, more than five, so scrolling is used; a 20000
     * ms video yields 4 and falls back to the fixed layout.
     */
    private boolean isScrollRequired() { // useless to have scroll on it if cannot infinitely scroll
        float screenFrameCount = mVideoDurationMs / (float) mOptions.mPreferredFrameIntervalMs;
        return screenFrameCount > mOptions.mFrameDisplayCount;
    }

    public int getFrameSizePx() {
        return mFrameSizePx;
    }

    public long getFrameIntervalMs() {
        return mFrameIntervalMs;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        int visibleItemCount = mLayoutManager.getChildCount();
        int totalItemCount = mLayoutManager.getItemCount();
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

        if (shouldLoadMore(visibleItemCount, firstVisibleItemPosition, totalItemCount)) {
            int fromIndex = totalItemCount;
            // Next range starts at the current item count and adds at most one screen, or fewer
            // near the end: 12 items with 2 frames left load indexes 12 and 13.
            int toIndex = totalItemCount + Math.min(getMoreContentAvailableCount(totalItemCount, mFrameIntervalMs, mVideoDurationMs), mOptions.mFrameDisplayCount);
            // hasDelay makes the finished frames be added through a posted main-thread message
            // rather than directly.
            loadFrames(fromIndex, toIndex, mFrameIntervalMs, mAdapter.mViewSize, mVideoPath, true, false);
        }
    }

    private void loadFrames(int fromIndex,
                            int toIndexExclusive,
                            long intervalMs,
                            @Nullable Integer viewSize,
                            String videoPath,
                            boolean hasDelay,
                            boolean isInitialLoad) {

        mIsLoadingMore = true;

        if (mListener != null) {
            mListener.onLoadingStarted(isInitialLoad);
        }

        Log.i(TAG, "Start loading frames " + fromIndex + " - " + (toIndexExclusive - 1));

        // A single array cell shared by all targets of this call counts completed frames; each
        // range load gets its own counter.
        final int[] frameIndex = new int[1];

        for (int i = fromIndex; i < toIndexExclusive; i++) {
            final long currentIndex = i;

            // Glide's frame option takes microseconds, so index times interval in milliseconds is
            // multiplied by 1000: index 3 at 5000 ms asks for 15000000 µs.
            RequestOptions requestOptions = new RequestOptions()
                    .frame(currentIndex * 1000 * intervalMs);

            // Without a known size the bitmap is fit inside; with one it is scaled to a square of
            // that size and center-cropped.
            requestOptions = viewSize == null ? requestOptions.fitCenter() : requestOptions.override(viewSize).centerCrop();

            RequestBuilder<Bitmap> builder = Glide
                    .with(getContext())
                    .asBitmap()
                    .load(Uri.fromFile(new File(videoPath)))
                    .apply(requestOptions);

            final int[] finalFrameIndex = frameIndex;
            builder.into(new SimpleIdTarget<Bitmap>(currentIndex, viewSize) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    // The bitmap itself is not kept here; the callback only counts arrivals, and
                    // the last one triggers adding the whole range.
                    finalFrameIndex[0] = finalFrameIndex[0] + 1;

                    if (finalFrameIndex[0] == toIndexExclusive - fromIndex) {
                        onFramesLoaded(fromIndex, toIndexExclusive, intervalMs, hasDelay, isInitialLoad);
                        Log.i(TAG, "Finished loading frames " + fromIndex + " - " + (toIndexExclusive - 1));
                    }
                }
            });
        }
    }

    private void onFramesLoaded(int fromIndex, int toIndexExclusive, long intervalMs, boolean postDelay, boolean isInitialLoad) {
        List<Long> timeStamps = getFrameTimeStamps(fromIndex, toIndexExclusive, intervalMs);
        // update dataset, just add
        addFrames(timeStamps, postDelay, isInitialLoad);
    }

    /**
     * Range 2 to 5 at 5000 ms yields 10000, 15000 and 20000, matching the times the frames were
     * requested at.
     */
    private List<Long> getFrameTimeStamps(int fromIndex, int toIndexExclusive, long intervalMs) {
        List<Long> timeStamps = new ArrayList<>();
        for (int i = fromIndex; i < toIndexExclusive; i++) {
            timeStamps.add(intervalMs * i);
        }
        return timeStamps;
    }

    private void addFrames(@NonNull List<Long> timeStamps, boolean postDelay, boolean isInitialLoad) {
        if (postDelay) {
            // The add runs as a separate main-looper message after the current callback returns.
            new Handler(Looper.getMainLooper()).post(() -> performAddFrames(timeStamps, isInitialLoad));
        } else {
            performAddFrames(timeStamps, isInitialLoad);
        }
    }

    private void performAddFrames(@NonNull List<Long> timeStamps, boolean isInitialLoad) {
        for (long timeStamp : timeStamps) {
            mAdapter.addItem(timeStamp);
        }

        // Cleared only after the items are in the adapter, so the next shouldLoadMore sees the new
        // item count.
        mIsLoadingMore = false;

        if (mListener != null) {
            mListener.onLoadingFinished(isInitialLoad);
        }
    }

    private boolean shouldLoadMore(int visibleItemCount, int firstVisibleItemPosition, int totalItemCount) {
        if (mIsLoadingMore) {
            return false;
        }

        // Near the end means the last visible position is within one screen of the last item: five
        // visible from position 7 of 15 gives 12 ≥ 10. A position of -1 (nothing laid out) and
        // lists shorter than a screen never trigger a load.
        boolean loadMore = visibleItemCount + firstVisibleItemPosition >= totalItemCount - mOptions.mFrameDisplayCount
                && firstVisibleItemPosition >= 0 && totalItemCount >= mOptions.mFrameDisplayCount;
        return loadMore && hasMoreContentAvailable(totalItemCount, mFrameIntervalMs, mVideoDurationMs);
    }

    private boolean hasMoreContentAvailable(int currentFrameCount, long intervalMs, long videoDuration) {
        int moreAvailableCount = getMoreContentAvailableCount(currentFrameCount, intervalMs, videoDuration);
        return moreAvailableCount > 0;
    }

    private int getTotalFrameCount(long intervalMs, long videoDuration) {
        return getMoreContentAvailableCount(0, intervalMs, videoDuration);
    }

    /**
     * Counts the intervals left, rounding up: 62000 ms at 5000 ms after 12 frames leaves 2000 ms,
     * so ceil(0.4) = 1 more frame at 60000 ms. An offset at or past the duration yields 0.
     */
    private int getMoreContentAvailableCount(int currentFrameCount, long intervalMs, long videoDuration) {
        long timeOffsetMs = currentFrameCount * intervalMs;
        Log.i(TAG, "Start time offset = " + timeOffsetMs + " adapterCount = " + currentFrameCount + " intervalMs " + intervalMs + " videoDurationMs " + videoDuration);

        if (timeOffsetMs < videoDuration) {
            long remainingTimeMs = videoDuration - timeOffsetMs;
            return (int) Math.ceil(remainingTimeMs / (float) intervalMs);
        }

        return 0;
    }

    public float getVisibleFrameAmount() {
        return mVisibleFrameAmount;
    }

    public long getOffsetMsByScroll() {
        // Scroll pixels are converted through the milliseconds per pixel of one frame: 300 px with
        // 200 px frames at 5000 ms gives 7500 ms.
        return Math.round(computeHorizontalScrollOffset() * (mFrameIntervalMs / (float) mFrameSizePx));
    }

    public long getVideoDurationMs() {
        return mVideoDurationMs;
    }

    private static class FrameAdapter extends BaseRecyclerViewAdapter<Long, FrameView> {

        private final String mFilePath;

        /**
         * Null until sizing runs; it is also passed to loadFrames on scroll so new requests use
         * the same square size.
         */
        private Integer mViewSize;

        private FrameAdapter(String filePath) {
            mFilePath = filePath;
        }

        public void setViewSize(int viewSize) {
            mViewSize = viewSize;
        }

        @Override
        protected FrameView onCreateItemView(ViewGroup parent, int viewType) {
            // Items are square at the computed size, or wrap their content while no size is set
            // yet.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    mViewSize == null ? ViewGroup.LayoutParams.WRAP_CONTENT : mViewSize,
                    mViewSize == null ? ViewGroup.LayoutParams.WRAP_CONTENT : mViewSize
            );

            FrameView view = FrameView_.build(parent.getContext(), mViewSize);
            view.setLayoutParams(lp);

            return view;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewWrapper<FrameView> holder, int position) {
            // Each item holds only a timestamp; the view gets it with the file path to show that
            // frame.
            holder.getView().bind(items.get(position), mFilePath);
        }
    }

    /**
     * Started and finished calls come in pairs per range load, with isInitialLoad true only for
     * the first range after sizing.
     */
    public interface ITimelineEventListener {
        void onLoadingStarted(boolean isInitialLoad);

        void onLoadingFinished(boolean isInitialLoad);
    }

    /**
     * Fluent settings read when the view is sized; a new instance has a frame count of zero until
     * frameAmount is called.
     */
    public static class Options {

        private boolean mPreventCarousel;
        private int mFrameDisplayCount;
        private long mPreferredFrameIntervalMs = 5 * 1000;
        private boolean mIsScrollEnabled = true;
        private int mPreloadFactor = DEFAULT_PRELOAD_FACTOR;

        public Options frameAmount(int frameAmount) {
            mFrameDisplayCount = frameAmount;
            return this;
        }

        public Options enableScroll(boolean enableScroll) {
            mIsScrollEnabled = enableScroll;
            return this;
        }

        public Options preferredFrameIntervalMs(long preferredFrameIntervalMs) {
            mPreferredFrameIntervalMs = preferredFrameIntervalMs;
            return this;
        }

        public Options preventCarousel() {
            mPreventCarousel = true;
            return this;
        }

        public Options preloadFactor(int preloadFactor) {
            mPreloadFactor = preloadFactor;
            return this;
        }
    }
}
