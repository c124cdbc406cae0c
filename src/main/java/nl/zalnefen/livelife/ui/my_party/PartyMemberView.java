/*
 * Renders one party member row. bind fills the name, name color, star rating, avatar and a friend
 * overlay from a PartyMemberViewModel. It also keeps the model and position so the remove button
 * can report them to a listener. The view fields are filled by PartyMemberView_, so bind needs an
 * instance built there.
 */
package nl.zalnefen.livelife.ui.my_party;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils;
import nl.zalnefen.livelife.ui.widgets.StarSeekBar;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.party_member_item_view)
public class PartyMemberView extends LinearLayout {

    private PartyMemberViewListener mListener;
    private PartyMemberViewModel mModel;
    private int mPosition;

    @ViewById(R.id.member_profile_image)
    SimpleDraweeView mMemberProfileImageView;

    @ViewById(R.id.member_name)
    TextView mMemberNameTextView;

    @ViewById(R.id.member_rating)
    StarSeekBar mMemberRating;

    @ViewById(R.id.remove_member_button)
    ImageView mRemoveMemberButton;

    @ViewById(R.id.member_img_overlay_icon)
    ImageView mMemberOverlayIcon;

    private final String TAG = getClass().getSimpleName();

    public PartyMemberView(Context context) {
        super(context);
    }

    public void setListener(PartyMemberViewListener listener) {
        mListener = listener;
    }

    /**
     * Name color comes from the user's forum message count, and star count from the account
     * creation time. Only the star outline lookup is guarded: if it throws, the black star icon is
     * used instead.
     */
    public void bind(PartyMemberViewModel model, int position) {
        mModel = model;
        mPosition = position;

        mMemberNameTextView.setText(mModel.getUsername());
        mMemberNameTextView.setTextColor(ForumStatusUtils.getUserNameColor(mModel.getUser().getForumStatus().getMessageCount(), getContext()));
        int starCount = ForumStatusUtils.getStarCount(mModel.getUser().getCreationTime());
        Drawable starOutlineDrawble = null;
        try {
            starOutlineDrawble = ForumStatusUtils.getStarOutlineDrawble(mModel.getUser().getForumStatus(), getContext());
        } catch (Exception e) {
            Log.e(TAG, "bind: required userinfo is missing. ");
            starOutlineDrawble = ContextCompat.getDrawable(getContext(), R.drawable.icon_star_black);
        }

        mMemberRating.setStarCountAndDrawable(starCount, starOutlineDrawble);

        // A null or empty image URL shows the inactive-user placeholder instead of loading an
        // image.
        if (TextUtils.isEmpty(mModel.getImageUrl()) || mModel.getImageUrl() == null) {
            mMemberProfileImageView.setActualImageResource(R.drawable.icon_username_inactive_hd);
        } else {
            mMemberProfileImageView.setImageURI(mModel.getImageUrl());
        }

        setOverlayIcon(mModel.getUserId());
    }

    /**
     * The overlay icon shows only when the user id is in the Facebook friends collection.
     * Otherwise it is GONE and takes no space.
     */
    private void setOverlayIcon(String uId) {

        boolean isFriend = FacebookUtils.getFacebookFriends().contains(uId);

        mMemberOverlayIcon.setVisibility(isFriend ? View.VISIBLE : View.GONE);
    }

    /**
     * Reports the model and position from the last bind. With no listener set, the click does
     * nothing.
     */
    @Click(R.id.remove_member_button)
    void onRemoveMemberClicked() {
        if (mListener != null) mListener.onRemoveMemberClicked(mModel, mPosition);
    }

    interface PartyMemberViewListener {
        void onRemoveMemberClicked(PartyMemberViewModel model, int position);
    }
}
