/*
 * Previews one picked media item, image or video, with a caption field, and sends it. The extras
 * choose an IMediaSelectedBehaviour, and its view fills the container. Send opens an add-to-story
 * dialog. Either answer disables sending and asks the presenter to check the upload quota, and the
 * presenter answers through onUploadQuotaReached or onMessageReadyForSending. The second hands
 * caption and URI to the static mMessageSendingListener; for video this happens only after
 * applyAfterEdits returns the processed URI.
 */
package nl.zalnefen.livelife.ui.chat.media_select;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.chat.reply.ReplyModel;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDoubleButtonView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_storage_media)
public class StorageMediaActivity extends BaseActivity<StorageMediaView, StorageMediaPresenter> implements StorageMediaView{
    @Extra
    public Uri mImageUri;
    @Extra
    public String mImageName;
    @Extra
    public int mMediaType;
    @Extra
    ReplyModel mReplyModel = null;
    @ViewById(R.id.activity_storage_media_container)
    ViewGroup mContainer;
    @ViewById(R.id.loading)
    ProgressBar mLoading;
    @ViewById(R.id.view_chat_cam_caption_input)
    EditText mCaptionEditText;
    @ViewById(R.id.view_chat_cam_send)
    ImageView mSendMessageButton;
    private IMediaSelectedBehaviour mBehaviour;
    private String mUploadQuotaReachedErrorMessage;
    /**
     * Static, so the caller can set it before starting the activity. Cancel, onDestroy and a
     * finished video send reset it to null.
     */
    public static StorageMediaSelector.MessageSentListener mMessageSendingListener;

    @Override
    protected void onViewsInitialized() {
        init();
        initFirebaseStrings();
    }

    private void init() {
        // Without a URI there is nothing to preview, so the activity closes.
        if (mImageUri != null) {
            try {
                mBehaviour = getBehaviour();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                showToast(e.getMessage());
                finish();
                return;
            }
            // An unknown media type, or a video whose temp file could not be created, gives null.
            if (mBehaviour == null) {
                finish();
                return;
            }
            View v = mBehaviour.getBackgroundView(mContainer);
            // The container is emptied first so that only the behaviour's view is shown.
            mContainer.removeAllViews();
            if (v != null) {
                mContainer.addView(v);
            }
        } else {
            finish();
        }
    }

    private void initFirebaseStrings() {
        // Caches the translated quota message. Until it arrives the field is null.
        getPresenter().observeTranslatedString("763quotaReached", message -> mUploadQuotaReachedErrorMessage = message);
    }

    private IMediaSelectedBehaviour getBehaviour() {
        // Type 0 builds an image behaviour and 1 a video behaviour; any other value gives null.
        switch (mMediaType) {
            case 0: // image
                return ImageSelectedBehaviour_.build(this, mImageUri, mImageName);
            case 1: // video
                try {
                    // Video gets the path of a new temp .mp4 for its cropped output, plus an error
                    // handler that shows a toast and closes the activity.
                    return VideoSelectedBehaviour_.build(this,
                            mImageUri,
                            mImageName,
                            Uri.fromFile(File.createTempFile("TempVideoCropped", ".mp4")).getPath(),
                            throwable -> {
                                throwable.printStackTrace();
                                showToast(throwable.getMessage());
                                finish();
                            });
                } catch (IOException e) {
                    e.printStackTrace();
                    finish();
                }
            default:
                return null;
        }
    }

    @Click(R.id.view_chat_cam_send)
    public void onSendClick() {
        showAddToStoryDialog();
    }

    private void showAddToStoryDialog(){
        DialogDoubleButtonView.ButtonClickListener addToStoryListener = new DialogDoubleButtonView.ButtonClickListener () {
            @Override
            public void onLeftButtonClick(CustomDialog dialog) {
                // The left button sends without adding to the story and the right button adds it;
                // both then show the loading spinner.
                sendMediaMessage(false);
                dialog.dismiss();
                setLoading(true);
            }

            @Override
            public void onRightButtonClick(CustomDialog dialog) {
                sendMediaMessage(true);
                dialog.dismiss();
                setLoading(true);
            }
        };
        showDialog(getDialogFactory().createAddToStoryDialog(addToStoryListener));
    }

    private void sendMediaMessage(boolean shouldAddToStory) {
        // An empty caption becomes a single space; anything else is trimmed, so "  hi " becomes
        // "hi" and "   " becomes "".
        String message = TextUtils.isEmpty(mCaptionEditText.getText()) ? " " : mCaptionEditText.getText().toString().trim();
        // The button stays disabled until onCreateMessageFailure or a video error turns it back
        // on.
        setSendingEnabled(false);
        getPresenter().checkIfUploadQuotaWasReached(message, shouldAddToStory);
    }

    @Click({R.id.view_chat_cam_close, R.id.activity_storage_media_close})
    public void cancel() {
        mBehaviour.beforeCancel();
        if (mMessageSendingListener != null) {
            mMessageSendingListener.onSendMessageCancelled();
            // The cancel is reported once, and then the shared listener is dropped.
            mMessageSendingListener = null;
        }
        finish();
    }

    @Override
    public void onUploadQuotaReached() {
        showErrorDialog(mUploadQuotaReachedErrorMessage);
    }

    @Override
    public void onUploadSuccess() {
        finish();
    }

    @Override
    public void onUploadError() {
        showToast(getString(R.string.upload_error), Toast.LENGTH_SHORT);
    }

    @Override
    public void onCreateMessageFailure(String message) {
        showToast(message);
        // After the failure, sending is enabled again so the user can retry.
        setSendingEnabled(true);
    }

    private void setSendingEnabled(boolean enabled) {
        // The button is white when enabled and uses the inactive send colour when disabled.
        mSendMessageButton.setColorFilter(getResources().getColor(enabled ? R.color.white : R.color.chat_sendbutton_inactive));
        mSendMessageButton.setEnabled(enabled);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static listener is dropped so a later instance does not inherit it.
        mMessageSendingListener = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyFadeSlideTransitionAnimation();
    }

    @Override
    public void onMessageReadyForSending(String caption, boolean shouldAddToStory) {
        setLoading(false);
        if (mMessageSendingListener != null) {
            // An image passes its original URI at once.
            if (mMediaType != 1) {
                mMessageSendingListener.onMessageReadyForSending(caption, shouldAddToStory, mImageUri, mMediaType);
                finish();
            } else {
                /* Only send a video after it has been processed (cropped) */
                mBehaviour.applyAfterEdits(new VideoSelectedBehaviour.AfterEditsFinishedListener() {
                    @Override
                    public void finished(Uri headerImageUri) {
                        if (mMessageSendingListener != null) {
                            mMessageSendingListener.onMessageReadyForSending(caption, shouldAddToStory, headerImageUri, mMediaType);
                        }
                        StorageMediaActivity.this.finish();
                        // The listener is dropped after delivery so the message cannot be sent
                        // twice.
                        mMessageSendingListener = null;
                    }

                    @Override
                    public void onError() {
                        // The activity stays open and sending is enabled again.
                        setSendingEnabled(true);
                    }
                });
            }
        }
    }

    void setLoading(boolean loading) {
        mLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
