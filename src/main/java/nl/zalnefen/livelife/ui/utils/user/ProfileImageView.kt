/*
 * A ConstraintLayout that AndroidAnnotations builds from the view_profile_image layout, showing a
 * user's avatar with status decorations. bindUser is the only public entry: it passes the user's
 * online flag, image URL, access level, party flag and location-like rank to private setters, one
 * per child view. The children are reached through Kotlin synthetic lookups, and most setters
 * return early when their child is null. Each bind replaces the Fresco rounding params, so the
 * circular border is colored only for ranks 1 to 3.
 */
package nl.zalnefen.livelife.ui.utils.user

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.facebook.drawee.generic.RoundingParams
import kotlinx.android.synthetic.main.view_profile_image.view.*
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.models.User
import nl.zalnefen.livelife.ui.utils.DimensionUtils
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils
import org.androidannotations.annotations.EViewGroup

@EViewGroup(resName = "view_profile_image")
open class ProfileImageView : ConstraintLayout {

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * Every setter handles both the shown and the hidden case, so binding another user overwrites
     * all the state the previous call set.
     */
    fun bindUser(user: User, locationLikeRank: Int, isInYourParty: Boolean) {
        setOnlineStatus(user.isActive)
        setProfileImg(user.fileUrl)
        // The Facebook-friend flag is always false here, so only access level 1 gets an overlay
        // badge; every other user has it hidden.
        setImgOverlayIcon(false, user.userAccessLevel)
        setPartyBadge(isInYourParty)
        setBorderColor(locationLikeRank)
    }

    private fun setProfileImg(avatarUri: String?) {
        if (profileImage == null) return
        if (avatarUri != null) {
            profileImage.setImageURI(Uri.parse(avatarUri))
        } else {
            // A null URL is still passed on, as an empty Uri, instead of skipping the call.
            profileImage.setImageURI(Uri.parse(""))
        }
    }

    private fun setOnlineStatus(isOnline: Boolean) {
        if (chatImgOnlinestatus == null) return

        // INVISIBLE keeps the dot's space in the layout.
        chatImgOnlinestatus.visibility = if (isOnline) View.VISIBLE else View.INVISIBLE
    }

    private fun setImgOverlayIcon(isFacebookFriend: Boolean, accessLevel: Int) {
        if (chatImgOverlayIcon == null) return

        // The view is made visible first, and the last branch hides it again. Access level 1 wins
        // over the Facebook badge when both hold.
        chatImgOverlayIcon.visibility = View.VISIBLE
        if (accessLevel == 1) {
            chatImgOverlayIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_admin_badge))
        } else if (isFacebookFriend) {
            chatImgOverlayIcon.setImageDrawable((ContextCompat.getDrawable(context, R.drawable.icon_badge_facebook_small)))
        } else {
            chatImgOverlayIcon.visibility = View.INVISIBLE
        }
    }

    private fun setBorderColor(locationLikesRank: Int?) {
        if (profileImage == null) return
        // The corner radius of 5 has no visible effect once roundAsCircle is set below, because
        // the image is then drawn as a circle.
        val params = RoundingParams.fromCornersRadius(5f)
        // 1.5 doubled gives 3 dp for convertDpsToPx.
        val width = DimensionUtils.convertDpsToPx(1.5f * 2, getContext())
        params.setBorder(getColorForLocationRank(locationLikesRank), width)
        params.roundAsCircle = true
        // A new params object is assigned on each bind, replacing the earlier border.
        profileImage.hierarchy.roundingParams = params
    }

    // Only ranks 1 to 3 get a colored border
    private fun getColorForLocationRank(locationLikesRank: Int?): Int {
        // For example, rank 2 takes its color from ForumStatusUtils. A null, 0, negative or 4 rank
        // gets transparent, so the border keeps its width but can't be seen.
        return if (locationLikesRank != null && locationLikesRank > 0 && locationLikesRank <= 3) {
            context.resources.getColor(ForumStatusUtils.getBadgeColor(locationLikesRank))
        } else {
            context.resources.getColor(R.color.transparent)
        }
    }

    private fun setPartyBadge(isInYourParty: Boolean) {
        // GONE takes the badge out of the layout, unlike the online dot.
        if (isInYourParty) {
            partyBadge.visibility = View.VISIBLE
        } else {
            partyBadge.visibility = View.GONE
        }
    }

}
