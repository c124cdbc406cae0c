/*
 * Loads a location's high-score list, marks each entry with its world high-score rank, and hands
 * the results to the attached view. It also fetches the own user, the own like count at a
 * location, party membership, and the data for a profile dialog. For the high-score list, the
 * location stream is delayed and joined with the world list of user-id and score pairs. That work
 * runs on the io scheduler, and the result is delivered on the main thread. Subscriptions go
 * through addDisposable, and every view call goes through ifViewAttached, so a result that arrives
 * while no view is attached is dropped.
 */
package nl.zalnefen.livelife.ui.location_detail.highscores

import android.util.Pair
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import nl.zalnefen.livelife.data.providers.LocationProvider
import nl.zalnefen.livelife.data.providers.PartyProvider
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import nl.zalnefen.livelife.ui.menu.high_scores.FlowableHighScoreHolder
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreViewModel
import timber.log.Timber

class LocationHighScorePresenter @Inject constructor(
    private val roomMetadataProvider: RoomMetadataProvider,
    languageRepo: LanguageRepo,
    private val partyProvider: PartyProvider,
    private val locationProvider: LocationProvider
) : BaseLanguagePresenter<LocationHighscoreView>(languageRepo) {

    fun getHighScores(locationId: String) {
            getFlowableHighscoreHolders(locationId)
    }

    /**
     * Waits DELAY_FETCH_HIGHSCORES_IN_MS before combining the location highscores with the
     * world highscore positions.
     *
     * Important, we switch out the FlowableHighScoreHolder's, but when we do so, we clone them.
     */
    private fun getFlowableHighscoreHolders(locationId: String) {
        // Each emission of the location list is copied with toMutableList and merged with a fetch
        // of the world pairs before delivery. Errors are only printed, so the view gets no signal
        // when a fetch fails.
        addDisposable(
            roomMetadataProvider.getHighScoreForLocationFlowable(locationId)
                .delay(DELAY_FETCH_HIGHSCORES_IN_MS, TimeUnit.MILLISECONDS)
                .flatMap { t -> roomMetadataProvider.getGeneralHighScorePair().map { u -> updateLocationHighscoresWithGlobalHighScorePosition(t.toMutableList(), u) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { ifViewAttached { view -> view.deliverHighScores(it) } },
                    { it.printStackTrace() }
                )
        )
    }

    companion object {
        const val DELAY_FETCH_HIGHSCORES_IN_MS = 400L
    }

    fun getOwnUser() {
        // No subscribeOn or observeOn is set here, so onUserProvided runs on whatever thread the
        // user flowable emits on.
        addDisposable(
            mUserManager.getMyFlowableUser()
                .subscribe(
                    { ifViewAttached { v -> v.onUserProvided(it) } },
                    { it.printStackTrace() }
                )
        )
    }

    /**
     * Uses an n^2 algorithm to find the world highscore position of each location top user.
     */
    private fun updateLocationHighscoresWithGlobalHighScorePosition(locationHighScore: MutableList<FlowableHighScoreHolder>, topHighScores: List<Pair<String, Long>>): List<FlowableHighScoreHolder> {
        // This scans the world list for every location entry, so the cost is the location size
        // times the world size. The rank is the matching index plus one. For example, a user at
        // index 2 of topHighScores gets position 3.
        for (i in locationHighScore.indices) {
            var changedElement = locationHighScore[i]

            for (j in topHighScores.indices) {
                if (changedElement.userId == topHighScores[j].first) {
                    try {
                        // The match is cloned before it is changed, so the holder emitted upstream
                        // is left alone and only the copied list gets the new instance. If clone
                        // throws, changedElement stays the original and that original is changed.
                        changedElement = changedElement.clone() as FlowableHighScoreHolder
                    } catch (exception: CloneNotSupportedException) {
                        exception.printStackTrace()
                    }
                    changedElement.setGlobalHighScorePosition(j + 1)
                    /**we +1 because a highscore pos of 0 means it's not a topscorer*/
                    locationHighScore[i] = changedElement
                    break
                }
            }
            // An entry with no match is still the upstream instance, so setting 0 here changes
            // that holder in place. This only happens when it has no position yet.
            if (changedElement.getGlobalHighScorePosition() == null) {
                changedElement.setGlobalHighScorePosition(0)
            }
        }
        return locationHighScore
    }

    fun getOwnLikeCountForThisLocation(locationId: String?) {
        // A null id is only logged, and the view receives nothing.
        if (locationId == null) {
            Timber.e("getOwnLikeCountForThisLocation: trying to fetch locationlikes info but passed locationId is null")
        } else {
            addDisposable(
                roomMetadataProvider.getOwnLocationLikeCount(locationId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { ifViewAttached { view -> view.updateOwnLikesAtLocation(it) } },
                        { it.printStackTrace() })
            )
        }
    }

    fun isInMyParty(userId: String ): Single<Boolean> {
        // The caller subscribes to the result. The chain resolves the party id, then the party,
        // then checks whether its members map has this user id as a key. Any error in the chain
        // becomes false.
        return partyProvider.retrievePartyId()
            .flatMap { partyProvider.retrievePartySingle(it) }
            .map { t -> t.members }
            .map { t -> t.containsKey(userId) }
            .onErrorReturnItem(false)
    }

    fun fetchDataForProfileDialog(highScoreViewModel: HighScoreViewModel, locationPosition: Int) {
        // Loading is switched on before branching. Only the invalid-user branch and a failed
        // location name lookup switch it off here.
        ifViewAttached { view -> view.showLoading(true) }

        // A valid user with a roomId resolves the location name before showing the dialog. A valid
        // user without one gets a dialog with a null name. An invalid user is logged and shown a
        // general error.
        if(highScoreViewModel.getUser().isValid) {
            if(highScoreViewModel.getUser().roomId != null) {
                highScoreViewModel.getUser().roomId?.let {
                    addDisposable(
                        locationProvider.getNameFlowableForLocation(it)
                            .firstOrError()
                            .subscribe({ locationName ->
                                ifViewAttached { view ->
                                    view.createDialog(highScoreViewModel, locationPosition, locationName)
                                }
                            }, { error ->
                                error.printStackTrace()
                                ifViewAttached { view -> view.showGeneralError() }
                                ifViewAttached { view -> view.showLoading(false) }
                            })
                    )
                }
            } else {
                ifViewAttached { view ->
                    view.createDialog(highScoreViewModel, locationPosition, null)
                }
            }
        } else {
            Timber.e( "onHighScoreItemClick: the user object is missing required data.")
            ifViewAttached { view -> view.showGeneralError() }
            ifViewAttached { view -> view.showLoading(false) }
        }
    }
}
