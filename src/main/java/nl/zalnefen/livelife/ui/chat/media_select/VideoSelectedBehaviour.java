/*
 * Shows a picked video in an edit view, lets the user choose a trim range, and writes the result
 * to mTargetPath for upload. After the views are bound, afterViews resolves a file path from the
 * URI asynchronously and validates it. It then either reports a problem to the onError consumer or
 * fills the editor. applyAfterEdits trims or copies the file into mTargetPath and calls back its
 * AfterEditsFinishedListener, and send uploads whatever is at mTargetPath as video/mp4. The Rx
 * subscription is disposed when the view leaves the window.
 */
package nl.zalnefen.livelife.ui.chat.media_select;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Attachment;
import nl.zalnefen.livelife.ui.chat.UploadMediaCallback;
import nl.zalnefen.livelife.ui.utils.VideoUtils;
import nl.zalnefen.livelife.ui.video.EditVideoView;
import nl.zalnefen.livelife.ui.video.OnTrimVideoListener;
import nl.zalnefen.livelife.ui.video.TrimVideoUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.io.FileUtils;

import timber.log.Timber;

@EViewGroup(R.layout.view_video_selected)
public class VideoSelectedBehaviour extends FrameLayout implements IMediaSelectedBehaviour {
    private static final String TAG = VideoSelectedBehaviour.class.getSimpleName();
    @ViewById(R.id.view_video_selected_limited_video_description)
    TextView mLimitedVideoTextView;
    @ViewById(R.id.view_video_selected_edit_video)
    EditVideoView mEditVideoView;
    @ViewById(R.id.view_video_selected_loading)
    View mLoadingView;

    private final Uri mVideoPath;
    private final String mVideoName;
    private final String mTargetPath;
    private final Consumer<? super Throwable> mOnError;
    /**
     * File path resolved in afterViews; it stays null until that lookup succeeds, and
     * startCropping and the delete in onCompressStarted read it.
     */
    private String mCorrectVideoPath;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public VideoSelectedBehaviour(@NonNull Context context,
                                  Uri videoPath,
                                  String videoName,
                                  String targetPath,
                                  Consumer<? super Throwable> onError) {
        super(context);

        mVideoPath = videoPath;
        mVideoName = videoName;
        mTargetPath = targetPath;
        mOnError = onError;
    }

    @AfterViews
    void afterViews() {
        mLoadingView.setVisibility(View.VISIBLE);

        // Checks run in this order: empty resolved path, empty target path, a file larger than
        // 250,000,000 bytes, then a non-video mime type. Each failure reports to mOnError and
        // returns while the loading view stays visible, and errors from the lookup itself also go
        // to mOnError.
        mDisposables.add(VideoUtils.getVideoPath(getContext(), mVideoPath).subscribe(videoPath -> {
            mCorrectVideoPath = videoPath;
            if (TextUtils.isEmpty(videoPath)) {
                mOnError.accept(new IllegalArgumentException("No videoPath supplied to the EditVideoActivity"));
                return;
            }
            if (TextUtils.isEmpty(mTargetPath)) {
                mOnError.accept(new IllegalArgumentException("No targetPath supplied to EditVideoActivity"));
                return;
            }

            if (new File(videoPath).length() > 250000000) {
                mOnError.accept(new IllegalArgumentException("The video at videoPath is larger than 250MB"));
                return;
            }

            // Check the videoPath mime type
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(videoPath);
            String mimeType;
            // A path with no extension, such as "/storage/clip", is assumed to be a video, while
            // an unknown extension gives a null mime type and fails the check below.
            if (fileExtension == null || fileExtension.isEmpty()) {
                // Without an extension, assume it is a video
                mimeType = "video";
            } else {
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                mimeType = mime.getMimeTypeFromExtension(fileExtension);
            }

            if (mimeType == null || !mimeType.startsWith("video")) {
                mOnError.accept(new IllegalArgumentException("No video mimetype"));
                return;
            }


            boolean videoTooLong;
            try {
                // Videos longer than 15000 ms are still accepted; they only make the limit notice
                // visible. A duration failure whose message ends with the given suffix is reported
                // as a wrong mime type, and any other failure is passed on as is.
                videoTooLong = VideoUtils.getDurationMs(getContext(), videoPath) > 15000;
            } catch (Exception e) {
                if (e.getMessage().endsWith("0x80000000")) {
                    mOnError.accept(new IllegalArgumentException("No video mimetype"));
                } else {
                    mOnError.accept(e);
                }
                return;
            }

            mLimitedVideoTextView.setVisibility(videoTooLong ? View.VISIBLE : View.INVISIBLE);
            mEditVideoView.setData(videoPath);
            mLoadingView.setVisibility(View.GONE);
        }, mOnError));
    }

