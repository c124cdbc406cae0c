/*
 * Screen that loads the image at mImageUri, lets the user crop it in a KropView and returns the
 * crop as a 200 by 200 JPEG temporary file. The views and the extra are filled by the generated
 * subclass, which then calls onViewsInitialized and then init. Done writes the file and sets
 * RESULT_OK with the file Uri string under IMAGE_EXTRA. A failure while loading or saving sets
 * RESULT_ERROR with the throwable under EXCEPTION_EXTRA. Cancel goes through onBackPressed and
 * sets no result here.
 */
package nl.zalnefen.livelife.ui.auth.signup.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.avito.android.krop.KropView;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.base.NullPresenter;
import nl.zalnefen.livelife.ui.base.NullView;
import nl.zalnefen.livelife.ui.utils.BaseImageUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_image_crop)
public class CropperActivity extends
    BaseActivity<NullView, NullPresenter> {

  private static final String TAG = CropperActivity.class.getSimpleName();

  public static final String IMAGE_EXTRA = "cropped_bitmap";
  public static final String EXCEPTION_EXTRA = "exception";
  /**
   * Android's built-in codes are RESULT_OK (-1) and RESULT_CANCELED (0), so 2 marks a distinct
   * error outcome for the caller.
   */
  public static final int RESULT_ERROR = 2;

  @ViewById(R.id.cropper_toolbar_cancel) TextView mCancel;
  @ViewById(R.id.cropper_toolbar_done) TextView mDone;
  @ViewById(R.id.cropper_toolbar_title) TextView mToolbarTitle;
  @ViewById(R.id.cropper_toolbar) View mToolbar;
  @ViewById(R.id.crop_image_view) KropView mCropImageView;
  /**
   * Filled by the generated subclass from the launching intent's extra "mImageUri"; it stays null
   * if the intent has no such key.
   */
  @Extra public Uri mImageUri;
  @Inject BaseImageUtils mBaseImageUtils;

  /**
   * Runs once the views are bound. It loads the image at mImageUri with its rotation fixed and
   * shows it in the crop view. On a load failure the result is RESULT_ERROR, with EXCEPTION_EXTRA
   * holding the error, and the screen finishes.
   */
  @AfterViews
  public void init() {
    initUnderStatusBar();
    addDisposable(mBaseImageUtils.createFixedRotationBitmap(mImageUri)
        .subscribe(bitmap -> mCropImageView.setBitmap(bitmap),
            throwable -> {
              Log.e(TAG, "init: ", throwable);
              Intent returnIntent = new Intent();
              returnIntent.putExtra(EXCEPTION_EXTRA, throwable);
              setResult(RESULT_ERROR, returnIntent);
              finish();
            }));
  }

  /**
   * Moves the toolbar down by the status bar height so the toolbar is not covered. The cast
   * requires the toolbar's parent to be a ConstraintLayout, otherwise it throws
   * ClassCastException.
   */
  private void initUnderStatusBar() {
    int statusBarHeight = getStatusBarHeight();
    ConstraintLayout.LayoutParams toolbarLayoutParams =
        (ConstraintLayout.LayoutParams) mToolbar.getLayoutParams();
    toolbarLayoutParams.topMargin = statusBarHeight;
    mToolbar.setLayoutParams(toolbarLayoutParams);
  }

  @Click(R.id.cropper_toolbar_cancel)
  public void onCancelClick(){
    onBackPressed();
  }

  @Click(R.id.cropper_toolbar_done)
  public void onDoneClick(){
    try {
      Bitmap croppedImage = mCropImageView.getCroppedBitmap();
      // A null crop returns before finish, so the screen stays open with no result set.
      if (croppedImage == null) return;
      int profileImageDimensions = 200;
      // Always scales to a 200 by 200 square, so a non-square crop is stretched; filter false
      // means the scaling is not smoothed.
      Bitmap scaledImage = Bitmap.createScaledBitmap(croppedImage, profileImageDimensions,
          profileImageDimensions, false);
      // The file goes in the default temp directory, with a generated name that starts with
      // "bitmap" and ends in ".jpg".
      File croppedImageStorage = File.createTempFile("bitmap", ".jpg");
      try (FileOutputStream fos = new FileOutputStream(croppedImageStorage)) {
        // JPEG quality 80 on the 0 to 100 scale.
        scaledImage.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        // Both bitmaps are freed only after compression has written the file; neither may be used
        // after this point.
        croppedImage.recycle();
        scaledImage.recycle();
        Intent returnIntent = new Intent();
        // The caller receives the file Uri as a String, not as a parcelable Uri, and must parse it
        // back.
        returnIntent.putExtra(IMAGE_EXTRA, Uri.fromFile(croppedImageStorage).toString());
        setResult(RESULT_OK, returnIntent);
      }
    } catch (Exception e) {
        // Any exception from cropping, scaling, file creation or writing ends up here; the
        // exception is put in the intent as a Serializable.
        Log.e(TAG, "onDoneClick: ", e);
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EXCEPTION_EXTRA, e);
        setResult(RESULT_ERROR, returnIntent);
    }
    // Runs after both the success and the error branch, so every path that reaches here closes the
    // screen.
    finish();
  }

  @Override
  protected void onViewsInitialized() {
    // The toolbar texts come from the presenter's translated strings for these keys, not from the
    // layout.
    getPresenter().observeTranslatedString("340cancel", mCancel::setText);
    getPresenter().observeTranslatedString("340cropPicture", mToolbarTitle::setText);
    getPresenter().observeTranslatedString("340done", mDone::setText);
  }
}
