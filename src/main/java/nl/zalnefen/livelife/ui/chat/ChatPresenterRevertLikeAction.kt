/*
 * Tells the view to undo the like on the failed action's messageId, always passing false as the
 * flag.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal class ChatPresenterRevertLikeAction(private val outer: ChatPresenterLikeErrorAction) : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.revertFailedLike(outer.messageId, false)
    }
}
