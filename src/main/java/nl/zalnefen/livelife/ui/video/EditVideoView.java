/*
 * Video trimming screen that combines a scrollable frame timeline, a crop range bar laid over it,
 * and a clipped preview player. The range bar is set up only after the timeline reports its first
 * frames loaded, because its scale comes from the timeline's frame size, visible frame count and
 * interval. Start and end are the thumb positions plus the timeline's scroll offset. After a thumb
 * release or a scroll, the preview is reset and reloaded with the new window. Dragging a thumb
 * against an edge scrolls the timeline, and a counter limits how often those scrolls reload the
 * preview.
 */
package nl.zalnefen.livelife.ui.video;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import nl.zalnefen.livelife.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_edit_video)
public class EditVideoView extends FrameLayout implements VideoTimelineView.ITimelineEventListener, RangeSeekBar.IReleaseChangeListener, OnPreparedListener, OnCompletionListener, RangeSeekBar.IEdgeDragListener {

    /**
     * The timeline shows five frames, preferably 5 s apart.
     */
    private final static int FRAME_AMOUNT = 5;
    private final static long FRAME_INTERVAL_MS = 5000;
    /**
     * Upper limit of 15 s on the selectable crop length.
     */
    private final static long MAX_CROPPED_DURATION_MS = 15000;
    /**
     * Edge-drag count at which the counter wraps back to zero, letting one scroll callback refresh
     * the preview.
     */
    private final static int REDRAWCOUNTER_EDGE_SCROLL = 25;
    /**
     * Timeline scroll step for each edge-drag event.
     */
    private final static int EDGE_SCROLL_PX = 30;

    @ViewById(R.id.view_edit_video_timeline)
    VideoTimelineView mVideoTimelineView;

    @ViewById(R.id.view_edit_video_timeline_loading_initial)
    View mLoadingInitialView;

    @ViewById(R.id.view_edit_video_timeline_loading_more)
    View mLoadingMoreView;

    @ViewById(R.id.view_edit_video_play)
    View mPlayButton;

    @ViewById(R.id.view_edit_video_preview_video)
    ClippedVideoView mPreviewVideoView;

    @ViewById(R.id.view_edit_video_seek_bar)
    CropRangeBar mCropRangeBar;

    private String mVideoPath;
    private long mStartTimeMs;
    private Long mEndTimeMs;

    /**
     * Counts edge-drag events. Scroll callbacks refresh the preview only while it is zero, and a
     * thumb release resets it.
     */
    private int mEdgeDragCount;

    public EditVideoView(@NonNull Context context) {
        super(context);
    }

