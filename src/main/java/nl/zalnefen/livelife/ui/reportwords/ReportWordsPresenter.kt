/*
 * Presenter for the report-words screen; it adds no members to BaseLanguagePresenter, which
 * supplies observeTranslatedString.
 */
package nl.zalnefen.livelife.ui.reportwords

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import javax.inject.Inject

class ReportWordsPresenter @Inject constructor(val languageRepo: LanguageRepo)
    : BaseLanguagePresenter<ReportWordsView>(languageRepo)
