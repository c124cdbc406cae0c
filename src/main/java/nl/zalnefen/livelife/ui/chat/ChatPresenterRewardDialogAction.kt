/*
 * Holds a count and a reward and, when run against a ChatView, asks it to display the reward
 * dialog with both.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction

import nl.zalnefen.livelife.data.models.Reward

/**
 * count is passed to the dialog unchanged.
 */
internal class ChatPresenterRewardDialogAction(
    private val count: Int,
    private val reward: Reward
) : ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.displayRewardDialog(count, reward)
    }
}
