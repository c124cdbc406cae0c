/*
 * Mosby view action that passes the stored ban timestamp to ChatView.hasBeenBannedFromChat when it
 * runs.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class BannedFromChatAction(private val bannedTimestamp: Long) :
    MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.hasBeenBannedFromChat(bannedTimestamp)
    }
}
