/*
 * Drives the poll screen in two stages. It first asks the provider whether the location has an
 * active poll, and if so it follows the stream of active poll keys, opening a poll subscription
 * for each key and passing every poll it emits to the view. Votes are sent without handling a
 * success result. An error in any stream logs the error, stops loading and shows a general error
 * when a view is attached. Every subscription is registered through addDisposable.
 */
package nl.zalnefen.livelife.ui.location_detail.poll

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import javax.inject.Inject

import nl.zalnefen.livelife.data.providers.PollProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter

class PollPresenter @Inject
constructor(languageRepo: LanguageRepo, private val pollProvider: PollProvider) : BaseLanguagePresenter<PollView>(languageRepo) {

    fun sendChosenPollAnswer(optionIndex: Int, locationId: String) {
        addDisposable(pollProvider.sendChosenPollAnswer(optionIndex, locationId).subscribe(Action {}, Consumer { e -> showErrorAndStopLoading(e) }))
    }

    fun checkIfLocationHasActivePoll(locationId: String) {
        addDisposable(pollProvider.hasLocationActivePoll(locationId).subscribe({ aBoolean ->
            when (aBoolean!!) {
                true -> observeActivePollKey(locationId)
                else -> ifViewAttached { view: PollView -> view.showNoPollLayout() }
            }
        }, { e -> showErrorAndStopLoading(e) }))

    }

    private fun observeActivePollKey(locationId: String) {
        // Every emitted key opens its own poll subscription and disposes the previous one; each is
        // held as a disposable of this presenter.
        addDisposable(pollProvider.observeActivePollKey(locationId).subscribe({ s -> subscribeToActivePoll(s, locationId) }, { e -> showErrorAndStopLoading(e) }))
    }

    // Holds only the current poll subscription, so a key change can dispose the old one.
    private var activePollDisposable: Disposable? = null

    private fun subscribeToActivePoll(activePollId: String, locationId: String) {
        // Disposing first keeps two polls from feeding the view: if key A is followed by key B,
        // only B's updates reach the view.
        activePollDisposable?.dispose()
        val disposable = pollProvider.subscribeToPoll(activePollId, locationId).subscribe({ poll ->
            ifViewAttached { view: PollView -> view.onPollChanged(poll) }
        }, { e -> showErrorAndStopLoading(e) })
        activePollDisposable = disposable
        addDisposable(disposable)
    }

    // Logging and view updates happen only while a view is attached, so an error that arrives
    // after detach is not logged or shown.
    private fun showErrorAndStopLoading(error: Throwable) {
        ifViewAttached { view ->
            logError(error, javaClass.toString())
            view.setLoading(false)
            view.showGeneralError()
        }
    }
}
