/*
 * View action that holds a list of suggested mention users and passes it to the chat view's
 * setFetchedMentionUsers.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction

import nl.zalnefen.livelife.ui.chat.mentioning.data.SuggestedMentionUserModel

internal class ChatPresenterMentionUsersAction(
    private val users: List<SuggestedMentionUserModel>
) : ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.setFetchedMentionUsers(users)
    }
}
