/*
 * Mosby view action that reads the stored Feature's isActivated flag and passes it to
 * onLocationTranslationFeatureStateChanged when run on a view.
 */
package nl.zalnefen.livelife.ui.chat

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import nl.zalnefen.livelife.data.models.Feature

internal class TranslationFeatureStateAction(private val translationFeature: Feature) :
    MvpBasePresenter.ViewAction<ChatView> {
    override fun run(view: ChatView) {
        view.onLocationTranslationFeatureStateChanged(translationFeature.isActivated)
    }
}
