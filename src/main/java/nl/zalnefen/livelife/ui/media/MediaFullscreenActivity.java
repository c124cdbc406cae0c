package nl.zalnefen.livelife.ui.media;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.firebase.storage.StorageReference;

import java.util.List;

import javax.inject.Inject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.utils.PermissionHelper;
import nl.zalnefen.livelife.ui.utils.chat.ShareHelper;
import nl.zalnefen.livelife.ui.widgets.MultiMediaView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Shows one media item from its extras. mMediaItemType must be non-null, because initMedia calls
 * equals on it.
 */
@EActivity(R.layout.activity_media_fullscreen)
public class MediaFullscreenActivity extends BaseActivity<MediaFullscreenView, MediaFullscreenPresenter> implements
        MediaFullscreenView, PermissionHelper.IPermissionHandler, MultiMediaView.OnPlayClickListener {

    private static final String TAG = "MediaFullscreenActivity";

    /**
     * MultiMediaView which encapsulates the video and gif.
     */
    @ViewById(R.id.multi_media_view)
    MultiMediaView mMultiMediaView;

    /**
     * SeekBar to show the progress of the MediaItem.
     */
    @ViewById(R.id.media_content_seekbar)
    SeekBar mSeekbar;

    /**
     * LinearLayout which contains some stuff on top of the MediaItem.
     */
    @ViewById(R.id.media_overlay_layout)
    LinearLayout mOverlayLayout;

    /**
     * LinearLayout which contains stuff to show the progress of the MediaItem.
     */
    @ViewById(R.id.media_progress_layout)
    LinearLayout mMediaProgressBar;

    /**
     * ImageView which acts as a button to dis/enable playback.
     */
    @ViewById(R.id.media_footer_button_play)
    ImageView mFooterPlayButton;

    /**
     * Textview which shows the remaining time of the MediaItem in minutes:seconds.
     */
    @ViewById(R.id.media_progress_time_left)
    TextView mTimeLeftText;

    /**
     * Textview which shows the progress of the MediaItem in minutes:seconds.
     */
    @ViewById(R.id.media_progress_time_gone)
    TextView mTimeGoneText;

    /**
     * ImageView which acts as a button to download a MediaItem to the phone.
     */
    @ViewById(R.id.media_footer_button_download)
    ImageView mFooterDownloadButton;

    /**
     * ProgressBar which indicates that we are doing some background work.
     */
    @ViewById(2131362330)
    ProgressBar mLoading;

    /**
     * String extra representing the URL of the MediaItem.
     */
    @Extra
    public String mMediaItemURL;

    /**
     * String extra representing the type of the MediaItem.
     */
    @Extra
    public String mMediaItemType;

    /**
     * String extra representing the extension of the MediaItem.
     */
    @Extra
    public String mMediaItemExtension;

    @Inject
    StorageReference mStorageReference;

    /**
     * Used to update the media's progress bar.
     */
    private Runnable updateSeekTask = new Runnable() {
        @Override
        public void run() {
            if (mSeekbar != null) {
                mSeekbar.setProgress(mMultiMediaView.getCurrentPosition());
                formatVideoTime();
            }
            // The task reposts itself only while playing, so the loop stops by itself after a
            // pause or completion. It also hides the loading indicator once playback runs.
            if (mMultiMediaView.isPlaying()) {
                setLoading(false);
                updateSeekBar();
            }
        }

        private void formatVideoTime() {
            mVideoTimeGone = mMultiMediaView.getCurrentPosition();
            int timeLeft = mMultiMediaView.getDuration() - mVideoTimeGone;
            // The modulo drops whole hours. For example, 125000 ms left gives 2 minutes and 5
            // seconds, shown as "-2:05", and 3725000 ms shows the same.
            int timeLeftInMinutes = (timeLeft % (1000 * 60 * 60)) / (1000 * 60);
            int timeLeftInSeconds = (timeLeft % (1000 * 60 * 60)) % (1000 * 60) / 1000;
            int timeGoneInMinutes = (mVideoTimeGone % (1000 * 60 * 60)) / (1000 * 60);
            int timeGoneInSeconds = (mVideoTimeGone % (1000 * 60 * 60)) % (1000 * 60) / 1000;
            // Seconds below 10 get a leading zero, but minutes are never padded.
            String timeGoneText = "" + (timeGoneInMinutes) + ":" + (timeGoneInSeconds < 10 ? "0" : "") + (timeGoneInSeconds);
            String durationText = "-" + timeLeftInMinutes + ":" + (timeLeftInSeconds < 10 ? "0" : "") + timeLeftInSeconds;
            mTimeGoneText.setText(timeGoneText);
            mTimeLeftText.setText(durationText);
        }
    };

    /**
     * ShareHelper which has some useful share utilities.
     */
    private ShareHelper mShareHelper;

    /**
     * String containing the term for 'Share using'.
     */
    private String mShareTitle;

    /**
     * Whether the media is currently shown fullscreen, without the overlay.
     */
    private boolean mIsFullScreen;

    /**
     * Holder value for which button was last clicked.
     */
    private String mLastAction;

    private Integer stopPosition;
    private Integer mVideoTimeGone;
    PermissionHelper mPermissionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShareHelper = new ShareHelper(this);
    }

    @Override
    protected void onViewsInitialized() {
        initLanguageStrings();
        initPermissionHelper();
        initMedia();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMultiMediaView.pause(mMediaItemType);
        // stopPosition stays null until the first pause, so onResume does nothing before then.
        stopPosition = mMultiMediaView.getCurrentPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (stopPosition != null) {
            // This seeks back and always starts playback, even if the user had paused before
            // leaving.
            mMultiMediaView.seekTo(stopPosition);
            mMultiMediaView.start();
            updateSeekBar();
        }
    }

    /**
     * Initializes the LanguageStrings.
     */
    private void initLanguageStrings() {
        getPresenter().observeTranslatedString("shareUsing", (shareUsing) -> mShareTitle = shareUsing);
    }

    /**
     * Initializes the PermissionHelper, take care: we need a Storage WRITE and READ permission
     */
    private void initPermissionHelper() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        mPermissionHelper = new PermissionHelper(permissions, this);
    }

    /**
     * Initiates all the code to make the MediaViews work.
     */
    private void initMedia() {
        // Only the type "video/mp4" leaves the loading indicator as it is. Every other type hides
        // it here.
        if (!mMediaItemType.equals("video/mp4")) {
            setLoading(false);
        }
        mMultiMediaView.setMediaItemType(mMediaItemType);
        mMultiMediaView.setMediaItemUrl(mMediaItemURL);
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress from updateSeekTask also triggers this callback with fromUser false.
                // Seeking only for user drags keeps those updates from seeking playback.
                if (fromUser)
                    mMultiMediaView.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {

            }
        });

        // The seekbar max is the duration in the same millisecond unit as getCurrentPosition. The
        // listener removes itself, so only the first prepare starts playback automatically.
        mMultiMediaView.setOnPreparedListener((player) -> {
            mFooterPlayButton.setVisibility(View.VISIBLE);
            mSeekbar.setMax(mMultiMediaView.getDuration());
            enableDownloadButton(true);
            startVideo();
            mMultiMediaView.setOnPreparedListener(null);
        });
        mMultiMediaView.setOnCompletionListener((player) -> {

            mFooterPlayButton.setVisibility(View.VISIBLE);
            mFooterPlayButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_play));
            // Rewinding to 0 means the next play press shows the loading indicator again.
            player.seekTo(0);
            pauseVideo();
            showOverlayLayout(true);

        });

        // For the type "video", the play button and download stay off until the prepared listener
        // turns them on.
        if (mMultiMediaView.getMediaItemType().equals("video")) {
            mFooterPlayButton.setVisibility(View.GONE);
            mMediaProgressBar.setVisibility(View.VISIBLE);
            enableDownloadButton(false);
        }
        mMultiMediaView.initMedia();

        mMultiMediaView.setOnPlayListener(this);
    }

    /**
     * Listens to the onClick of the BackButton, go to previous activity.
     */
    @Override
    @Click(R.id.media_header_back_button)
    public void onBackButtonClicked() {
        onBackPressed();
    }

    /**
     * Listens to the onClick of the 'Play' ImageView.
     */
    @Click(R.id.media_footer_button_play)
    public void onFooterPlayClicked() {
        onPlayClicked();
    }

    /**
     * Listens to the onClick of the 'Share' ImageView.
     */
    @Click(R.id.media_footer_button_share)
    public void onShareClicked() {
        mLastAction = "share";
        // The type "gif" is shared with the mime type "image". Every other type is passed
        // unchanged.
        String mimeType = mMediaItemType.equals("gif") ? "image" : mMediaItemType;
        mShareHelper.shareMedia(mMediaItemURL, "", mimeType, mMediaItemExtension, mShareTitle);
    }

    /**
     * Listens to the onClick of the 'Download' ImageView.
     */
    @Click(R.id.media_footer_button_download)
    public void onDownloadClicked() {
        mLastAction = "download";
        if (mPermissionHelper.arePermissionsGranted()) {
            setLoading(true);
            // Download stays disabled while a download runs and is enabled again on both success
            // and failure.
            enableDownloadButton(false);
            ShareHelper.DownloadCallback downloadCallback = new ShareHelper.DownloadCallback() {
                @Override
                public void onDownloadComplete(String filePath) {
                    mLastAction = null;
                    setLoading(false);
                    enableDownloadButton(true);
                    showToast(getString(R.string.download_success), 0);
                }

                @Override
                public void onDownloadFailed() {
                    mLastAction = null;
                    // On failure, the views are updated through mLoading.post, so this runs on the
                    // UI thread. The success path updates the views directly.
                    mLoading.post(() -> {
                        setLoading(false);
                        enableDownloadButton(true);
                        showToast(getString(R.string.download_failed), 0);
                    });
                }
            };
            mShareHelper.downloadExternalFile(mMediaItemURL, mMediaItemExtension, downloadCallback);
        } else {
            // validate requests the permissions. When all are granted, onAllPermissionsGranted
            // calls this method again.
            showDialog(getDialogFactory().createDownloadPermissionExplanationDialog(MediaFullscreenActivity.this, dialog -> {
                mPermissionHelper.validate();
                dialog.dismiss();
            }));
        }
    }

    /**
     * Listens to the onClick of the MediaItem.
     */
    @Click(R.id.media_overlay_layout)
    public void onMediaClicked() {
        // mIsFullScreen is true exactly when the overlay is hidden, so passing it toggles the
        // overlay.
        showOverlayLayout(mIsFullScreen);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAllPermissionsGranted() {
        // mLastAction is still "download" here, so the download runs now that permission is
        // granted.
        onDownloadClicked();
    }

    @Override
    public void onPermissionsDenied(List<String> deniedPermissions) {
        showToast(getString(R.string.media_download_need_permission));
    }

    @Override
    public void onPermissionAlwaysDenied(String permissionName) {
        //We can only check for download or share, not both!
        switch (mLastAction) {
            case "share":
                showToast(getString(R.string.media_share_need_permission));
                break;
            case "download":
                showToast(getString(R.string.media_download_need_permission));
                break;
        }
        mLastAction = null;
    }

    @Override
    public void beforeRequestPermissions(String[] permissions) {
        //Currently we don't need this!
    }

    /**
     * Updates the SeekBar by posting this action 10 times per seconds.
     */
    private void updateSeekBar() {
        mSeekbar.postDelayed(updateSeekTask, 100);
    }

    /**
     * Enable the 'download'-ImageView
     *
     * @param enabled enabled
     */
    private void enableDownloadButton(boolean enabled) {
        mFooterDownloadButton.setEnabled(enabled);
    }

    /**
     * Shows or hides the OverlayLayout, the LinearLayout which contains some stuff on top of the MediaItem.
     *
     * @param show Whether we need to show(true)/hide(false) the OverlayLayout.
     */
    private void showOverlayLayout(boolean show) {
        if (show) {
            mOverlayLayout.setVisibility(View.VISIBLE);
            mIsFullScreen = false;
            // The two flags are always set and cleared as a pair, so the window never carries
            // both.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mOverlayLayout.setVisibility(View.GONE);
            mIsFullScreen = true;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        }
    }

    /**
     * Overwrite the OnBackPressed so that we get an appropriate transition of the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing 0 for both animations closes the activity without a transition.
        overridePendingTransition(0, 0);
    }

    public void onPlayClicked() {
        if (mMultiMediaView.isPlaying()) {
            pauseVideo();
        } else {
            // Position 0 means a fresh start or a replay after completion, so the indicator is
            // shown until updateSeekTask sees playback running.
            if (mMultiMediaView.getCurrentPosition() == 0) {
                setLoading(true);
            }
            startVideo();
        }
    }

    public void startVideo() {
        // updateSeekBar only posts the task, so the first update comes about 100 ms after start.
        updateSeekBar();
        mMultiMediaView.start();
        mFooterPlayButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_pause));
    }

    public void pauseVideo() {
        mMultiMediaView.pause(mMediaItemType);
        // This posts one more update so the seekbar shows the paused position. The task does not
        // repost itself while paused.
        updateSeekBar();
        mFooterPlayButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_play));
    }

    /**
     * Enables or disables the ProgressBar for this Activity.
     *
     * @param isLoading - whether the ProgressBar should be VISIBLE or GONE.
     */
    public void setLoading(boolean isLoading) {
        mLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlay(boolean play) {
        // The play argument is ignored, and every call toggles playback.
        onPlayClicked();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
