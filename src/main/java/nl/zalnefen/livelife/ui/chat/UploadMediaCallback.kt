package nl.zalnefen.livelife.ui.chat

import nl.zalnefen.livelife.data.models.Attachment

/**
 * Interface used for callback for uploading media (image, gif, video, ...) from the chat
 */
interface UploadMediaCallback {

    /**
     * @param attachment file to upload
     */
    fun upload(attachment: Attachment, mediaType: String)
}
