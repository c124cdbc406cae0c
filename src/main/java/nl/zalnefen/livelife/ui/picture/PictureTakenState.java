/*
 * Shows the written picture as a preview and lets the user retake or send it. Cancel returns to a
 * fresh TakePictureState with the same output path. Send passes the file through
 * BaseImageUtils.createFixedRotationUri on an IO thread and, back on the main thread, hands the
 * resulting file to the activity as an image.
 */
package nl.zalnefen.livelife.ui.picture;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;

import timber.log.Timber;

public class PictureTakenState extends PictureState {
    private BaseImageUtils mBaseImageUtils = new BaseImageUtils();
    private final File mFile;

    public PictureTakenState(final CaptureImageActivity activity, final String outputFilePath, final File file) {
        super(activity, outputFilePath);

        mFile = file;
    }

    @Override
    public void start() {
        // The view is found through the activity because setState has already attached it.
        ImageView imageView = mActivity.findViewById(R.id.view_picture_taken_picture);
        // Both caches are skipped; each retake rewrites the same output path, so a cached entry
        // could show an earlier picture.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        Glide.with(mActivity)
                .load(mFile)
                .apply(requestOptions)
                .into(imageView);

        mActivity.findViewById(R.id.view_picture_taken_cancel)
                .setOnClickListener(view -> mActivity.setState(new TakePictureState(mActivity, mOutputFilePath)));
        mActivity.findViewById(R.id.view_picture_taken_send)
                .setOnClickListener(view -> mBaseImageUtils.createFixedRotationUri(Uri.fromFile(mFile))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(uri -> mActivity.onConfirmedMedia(new File(uri.getPath()), CaptureImageActivity.TYPE_IMAGE),
                                throwable -> Timber.e(throwable)));
    }

    @Override
    public View getView(final ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_picture_taken, null);
    }
}
