/*
 * Injectable presenter for the full-screen ad view, passing the injected language repository to
 * its inherited base presenter.
 */
package nl.zalnefen.livelife.ui.chat.ads

import javax.inject.Inject

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter

class FullScreenAdPresenter @Inject constructor(
        val languageRepo: LanguageRepo) :
        BaseLanguagePresenter<FullScreenAdView>(languageRepo)
