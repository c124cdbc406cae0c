/*
 * Adds nothing to BaseLanguagePresenter; it only supplies the injected LanguageRepo for the
 * share-location screens' translations.
 */
package nl.zalnefen.livelife.ui.share_location

import javax.inject.Inject

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter

class ShareLocationPresenter @Inject constructor(val languageRepo: LanguageRepo) : BaseLanguagePresenter<ShareLocationView>(languageRepo)
