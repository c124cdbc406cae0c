// Stand-in for CameraView 1.x (not served here): a camera is a device, so this view's "camera" pictures are plain frames.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * start() opens the camera (listeners hear onCameraOpened), capturePicture() hands the listeners a JPEG of the view's
 * size (a plain frame, lighter with the flash on), and a video session writes its file from startCapturingVideo(File)
 * until stopCapturingVideo() or the maximum duration, then hands it to onVideoTaken. There is no lens behind it, so
 * the video file holds no frames.
 */
public class CameraView extends FrameLayout {

    private static final String TAG = "CameraView";
    private static final int DEFAULT_WIDTH = 480;
    private static final int DEFAULT_HEIGHT = 640;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<CameraListener> mListeners = new ArrayList<>();
    private final Runnable mStopAtMaxDuration = this::stopCapturingVideo;

    private boolean mOpened;
    private Facing mFacing = Facing.BACK;
    private Flash mFlash = Flash.OFF;
    private SessionType mSessionType = SessionType.PICTURE;
    private int mVideoMaxDuration;
    private File mVideoFile;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No device is opened and no camera permission is checked, unlike the library; listeners only
     * hear onCameraOpened with an empty CameraOptions.
     */
    public void start() {
        if (mOpened) return;
        mOpened = true;
        final CameraOptions options = new CameraOptions();
        for (final CameraListener listener : new ArrayList<>(mListeners)) {
            mMainHandler.post(() -> listener.onCameraOpened(options));
        }
    }

    public void stop() {
        stopCapturingVideo();
        mOpened = false;
    }

    public void destroy() {
        stop();
        mListeners.clear();
        mMainHandler.removeCallbacksAndMessages(null);
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) mListeners.add(listener);
    }

    public void setFacing(Facing facing) {
        // Facing only changes the shade of capturePicture's frame here; no other camera is opened.
        mFacing = facing;
    }

    public void setFlash(Flash flash) {
        mFlash = flash;
    }

    public void setSessionType(SessionType sessionType) {
        if (mVideoFile != null) stopCapturingVideo();
        mSessionType = sessionType;
    }

    /** In milliseconds; 0 or less records until stopCapturingVideo(). */
    public void setVideoMaxDuration(int videoMaxDurationMillis) {
        mVideoMaxDuration = videoMaxDurationMillis;
    }

    public void capturePicture() {
        int width = getWidth() > 0 ? getWidth() : DEFAULT_WIDTH;
        int height = getHeight() > 0 ? getHeight() : DEFAULT_HEIGHT;
        // The picture is a flat colour of the view's size (480 by 640 before layout), lighter only
        // with flash ON on the back camera, where the library returns the lens image.
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawColor(mFlash == Flash.ON && mFacing == Facing.BACK ? Color.LTGRAY : Color.DKGRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        frame.recycle();
        final byte[] picture = jpeg.toByteArray();
        for (final CameraListener listener : new ArrayList<>(mListeners)) {
            mMainHandler.post(() -> listener.onPictureTaken(picture));
        }
    }

    public void startCapturingVideo(File file) {
        if (mSessionType != SessionType.VIDEO) {
            throw new IllegalStateException("startCapturingVideo needs the VIDEO session type");
        }
        if (mVideoFile != null) return;
        try {
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            // Only an empty file is created, and no frames are ever written to it, unlike the
            // library's recorded video.
            new FileOutputStream(file).close();
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
            return;
        }
        mVideoFile = file;
        if (mVideoMaxDuration > 0) mMainHandler.postDelayed(mStopAtMaxDuration, mVideoMaxDuration);
    }

    public void stopCapturingVideo() {
        if (mVideoFile == null) return;
        final File video = mVideoFile;
        mVideoFile = null;
        mMainHandler.removeCallbacks(mStopAtMaxDuration);
        for (final CameraListener listener : new ArrayList<>(mListeners)) {
            mMainHandler.post(() -> listener.onVideoTaken(video));
        }
    }
}
