/*
 * Loads an image file referenced by a Uri, downsamples it, turns it upright using its EXIF
 * orientation tag, and can write the result back over the source file as JPEG.
 * createFixedRotationUri builds on createFixedRotationBitmap. That method finds the file through a
 * chain of path guesses, reads the orientation, and decodes a scaled bitmap through scaleBitmap
 * and calculateInSampleSize. Any rotation is handed to an AsyncTask wrapped in a Single. Decoding
 * runs on the computation scheduler and the file write on the io scheduler, and both Singles
 * deliver on the Android main thread.
 */
package nl.zalnefen.livelife.ui.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import nl.zalnefen.livelife.App;
import nl.zalnefen.livelife.data.utils.UrlUtilsKt;

public class BaseImageUtils
{
    /**
     * Application base context taken from the App singleton at construction, used for content
     * resolver queries and the Kotlin path helper.
     */
    private Context mContext;

    @Inject
    public BaseImageUtils()
    {
        mContext = App.getInstance().getBaseContext();
    }

    /**
     * Looks up the MediaStore DATA column for the Uri and returns that path parsed as a Uri. The
     * input is returned unchanged when the query gives no cursor, no row or a null path.
     * getColumnIndexOrThrow throws if the column is absent. Once a cursor exists, the finally
     * block closes it on every exit.
     */
    public Uri getRealPathFromUri(final Uri contentUri) {
        {
            String [] proj={MediaStore.Images.Media.DATA};
            Cursor cursor = mContext.getContentResolver().query( contentUri,
                    proj, // Which columns to return
                    null,       // WHERE clause; which rows to return (all rows)
                    null,       // WHERE clause selection arguments (none)
                    null); // Order-by clause (ascending by name)
            if (cursor == null) {
                return contentUri;
            }

            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (!cursor.moveToFirst()) {
                    return contentUri;
                }

                String path =  cursor.getString(column_index);
                if (path != null) {
                    return Uri.parse(path);
                }
            } finally {
                cursor.close();
            }
            return contentUri;
        }
    }

    /**
     * Overwrites the source file with the upright, downscaled bitmap as JPEG at quality 80, on the
     * io scheduler, and then emits the same Uri it was given. The bitmap is recycled after
     * compression, so it cannot be used after this step.
     */
    public Single<Uri> createFixedRotationUri(final Uri imageFilePath) {
        return createFixedRotationBitmap(imageFilePath).observeOn(Schedulers.io()).map(bitmap -> {
                // Tries the Uri's path component, then the whole Uri string, then the Kotlin
                // helper's real path, then this class's MediaStore lookup, and keeps the first
                // that exists. If none exists, the last candidate is still used.
                File fileToBeCompressed = new File(imageFilePath.getPath())
                ;
                if (!fileToBeCompressed.exists()) {
                    fileToBeCompressed = new File(imageFilePath.toString());
                }

                if (!fileToBeCompressed.exists()) {
                    fileToBeCompressed = new File(UrlUtilsKt.getRealPathFromUri(mContext, imageFilePath).getPath());
                }

                if (!fileToBeCompressed.exists()) {
                    fileToBeCompressed = new File(getRealPathFromUri(imageFilePath).getPath());
                }

                final FileOutputStream out = new FileOutputStream(fileToBeCompressed);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                bitmap.recycle();
                out.close();
            return imageFilePath;
        }).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Returns the image decoded at reduced size and rotated upright. The flatMap sends ROTATE_90,
     * ROTATE_180 and ROTATE_270 to rotateBitmap. Every other value, including undefined and the
     * flip variants, passes the bitmap through as it is.
     */
    @SuppressLint("CheckResult")
    public Single<Bitmap> createFixedRotationBitmap(@NonNull final Uri imageFilePath) {

        return Single.fromCallable(() -> {
            File fileToBeCompressed = new File(imageFilePath.getPath());

            if (!fileToBeCompressed.exists()) {
                fileToBeCompressed = new File(imageFilePath.toString());
            }

            if (!fileToBeCompressed.exists()) {
                fileToBeCompressed = new File(UrlUtilsKt.getRealPathFromUri(mContext, imageFilePath).getPath());
            }

            if (!fileToBeCompressed.exists()) {
                fileToBeCompressed = new File(getRealPathFromUri(imageFilePath).getPath());
            }
            final FileInputStream fileInputStream = new FileInputStream(fileToBeCompressed);

            // Orientation is read from its own stream, closed before decoding, because
            // BitmapFactory does not apply EXIF rotation. The ORIENTATION_UNDEFINED default falls
            // into the pass-through branch.
            int orientation = new ExifInterface(fileInputStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            fileInputStream.close();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            final Bitmap bitmap = scaleBitmap(fileToBeCompressed, 512, 512).get();
            return new Pair<>(orientation, bitmap);
        }).flatMap(orientationBitmapPair -> {
            switch (orientationBitmapPair.first) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return rotateBitmap(orientationBitmapPair.second, 90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return rotateBitmap(orientationBitmapPair.second, 180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return rotateBitmap(orientationBitmapPair.second, 270);
                default:
                    // return original bitmap if nothing to fix
                    return Single.just(orientationBitmapPair.second);
            }
            })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressLint("StaticFieldLeak")
    private Single<Bitmap> rotateBitmap(final Bitmap source, final float rotation) {
        return Single.create(emitter -> new RotateTask(source, rotation, emitter).execute());
    }

    /**
     * Rotates a bitmap with a Matrix in doInBackground. onPostExecute runs on the main thread and
     * emits the result unless the subscriber has disposed. An exception is logged and sent as
     * onError from the background thread.
     */
    private static class RotateTask extends AsyncTask<Void, Void, Bitmap> {
        private final float rotation;
        private final SingleEmitter<Bitmap> emitter;
        private final Bitmap source;

        public RotateTask(final Bitmap source, final float rotation, final SingleEmitter<Bitmap> emitter) {
            this.source = source;
            this.rotation = rotation;
            this.emitter = emitter;
        }

        @Override
        protected Bitmap doInBackground(final Void... voids) {
            Bitmap bitmap = null;
            try {
                final Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // The rotated copy is created with filtering on. For 90 and 270 its sides swap, so
                // a 750 by 1000 source becomes 1000 by 750.
                bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            } catch (Exception e) {
                e.printStackTrace();
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
            return bitmap;
        }

        protected void onPostExecute(final Bitmap result) {
            if (!emitter.isDisposed()) {
                emitter.onSuccess(result);
            }
        }
    }

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds, fills only outWidth and
     * outHeight. calculateInSampleSize turns those into a power-of-two sample size, and the second
     * pass decodes the pixels at that reduction. The parameters are the target size. The result
     * sits in a WeakReference, so the caller has to take a strong reference at once, as the get()
     * in createFixedRotationBitmap does.
     */
    private WeakReference<Bitmap> scaleBitmap(final File selectedImage, final int actualWidth, final int actualHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(selectedImage.getAbsolutePath(), options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return new WeakReference<>(BitmapFactory.decodeFile(selectedImage.getAbsolutePath(), options));
    }

    /**
     * Returns the largest power of two that keeps both decoded sides at least the requested size,
     * or 1 when either side already fits. Example: bounds of 3000 by 4000 against 512 by 512 give
     * halves of 1500 and 2000. The loop doubles 1 to 2 to 4 and stops because 2000/4 is 500, so
     * the decode is 750 by 1000.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int actualWidth, int actualHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > actualHeight || width > actualWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= actualHeight && (halfWidth / inSampleSize) >= actualWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns everything read. The stream is
     * left open for the caller.
     */
    private byte[] getBytesArrayFromInputStream(final InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }

        return byteBuffer.toByteArray();
    }
}
