/*
 * View action that holds one Locale and hands it to the chat view's translateDetectedLocale when
 * run.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction

import java.util.Locale

internal class ChatPresenterDetectedLocaleAction(
    private val locale: Locale
) : ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.translateDetectedLocale(locale)
    }
}
