/*
 * A list row that shows one ranked user: position number, avatar, coloured name, star bar, like
 * count, and optional heart badges. bind fills every view from a HighScoreViewModel and stores it
 * with the position so the click listener can report both later. The Flowable overload re-binds on
 * each emission after stamping the global ranking onto the model. Views are bound through
 * annotations, so instances come from HighScoreRow_.build.
 */
package nl.zalnefen.livelife.ui.menu.high_scores;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.DimensionUtils;
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils;
import nl.zalnefen.livelife.ui.widgets.StarSeekBar;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_rankings)
public class HighScoreRow extends LinearLayout {
    @ViewById(R.id.ranking_position)
    TextView mRankingPosition;
    @ViewById(R.id.profile_image)
    SimpleDraweeView mProfileImage;
    @ViewById(R.id.user_name)
    TextView mUserName;
    @ViewById(R.id.received_likes_label)
    TextView mReceivedLikesLabel;
    @ViewById(R.id.start_icon)
    ImageView mStartIcon;
    @ViewById(R.id.end_icon)
    ImageView mEndIcon;
    @ViewById(R.id.received_likes_at_location)
    TextView mReceivedLikesAtLocation;

    @ViewById(R.id.star_seekbar)
    StarSeekBar mStarSeekBar;

    @ViewById(R.id.parent)
    ConstraintLayout mParent;

    /**
     * Last model bound, read by the click listener.
     */
    HighScoreViewModel mHighScoreViewModel;
    /**
     * 1-based display position as given by the caller; it drives the number text, the border
     * colour and the end heart.
     */
    private int mPosition;

    public HighScoreRow(Context context) {
        super(context);
    }

    /**
     * Each emitted model has the global rank set on it before the row is redrawn. The caller owns
     * the returned Disposable and must dispose it when the row is recycled, or stale emissions
     * keep rewriting it. Errors are only printed.
     */
    public Disposable bind(Integer topRankings, Flowable<HighScoreViewModel> locationLikedPeopleFlowable, int position, String receivedLikedLabel) {
        return locationLikedPeopleFlowable.subscribe(model -> {
            model.setGlobalHighScore(topRankings);
            bind(topRankings, model, position, receivedLikedLabel);
        }, Throwable::printStackTrace);
    }

    public void bind(Integer topRankings, HighScoreViewModel locationLikedPeople, int position, String receivedLikedLabel) {
        mHighScoreViewModel = locationLikedPeople;
        mPosition = position;
        setStarCount();
        setRankingPosition();
        setProfileImage();
        mUserName.setText(locationLikedPeople.getName());
        // Name colour depends on the user's forum message count, so getUser and its forum status
        // must be non-null.
        mUserName.setTextColor(ForumStatusUtils.getUserNameColor(locationLikedPeople.getUser().getForumStatus().getMessageCount(), getContext()));
        mReceivedLikesAtLocation.setText(String.valueOf(locationLikedPeople.getLikesCount()));

        // A non-null global rank puts the border (chosen by row position) and the start heart
        // (chosen by global rank) on the row. Otherwise only the end heart is set, from the row
        // position.
        if (topRankings != null) {
            setBorderColor(position);
            setHeartIcon(mStartIcon, topRankings);
        } else {
            setHeartIcon(mEndIcon, position);
        }

        // Strips the "%d" placeholder so the label reads without a number; the count is shown in
        // its own view.
        mReceivedLikesLabel.setText(receivedLikedLabel.replace("%d", ""));
    }

    private void setStarCount() {
        int starCount = ForumStatusUtils.getStarCount(mHighScoreViewModel.getUser().getCreationTime());
        Drawable starDraw = ForumStatusUtils.getStarOutlineDrawble(mHighScoreViewModel.getUser().getForumStatus().getLikeCount(), getContext());
        mStarSeekBar.setStarCountAndDrawable(starCount, starDraw);
    }

    private void setProfileImage() {
        // Empty and null URLs both fall back to the inactive user icon, so an avatar always shows.
        if (TextUtils.isEmpty(mHighScoreViewModel.getImageUrl()) || mHighScoreViewModel.getImageUrl() == null) {
            mProfileImage.setActualImageResource(R.drawable.icon_username_inactive_hd);
        } else {
            mProfileImage.setImageURI(mHighScoreViewModel.getImageUrl());
        }
    }

    private void setRankingPosition() {
        mRankingPosition.setText(String.valueOf(mPosition));

        // Positions of two or more digits use 26sp instead of 40sp: position 10 is shown at 26sp,
        // position 9 at 40sp.
        if (mPosition > 9) {
            mRankingPosition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);
        } else {
            mRankingPosition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f);
        }

    }

    /**
     * A null rank leaves the icon's visibility as it already was. Ranks 1 to 3 show pink, purple
     * or black hearts. Any other rank, such as 4, hides the icon.
     */
    private void setHeartIcon(ImageView heartIcon, Integer ranking) {
        if (ranking == null) {
            return;
        }

        heartIcon.setVisibility(VISIBLE);
        switch (ranking) {
            case 1:
                heartIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_circle_heart_pink));
                break;
            case 2:
                heartIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_circle_heart_purple));
                break;
            case 3:
                heartIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_circle_heart_black));
                break;
            default:
                heartIcon.setVisibility(GONE);
                break;
        }
    }

    public void setHighScoreClickListener(HighScoreClickListener highScoreClickListener) {
        // The model and position are read when the click happens, so a later bind changes what
        // gets reported.
        setOnClickListener(view -> {
            highScoreClickListener.onHighScoreItemClick(mHighScoreViewModel, mPosition);
        });
    }

    private void setBorderColor(Integer ranking) {
        // Gives the avatar a circular crop with a 3dp border in the badge colour for the ranking;
        // the dp width is converted to pixels for the current screen density.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
        int color = ForumStatusUtils.getBadgeColor(ranking);
        float width = DimensionUtils.convertDpsToPx(3f, getContext());
        roundingParams.setBorder(getContext().getResources().getColor(color), width);
        roundingParams.setRoundAsCircle(true);
        mProfileImage.getHierarchy().setRoundingParams(roundingParams);
    }

    public interface HighScoreClickListener {
        void onHighScoreItemClick(HighScoreViewModel viewModel, int position);
    }
}
