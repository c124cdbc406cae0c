/*
 * Sends a new poll's question, options and location id to PollProvider and reports the outcome to
 * the attached NewPollView. Completion calls onPollCreationSuccess; an error is logged with Timber
 * and then calls onPollCreationFailure.
 */
package nl.zalnefen.livelife.ui.newpoll

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import nl.zalnefen.livelife.data.providers.PollProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import timber.log.Timber
import javax.inject.Inject

class NewPollPresenter @Inject constructor(languageRepo: LanguageRepo,
                                            private val pollProvider: PollProvider) : BaseLanguagePresenter<NewPollView>(languageRepo) {

    fun createPoll(question: String, options: ArrayList<String>, locationId: String) {
        // The subscription goes to addDisposable, and both callbacks reach the view only through
        // ifViewAttached.
        addDisposable(pollProvider.createPoll(question, options, locationId).subscribe(
                    Action {
                        ifViewAttached { view -> view.onPollCreationSuccess() } },
                    Consumer { throwable ->
                        Timber.e(throwable)
                        ifViewAttached { view -> view.onPollCreationFailure() }
                    }
                )
        )
    }
}
