package nl.zalnefen.livelife.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Lets the user pick a picture from the gallery, the files or the camera.
 */
public class MediaSelectorUtils {

    private MediaSelectorUtils() {
        //Private constructor for a Utils class
    }

    /**
     * @param includeDocuments also offer the apps that open documents
     * @param includeCamera also offer taking a new photo
     */
    public static Intent getPickImageChooserIntent(Context context, String title, boolean includeDocuments, boolean includeCamera) {
        Intent pick = new Intent(includeDocuments ? Intent.ACTION_GET_CONTENT : Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        Intent chooser = Intent.createChooser(pick, title);
        if (includeCamera) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        return chooser;
    }

    /**
     * @return the picked picture; a camera photo (handed back as a bitmap) is saved in the cache first
     */
    @Nullable
    public static Uri getIntentImageUri(Context context, @Nullable Intent data) {
        if (data == null) {
            return null;
        }
        if (data.getData() != null) {
            return data.getData();
        }
        Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(photo instanceof Bitmap)) {
            return null;
        }
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
    }
}
