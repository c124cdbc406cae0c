/*
 * Previews and sends a still image. AndroidAnnotations inflates view_image_selected and injects
 * mImageView, and afterViews then shows the image URI. send turns the image into a bitmap with
 * fixed rotation, writes it as a JPEG temp file, and passes an Attachment to the callback. The
 * pending work is dropped when the view leaves the window. Edits and cancel need no work for
 * images.
 */
package nl.zalnefen.livelife.ui.chat.media_select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Attachment;
import nl.zalnefen.livelife.ui.chat.UploadMediaCallback;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@SuppressLint("ViewConstructor")
@EViewGroup(R.layout.view_image_selected)
public class ImageSelectedBehaviour extends FrameLayout implements IMediaSelectedBehaviour {
    @ViewById(R.id.view_image_selected_image)
    ImageView mImageView;
    BaseImageUtils mBaseImageUtils = new BaseImageUtils();
    /**
     * Holds the send subscription so onDetachedFromWindow can dispose of it.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private final String mImageName;
    private Uri mImageUri;

    public ImageSelectedBehaviour(Context context, Uri imageUri, String imageName) {
        super(context);
        mImageUri = imageUri;
        mImageName = imageName;
    }

    @AfterViews
    void afterViews(){
        // Runs only after view injection, since mImageView is null before that.
        mImageView.setImageURI(mImageUri);
    }

    @Override
    public View getBackgroundView(ViewGroup parent) {
        // The behaviour is itself the preview, so parent is ignored.
        return this;
    }

    @Override
    public void applyAfterEdits(VideoSelectedBehaviour.AfterEditsFinishedListener listener) {

    }

    @Override
    public void beforeCancel() {

    }

    @Override
    public void send(@Nullable String fileExtension,
                     @Nullable String caption,
                     @NonNull UploadMediaCallback callback,
                     boolean addStory,
                     String replyModel) {
        mDisposables.add(mBaseImageUtils.createFixedRotationBitmap(mImageUri)
                .subscribe(croppedBitmap -> {
                    // The extension is used as the temp file suffix; if it is null,
                    // File.createTempFile uses ".tmp".
                    File tempFile = File.createTempFile("TempImage", fileExtension);
                    try(FileOutputStream fos = new FileOutputStream(tempFile)) {
                        // The image is always written as a JPEG at quality 50, whatever
                        // fileExtension says, which matches the "image/jpeg" type sent with the
                        // upload.
                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                        Uri imageUri = Uri.fromFile(tempFile);
                        callback.upload(new Attachment(imageUri, fileExtension, caption, mImageName, addStory, replyModel),
                                "image/jpeg");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear() disposes of a send still in progress, so its result is dropped after detach, and
        // the container stays usable.
        mDisposables.clear();
    }
}
