/*
 * Presenter that feeds the opening-hours view from several providers: location updates,
 * price-range text, room membership, moderator emails and the leave-location call. Each
 * subscription is passed to addDisposable, and each result reaches the view only through
 * ifViewAttached, so results that arrive after the view detaches are dropped. Only the price-range
 * and leave chains set schedulers here: work runs on io and results on the main thread.
 */
package nl.zalnefen.livelife.ui.location_detail.openinghours

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import nl.zalnefen.livelife.data.models.RoomUser
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider
import nl.zalnefen.livelife.data.providers.LocationModeratorsProviderImpl
import nl.zalnefen.livelife.data.providers.LocationPriceRangeProvider
import nl.zalnefen.livelife.data.providers.LocationProvider
import nl.zalnefen.livelife.data.providers.RoomUsersProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import timber.log.Timber
import javax.inject.Inject

class OpeningHoursPresenter @Inject
internal constructor(languageRepo: LanguageRepo,
                     private val locationPriceRangeProvider: LocationPriceRangeProvider,
                     private val locationProvider: LocationProvider,
                     private val liveLifeFunctionsProvider: LiveLifeFunctionsProvider,
                     private val roomUsersProvider: RoomUsersProvider,
                     private val locationModeratorsProviderImpl: LocationModeratorsProviderImpl) : BaseLanguagePresenter<OpeningHoursView>(languageRepo) {

    // On success the view gets at most the first 100 addresses. On error it gets an empty list, so
    // sendFeedbackEmail is still called either way.
    fun getModeratorEmails(locationId: String) {
        addDisposable(locationModeratorsProviderImpl.getLocationModeratorEmails(locationId).subscribe(
                { emailAddresses -> ifViewAttached { v -> v.sendFeedbackEmail(emailAddresses.take(100)) } },
                { ifViewAttached { v -> v.sendFeedbackEmail(listOf()) } }))
    }

    // Every address is prefixed with a comma, so the result starts with one
    fun getEmailListString(moderatorEmails: List<String>): String {
        // Example: ["a@x", "b@y"] gives ",a@x,b@y", and an empty list gives "".
        var moderators = ""
        for (email in moderatorEmails) {
            moderators += ",$email"
        }
        return moderators
    }

    // Resolves the key to a language identifier, then flatMaps it into the translated-text
    // flowable. Errors are only logged, so the view never hears of a failure.
    fun getPriceRangeText(priceRangeKey: String) {
        addDisposable(locationPriceRangeProvider.retrievePriceRangeLanguageIdentifierByKey(priceRangeKey)
                .flatMap { this.getTranslatedTextFlowable(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s -> ifViewAttached { v -> v.onPriceRangeReceived(s) } }) { e -> Timber.w(e) })
    }

    // No schedulers are set, so updateLocation runs on whichever thread the location flowable
    // emits on.
    fun subscribeToLocationChanges(locationId: String) {
        addDisposable(locationProvider.getLocationFlowable(locationId)
                .subscribe(
                        { location -> ifViewAttached { view -> view.updateLocation(location) } },
                        { e -> e.printStackTrace() })
        )
    }

    // Maps the current user's RoomUser in this location to its validity. An empty source yields
    // false, and onErrorReturn turns upstream errors into false, so the button is hidden in both
    // cases.
    fun observeCurrentRoomUser(locationId: String) {
        addDisposable(roomUsersProvider.observeRoomUser(locationId, mUserManager.myUserId)
                .map(RoomUser::isValid)
                .defaultIfEmpty(false)
                .onErrorReturn { false }
                .subscribe(
                        { b -> ifViewAttached { v -> v.changeLeaveLocationButtonVisibility(b) } },
                        { ifViewAttached { v -> v.changeLeaveLocationButtonVisibility(false) } })
        )
    }

    fun leaveLocation(roomId: String) {
        val data = HashMap<String, Any>()
        data["roomId"] = roomId
        // Calls the remote "leaveLocation" function with {"roomId": roomId}. On success the leave
        // button is hidden and loading is cleared. On failure only loading is cleared, so the
        // button stays visible.
        addDisposable(liveLifeFunctionsProvider.getFunction("leaveLocation", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            ifViewAttached { v -> v.changeLeaveLocationButtonVisibility(false) }
                            ifViewAttached { v -> v.setLoading(false) }
                        },
                        { e ->
                            Timber.e(e)
                            ifViewAttached { v -> v.setLoading(false) }
                        }
                ))
    }
}
