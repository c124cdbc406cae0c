/*
 * Declares uploads of attachments, optionally with a content type, and of avatar images for a
 * user, plus a check whether the upload quota is reached.
 */
package nl.zalnefen.livelife.data.managers

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single
import nl.zalnefen.livelife.data.models.Attachment

interface UploadManager {

    fun uploadAttachment(attachment: Attachment): Completable

    fun uploadAttachment(attachment: Attachment, contentType: String?): Completable

    fun isUploadQuotaReached(): Single<Boolean>

    fun uploadAvatarPicture(userId: String, imageUri: Uri): Completable
}
