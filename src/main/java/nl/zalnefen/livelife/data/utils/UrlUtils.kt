package nl.zalnefen.livelife.data.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * check if the current text (String) contains a url. Only works for
 * [https://,http:// ,www .].
 * If the string starts with www, then it does not allow things like [www No].
 */
private val urlPattern = Pattern.compile(
    "(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
            + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
            + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
    Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL
)

/**
 * Checks if the [text] can find an url
 */
fun containsUrl(text: String): Boolean {
    val matcher = urlPattern.matcher(text)
    return matcher.find()
}

/**
 * returns the first url if there is one, otherwise throws and exception.
 */
fun getFirstUrlFromText(text: String): String {
    val matcher = urlPattern.matcher(text) //get first previewUrl.

    if (matcher.find()) {
        //remove whitespaces
        return text.substring(matcher.start(1), matcher.end())
    } else {
        // Callers must check containsUrl first. Text without a match throws.
        throw IllegalStateException("this text doesnt contain a previewUrl! Check first with containsUrl. ")
    }
}

/**
 * @return list witch contains all the urls.
 */
fun getUrlsFromText(text: String): List<String> {
    val result = ArrayList<String>()
    val matcher = urlPattern.matcher(text)
    while (matcher.find()) {
        result.add(text.substring(matcher.start(1), matcher.end()))
    }

    // Text without any URL throws rather than returning an empty list.
    if (result.isEmpty()) {
        throw IllegalStateException(
            "this text doesnt contain a previewUrl! Check first with containsUrl. "
        )
    }

    return result
}

/** creates a Uri with a path to the file. It copies the media file to a temporary file on the device.
 */
fun getRealPathFromUri(context: Context, contentUri: Uri): Uri {
    try {
        // A null descriptor becomes a NullPointerException, which the catches below do not handle.
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(contentUri, "r")!!

        // use closes the descriptor even when returning from inside the block.
        parcelFileDescriptor.use { pfd ->
            val tempFile = File.createTempFile(
                "tempFileName",
                "." + MimeTypeMap.getFileExtensionFromUrl(contentUri.path)
            )
            val inputStream = FileInputStream(pfd.fileDescriptor)
            val outputStream = FileOutputStream(tempFile)
            outputStream.use {
                var read = 0
                val bytes = ByteArray(1024)

                // read returns -1 at the end of the stream, so the loop stops on any value of 0 or
                // less.
                while (inputStream.read(bytes).also { read = it } > 0) {
                    outputStream.write(bytes, 0, read)
                }

                outputStream.flush()
                inputStream.close()
            }

            return Uri.fromFile(tempFile)
        }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // If opening or copying fails, the original content Uri is returned instead of a file Uri.
    return contentUri
}

fun String.getStartWithHttpsIfSchemeMissing(): String {
    if (!this.startsWith("http", ignoreCase = true)) {
        return "https://" + this
    }
    return this
}
