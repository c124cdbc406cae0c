/*
 * Adds view binding and navigation to MainActivity through AndroidAnnotations. onCreate registers
 * this activity for view-change events and injects the presenter before the superclass runs, then
 * sets the main layout. Every setContentView call fires onViewChanged, which looks up the views,
 * attaches click listeners and runs the two initialization hooks. IntentBuilder_ starts this
 * activity from a context, a platform fragment or a support fragment.
 */
package nl.zalnefen.livelife.ui.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class MainActivity_
  extends MainActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Owned by this activity and fired by each setContentView override.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this activity's notifier the current one while init_ runs, so the registration in
    // init_ attaches to it. The previous notifier is restored once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Comes after the notifier is restored, so view binding and both initialization hooks run only
    // after super.onCreate has finished.
    setContentView(R.layout.activity_main);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Runs before super.onCreate.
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

  public static MainActivity_.IntentBuilder_ intent(Context context) {
    return new MainActivity_.IntentBuilder_(context);
  }

  public static MainActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new MainActivity_.IntentBuilder_(fragment);
  }

  public static MainActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new MainActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked. The target field's type decides T, so a view of another type fails
    // with ClassCastException at the caller's assignment.
    return ((T) findViewById(id));
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each field is null when the layout lacks its id. Only the views that get listeners below are
    // null-checked.
    mDuoDrawerLayout = hasViews.internalFindViewById(R.id.drawer);
    mContentOverlay = hasViews.internalFindViewById(R.id.menu_content_overlay);
    mProfileImageView = hasViews.internalFindViewById(R.id.menu_image);
    mLogout = hasViews.internalFindViewById(R.id.menu_row);
    mMenuUsername = hasViews.internalFindViewById(R.id.menu_name);
    mStarSeekRating = hasViews.internalFindViewById(R.id.seek_bar);
    mCurrentLocationText = hasViews.internalFindViewById(R.id.menu_current_location);
    mLogoutButton = hasViews.internalFindViewById(R.id.logout_button);
    mLoading = hasViews.internalFindViewById(R.id.loading);
    View view_back = hasViews.internalFindViewById(R.id.back);
    View view_menu_name = hasViews.internalFindViewById(R.id.user_info_layout);
    if (view_back!= null) {
      view_back.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MainActivity_.this.onBackButtonClicked();
        }

      });
    }
    if (mProfileImageView!= null) {
      // The profile image and the user info layout both lead to clickProfile.
      mProfileImageView.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MainActivity_.this.clickProfile();
        }

      });
    }
    if (view_menu_name!= null) {
      view_menu_name.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MainActivity_.this.clickProfile();
        }

      });
    }
    if (mLogoutButton!= null) {
      mLogoutButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MainActivity_.this.onLogoutButtonClick();
        }

      });
    }
    // Both hooks run on every content change, after all listeners are attached.
    onViewsInitialized();
    viewsInitialized();
  }

  public static class IntentBuilder_
    extends ActivityIntentBuilder<MainActivity_.IntentBuilder_>
  {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, MainActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // Takes the fragment's activity as the context. The fragment is kept so that startForResult
      // can route the launch through it.
      super(fragment.getActivity(), MainActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), MainActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Picks the launcher in priority order: support fragment, then platform fragment, then an
     * Activity context. The support fragment path drops lastOptions. A context that is not an
     * Activity starts the activity without a result, so requestCode is ignored there.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