    /**
     * Cuts the source to the chosen range into mTargetPath, or copies it whole when the range is
     * effectively the full video; the listener gets the outcome either way.
     */
    private void startCropping(long minTimeMs, long maxTimeMs, OnTrimVideoListener listener) {
        File src = new File(mCorrectVideoPath);
        File dst = new File(mTargetPath);

        long totalDuration = VideoUtils.getDurationMs(getContext(), mCorrectVideoPath);

        if (maxTimeMs < minTimeMs) {
            listener.onError("Unexpected error: maxTimeMs was smaller than minTimeMs, which should never happen.");
            return;
        }

        // If the difference between the start and end is too small, some algorithms error. To ensure
        // this won't happen, we shift minTime and maxTime if necessary
        final long minDiff = 3000;
        // A range shorter than 3000 ms is widened, first by moving the start back and then by
        // pushing the end forward for whatever the start could not give, capped at the total
        // length. For min 1000, max 2500 and total 10000, diffNeeded is 1500, the start becomes 0
        // and supplies 1000, supDiff is 500, and the end becomes 3000. A 2000 ms video ends up as
        // 0 to 2000 and is copied.
        if (maxTimeMs - minTimeMs < minDiff) {
            long diffNeeded = minDiff - (maxTimeMs - minTimeMs);
            long shiftedMin = Math.max(0, minTimeMs - diffNeeded);
            // The part of the needed difference that could not be taken from the start
            long supDiff = diffNeeded - (minTimeMs - shiftedMin);
            minTimeMs = shiftedMin;
            maxTimeMs = Math.min(totalDuration, maxTimeMs + supDiff);

            // Check if the trimming is unnecessary.
            if (doesTrimmingMakeDifference(minTimeMs, maxTimeMs)) {
                TrimVideoUtils.startTrim(src, dst, minTimeMs, maxTimeMs, listener);
            } else {
                copySrcFileToDstAndReport(listener);
            }
        } else if (doesTrimmingMakeDifference(minTimeMs, maxTimeMs)) {
            TrimVideoUtils.startTrim(src, dst, minTimeMs, maxTimeMs, listener);
        } else {
            copySrcFileToDstAndReport(listener);
        }
    }

    /**
     * Trimming is skipped only when the start is 0 and the end is within 300 ms of the full
     * length; for a 10000 ms video, 0 to 9800 is copied while 0 to 9700 is trimmed.
     */
    private boolean doesTrimmingMakeDifference(long minTimeMs, long maxTimeMs) {
        long totalDuration = VideoUtils.getDurationMs(getContext(), mCorrectVideoPath);
        return minTimeMs != 0 || Math.abs(maxTimeMs - totalDuration) >= 300;
    }

    /**
     * Copies the untrimmed video to mTargetPath and reports the result or the failure to listener.
     */
    private void copySrcFileToDstAndReport(OnTrimVideoListener listener) {
        File dst = new File(mTargetPath);
        try {
            FileUtils.copyFile(new File(mCorrectVideoPath), dst);
        } catch (IOException e) {
            e.printStackTrace();
            listener.onError("Copying the video failed: " + e.getMessage());
            return;
        }
        listener.onResult(Uri.fromFile(dst));
    }

    @Override
    public void send(@Nullable String text, String replyType, @NonNull UploadMediaCallback uploadMediaCallback, boolean showBlurFaces, String blurType) {
        // Uploads the file at mTargetPath, which applyAfterEdits fills by trimming or copying,
        // with a fixed video/mp4 mime type and the name given at construction.
        Uri uri = Uri.fromFile(new File(mTargetPath));

        Attachment mediaMessageModel = new Attachment(uri, text, replyType, mVideoName, showBlurFaces, blurType);
        String mimeType = "video/mp4";

        uploadMediaCallback.upload(mediaMessageModel, mimeType);
    }

    @Override
    public void applyAfterEdits(AfterEditsFinishedListener listener) {
        mLoadingView.setVisibility(View.VISIBLE);

        // The editor's selected bounds go to startCropping, which may widen them before trimming.
        final long startTime = mEditVideoView.getStartTime();
        final long endTime = mEditVideoView.getEndTime();

        startCropping(startTime, endTime, new OnTrimVideoListener() {
            @Override
            public void onTrimStarted() {
                Timber.tag(TAG).d("onTrimStarted() called");
                mLoadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompressStarted() {
                Timber.tag(TAG).d("onCompressStarted() called");
                Toast.makeText(VideoSelectedBehaviour.this.getContext(), "Started compressing", Toast.LENGTH_SHORT).show();
                // The resolved source file is deleted once compression starts, so a later
                // startCropping call on the same path would have no source; a failed delete is
                // only logged.
                if (!new File(mCorrectVideoPath).delete()) {
                    Timber.tag("VideoSelectedBehaviour").d("Failed to delete file");
                }
            }

            @Override
            public void onCompressProgress(float percentage) {
                Timber.tag(TAG).d("onCompressProgress() called with: percentage = [" + percentage + "]");
                Toast.makeText(VideoSelectedBehaviour.this.getContext(), String.format(Locale.getDefault(), "progress: %.2f%%", percentage), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResult(Uri uri) {
                Timber.tag(TAG).d("onResult() called with: uri = [" + uri + "]");
                // Hides the loading view and passes the output URI on; on failure a generic toast
                // is shown and the caller receives onError without the message.
                mLoadingView.setVisibility(View.GONE);

                listener.finished(uri);
            }

            @Override
            public void cancelAction() {
                Timber.tag(TAG).d("cancelAction() called");
            }

            @Override
            public void onError(String message) {
                Toast.makeText(VideoSelectedBehaviour.this.getContext(), VideoSelectedBehaviour.this.getContext().getString(R.string.error_something_wrong_general), Toast.LENGTH_SHORT).show();
                Timber.tag(TAG).d("onError() called with: message = [" + message + "]");
                Timber.tag(TAG).e("Trimming failed: %s", message);
                mLoadingView.setVisibility(View.GONE);

                listener.onError();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes the pending path lookup so its callback no longer touches the views or mOnError
        // after detaching.
        mDisposables.dispose();
    }

    @Override
    public void beforeCancel() {
        //noop
    }

    @Override
    public View getBackgroundView(ViewGroup parent) {
        // The view itself serves as the background view, so the parent is unused.
        return this;
    }

    /**
     * Result of applyAfterEdits: finished receives the URI of the written file, and onError
     * carries no detail.
     */
    interface AfterEditsFinishedListener {
        void finished(Uri targetPath);

        void onError();
    }
}
