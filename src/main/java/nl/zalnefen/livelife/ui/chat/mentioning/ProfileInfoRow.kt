/*
 * One profile row in the mention suggestions, showing name, profile image and stars. bind sets the
 * name, passes the user with rank and party flag to the image view, then colours the name and star
 * outline by forum status and sets the star count from the creation time.
 */
package nl.zalnefen.livelife.ui.chat.mentioning

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kotlinx.android.synthetic.main.row_profile_info.view.*
import nl.zalnefen.livelife.data.models.ForumStatus
import nl.zalnefen.livelife.data.models.ProfileInfoModel
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils
import org.androidannotations.annotations.EViewGroup

@EViewGroup(resName = "row_profile_info")
open class ProfileInfoRow : ConstraintLayout {

    lateinit var clickListener: (MentionableUser) -> Unit;

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Attaches the divider's start to the parent for full width, or to the name's start to indent
     * it. Other constraints are cloned from outerLayout unchanged.
     */
    fun setDividerFullWidth(shouldShowFullWidth: Boolean) {
        val set = ConstraintSet()
        set.clone(outerLayout)

        val startBelowDivider = if (shouldShowFullWidth) {
            ConstraintSet.PARENT_ID
        } else {
            suggestionUserName.id
        }

        set.connect(profileDivider.id, ConstraintSet.START, startBelowDivider, ConstraintSet.START, 0)
        set.applyTo(outerLayout)
    }

    fun bind(item: ProfileInfoModel, position: Int) {
        suggestionUserName.text = item.user.username
        profileImageView.bindUser(item.user, item.topTenLocationRank, item.isInYourParty)
        setForumStatus(item.user.forumStatus)
        setStarCount(item.user.creationTime)
    }

    fun setForumStatus(forumStatus: ForumStatus) {
        suggestionUserName?.setTextColor(ForumStatusUtils.getUserNameColor(forumStatus, context))
        profileStars?.setStarOutlineDrawable(ForumStatusUtils.getStarOutlineDrawble(forumStatus, context))
    }

    internal fun setStarCount(joinedTimestamp: Long?) {
        // A layout without profileStars skips the star count.
        if (profileStars == null) {
            return;
        }
        profileStars.setNumStars(ForumStatusUtils.getStarCount(joinedTimestamp))
        // Hiding then showing leaves the stars visible whatever their earlier state.
        profileStars.visibility = View.GONE
        profileStars.visibility = View.VISIBLE
    }
}
