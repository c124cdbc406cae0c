/*
 * Drives the location detail screen. Most public methods start one reactive stream from a provider
 * or utility, hand the subscription to addDisposable, and pass results to the LocationDetailView
 * through ifViewAttached. The streams cover the live location, the visit count, whether the scan
 * button is enabled, how many Facebook friends are in the room, the user's distance to the
 * location, and entering chat by invite or PIN. Most failures are only logged; the scan check and
 * PIN validation also tell the view. getUserLocation feeds calculateDistanceFromUserAsync, which
 * reads the view's current view model, so that model must already hold a location.
 */
package nl.zalnefen.livelife.ui.location_detail

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import nl.zalnefen.livelife.data.models.Location
import nl.zalnefen.livelife.data.models.RoomMetadata
import nl.zalnefen.livelife.data.models.UserLatLng
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider
import nl.zalnefen.livelife.data.providers.LocationProvider
import nl.zalnefen.livelife.data.providers.RoomUsersProvider
import nl.zalnefen.livelife.data.providers.VisitCountProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.data.utils.UserLocationUtils
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import nl.zalnefen.livelife.ui.utils.DistanceUtils
import nl.zalnefen.livelife.ui.utils.FacebookUtils
import org.apache.commons.lang3.tuple.Pair
import timber.log.Timber

class LocationDetailPresenter @Inject
constructor(languageRepo: LanguageRepo,
            private val locationProvider: LocationProvider,
            private val visitCountProvider: VisitCountProvider,
            private val roomUsersProvider: RoomUsersProvider,
            private val userLocationUtils: UserLocationUtils,
            val chatAuthenticationProvider: ChatAuthenticationProvider,
            internal val distanceUtils: DistanceUtils
) : BaseLanguagePresenter<LocationDetailView>(languageRepo) {

    companion object {
        /**
         * Used as the log tag, and inside the wrapper exception message, in the chat and PIN error
         * handlers.
         */
        internal val TAG = LocationDetailPresenter::class.java.simpleName
    }

    // This chain sets no schedulers, so updates reach the view on whatever thread the provider's
    // flowable emits on.
    fun subscribeToLocation(locationId: String) {

        //listen to location
        addDisposable(locationProvider.getLocationFlowable(locationId)
                .subscribe (
                        { location ->
                            ifViewAttached {
                                it.updateLocation(location)
                            }
                        },
                        { throwable -> throwable.printStackTrace() }
                ))
    }

    fun observeVisitCount(locationId: String) {
        // getMyUserId comes from the base presenter, so the count is for the current user at this
        // location.
        addDisposable(visitCountProvider.getVisitCount(getMyUserId(), locationId)
                .subscribe ( {
                    visitCount -> ifViewAttached {
                        it.onVisitCountReceived(visitCount)
                    }
                },
                {
                    throwable -> throwable.printStackTrace()
                }))
    }


    fun checkAlreadyVisited(locationId: String, isPublicLocation: Boolean) {
        // Public locations enable the scan button at once, without a query. Private ones enable it
        // only when the current user is already a room user.
        if (isPublicLocation)
            ifViewAttached { it.updateScanButton(true) }
        else
            addDisposable(roomUsersProvider.doesRoomUserExist(locationId, mUserManager.myUserId)
                    .subscribe ( {
                        doesRoomUserExist -> ifViewAttached {
                        it.updateScanButton(doesRoomUserExist)
                    }
                    },
                    {
                        // A failed lookup disables the button rather than leaving its earlier
                        // state.
                        throwable ->
                        throwable.printStackTrace()
                        ifViewAttached {
                            it.updateScanButton(false)
                        }
                    }))
    }

    fun subscribeToFacebookFriendsChanges(locationId: String){
        addDisposable(roomUsersProvider.observeRoomUsers(locationId)
                .map { roomUsers ->
                    val facebookFriends = FacebookUtils.getFacebookFriends()
                    // Counts the non-null room user keys that appear in the friends list, which is
                    // fetched again on every emission. For example, keys {a, b, c} and friends {b,
                    // c, d} give 2. Because of distinctUntilChanged, the view is updated only when
                    // this count changes.
                    return@map roomUsers.keys
                            .stream()
                            .filter {
                                it != null && facebookFriends
                                        .contains(it)
                            }
                            .count()
                            .toInt()
                }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        { facebookFriendCount ->
                            ifViewAttached {
                                it.updateFacebookFriendCountValue(facebookFriendCount)
                            }
                        },
                        {
                            throwable -> throwable.printStackTrace()
                        }
                ))
    }

    fun getUserLocation() {
        // Converts the user's position to a LatLng and then computes the distance to the location
        // from it.
        addDisposable(userLocationUtils.userLocation
                .map { location ->
                    LatLng(location.getLatitude(), location.getLongitude())
                }
                .subscribe(
                        { userLatLng -> calculateDistanceFromUserAsync(userLatLng) },
                        { error -> Timber.e(error) })
        )
    }

    private fun calculateDistanceFromUserAsync(userLatLng: LatLng) {
        // Runs only while a view is attached. The view model is read on the calling thread and
        // then changed in place on the io thread. The same object is then passed back to
        // updateViewModel on the main thread.
        ifViewAttached { view ->
            val locationViewModel = view.locationViewModel

            addDisposable(Single.just(Pair.of(userLatLng, locationViewModel))
                    .map { pair ->
                        pair.right.apply {
                            // Stores the position used, so the distance can be matched to where it
                            // was measured.
                            lastUserLatLng = UserLatLng(userLatLng)
                            distanceFromUser = distanceUtils.distanceBetween(userLatLng, pair.right.location.latLong)
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { viewModel -> view.updateViewModel(viewModel) },
                            { error ->  Timber.e(error) }))
        }
    }


    fun startPrivateChatDialog(roomMetadata: RoomMetadata, location: Location) {
        // Fetches the current user first, because the invite dialog needs the user along with the
        // room and location. On failure it only logs a warning, with the cause attached as a
        // suppressed exception.
        addDisposable(mUserManager.getMyUser()
                .subscribe(
                        { user -> ifViewAttached {view -> view.showRequestChatInviteDialog(user, roomMetadata, location)}},
                        { err -> Timber.tag(LocationDetailPresenter.TAG).w(RuntimeException("Error in: " + LocationDetailPresenter.TAG).apply{addSuppressed(err)})}))
    }

    // Loads the location once by id and returns it to the view, so the PIN dialog has the full
    // Location to pass to validatePin.
    fun createEnterChatWithPinDialog(locationId: String){
        addDisposable(locationProvider
                .getLocationById(locationId)
                .subscribe(
                        { location -> ifViewAttached {view -> view.returnLocation(location) } },
                        { err -> Timber.tag(LocationDetailPresenter.TAG).w(RuntimeException("Error in: " + LocationDetailPresenter.TAG).apply{addSuppressed(err)})}))

    }

    fun validatePin(location: Location, pin: String) {
        // Success carries no value and just tells the view the location is unlocked. Any error,
        // whether a wrong PIN or a failed request, is logged and reported as pinInvalid.
        addDisposable(chatAuthenticationProvider
                .validatePin(location.id, pin)
                .subscribe(
                        { ifViewAttached{view -> view.pinValidated(location)} },
                        { err -> Timber.tag(LocationDetailPresenter.TAG).w(RuntimeException("Error in: " + LocationDetailPresenter.TAG).apply{addSuppressed(err)})
                            ifViewAttached{view -> view.pinInvalid()}}))
    }
}
