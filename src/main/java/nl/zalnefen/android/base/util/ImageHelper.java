package nl.zalnefen.android.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * ImageHelper
 */
public class ImageHelper {

    private final Context mContext;

    public ImageHelper(Context context) {
        mContext = context;
    }

    /**
     * Decode an image Uri with a fixed orientation (according to EXIF)
     *
     * @param imageUri where the image is located
     * @return a single that emits a bitmap with fixed orientation
     */
    public Single<Bitmap> decodeBitmapWithFixedOrientation(final Uri imageUri) throws FileNotFoundException {
        // A missing file throws here when the method is called, not through the Single. The opened
        // stream is always closed when the Single finishes.
        return decodeBitmapWithFixedOrientation(mContext.getContentResolver().openInputStream(imageUri), true);
    }

    /**
     * Decode an image input stream with a fixed orientation (according to EXIF) and close the stream after the image has been decoded.
     *
     * @param inputStream to read bitmap from
     * @return a single that emits a bitmap with fixed orientation
     */
    public Single<Bitmap> decodeBitmapWithFixedOrientation(final InputStream inputStream) {
        // Same as passing true: the stream is closed when the Single terminates or is disposed.
        return decodeBitmapWithFixedOrientation(inputStream, true);
    }

    /**
     * Decode an image input stream with a fixed orientation (according to EXIF)
     *
     * @param inputStream to read bitmap from
     * @param autoCloseInputStream automatically closes the input stream when done
     * @return a single that emits a bitmap with fixed orientation
     */
    public Single<Bitmap> decodeBitmapWithFixedOrientation(final InputStream inputStream, boolean autoCloseInputStream) {
        // Steps run in order: the orientation is read, then the bitmap is decoded and a rotated
        // copy is made. The decoded bitmap is recycled once the copy fails or succeeds as a new bitmap. All work
        // runs on the computation scheduler and results arrive on the main thread.
        final InputStream bufferedStream = new BufferedInputStream(inputStream);
        bufferedStream.mark(Integer.MAX_VALUE);
        Single<Bitmap> single = getExifOrientation(bufferedStream)
                .flatMap(exifOrientation -> {
                    bufferedStream.reset();
                    return decodeBitmap(bufferedStream)
                                .flatMap(bitmap -> rotatedCopyOf(bitmap, exifOrientation)
                                        .doOnSuccess(rotated -> { if (rotated != bitmap) bitmap.recycle(); })
                                        .doOnError(error -> bitmap.recycle())
                                        .doOnDispose(bitmap::recycle)
                                );
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());

        // doFinally closes the stream on success, error and disposal. With false the caller owns
        // the stream and must close it.
        if (autoCloseInputStream) {
            single = single.doFinally(inputStream::close);
        }

        return single;
    }

    /**
     * Get the EXIF Orientation based on the image input stream
     *
     * @param inputStream to get EXIF orientation rotation info from
     * @return a single that emits a rotation Int to rotate the Bitmap.
     */
    public Single<Integer> getExifOrientation(final InputStream inputStream) {
        // Nothing is read until subscription, because fromCallable defers the work.
        return Single.fromCallable(() -> {
            ExifInterface exifInterface = new ExifInterface(inputStream);
            // Only the three plain rotations are mapped. Undefined, normal, flipped and transposed
            // values all give 0, which means no rotation.
            switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Create a Bitmap out of an image input stream
     *
     * @param inputStream to read bitmap from
     * @return a single which emits the Bitmap
     */
    public Single<Bitmap> decodeBitmap(final InputStream inputStream) {
        // If the stream cannot be decoded, BitmapFactory returns null and the Single fails instead
        // of emitting.
        return Single.fromCallable(() -> BitmapFactory.decodeStream(inputStream))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Rotate a Bitmap with degrees
     *
     * @param originalBitmap to rotate
     * @param rotation       in degrees
     * @return a single which emits the rotated Bitmap
     */
    @SuppressWarnings("SameParameterValue")
    public Single<Bitmap> rotatedCopyOf(final Bitmap originalBitmap, final int rotation) {
        // The result is a new bitmap and the original is left as is. For example, 90 degrees on a
        // 400x300 bitmap gives 300x400. Filtering is off, since quarter turns map pixels one to
        // one.
        return Single.fromCallable(() -> {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            return Bitmap.createBitmap(
                    originalBitmap,
                    0,
                    0,
                    originalBitmap.getWidth(),
                    originalBitmap.getHeight(),
                    matrix,
                    false);
        })

                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
