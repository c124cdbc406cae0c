/*
 * Drives the still-camera screen. A tap on the shutter captures a picture, a long press switches
 * the camera to video and enters RecordVideoState, and cancel closes the activity. The captured
 * bytes arrive in onPictureTaken and are handed to ConversionState for writing. Flash and lens
 * toggles keep their own flags and update the camera directly.
 */
package nl.zalnefen.livelife.ui.picture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.SessionType;

import nl.zalnefen.livelife.R;

public class TakePictureState extends PictureState {
    private boolean mIsFlashOn = false;
    /**
     * True means the back lens; each switch flips it.
     */
    private boolean mIsMainCamera = true;
    ImageView mFlashView;

    public TakePictureState(final CaptureImageActivity activity,
                            final String outputFilePath) {
        super(activity, outputFilePath);
    }

    @Override
    public void start() {
        mActivity.getCameraView().addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] picture) {
                mActivity.setState(new ConversionState(mActivity, mOutputFilePath, picture));
            }
        });

        mActivity.findViewById(R.id.activity_capture_image_take_picture)
                .setOnClickListener(view -> mActivity.getCameraView().capturePicture());

        mActivity.findViewById(R.id.activity_capture_image_take_picture)
                .setOnLongClickListener(view -> {
                    // The session type is switched before the recording state starts, since that
                    // state begins capture immediately in its start.
                    mActivity.getCameraView().setSessionType(SessionType.VIDEO);
                    mActivity.setState(new RecordVideoState(mActivity, mOutputFilePath));

                    return true;
                });

        mActivity.findViewById(R.id.photo_cancel).setOnClickListener(view -> mActivity.finish());

        mFlashView = (ImageView) mActivity.findViewById(R.id.photo_flash);

        // Flash is reset to off on every start, matching mIsFlashOn's initial false.
        mActivity.getCameraView().setFlash(Flash.OFF);
        mFlashView.setOnClickListener(view -> {
            mIsFlashOn = !mIsFlashOn;
            mActivity.getCameraView().setFlash(mIsFlashOn ? Flash.ON : Flash.OFF);
            mFlashView.setImageResource(mIsFlashOn ? R.drawable.icon_flash : R.drawable.icon_no_flash);
        });

        mActivity.findViewById(R.id.switch_camera).setOnClickListener(view -> {
            mIsMainCamera = !mIsMainCamera;
            // The flash control is hidden for the front lens and reappears on switching back to
            // the back lens.
            mFlashView.setVisibility(mIsMainCamera ? View.VISIBLE : View.INVISIBLE);
            mActivity.getCameraView().setFacing(mIsMainCamera ? Facing.BACK : Facing.FRONT);
        });
    }

    @Override
    public View getView(final ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_take_picture, null);
    }
}
