/*
 * AndroidAnnotations subclass that does the wiring ProfileInfoDialog declares by annotation. A
 * caller uses builder() to put each argument into a Bundle under a key equal to its field name,
 * and build() attaches that Bundle to a new instance. onCreate registers this instance with its
 * own notifier, copies the arguments into fields and calls injectPresenter, all before the base
 * onCreate runs. onCreateView supplies the layout and onViewCreated fires the notifier.
 * onViewChanged then binds the views, attaches the close click and calls onAfterViews.
 * onDestroyView clears the content view and every bound view field.
 */
package nl.zalnefen.livelife.ui.utils.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.widgets.StarSeekBar;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileInfoDialog_ extends ProfileInfoDialog
    implements HasViews, OnViewChangedListener {

  /**
   * Argument keys, each equal to the name of the field it fills. The builder setters write them
   * and injectFragmentArguments_ reads them.
   */
  public static final String M_GENERAL_HIGH_SCORE_POSITION_ARG = "mGeneralHighScorePosition";

  public static final String M_LOCATION_LIKES_RANK_ARG = "mLocationLikesRank";

  public static final String M_USERNAME_ARG = "mUsername";

  public static final String M_SHOULD_SHOW_BORDER_ARG = "mShouldShowBorder";

  public static final String M_IS_USER_IN_YOUR_PARTY_ARG = "mIsUserInYourParty";

  public static final String M_STAR_COUNT_ARG = "mStarCount";

  public static final String M_IS_FACEBOOK_FRIEND_ARG = "mIsFacebookFriend";

  public static final String M_PROFILE_IMG_URL_ARG = "mProfileImgUrl";

  public static final String M_LIKES_COUNT_ARG = "mLikesCount";

  public static final String M_LOCATION_PRIVACY_ARG = "mLocationPrivacy";

  public static final String M_CURRENT_LOCATION_ARG = "mCurrentLocation";

  public static final String M_MESSAGE_COUNT_ARG = "mMessageCount";

  public static final String M_FIREBASE_STRING_KEY_ARG = "mFirebaseStringKey";

  public static final String M_IS_ONLINE_ARG = "mIsOnline";

  public static final String M_ACCESS_LEVEL_ARG = "mAccessLevel";

  /**
   * Root view from onCreateView. It is null before that call and after onDestroyView, which makes
   * internalFindViewById return null at those times.
   */
  private View contentView_;

  /**
   * Per-instance notifier; init_ registers this fragment on it and onViewCreated fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static current notifier is swapped for this instance's own, so the registration in init_
    // attaches to it. It is then restored so other components keep theirs. init_ runs before
    // super.onCreate, so arguments and injection are in place when the base onCreate runs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static ProfileInfoDialog_.FragmentBuilder_ builder() {
    return new ProfileInfoDialog_.FragmentBuilder_();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    // Lookups before the view exists or after it is destroyed give null instead of throwing.
    if (view == null) {
      return null;
    }
    // Unchecked cast: the caller's expected type must match the view in the layout, or a
    // ClassCastException is thrown where the result is used.
    return (T) view.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view from the base class is preferred. Only if it returns null is
    // dialog_profile_information inflated, without attaching it to the container.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.dialog_profile_information, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Base teardown runs first. The references are then dropped so the fragment does not keep the
    // destroyed view hierarchy alive.
    super.onDestroyView();
    contentView_ = null;
    mUserNameView = null;
    mCurrentLocationText = null;
    mRatingBarView = null;
    mHeartIconView = null;
    mTotalLikeViews = null;
    mHighScorePositionView = null;
    mTotalMessages = null;
    mProfileImage = null;
    mOnlineIcon = null;
    mImgOverlayIcon = null;
    mTrophyLayout = null;
    mCloseButton = null;
    mPartyBadge = null;
  }

  private void init_(Bundle savedInstanceState) {
    // Registers with whatever notifier is current, which onCreate has just set to
    // onViewChangedNotifier_.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    // The inherited injectPresenter is called only after the arguments have been copied into
    // fields.
    injectPresenter();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Base handling runs first. The notifier then calls onViewChanged, which binds the views and
    // calls onAfterViews.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A lookup returns null if the id is absent from the layout. Only the close button is
    // null-checked before use.
    mUserNameView = (TextView) hasViews.internalFindViewById(R.id.user_name);
    mCurrentLocationText = (TextView) hasViews.internalFindViewById(R.id.current_location);
    mRatingBarView = (StarSeekBar) hasViews.internalFindViewById(R.id.ratingBar);
    mHeartIconView = (ImageView) hasViews.internalFindViewById(R.id.heart_icon);
    mTotalLikeViews = (TextView) hasViews.internalFindViewById(R.id.total_likes);
    mHighScorePositionView = (TextView) hasViews.internalFindViewById(R.id.ranking_position);
    mTotalMessages = (TextView) hasViews.internalFindViewById(R.id.total_messages);
    mProfileImage = (SimpleDraweeView) hasViews.internalFindViewById(R.id.profile_image);
    mOnlineIcon = (ImageView) hasViews.internalFindViewById(R.id.status_badge);
    mImgOverlayIcon = (ImageView) hasViews.internalFindViewById(R.id.image_overlay_icon);
    mTrophyLayout = (LinearLayout) hasViews.internalFindViewById(R.id.trophy_ll);
    mCloseButton = (Button) hasViews.internalFindViewById(R.id.dialog_button);
    mPartyBadge = (ImageView) hasViews.internalFindViewById(R.id.party_badge);
    if (mCloseButton != null) {
      // Clicks on the close button are forwarded to onDialogButtonClicked, which dismisses the
      // dialog.
      mCloseButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          ProfileInfoDialog_.this.onDialogButtonClicked();
        }
      });
    }
    // Called last so every view field that onAfterViews reads is already bound.
    onAfterViews();
  }

  private void injectFragmentArguments_() {
    // With no arguments Bundle, all fields keep their defaults.
    Bundle args_ = getArguments();
    if (args_ != null) {
      // Only keys that are present are copied. An absent key leaves the field at its Java default:
      // null for the Integer, Long and String fields, false or 0 for the primitives.
      if (args_.containsKey(M_USERNAME_ARG)) {
        mUsername = args_.getString(M_USERNAME_ARG);
      }
      if (args_.containsKey(M_PROFILE_IMG_URL_ARG)) {
        mProfileImgUrl = args_.getString(M_PROFILE_IMG_URL_ARG);
      }
      if (args_.containsKey(M_CURRENT_LOCATION_ARG)) {
        mCurrentLocation = args_.getString(M_CURRENT_LOCATION_ARG);
      }
      if (args_.containsKey(M_STAR_COUNT_ARG)) {
        // Boxed numbers travel as Serializable so a null can be passed. The stored value must have
        // the matching type, since a Long under an Integer key throws ClassCastException in this
        // cast.
        mStarCount = ((Integer) args_.getSerializable(M_STAR_COUNT_ARG));
      }
      if (args_.containsKey(M_LIKES_COUNT_ARG)) {
        mLikesCount = ((Integer) args_.getSerializable(M_LIKES_COUNT_ARG));
      }
      if (args_.containsKey(M_LOCATION_PRIVACY_ARG)) {
        mLocationPrivacy = ((Long) args_.getSerializable(M_LOCATION_PRIVACY_ARG));
      }
      if (args_.containsKey(M_GENERAL_HIGH_SCORE_POSITION_ARG)) {
        mGeneralHighScorePosition = ((Long) args_.getSerializable(M_GENERAL_HIGH_SCORE_POSITION_ARG));
      }
      if (args_.containsKey(M_LOCATION_LIKES_RANK_ARG)) {
        mLocationLikesRank = ((Integer) args_.getSerializable(M_LOCATION_LIKES_RANK_ARG));
      }
      if (args_.containsKey(M_MESSAGE_COUNT_ARG)) {
        mMessageCount = ((Integer) args_.getSerializable(M_MESSAGE_COUNT_ARG));
      }
      if (args_.containsKey(M_IS_ONLINE_ARG)) {
        mIsOnline = args_.getBoolean(M_IS_ONLINE_ARG);
      }
      if (args_.containsKey(M_IS_FACEBOOK_FRIEND_ARG)) {
        mIsFacebookFriend = args_.getBoolean(M_IS_FACEBOOK_FRIEND_ARG);
      }
      if (args_.containsKey(M_IS_USER_IN_YOUR_PARTY_ARG)) {
        mIsUserInYourParty = args_.getBoolean(M_IS_USER_IN_YOUR_PARTY_ARG);
      }
      if (args_.containsKey(M_ACCESS_LEVEL_ARG)) {
        mAccessLevel = args_.getInt(M_ACCESS_LEVEL_ARG);
      }
      if (args_.containsKey(M_FIREBASE_STRING_KEY_ARG)) {
        mFirebaseStringKey = args_.getString(M_FIREBASE_STRING_KEY_ARG);
      }
      if (args_.containsKey(M_SHOULD_SHOW_BORDER_ARG)) {
        mShouldShowBorder = args_.getBoolean(M_SHOULD_SHOW_BORDER_ARG);
      }
    }
  }

  /**
   * Fluent builder: each setter writes one key into the inherited args Bundle and returns this for
   * chaining. build() returns a ProfileInfoDialog_ carrying that Bundle, typed as the base class.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<ProfileInfoDialog_.FragmentBuilder_, ProfileInfoDialog> {

    @Override
    public ProfileInfoDialog build() {
      ProfileInfoDialog_ fragment_ = new ProfileInfoDialog_();
      // Arguments set on the fragment survive its recreation and are read back in
      // injectFragmentArguments_.
      fragment_.setArguments(args);
      return fragment_;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mUsername(String mUsername) {
      args.putString(M_USERNAME_ARG, mUsername);
      return this;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mProfileImgUrl(String mProfileImgUrl) {
      args.putString(M_PROFILE_IMG_URL_ARG, mProfileImgUrl);
      return this;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mCurrentLocation(String mCurrentLocation) {
      args.putString(M_CURRENT_LOCATION_ARG, mCurrentLocation);
      return this;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mStarCount(Integer mStarCount) {
      // putSerializable accepts null, so a null Integer reaches the fragment as a present key with
      // a null value.
      args.putSerializable(M_STAR_COUNT_ARG, mStarCount);
      return this;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mLikesCount(Integer mLikesCount) {
      args.putSerializable(M_LIKES_COUNT_ARG, mLikesCount);
      return this;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mLocationPrivacy(Long mLocationPrivacy) {
      args.putSerializable(M_LOCATION_PRIVACY_ARG, mLocationPrivacy);
      return this;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mGeneralHighScorePosition(Long mGeneralHighScorePosition) {
      args.putSerializable(M_GENERAL_HIGH_SCORE_POSITION_ARG, mGeneralHighScorePosition);
      return this;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mLocationLikesRank(Integer mLocationLikesRank) {
      args.putSerializable(M_LOCATION_LIKES_RANK_ARG, mLocationLikesRank);
      return this;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mMessageCount(Integer mMessageCount) {
      args.putSerializable(M_MESSAGE_COUNT_ARG, mMessageCount);
      return this;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mIsOnline(boolean mIsOnline) {
      args.putBoolean(M_IS_ONLINE_ARG, mIsOnline);
      return this;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mIsFacebookFriend(boolean mIsFacebookFriend) {
      args.putBoolean(M_IS_FACEBOOK_FRIEND_ARG, mIsFacebookFriend);
      return this;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mIsUserInYourParty(boolean mIsUserInYourParty) {
      args.putBoolean(M_IS_USER_IN_YOUR_PARTY_ARG, mIsUserInYourParty);
      return this;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mAccessLevel(int mAccessLevel) {
      // Stored with putInt to match the getInt read in injectFragmentArguments_.
      args.putInt(M_ACCESS_LEVEL_ARG, mAccessLevel);
      return this;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mFirebaseStringKey(String mFirebaseStringKey) {
      args.putString(M_FIREBASE_STRING_KEY_ARG, mFirebaseStringKey);
      return this;
    }

    public ProfileInfoDialog_.FragmentBuilder_ mShouldShowBorder(boolean mShouldShowBorder) {
      args.putBoolean(M_SHOULD_SHOW_BORDER_ARG, mShouldShowBorder);
      return this;
    }
  }
}
