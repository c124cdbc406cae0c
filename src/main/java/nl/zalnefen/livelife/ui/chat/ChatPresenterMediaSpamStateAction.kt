package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

/**
 * Signals the media spam prevention state in the UI.
 *
 * This helps with toggling the enabled state of the functionality in the UI directly.
 *
 * @param enableSendMediaMessages whether or not the status allows sending media messages.
 */
internal class ChatPresenterMediaSpamStateAction(private val enableSendMediaMessages: Boolean) : MvpBasePresenter.ViewAction<ChatView> {
    /**
     * Uses the media-specific callback. The text state goes to onSpamPreventionStateChanged.
     */
    override fun run(view: ChatView) = view.onMediaSpamPreventionStateChanged(enableSendMediaMessages)
}
