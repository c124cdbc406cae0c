/*
 * Shows one user's profile in a dialog: name, location, star rating, likes, high-score rank,
 * message count, and a photo with badges. The close button's label comes from the language
 * repository. Values arrive as fragment arguments and the repository by injection. Once the views
 * are bound, onAfterViews fills them in one pass through the helper setters. Rank, privacy,
 * friendship and access level decide which of the trophy, location, heart and badges are shown.
 * The close-button subscription is made in setCloseButtonText and held in mDisposable until
 * onDestroy disposes it.
 */
package nl.zalnefen.livelife.ui.utils.dialogs;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.utils.DimensionUtils;
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils;
import nl.zalnefen.livelife.ui.utils.SimpleDraweeUtilsKt;
import nl.zalnefen.livelife.ui.widgets.StarSeekBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.dialog_profile_information)
public class ProfileInfoDialog extends BaseDialog {

    @FragmentArg
    String mUsername;
    @FragmentArg
    String mProfileImgUrl;
    @FragmentArg
    String mCurrentLocation;
    @FragmentArg
    Integer mStarCount;
    @FragmentArg
    Integer mLikesCount;
    @FragmentArg
    Long mLocationPrivacy;
    @FragmentArg
    Long mGeneralHighScorePosition;
    @FragmentArg
    Integer mLocationLikesRank;
    @FragmentArg
    Integer mMessageCount;
    @FragmentArg
    boolean mIsOnline;
    @FragmentArg
    boolean mIsFacebookFriend;
    @FragmentArg
    boolean mIsUserInYourParty;
    @FragmentArg
    int mAccessLevel; // 1 = admin
    @FragmentArg
    String mFirebaseStringKey;
    @FragmentArg
    boolean mShouldShowBorder;

    @Inject
    LanguageRepo mLanguageRepo;

    @ViewById(R.id.user_name)
    TextView mUserNameView;
    @ViewById(R.id.current_location)
    TextView mCurrentLocationText;
    @ViewById(R.id.ratingBar)
    StarSeekBar mRatingBarView;
    @ViewById(R.id.heart_icon)
    ImageView mHeartIconView;
    @ViewById(R.id.total_likes)
    TextView mTotalLikeViews;
    @ViewById(R.id.ranking_position)
    TextView mHighScorePositionView;
    @ViewById(R.id.total_messages)
    TextView mTotalMessages;
    @ViewById(R.id.profile_image)
    SimpleDraweeView mProfileImage;
    @ViewById(R.id.status_badge)
    ImageView mOnlineIcon;
    @ViewById(R.id.image_overlay_icon)
    ImageView mImgOverlayIcon;
    @ViewById(R.id.trophy_ll)
    LinearLayout mTrophyLayout;
    @ViewById(R.id.dialog_button)
    Button mCloseButton;
    @ViewById(R.id.party_badge)
    ImageView mPartyBadge;

    /**
     * Language-string stream for the close button label, assigned in setCloseButtonText just
     * before it is subscribed to.
     */
    private Flowable<String> mCloseButtonText;
    /**
     * Holds the close-button subscription; it is created in setCloseButtonText and disposed in
     * onDestroy.
     */
    private CompositeDisposable mDisposable;

    @AfterViews
    void onAfterViews() {
        mUserNameView.setText(mUsername);
        setCurrentLocationText();
        setCloseButtonText();
        Drawable outline = ForumStatusUtils.getStarOutlineDrawble(mLikesCount, getContext());
        mRatingBarView.setStarCountAndDrawable(mStarCount, outline);

        // The trophy shows only for positions 1 through 10. For example, position 0 or 11 hides
        // it, while 3 leaves it as laid out. Visibility is only ever set to GONE here, so
        // otherwise it keeps the layout's own value.
        if (mGeneralHighScorePosition < 1 || mGeneralHighScorePosition > 10)
            mTrophyLayout.setVisibility(View.GONE);

        if (mIsUserInYourParty) {
            mPartyBadge.setVisibility(View.VISIBLE);
        } else {
            mPartyBadge.setVisibility(View.GONE);
        }


        mTotalLikeViews.setText(String.valueOf(mLikesCount));
        mHighScorePositionView.setText(String.valueOf(mGeneralHighScorePosition));
        setHeartIcon();
        mTotalMessages.setText(String.valueOf(mMessageCount));
        setProfileImage();
        // INVISIBLE rather than GONE keeps the badge's space in the layout when the user is
        // offline.
        mOnlineIcon.setVisibility(!mIsOnline ? View.INVISIBLE : View.VISIBLE);
        setImgOverlayIcon(mIsFacebookFriend, mAccessLevel);
        setUserNameColor();
    }

