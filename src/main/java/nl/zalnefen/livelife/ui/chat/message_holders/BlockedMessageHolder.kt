/*
 * Binds a chat row whose message is hidden. It fills the header fields of BaseMessageHolder from a
 * MessageViewModel, then replaces the body with a localized placeholder taken from the action-text
 * map, chosen by the reason the message is hidden.
 */
package nl.zalnefen.livelife.ui.chat.message_holders

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.ui.chat.ChatItemClickListener
import nl.zalnefen.livelife.ui.chat.MessageViewModel
import nl.zalnefen.livelife.ui.chat.mentioning.MentionTextView_

class BlockedMessageHolder(
    itemView: View, context: Context, listener: ChatItemClickListener, actionText: Map<String, String>,
    stylizedUrlPreviewManager: StylizedUrlPreviewManager, userManager: UserManager
) :
    BaseMessageHolder(itemView, context, listener, actionText, stylizedUrlPreviewManager, userManager) {
    fun bind(messageViewModel: MessageViewModel) {
        setTime(messageViewModel.time)
        // online, isFacebookFriend and userAccessLevel must be set before bind is called, because
        // the !! unwrap throws on null.
        setOnlineStatus(messageViewModel.online!!)
        setImgOverlayIcon(messageViewModel.isFacebookFriend!!, messageViewModel.userAccessLevel!!)
        setUserName(messageViewModel.userName)
        setForumStatus(messageViewModel.forumStatus)
        setStarCount(messageViewModel.creationTime)
        setBorderColor(messageViewModel.locationLikeRank)
        setProfileImg(messageViewModel.avatar)

        // Own messages get white body text.
        if (isMe)
        {
            itemView.findViewById<MentionTextView_>(R.id.message_content_text)?.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        // Only layouts that contain a partyBadge view have its visibility toggled; other layouts
        // skip this block.
        if (itemView.findViewById<ImageView>(R.id.partyBadge) != null) {
            if (messageViewModel.isIsInYourParty)
                itemView.findViewById<ImageView>(R.id.partyBadge)?.visibility = View.VISIBLE
            else
                itemView.findViewById<ImageView>(R.id.partyBadge)?.visibility = View.GONE
        }

        // The checks run in order, so a message that is both filtered and blocked for everyone
        // shows the 7110filtered text. isRemoved is read only when the first two checks are false.
        // A key that is missing from mActionText passes null to setMessageContent.
        setMessageContent(
            when {
                messageViewModel.isFiltered -> mActionText["7110filtered"]
                messageViewModel.isBlockedForEveryone -> mActionText["7110blocked"]
                messageViewModel.isRemoved!! -> mActionText["7110deleted"]
                else -> mActionText["7110blockedUser"]
            }, null, "NOTYPE", null
        )
    }
}
