/*
 * Downloads a remote file and then either shares it through the system share sheet or saves it and
 * reports the local path, and it also shares plain text and opens the app's store page. The public
 * entry points store the request in the instance fields, and DownloadMedia reads those fields on
 * its background thread and again in onPostExecute, which picks the next step from mAction.
 * Because of this, one request should finish before the next is started on the same instance, or
 * the later call's fields replace the earlier one's. Text sharing skips the download and builds
 * the intent at once.
 */
package nl.zalnefen.livelife.ui.utils.chat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import nl.zalnefen.livelife.ui.utils.PermissionCheckerKt;

import timber.log.Timber;

public class ShareHelper {
    private static final String TAG = "ShareHelper";
    private String mExternalURL;
    private String mMimeType;
    private String mExtension;
    /**
     * Either "share" or "download"; it picks the target folder in downloadFile and the step taken
     * after the download in onPostExecute.
     */
    private String mAction;
    private String mShareTitle;
    /**
     * "text" makes startShareIntent send plain text with no file, and any other value makes it
     * attach the downloaded file.
     */
    private String mContentType;
    private String mContentText;
    private Context mContext;

    public ShareHelper(Context context) {
        mContext = context;
    }

    /**
     * The file gets the ".gif" extension and goes down the "download" path, so with storage
     * permission it is saved in the public Downloads folder.
     */
    public void downloadExternalGifForAttachment(String externalURL, DownloadCallback mDownloadCallback) {
        downloadExternalFile(externalURL, "gif", mDownloadCallback);
    }

    /**
     * The share sheet opens only after the download succeeds. No callback is passed, so a failed
     * download is only printed and the user sees nothing.
     */
    public void shareMedia(String externalURL, String text, String mimeType, String extension, String title) {
        mContentType = "media";
        mContentText = text;
        mExternalURL = externalURL;
        mMimeType = mimeType;
        mExtension = extension;
        mAction = "share";
        mShareTitle = title;
        downloadFile(null);
    }

    /**
     * mMimeType and mExternalURL are not read here, because the "text" branch of startShareIntent
     * uses neither of them.
     */
    public void shareText(String text, String title) {
        mContentText = text;
        mContentType = "text";
        mShareTitle = title;
        startShareIntent();

    }

    /**
     * The authority must match a FileProvider declared for the app. Files outside that provider's
     * configured paths make getUriForFile throw IllegalArgumentException.
     */
    public Uri getUriForFile(File file) {
        return FileProvider.getUriForFile(mContext, "nl.zalnefen.livelife.fileProvider", file);
    }

    /**
     * Text shares call this with no argument, and media shares pass the downloaded file, which is
     * read as file[0].
     */
    private void startShareIntent(File... file) {
        // Start share intent
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, mContentText);
        if (mContentType.equals("text")) {
            intent.setType("text/plain");
        } else {
            Uri uri = getUriForFile(file[0]);
            intent.setType(mMimeType + "/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);

            // Without these grants the receiving app could not open the content URI, since the
            // file sits in private storage.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        mContext.startActivity(Intent.createChooser(intent, mShareTitle));
    }

    /**
     * Stores the request and starts the download, and the callback then receives the saved path or
     * the failure.
     */
    public void downloadExternalFile(String externalURL, String fileExtension, DownloadCallback callback) {
        mExternalURL = externalURL;
        mAction = "download";
        mExtension = fileExtension;
        downloadFile(callback);
    }

    /**
     * Asks the media scanner to index the file so gallery and file apps list it.
     */
    private void updateMedia(File file) {
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    private void downloadFile(DownloadCallback callback) {
        // The name is the current time in milliseconds plus the extension, so 123456789 ms and
        // "gif" give "123456789.gif".
        String fileName = System.currentTimeMillis() + ('.' + mExtension);

        File picturesFolder;
        // Shared files stay in private storage, because they are handed out through the
        // FileProvider URI. Downloads go to the public Downloads folder only when storage
        // permission is granted, and otherwise fall back to the same private folder.
        if (mAction.equals("share")) {
            picturesFolder = new File(mContext.getFilesDir(), "download");
        } else {
            if (PermissionCheckerKt.isExternalStoragePermissionGranted(mContext)) {
                picturesFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            } else {
                Log.e(TAG, "downloadFile: permission for downloading to external storage denied.");
                picturesFolder = new File(mContext.getFilesDir(), "download");
            }
        }

        if (!picturesFolder.exists()) {
            // mkdir creates only the last folder, which is enough because its parent is the app's
            // files directory.
            picturesFolder.mkdir();
        }

        String filePath = picturesFolder.getAbsolutePath() + "/" + fileName;

        // A single path argument makes doInBackground write to exactly this file instead of a temp
        // file.
        new DownloadMedia(callback).execute(filePath);
    }

    /**
     * Tries the store app's market scheme first and falls back to the web page when no app handles
     * it. NEW_TASK is set because mContext may not be an Activity.
     */
    public void openPlayStoreForPositiveFeedback() {
        String appPackageName = mContext.getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "PlayStore could not be found with market intent");
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Declared as an inner (non-static) class so it can read the outer request fields and call
     * startShareIntent and updateMedia.
     */
    public class DownloadMedia extends AsyncTask<String, Void, File> {
        DownloadCallback mDownloadCallback;

        public DownloadMedia(DownloadCallback callback) {
            mDownloadCallback = callback;
        }

        @Override
        protected File doInBackground(String... files) {
            File cacheDirectory = mContext.getCacheDir();
            File file;
            try {
                // One argument means an exact target path. Any other count makes a temp file in
                // the cache directory, and createTempFile needs a prefix of at least three
                // characters.
                if (files.length == 1) {
                    file = new File(files[0]);
                } else {
                    file = File.createTempFile(mMimeType, "." + mExtension, cacheDirectory);
                }

                try (InputStream in = new URL(mExternalURL).openStream()) {
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] bytes = new byte[4096];
                        Integer bytesReaded;
                        // Copies in 4096-byte chunks until read returns -1 at end of stream.
                        while ((bytesReaded = in.read(bytes)) != -1) {
                            out.write(bytes, 0, bytesReaded);
                        }
                        if (files.length != 1)
                            file.deleteOnExit();
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
                // Null is returned after the callback is notified, so onPostExecute treats it as
                // already handled.
                if (mDownloadCallback != null)
                    mDownloadCallback.onDownloadFailed();
                return null;
            }
            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            // Null means the download failed, and that failure was already reported in
            // doInBackground.
            if (file == null) return;
            switch (mAction) {
                case "share":
                    startShareIntent(file);
                    break;
                case "download":
                    onDownloadFinished(file, mDownloadCallback);
                    break;
                default:
                    onDownloadFinished(file, mDownloadCallback);
            }
        }


        /**
         * Scans the file first so it is indexed before the caller is told the path.
         */
        private void onDownloadFinished(File file, DownloadCallback downloadCallback) {
            updateMedia(file);

            if (downloadCallback != null) {
                downloadCallback.onDownloadComplete(file.getPath());
            }
        }
    }

    public interface DownloadCallback {
        void onDownloadComplete(String filePath);

        void onDownloadFailed();
    }
}
