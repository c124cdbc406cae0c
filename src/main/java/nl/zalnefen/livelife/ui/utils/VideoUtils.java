/*
 * Reads a video's duration through MediaMetadataRetriever and turns a video Uri into a file-system
 * path. getVideoPath picks a route by scheme. A content Uri is copied to a temporary .mp4 on an io
 * thread, and the copy's path is delivered on the main thread. Any other Uri is resolved at once
 * by a MediaStore query in getPath, which falls back to the Uri's own path.
 */
package nl.zalnefen.livelife.ui.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import lombok.SneakyThrows;
import org.apache.commons.io.IOUtils;

import timber.log.Timber;

public class VideoUtils {

    private static final String TAG = VideoUtils.class.getSimpleName();

    private VideoUtils() {
    }

    public static long getDurationMs(Context context, String path) {
        return getDurationMs(context, new File(path));
    }

    /**
     * Duration in milliseconds as the retriever reports it, or 0 when it has none. The retriever
     * is released on both return paths.
     */
    // The SDK the app builds against now declares IOException on release().
    @SneakyThrows
    public static long getDurationMs(Context context, File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // If the data source cannot be set, the retriever is released before the exception is
            // rethrown to the caller.
            retriever.setDataSource(context, Uri.fromFile(file));
        } catch (RuntimeException e) {
            retriever.release();
            throw e;
        }
        String out = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (out == null) {
            retriever.release();
            return 0;
        }
        retriever.release();
        // The retriever is already released here, so a non-numeric value throws
        // NumberFormatException without leaving it open.
        return Long.parseLong(out);
    }

    /**
     * Returns the MediaStore DATA column of the first row. A null cursor, a missing column, no
     * rows or a null value each fall back to uri.getPath().
     */
    public static String getPath(Context context, Uri uri) {
        String[] projection = { MediaStore.Video.Media.DATA };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    return uri.getPath();
                }
                String picturePath = cursor.getString(column_index);
                cursor.close();
                if (picturePath == null) {
                    return uri.getPath();
                } else {
                    return picturePath;
                }
            } catch (IllegalArgumentException e) {
                Timber.tag(TAG).e(e, "getPath: ");
                cursor.close();
            }
        }
        return uri.getPath();
    }

    public static Single<String> getVideoPath(Context context, Uri uri) {
        if (uri.getScheme().equals("content")) {
            return Single.fromCallable(() -> downloadVideo(context, uri))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        return Single.just(getPath(context, uri));
    }

    private static String downloadVideo(Context context, Uri uri) throws IOException {
        InputStream is = context.getContentResolver().openInputStream(uri);
        // createTempFile leaves an empty file behind. It is deleted, and FileOutputStream then
        // creates it again, so a failed delete is only logged.
        File dest = File.createTempFile("download", ".mp4");
        dest.getParentFile().mkdirs();
        if (!dest.delete()) {
            Timber.tag(TAG).d("failed to delete file");
        }
        // The nested finally blocks close the output stream and then the input stream even when
        // the copy throws; an IOException then reaches the Single as an error.
        try {
            FileOutputStream fos = new FileOutputStream(dest);
            try {
                IOUtils.copy(is, fos);
            } finally {
                fos.close();
            }
        } finally {
            is.close();
        }
        return dest.getPath();
    }
}
