/*
 * Uploads chat attachments and avatar images to Firebase Storage, and checks whether a room has
 * reached its hourly upload quota using records in the Realtime Database. Attachment files go
 * under an "attachment" folder beside the injected storage reference, and each carries custom
 * metadata for message, room and user. The quota check starts from the current user supplied by
 * UserManager. It then makes two database reads, one for the room's recent upload records and one
 * for its byte limit, and compares the summed bytes with that limit. Storage and database work is
 * subscribed on the io scheduler, and results are observed on the Android main thread.
 */
package nl.zalnefen.livelife.data.managers

import android.annotation.SuppressLint
import android.net.Uri

import com.google.firebase.database.DatabaseReference
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson

import durdinapps.rxfirebase2.RxFirebaseDatabase
import durdinapps.rxfirebase2.RxFirebaseStorage

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Objects

import javax.inject.Inject

import nl.zalnefen.android.base.firebase.mapper.Mapper
import nl.zalnefen.livelife.data.Constants
import nl.zalnefen.livelife.data.models.Attachment
import nl.zalnefen.livelife.data.models.UploadQuota
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager

class UploadManagerImpl @Inject
internal constructor(private val mStorageReference: StorageReference, private val databaseReference: DatabaseReference,
                     private val userManager: UserManager) : UploadManager {

    // Delegates with a null content type, so this method never sets a content type in the
    // metadata.
    override fun uploadAttachment(attachment: Attachment): Completable {
        return uploadAttachment(attachment, null)

    }

    @SuppressLint("checkResult")
    override fun uploadAttachment(attachment: Attachment, contentType: String?): Completable {
        // The Completable completes as soon as the upload is subscribed inside fromAction, not
        // when the transfer finishes; upload errors are only printed and never reach the caller.
        return Single.fromCallable {
            // The path is parent/attachment/<messageId>/<timestamp>. requireNonNull throws when
            // the injected reference has no parent, and fromCallable turns that into an error of
            // the returned Completable.
            val reference = Objects.requireNonNull(mStorageReference.parent)!!
                    .child(ATTACHMENT_KEY).child(attachment.messageId).child(attachment.timestamp)

            val metadataBuilder = StorageMetadata.Builder()
                    .setCustomMetadata(MESSAGE_ID_KEY, attachment.messageId)
                    .setCustomMetadata(ROOM_ID_KEY, attachment.roomId)
                    .setCustomMetadata(USER_ID_KEY, attachment.currentUserId)

            val shouldAddToStory = attachment.shouldAddToStory
            // Story uploads add a flag, plus the user's Facebook friend ids written as one JSON
            // string, because custom metadata values are strings.
            if (shouldAddToStory)
            {
                metadataBuilder.setCustomMetadata(IS_STORY_KEY, "true")
                metadataBuilder.setCustomMetadata(FRIENDS_KEY, Gson().toJson(SharedPreferencesManager.getFacebookFriendsUserIds()))
            }

            contentType?.let {
                metadataBuilder.setContentType(it)
            }

            val metadata = metadataBuilder.build()

            RxFirebaseStorage.putFile(reference, attachment.mediaUri, metadata)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable { uploadTask -> Completable.fromAction { uploadTask.subscribe({ }, { error -> error.printStackTrace() }) } }
    }

    @SuppressLint("checkResult")
    override fun uploadAvatarPicture(userId: String, imageUri: Uri): Completable {
        // Avatars go under <userId> below the reference itself, and the current epoch millis names
        // the file, so each upload creates a new object; this Completable completes when the
        // upload finishes.
        val metadata = StorageMetadata.Builder()
                .setCustomMetadata(USER_ID_KEY, userId)
                .build()

        return RxFirebaseStorage.putFile(mStorageReference.child(userId).child(System.currentTimeMillis().toString()), imageUri, metadata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).ignoreElement()
    }

    override fun isUploadQuotaReached(): Single<Boolean> {
        // These locals are captured and mutated by the lambdas below, so later steps can reuse the
        // room id and the byte total; each call gets fresh ones.
        var bytesUploadedLastHour: Long = 0
        var roomId: String? = null
        return userManager.getMyFlowableUser()
                .firstElement()
                .flatMapSingle { user ->
                    roomId = user.roomId
                    // Only the first user emission is used; a null roomId throws here, and the
                    // final onErrorReturn turns that into false.
                    fetchLastHourUploadQuotas(roomId!!)
                }
                .flatMap {
                    // Sums uploadedBytes from the last hour. For example, 3000000 and 2500000 give
                    // 5500000, which against a limit of 5000000 yields true; a total exactly equal
                    // to the limit also counts as reached.
                    for (quota in it) {
                        bytesUploadedLastHour += quota.uploadedBytes!!
                    }
                    Single.just(bytesUploadedLastHour)
                }
                .flatMap {
                    // get quota per hour for current room
                    fetchUploadQuotaLimit(roomId!!)
                }
                .flatMap { Single.just(bytesUploadedLastHour >= it) }
                .doOnError { error -> error.printStackTrace() }
                .onErrorReturn { false }
    }

    // Reads <roomId>/uploadQuotaLimit once; a missing value or a read error falls back to
    // Constants.DEFAULT_UPLOAD_QUOTA_PER_HOUR.
    private fun fetchUploadQuotaLimit(roomId: String): Single<Long> {
        return RxFirebaseDatabase.observeSingleValueEvent(databaseReference.child(roomId)
                .child("uploadQuotaLimit"), Mapper.of(Long::class.java))
                .doOnError { error -> error.printStackTrace() }
                .onErrorReturnItem(Constants.DEFAULT_UPLOAD_QUOTA_PER_HOUR)
                .defaultIfEmpty(Constants.DEFAULT_UPLOAD_QUOTA_PER_HOUR)
                .toSingle()
    }

    private fun fetchLastHourUploadQuotas(locationId: String): Single<List<UploadQuota>> {
        // Holds the current epoch millis. The filter subtracts 3600000 ms and keeps only records
        // strictly newer than that; a read failure yields an empty list, so the summed total
        // becomes 0.
        val timeLastHour = System.currentTimeMillis()


        return RxFirebaseDatabase
                .observeSingleValueEvent(databaseReference.child(locationId).child("uploadQuota"), Mapper.listOf(UploadQuota::class.java))
                .flatMapSingle { quotas: List<UploadQuota> ->
                    Flowable.fromIterable(quotas)
                            .filter { quota -> quota.timeStamp > timeLastHour - 60 * 60 * 1000 }
                            .toList()
                }
                .doOnError { error -> error.printStackTrace() }
                .onErrorReturn { emptyList() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    // Keys for the custom metadata on uploaded files; the story and friends keys are written only
    // for story attachments.
    companion object {
        private val ATTACHMENT_KEY = "attachment"
        private val MESSAGE_ID_KEY = "mId"
        private val ROOM_ID_KEY = "rId"
        private val USER_ID_KEY = "uId"
        private val IS_STORY_KEY = "isStory"
        private val FRIENDS_KEY = "facebookFriends"
    }
}
