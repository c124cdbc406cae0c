/*
 * Generated subclass that wires CropperActivity at runtime. In onCreate it registers itself as a
 * view-change listener, reads the image Uri extra and injects the presenter before the base
 * onCreate, then sets the layout. Each setContentView override notifies the listener.
 * onViewChanged then looks up the bound views, attaches the click handlers and calls
 * onViewsInitialized followed by init. IntentBuilder_ builds the launching intent with the
 * mImageUri extra and starts it from an activity, a platform fragment or a support fragment.
 */
package nl.zalnefen.livelife.ui.auth.signup.cropper;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.avito.android.krop.KropView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CropperActivity_ extends CropperActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This activity's notifier becomes the static current one while init_ and super.onCreate run,
    // so the listener registration in init_ attaches to it. The previous notifier is restored
    // afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set last. Because the override notifies onViewChangedNotifier_ directly, views
    // are bound and init runs during this call.
    setContentView(R.layout.activity_image_crop);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: if the caller's expected type does not match the view, the assignment throws
    // ClassCastException.
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
    injectPresenter();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mCancel = hasViews.internalFindViewById(R.id.cropper_toolbar_cancel);
    mDone = hasViews.internalFindViewById(R.id.cropper_toolbar_done);
    mToolbarTitle = hasViews.internalFindViewById(R.id.cropper_toolbar_title);
    mToolbar = hasViews.internalFindViewById(R.id.cropper_toolbar);
    mCropImageView = hasViews.internalFindViewById(R.id.crop_image_view);
    // Each of these views is optional. A missing id leaves no click handler and does not fail. The
    // back view calls onBackButtonClicked, which is inherited from the base activity.
    View view_back = hasViews.internalFindViewById(R.id.back);
    if (view_back != null) {
      view_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CropperActivity_.this.onBackButtonClicked();
        }
      });
    }
    if (mCancel != null) {
      mCancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CropperActivity_.this.onCancelClick();
        }
      });
    }
    if (mDone != null) {
      mDone.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CropperActivity_.this.onDoneClick();
        }
      });
    }
    // onViewsInitialized comes before init, so the toolbar labels are bound before image loading
    // starts.
    onViewsInitialized();
    init();
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!=null) {
      // The Uri is replaced only when the key is present, so a later intent without it keeps the
      // previous value.
      if (extras_.containsKey(M_IMAGE_URI_EXTRA)) {
        mImageUri = (Uri) extras_.getParcelable(M_IMAGE_URI_EXTRA);
      }
    }
    
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Reading the extras again keeps mImageUri in step with the newest intent given to the
    // activity.
    injectExtras_();
  }

  /**
   * This key must match what IntentBuilder_.mImageUri writes and what injectExtras_ reads.
   */
  public static final String M_IMAGE_URI_EXTRA = "mImageUri";

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, CropperActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), CropperActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), CropperActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Order of choice: support fragment, then platform fragment, then context. When started from
      // a fragment, the result goes to that fragment. The support-fragment branch does not pass
      // lastOptions.
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else if (fragment_ != null) {
        fragment_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          // A context that is not an Activity cannot receive a result, so it starts the screen
          // plainly and requestCode has no effect.
          context.startActivity(intent, lastOptions);
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * The {@link Uri} of the image to crop.
     */
    public IntentBuilder_ mImageUri(Uri mImageUri) {
      // Stores the Uri as a parcelable extra, which injectExtras_ reads back with getParcelable.
      return super.extra(M_IMAGE_URI_EXTRA, mImageUri);
    }
  }
}
