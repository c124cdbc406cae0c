/*
 * Subclass that brings ProfileFragment's annotations to life: it inflates fragment_profile, binds
 * every view field and click handler once the view exists, routes activity results by request
 * code, and moves setForumStatus onto the UI thread. onCreate installs this instance's notifier
 * around init_, so the listener registered there is attached to it. onViewCreated then fires
 * onViewChanged, which looks views up in contentView_ through internalFindViewById. onDestroyView
 * clears contentView_ and every bound view field. Instances are built through builder().
 */
package nl.zalnefen.livelife.ui.menu.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.rooms.models.LocalForumStatus;
import nl.zalnefen.livelife.ui.widgets.CustomTabLayout;
import nl.zalnefen.livelife.ui.widgets.StarSeekBar;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileFragment_
    extends ProfileFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key the cropper result must carry; it matches the name on onResult's parameter
     * annotation.
     */
    public final static String CROPPED_BITMAP_EXTRA = "cropped_bitmap";

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is swapped out only for the duration of init_ and then restored,
        // so the registration in init_ targets this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated with attachToRoot false, because the fragment manager attaches the returned
            // view itself.
            contentView_ = inflater.inflate(R.layout.fragment_profile, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view and every bound field stops code from touching views after they are
        // gone; ProfileFragment's null checks rely on this.
        contentView_ = null;
        mProfileImage = null;
        mCurrentLocationText = null;
        mProfileImageCamera = null;
        mUserNameView = null;
        mTotalLikes = null;
        mRankingPosition = null;
        mTotalMessages = null;
        mTabLayout = null;
        mViewPager = null;
        mStarSeekBar = null;
        mTrophyLayout = null;
        mLoadingCircle = null;
        mContentLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injection happens before super.onCreate, because ProfileFragment.onCreate registers a
        // callback that uses getPresenter().
        injectPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding waits until the view is fully created, so every lookup in onViewChanged can find
        // its view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ProfileFragment_.FragmentBuilder_ builder() {
        return new ProfileFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mProfileImage = hasViews.internalFindViewById(R.id.profile_profile_image);
        mCurrentLocationText = hasViews.internalFindViewById(R.id.profile_current_location);
        mProfileImageCamera = hasViews.internalFindViewById(R.id.profile_profile_image_camera);
        mUserNameView = hasViews.internalFindViewById(R.id.name_view);
        mTotalLikes = hasViews.internalFindViewById(R.id.total_likes);
        mRankingPosition = hasViews.internalFindViewById(R.id.ranking_position);
        mTotalMessages = hasViews.internalFindViewById(R.id.total_messages);
        mTabLayout = hasViews.internalFindViewById(R.id.profile_tabview);
        mViewPager = hasViews.internalFindViewById(R.id.profile_viewpager);
        mStarSeekBar = hasViews.internalFindViewById(R.id.own_rating_profile);
        mTrophyLayout = hasViews.internalFindViewById(R.id.trophy_ll);
        mLoadingCircle = hasViews.internalFindViewById(R.id.loading_layout);
        mContentLayout = hasViews.internalFindViewById(R.id.profile_content);
        // The menu button's handler, onMenuButtonClicked, is inherited rather than declared in
        // ProfileFragment.
        View view_menuButton = hasViews.internalFindViewById(R.id.menu);
        View view_mEditName = hasViews.internalFindViewById(R.id.edit_name);
        View view_mDeleteAccount = hasViews.internalFindViewById(R.id.delete_account);
        if (view_menuButton!= null) {
            view_menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMenuButtonClicked();
                }
            });
        }
        if (mProfileImage!= null) {
            mProfileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onProfilePictureClick();
                }
            });
        }
        if (mProfileImageCamera!= null) {
            mProfileImageCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onProfilePictureClick();
                }
            });
        }
        if (view_mEditName!= null) {
            view_mEditName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEditNameClicked();
                }
            });
        }
        if (view_mDeleteAccount!= null) {
            view_mDeleteAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDeleteAccountClicked();
                }
            });
        }
        // Runs only after all fields and listeners are set, so later setup code can use them
        // without null checks.
        afterViewsInitialized();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 123:
                {
                    // Missing data or extras become an empty bundle, so onResult then receives a
                    // null path.
                    final Bundle bundle = ((data == null)||(data.getExtras() == null))?new Bundle():data.getExtras();
                    onResult(resultCode, bundle.getString(CROPPED_BITMAP_EXTRA));
                    break;
                }
            case 255:
                onPicture(resultCode, data);
                break;
        }
    }

    @Override
    public void setForumStatus(final LocalForumStatus forumStatus) {
        // Posted with an empty id and zero delay; the super call runs the base implementation on
        // the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ProfileFragment_.super.setForumStatus(forumStatus);
            }
        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ProfileFragment_.FragmentBuilder_, ProfileFragment>
    {


        @Override
        public ProfileFragment build() {
            // build returns this subclass, not ProfileFragment itself, so the bindings above are
            // active, and the collected arguments are attached to it.
            ProfileFragment_ fragment_ = new ProfileFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