    private void setCurrentLocationText() {
        // Privacy 0 shows the location to everyone, and privacy 2 shows it only to Facebook
        // friends. Any other value, such as 1, hides it. For example, privacy 2 with
        // mIsFacebookFriend false gives false.
        Boolean showLocation = mLocationPrivacy.equals(0L)
                || (mLocationPrivacy.equals(2L) && mIsFacebookFriend);

        // A null location hides the line even when privacy would allow it.
        if (mCurrentLocation != null && showLocation) {
            mCurrentLocationText.setVisibility(View.VISIBLE);
            String currentLocation = getString(R.string.menu_current_location, mCurrentLocation);
            mCurrentLocationText.setText(currentLocation);
        } else {
            mCurrentLocationText.setVisibility(View.GONE);
        }
    }

    private void setBorderColor() {
        // Returns without change when the fragment has no context or the border flag is off,
        // leaving the image's default rounding.
        if(getContext() == null || !mShouldShowBorder) return;
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
        // The likes rank picks a value that is resolved below as a colour resource. The border
        // width is 5dp converted to pixels for the screen density.
        int color = ForumStatusUtils.getBadgeColor(mLocationLikesRank);
        float width = DimensionUtils.convertDpsToPx(5, getContext());

        roundingParams.setBorder(getContext().getResources().getColor(color), width);
        // Circle rounding is set after the corner radius, so the image is drawn round inside the
        // coloured border.
        roundingParams.setRoundAsCircle(true);
        mProfileImage.getHierarchy().setRoundingParams(roundingParams);
    }

    private void setProfileImage() {
        // The image is loaded first, then the border is applied to the same drawee hierarchy.
        SimpleDraweeUtilsKt.setImage(mProfileImage, mProfileImgUrl);
        setBorderColor();

    }

    private void setHeartIcon() {
        // A null drawable from the rank lookup means no heart, so the view is hidden rather than
        // left showing an empty image.
        Drawable heartDrawable = ForumStatusUtils.getHeartDrawable(mGeneralHighScorePosition.intValue(), getContext());
        if (heartDrawable == null) {
            mHeartIconView.setVisibility(View.GONE);
        } else {
            mHeartIconView.setVisibility(View.VISIBLE);
            mHeartIconView.setImageDrawable(heartDrawable);
        }
    }

    public void setImgOverlayIcon(boolean isFacebookFriend, int accessLevel) {
        mImgOverlayIcon.setVisibility(View.VISIBLE);
        // The admin badge wins over the Facebook badge: access level 1 for a Facebook friend shows
        // the admin badge. With neither, the overlay goes INVISIBLE and keeps its space.
        if (accessLevel == 1) { // admin
            mImgOverlayIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_admin_badge));
        } else if (isFacebookFriend) {
            mImgOverlayIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_badge_facebook_small));
        } else {
            mImgOverlayIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Click(R.id.dialog_button)
    void onDialogButtonClicked() {
        getDialog().dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the language-string subscription so it stops setting text on the button once the
        // dialog is destroyed.
        mDisposable.dispose();
    }

    public void setCloseButtonText() {
        // A fresh container is made on each call and replaces any previous one.
        mDisposable = new CompositeDisposable();
        mCloseButtonText = mLanguageRepo.observeLanguageString(mFirebaseStringKey);
        // Each emitted string replaces the button text. On an error, the stack trace is printed
        // and the fixed fallback label from resources is set instead.
        mDisposable.add(mCloseButtonText
                .subscribe(mCloseButton::setText,
                        e -> {
                            e.printStackTrace();
                            mCloseButton.setText(getString(R.string.profile_info_dialog_button_text));
                        })
        );
    }

    private void setUserNameColor() {
        // The name colour is chosen from the message count.
        mUserNameView.setTextColor(ForumStatusUtils.getUserNameColor(mMessageCount, getContext()));
    }

}
