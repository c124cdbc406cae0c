/*
 * Hosts a camera screen that runs one PictureState at a time and returns the captured file to the
 * caller. The caller must supply an output path extra, which every state reuses. Each state swaps
 * its own view into the state container through setState and then hands over to the next state:
 * taking a picture, conversion, preview, or video recording. A confirmed photo or video ends the
 * activity with RESULT_OK and an intent carrying the file and its media type.
 */
package nl.zalnefen.livelife.ui.picture;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.CameraView;

import java.io.File;

import nl.zalnefen.livelife.R;

import timber.log.Timber;

public class CaptureImageActivity extends AppCompatActivity {
    public static final String OUTPUT_ABSOLUTE_FILE_PATH = "OUTPUT_ABSOLUTE_FILE_PATH";
    public static final String KEY_MEDIA_TYPE = "KEY_MEDIA_TYPE";

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    /**
     * Only RecordVideoState sets this, when the camera reports it opened, so a later recording
     * state can start its timer without waiting for that callback.
     */
    protected boolean mCameraOpened;
    private CameraView mCameraView;

    private PictureState mState;

    private ViewGroup mStateContainer;
    private static final String TAG = "CaptureImageActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_capture_image);
        // Without the output path there is nowhere to write, so the activity closes without
        // setting a result.
        if (getIntent() == null || !getIntent().hasExtra(OUTPUT_ABSOLUTE_FILE_PATH)) {
            Timber.tag(TAG).e("Output file path is not passed");
            finish();
            return;
        }
        mStateContainer = findViewById(R.id.activity_capture_image_state_content);
        mCameraView = findViewById(R.id.activity_capture_image_camera);

        setState(new TakePictureState(this, getIntent().getStringExtra(OUTPUT_ABSOLUTE_FILE_PATH)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCameraView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCameraView.stop();
    }

    @Override
    protected void onDestroy() {
        if (mCameraView != null)
            mCameraView.destroy();

        super.onDestroy();
    }

    public CameraView getCameraView() {
        return mCameraView;
    }

    public void setState(final PictureState state) {
        mState = state;

        // The old view is removed and the new one added before start, because states look up their
        // controls through the activity's findViewById and would find nothing earlier.
        mStateContainer.removeAllViews();
        mStateContainer.addView(mState.getView(mStateContainer));

        mState.start();
    }

    public ViewGroup getStateContainer() {
        return mStateContainer;
    }

    public void onConfirmedMedia(final File file, final int mediaType) {
        final Intent resultIntent = new Intent();
        resultIntent.putExtra(OUTPUT_ABSOLUTE_FILE_PATH, file.getAbsoluteFile());
        resultIntent.putExtra(KEY_MEDIA_TYPE, mediaType);
        setResult(RESULT_OK, resultIntent);

        finish();
    }
}
