package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

/**
 * Signals the text spam prevention state in the UI.
 *
 * This helps with toggling the enabled state of the functionality in the UI directly.
 *
 * @param enableSendTextMessages whether or not the status allows sending text messages.
 */
internal class ChatPresenterTextSpamStateAction(private val enableSendTextMessages: Boolean) : MvpBasePresenter.ViewAction<ChatView> {
    /**
     * Uses the plain callback, unlike the media state action's media-specific one.
     */
    override fun run(view: ChatView) = view.onSpamPreventionStateChanged(enableSendTextMessages)
}