    public EditVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EditVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @AfterViews
    protected void afterViews() {
        // Runs after the view fields are bound, so the listeners attach to the inflated views.
        mVideoTimelineView.setEventListener(this);
        mVideoTimelineView.setOptions(
                new VideoTimelineView.Options()
                        .frameAmount(FRAME_AMOUNT)
                        .preferredFrameIntervalMs(FRAME_INTERVAL_MS));
        mPreviewVideoView.setOnPreparedListener(this);
        mPreviewVideoView.setOnCompletionListener(this);

        mVideoTimelineView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (mEdgeDragCount == 0) {
                    // If we're edge scrolling, we prefer to perform action only once every X amount in
                    // order to prevent UI lag
                    calculateTimesMs();
                    applyClippingToPreview();
                }
            }
        });
    }

    @Override
    public void onLoadingStarted(boolean isInitial) {
        if (isInitial) {
            mLoadingInitialView.setVisibility(VISIBLE);
        } else {
            mLoadingMoreView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onLoadingFinished(boolean isInitial) {
        if (isInitial) {
            mLoadingInitialView.setVisibility(GONE);
            // The crop bar needs the timeline's frame size, counts and interval, which exist only
            // after the first load.
            initCropSeekBar();
        } else {
            mLoadingMoreView.setVisibility(GONE);
        }
    }

    private void initCropSeekBar() {
        // maxMs is the time the visible frames cover, capped by the video length. Example: 4.5
        // frames × 5000 ms = 22500, so a 10000 ms video gives 10000.
        long maxMs = Math.min(Math.round(mVideoTimelineView.getVisibleFrameAmount() * mVideoTimelineView.getFrameIntervalMs()), mVideoTimelineView.getVideoDurationMs());
        // The thumbs are as tall as a frame, and the selection spans at most min(maxMs, 15000) ms.
        mCropRangeBar.setData(mVideoTimelineView.getFrameSizePx(), mVideoTimelineView.getVisibleFrameAmount())
                .setLeftThumb(R.drawable.ic_thumb_left)
                .setRightThumb(R.drawable.ic_thumb_right)
                .setThumbHeight(mVideoTimelineView.getFrameSizePx())
                .setReleaseChangeListener(this)
                .setEdgeDragListener(this)
                .setMaxValue(maxMs)
                .setMaxDifference(Math.min(maxMs, MAX_CROPPED_DURATION_MS))
                .apply();
        mCropRangeBar.setVisibility(VISIBLE);
    }

    @Override
    public void onProgressChangeReleased(long left, long right) {
        // A release ends any edge drag, so the counter is cleared and scroll callbacks can refresh
        // the preview again.
        mEdgeDragCount = 0;
        calculateTimesMs();
        applyClippingToPreview();
    }

    private void calculateTimesMs() {
        this.mStartTimeMs = getStartTime();
        this.mEndTimeMs = getEndTime();
    }

    public long getStartTime() {
        // Thumb progress is relative to the visible window; adding the scroll offset gives the
        // position in the full video. Example: left 2000 at offset 10000 gives 12000.
        return mCropRangeBar.getLeftProgress() + mVideoTimelineView.getOffsetMsByScroll();
    }

    public long getEndTime() {
        // Capped at the video duration because the visible window can reach past the end.
        return Math.min(mVideoTimelineView.getVideoDurationMs(), mCropRangeBar.getRightProgress() + mVideoTimelineView.getOffsetMsByScroll());
    }

    private void applyClippingToPreview() {
        // Reset first because ClippedVideoView reads start and end only when setVideoPath builds
        // the source, so the times must be set before the path.
        mPreviewVideoView.reset();
        mPreviewVideoView.setStartTimeMs(getStartTime());
        mPreviewVideoView.setEndTimeMs(getEndTime());
        mPreviewVideoView.setVideoPath(mVideoPath);
    }

    public void setData(final String videoPath) {
        this.mVideoPath = videoPath;
        mVideoTimelineView.setVideoPath(videoPath);
        // No window has been set yet, so the preview uses start 0 and no end, which is the whole
        // video.
        mPreviewVideoView.setVideoPath(videoPath);
    }

    @SuppressWarnings("unused")
    @Click(R.id.view_edit_video_play)
    void onPlayClicked() {
        mPlayButton.setVisibility(GONE);
        mPreviewVideoView.start();
    }

    @SuppressWarnings("unused")
    @Click(R.id.view_edit_video_preview_video)
    void onVideoClicked() {
        mPlayButton.setVisibility(VISIBLE);
        mPreviewVideoView.pause();
    }

    @Override
    public void onPrepared() {
        mPlayButton.setVisibility(VISIBLE);
        // Seeking to the start time maps to position 0 of the clipped source.
        mPreviewVideoView.seekToStart();
    }

    @Override
    public void onCompletion() {
        // Reloads the same window after playback ends, so the clip can be played again.
        applyClippingToPreview();
    }

    @Override
    public void onEdgeDrag(boolean isLeft) {
        mEdgeDragCount++;
        // Example: on the 25th drag event the counter returns to 0, so the next scroll callback
        // passes the zero check and refreshes the preview.
        if (mEdgeDragCount == REDRAWCOUNTER_EDGE_SCROLL) {
            mEdgeDragCount = 0;
        }

        // The left thumb scrolls the timeline by +30 px and the right thumb by -30 px.
        mVideoTimelineView.scrollBy(isLeft ? EDGE_SCROLL_PX : -EDGE_SCROLL_PX, 0);
    }
}
