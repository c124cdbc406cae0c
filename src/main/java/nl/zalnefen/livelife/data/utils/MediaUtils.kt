/*
 * Works out a MIME type for media. The Uri overload turns the Uri into a path, takes its file
 * extension and passes it to the string overload.
 */
package nl.zalnefen.livelife.data.utils

import android.net.Uri
import android.webkit.MimeTypeMap
import nl.zalnefen.livelife.ui.utils.BaseImageUtils

fun getMimeType(mediaUri: Uri?): String? {
    if (mediaUri == null) return null

    return getMimeType(
        MimeTypeMap.getFileExtensionFromUrl(
            BaseImageUtils().getRealPathFromUri(mediaUri).toString()
        )
    )
}

/**
 * Anything other than png, gif or mp4 (or their MIME forms), including null, falls back to
 * image/jpeg.
 */
fun getMimeType(extension: String?): String = when (extension) {
    "png", "image/png" -> {
        "image/png"
    }
    "gif", "image/gif" -> {
        "image/gif"
    }
    "mp4", "video/mp4" -> {
        "video/mp4"
    }
    else -> "image/jpeg"
}
