/*
 * Writes the captured picture bytes to the output path on a background thread. It then moves the
 * activity to the preview state with the written file, or closes the activity if writing failed.
 * ConvertToFileTask does the disk work in doInBackground and reports back through its listener in
 * onPostExecute, which runs on the main thread, so the state change happens there.
 */
package nl.zalnefen.livelife.ui.picture;

import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import nl.zalnefen.livelife.R;

public class ConversionState extends PictureState {
    private final byte[] mImage;

    public ConversionState(final CaptureImageActivity activity, final String outputFilePath, final byte[] image) {
        super(activity, outputFilePath);

        mImage = image;
    }

    @Override
    public void start() {
        new ConvertToFileTask(mImage,
                mOutputFilePath,
                file -> {
                    // A null file means the write threw an IOException; the activity finishes
                    // without a result.
                    if (file == null) {
                        mActivity.finish();
                        return;
                    }
                    mActivity.setState(new PictureTakenState(mActivity, mOutputFilePath, file));
                }).execute();
    }

    @Override
    public View getView(final ViewGroup parent) {
        // Inflated with no parent; setState attaches the view to the container itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_conversion_state, null);
    }

    private static class ConvertToFileTask extends AsyncTask<Void, Void, File> {
        private static final String TAG = "ConvertToFileTask";

        private interface IListener {
            void onConversionFinished(final File file);
        }

        private byte[] mImage;
        private final IListener mListener;
        private final String mFilePath;

        private ConvertToFileTask(final byte[] image, final String filePath, final IListener listener) {
            mImage = image;
            mListener = listener;
            mFilePath = filePath;
        }

        @Override
        protected File doInBackground(Void... voids) {
            File filePicture = new File(mFilePath);

            // The stream overwrites any existing file at the path and is closed by
            // try-with-resources on both success and failure.
            try (FileOutputStream fos = new FileOutputStream(filePicture)) {
                fos.write(mImage);
                return filePicture;
            } catch (IOException error) {
                Log.e(TAG, "doInBackground: ", error);
            }

            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            mListener.onConversionFinished(file);
        }
    }
}
