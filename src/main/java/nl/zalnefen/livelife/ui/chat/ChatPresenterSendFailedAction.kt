/*
 * Tells the attached view that sending a message has failed.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

internal object ChatPresenterSendFailedAction : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) = view.onSendMessageFailed()
}
