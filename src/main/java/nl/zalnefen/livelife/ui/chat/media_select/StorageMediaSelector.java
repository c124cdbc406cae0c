/*
 * Lets a chat screen take a photo, pick an image or a video from the gallery, or open poll
 * creation, and passes the chosen item to StorageMediaActivity for preview and sending.
 * startSelector checks permissions through a PermissionHelper. If they are missing, it shows two
 * explanation dialogs and then requests them, and onAllPermissionsGranted calls startSelector
 * again. Once permissions are granted, it builds four intents into mMediaIntents and shows a share
 * dialog whose callbacks launch them. The host activity must forward its activity results and
 * permission results to handleActivityResult and handlePermissionsResult, and call destroy to
 * clear the static listener that handleActivityResult sets on StorageMediaActivity.
 */
package nl.zalnefen.livelife.ui.chat.media_select;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.chat.ChatActivity;
import nl.zalnefen.livelife.ui.chat.reply.ReplyModel;
import nl.zalnefen.livelife.ui.newpoll.NewPollActivity_;
import nl.zalnefen.livelife.ui.picture.CaptureImageActivity;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;
import nl.zalnefen.livelife.ui.utils.PermissionHelper;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;

import timber.log.Timber;

public class StorageMediaSelector implements PermissionHelper.IPermissionHandler {
    private static final String TAG = StorageMediaSelector.class.getSimpleName();
    private static final int REQUEST_GALLERY_IMAGE = 1;
    private static final int REQUEST_GALLERY_VIDEO = 2;
    private static final int REQUEST_CAMERA = 3;
    private final BaseActivity mActivity;
    /**
     * Kept in the same order as mMediaIntents (camera, gallery image, gallery video), so the
     * dialog callback at index i launches mMediaIntents[i] with REQUEST_CODES[i] and
     * handleActivityResult can tell the results apart; the poll intent at index 3 has no code.
     */
    private final int[] REQUEST_CODES = new int[]{REQUEST_CAMERA, REQUEST_GALLERY_IMAGE, REQUEST_GALLERY_VIDEO};
    private PermissionHelper mPermissionHelper;
    private String mPermissionDenied;
    private Intent[] mMediaIntents;
    private Uri mSelectedImageUri;
    private BaseImageUtils mBaseImageUtils = new BaseImageUtils();
    /**
     * Set only by startSelectorForChat: mReplyModel is forwarded to StorageMediaActivity and
     * mLocationId to the poll intent, and both stay null if startSelector is called directly.
     */
    ReplyModel mReplyModel = null;
    String mLocationId;

    public StorageMediaSelector(final BaseActivity activity
    ) {
        mActivity = activity;
        initPermissionsHelper();
    }

    public void setPermissionDeniedString(final String message) {
        mPermissionDenied = message;
    }

    private void initPermissionsHelper() {
        // All four permissions go to one helper, and its arePermissionsGranted result decides
        // whether startSelector builds the intents or shows the explanation dialogs.
        final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        mPermissionHelper = new PermissionHelper(permissions, this);
        mPermissionHelper.setRequestCode(526);
    }

    /**
     * The callback order must match mMediaIntents; startSelector fills that array before showing
     * this dialog. The first three callbacks start for result with the matching code so the picked
     * item comes back through handleActivityResult, while the poll intent uses startActivity
     * because no result is read for it.
     */
    private CustomDialog createDialog() {
        return mActivity.getDialogFactory().createShareMediaDialog(
                (dialog -> {
                    mActivity.startActivityForResult(mMediaIntents[0], REQUEST_CODES[0]);
                    setMediaIntentTransition();
                    dialog.dismiss();
                }),
                (dialog -> {
                    mActivity.startActivityForResult(mMediaIntents[1], REQUEST_CODES[1]);
                    setMediaIntentTransition();
                    dialog.dismiss();
                }),
                (dialog -> {
                    mActivity.startActivityForResult(mMediaIntents[2], REQUEST_CODES[2]);
                    setMediaIntentTransition();
                    dialog.dismiss();
                }),
                (dialog -> {
                    mActivity.startActivity(mMediaIntents[3]);
                    setMediaIntentTransition();
                    dialog.dismiss();
                })
        );
    }

