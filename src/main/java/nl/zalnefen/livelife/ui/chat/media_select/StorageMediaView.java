/*
 * Callbacks a media preview view receives for message creation and upload results, including a
 * reached upload quota.
 */
package nl.zalnefen.livelife.ui.chat.media_select;

import nl.zalnefen.livelife.ui.base.BaseView;

public interface StorageMediaView extends BaseView {
    void onMessageReadyForSending(String s, boolean isVideo);

    void onCreateMessageFailure(String errorMessage);

    void onUploadSuccess();

    void onUploadError();

    void onUploadQuotaReached();
}
