/*
 * Records a video into the output path while the user keeps touching the screen, capped at fifteen
 * seconds. start registers a camera listener, sets the maximum duration, begins capture and
 * installs a touch handler on the state container. Lifting the finger, or the chronometer reaching
 * fifteen seconds, stops capture. When the camera delivers the video, it is moved to a temporary
 * file when possible and returned to the activity as a video.
 */
package nl.zalnefen.livelife.ui.picture;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;

import java.io.File;
import java.io.IOException;

import nl.zalnefen.livelife.R;

import timber.log.Timber;

public class RecordVideoState extends PictureState {
    private static final String TAG = "RecordVideoState";
    private static final boolean IS_LIMITED = true;
    private Chronometer mChronometer;

    public RecordVideoState(final CaptureImageActivity activity,
                            final String outputFilePath) {
        super(activity, outputFilePath);
    }

    @Override
    public void start() {
        mChronometer = mActivity.findViewById(R.id.record_video_timer);


        mActivity.getCameraView().addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(File video) {
                // Move the recording to a temporary file before handing it back
                try {
                    // If renaming fails or the temp file cannot be created, the original recording
                    // at the output path is returned instead.
                    File to = File.createTempFile("tempVideo", ".mp4");
                    if (!video.renameTo(to)) {
                        Timber.tag(TAG).d("failed to rename video");

                    } else {
                        video = to;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                mActivity.onConfirmedMedia(video, CaptureImageActivity.TYPE_VIDEO);
            }

            @Override
            public void onCameraOpened(CameraOptions options) {
                mActivity.mCameraOpened = true;
                setupAndStartTimer();
            }

        });

        if (IS_LIMITED) {
            mActivity.getCameraView().setVideoMaxDuration(15000);
        }

        mActivity.getCameraView().startCapturingVideo(new File(mOutputFilePath));

        mActivity.getStateContainer().setOnTouchListener((view, motionEvent) -> onTouchListener(view, motionEvent));

        // Covers the case where the camera opened before this listener was added; otherwise
        // onCameraOpened starts the timer.
        if (mActivity.mCameraOpened) {
            setupAndStartTimer();
        }

    }

    private boolean onTouchListener(View view, MotionEvent motionEvent) {
        // Only the finger lift stops recording; other events return false so they are left to
        // other handling.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            mActivity.getCameraView().stopCapturingVideo();
            mChronometer.stop();
            view.performClick();
            return true;
        } else {
            return false;
        }
    }

    private void setupAndStartTimer() {
        mChronometer.setOnChronometerTickListener(this::tickListener);
        mChronometer.start();
    }

    private void tickListener(Chronometer chronometer) {
        final long base = chronometer.getBase();
        // Counts from the chronometer base; e.g. with base 1000 ms the capture stops at the first
        // tick where elapsed realtime is 16000 ms or more.
        final long fifteenSeconds = 15 * 1000;

        if (SystemClock.elapsedRealtime() - base >= fifteenSeconds) {
            chronometer.stop();
            mActivity.getCameraView().stopCapturingVideo();
        }
    }

    @Override
    public View getView(final ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_record_video, null);
    }
}