    private void setMediaIntentTransition() {
        mActivity.applySlideFadeTransitionAnimation();
    }

    /**
     * Stores the reply and location context before opening the selector, so later results and the
     * poll intent carry them.
     */
    public void startSelectorForChat(ReplyModel replyModel, String rLocationId) {
        mReplyModel = replyModel;
        mLocationId = rLocationId;
        startSelector();
    }

    public void startSelector() {
        if (mPermissionHelper.arePermissionsGranted()) {
            // Only createCameraIntent can throw here, when the temp file cannot be created; then
            // no dialog is shown and mMediaIntents keeps whatever it held before.
            try {
                final Intent cameraIntent = createCameraIntent();
                final Intent galleryImageIntent = createGalleryImageIntent();
                final Intent galleryVideoIntent = createGalleryVideoIntent();
                final Intent createPoll = createPoll();
                mMediaIntents = new Intent[]{cameraIntent, galleryImageIntent, galleryVideoIntent, createPoll};
            } catch (IOException ex) {
                ex.printStackTrace();
                return;
            }
            mActivity.showDialog(createDialog());
        } else {
            // The files explanation dialog leads to the audio explanation dialog, and the second
            // dialog's callback calls validate() to ask for the permissions; when the helper
            // reports them all granted, onAllPermissionsGranted re-enters this method.
            mActivity.showDialog(mActivity.getDialogFactory().createFilesPermissionExplanationDialog(mActivity, (dialog) -> {
                dialog.dismiss();
                mActivity.showDialog(mActivity.getDialogFactory().createAudioPermissionExplanationDialog(mActivity, (dialog1) -> {
                    //request permission
                    mPermissionHelper.validate();
                    dialog1.dismiss();
                }));
            }));
        }
    }

    private Intent createPoll() {
        return NewPollActivity_.intent(mActivity).locationId(mLocationId).get();
    }

