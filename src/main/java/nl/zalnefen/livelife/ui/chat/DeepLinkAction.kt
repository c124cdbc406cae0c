package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter

/**
 * Passes a received deep link to the view.
 */
internal class DeepLinkAction(private val link: String) : MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        // Passes the link through unchanged, without parsing or checking it.
        view.onDeepLinkReceived(link)
    }
}