    private Intent createGalleryImageIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    private Intent createGalleryVideoIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).setType("video/mp4");
    }

    private Intent createCameraIntent() throws IOException {
        // Creates an empty temp JPEG up front and passes its path to CaptureImageActivity under
        // OUTPUT_ABSOLUTE_FILE_PATH; a failure to create it throws IOException to startSelector.
        return new Intent(mActivity, CaptureImageActivity.class)
                .putExtra("OUTPUT_ABSOLUTE_FILE_PATH", File.createTempFile("tempImage", ".jpg").toURI().getPath());
    }

    @SuppressLint("CheckResult")
    public void handleActivityResult(int requestCode, int resultCode, Intent date) {
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored. The static
        // listener on StorageMediaActivity is set before the preview opens, so the preview can
        // report back to this chat.
        if (resultCode == Activity.RESULT_OK) {
            // Initialise listener here, the message is sent in the Chat
            StorageMediaActivity.mMessageSendingListener = getMessageSentListener();
            if (requestCode == REQUEST_GALLERY_IMAGE) {
                if (mActivity != null) {
                    mActivity.applyFadeInOutTransitionAnimation();
                }
                mSelectedImageUri = date.getData();
                // Re-encodes the picked image with its rotation fixed: the bitmap is written as
                // JPEG at quality 80 into a new temp file, and that file's URI is sent with media
                // type 0. If decoding fails, the error is logged wrapped in a RuntimeException and
                // the original gallery URI is sent instead, so the user still gets a preview.
                mBaseImageUtils.createFixedRotationBitmap(mSelectedImageUri).subscribe((bitmap) -> {
                    File file = File.createTempFile("tempImage", ".jpg");
                    FileOutputStream fOut = new FileOutputStream(file);
                    /*use JPEG to compress lossy the image format as we handle bitmaps*/
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
                    openStorageMediaActivity(Uri.fromFile(file), 0);
                    fOut.close();
                }, error -> {//fallback if error can not decode bitmap
                    Exception exception = new RuntimeException("Error in: " + TAG);
                    exception.addSuppressed(error);
                    Timber.tag(TAG).w(exception);
                    openStorageMediaActivity(mSelectedImageUri, 0);
                });
            } else if (requestCode == REQUEST_GALLERY_VIDEO) {
                // Gallery videos are passed on as picked, with media type 1.
                mSelectedImageUri = date.getData();
                openStorageMediaActivity(mSelectedImageUri, 1);
            } else if (requestCode == REQUEST_CAMERA && date != null && date.hasExtra("OUTPUT_ABSOLUTE_FILE_PATH") && date.hasExtra("KEY_MEDIA_TYPE")) {
                File file = (File) Objects.requireNonNull(date.getExtras()).get("OUTPUT_ABSOLUTE_FILE_PATH");
                int mediaType = date.getIntExtra("KEY_MEDIA_TYPE", 0);
                mSelectedImageUri = Uri.fromFile(file);
                openStorageMediaActivity(mSelectedImageUri, mediaType);
            }
        }
    }

    private void openStorageMediaActivity(Uri uri, int mediaType) {
        // The image name is the current time in milliseconds as a decimal string; the transition
        // is applied after the start call.
        StorageMediaActivity_.intent(mActivity).mImageUri(uri)
                .mImageName(String.valueOf(System.currentTimeMillis())).mMediaType(mediaType)
                .mReplyModel(mReplyModel)
                .start();
        mActivity.applyFadeInOutTransitionAnimation();
    }

    public void handlePermissionsResult(final int requestCode,
                                        @NonNull final String[] permissions,
                                        @NonNull final int[] grantResults) {
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void beforeRequestPermissions(final String[] permissions) {
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public void requestPermissions(final String[] permissions, final int requestCode) {
        // From API 23 the activity's own requestPermissions is called directly; older versions go
        // through ActivityCompat.
        if (Build.VERSION.SDK_INT >= 23) {
            mActivity.requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
        }
    }

    @Override
    public void onAllPermissionsGranted() {
        startSelector();
    }

    @Override
    public void onPermissionsDenied(final List<String> deniedPermissions) {
        // Both denial callbacks only show the optional message; nothing appears if
        // setPermissionDeniedString was never called.
        if (mPermissionDenied != null) {
            mActivity.showToast(mPermissionDenied);
        }
    }

    @Override
    public void onPermissionAlwaysDenied(final String deniedPermission) {
        if (mPermissionDenied != null) {
            mActivity.showToast(mPermissionDenied);
        }
    }


    /**
     * Bridges events from StorageMediaActivity back to the host. onMessageSent casts mActivity to
     * ChatActivity without a check, so it needs a ChatActivity host; the other two callbacks do
     * nothing for any other host.
     */
    private MessageSentListener getMessageSentListener() {
        return new MessageSentListener() {
            @Override
            public void onMessageSent() {
                ChatActivity chat = (ChatActivity) mActivity;
                chat.updateSendButtonState();
                chat.vibrateAndUpdateLayoutsAfterSendingMessage();
            }

            @Override
            public void onSendMessageCancelled() {
                if (mActivity instanceof ChatActivity) {
                    ((ChatActivity) mActivity).onSendMessageCancelled();
                }
            }

            @Override
            public void onMessageReadyForSending(String media, boolean isVideo, Uri loadableUri, int messageId) {
                if (mActivity instanceof ChatActivity) {
                    ((ChatActivity) mActivity).sendMediaMessage(media, isVideo, loadableUri, messageId);
                }
            }
        };
    }

    /**
     * Clears the static field so StorageMediaActivity no longer references this selector's
     * listener, which holds the host activity; call it when the host goes away.
     */
    public void destroy() {
        StorageMediaActivity.mMessageSendingListener = null;
    }

    public interface MessageSentListener {
        /**
         * message was sent
         */
        void onMessageSent();

        /**
         * sending was cancelled by user
         */
        void onSendMessageCancelled();

        /**
         * Hands the prepared media, whether it is a video, a loadable URI and a message id to the
         * chat, which sends it through sendMediaMessage.
         */
        void onMessageReadyForSending(String media, boolean isVideo, Uri loadableUri, int messageId);
    }


}
