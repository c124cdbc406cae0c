/*
 * Presenter for a locations screen that pushes location view models, built from the user's
 * position stream, to the view and turns one pending redirection or deep link into a location
 * fetch or a party invite. The position streams write the shared lastKnownLocation, which
 * fetchLocation then reads to fill in the user's position and distance. Deep-link data is read
 * once from shared preferences and then kept in memory. Every subscription goes through
 * addDisposable, and results reach the view only through ifViewAttached.
 */
package nl.zalnefen.livelife.ui.menu.locations

import com.google.android.gms.maps.model.LatLng

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import nl.zalnefen.livelife.data.data_wrappers.DeepLinkData
import nl.zalnefen.livelife.data.data_wrappers.RedirectionData
import nl.zalnefen.livelife.data.models.Location
import nl.zalnefen.livelife.data.models.RoomMetadata
import nl.zalnefen.livelife.data.models.UserLatLng
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider
import nl.zalnefen.livelife.data.providers.LocationProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.data.utils.UserLocationUtils
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import nl.zalnefen.livelife.ui.menu.settings.AppSettings
import nl.zalnefen.livelife.ui.utils.DistanceUtils
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager
import nl.zalnefen.livelife.ui.utils.location.FetchLocationAction

import timber.log.Timber

/**
 * Dependencies are injected. languageRepo is passed only to the base presenter.
 */
class LocationPresenter @Inject constructor(
    languageRepo: LanguageRepo,
    private val appSettings: AppSettings,
    private val locationProvider: LocationProvider,
    private val userLocationUtils: UserLocationUtils,
    val chatAuthenticationProvider: ChatAuthenticationProvider,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val distanceUtils: DistanceUtils
) :
    BaseLanguagePresenter<LocationView>(languageRepo) {

    /**
     * Null means the data has not been loaded yet. resetDeepLinkData sets an empty object instead
     * of null, so the stored value is not read again.
     */
    var deepLinkData: DeepLinkData? = null
        private set

    /**
     * Written by both position streams. fetchLocation dereferences it with !!, so one of those
     * streams must emit before fetchLocation is called.
     */
    var lastKnownLocation: LatLng? = null

    /**
     * Each access builds a new Completable. If the data is already in memory, it completes at
     * once. Otherwise it keeps the stored value and then overwrites the preference with the empty
     * value, so a deep link is used only once.
     */
    private val deepLinkDataFromSharedPrefs: Completable
        get() = if (deepLinkData != null) {
            Completable.complete()
        } else sharedPreferencesManager.deepLinkData
            .doOnSuccess { deepLinkData = it }
            .flatMapCompletable {
                sharedPreferencesManager.setDeepLinkData(
                    DeepLinkData.emptyDeepLinkData
                )
            }

    /**
     * Each list the provider emits goes to the view on the main thread. Errors are only printed,
     * and that ends the subscription.
     */
    internal fun subscribeLocationViewModels(areLocationPermissionsGranted: Boolean) {
        addDisposable(
            locationProvider.getLocationViewModels(getUserLatLngFlowable(areLocationPermissionsGranted))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { models ->
                        ifViewAttached { view ->
                            view.deliverLocations(
                                models
                            )
                        }
                    }
                ) { throwable -> throwable.printStackTrace() }
        )
    }

    /**
     * Without permission, the stored position is emitted once. With permission, each fix is saved
     * to settings, and a failed save is ignored through onErrorComplete. The fix is then recorded
     * and emitted. Fixes that equalsLatLng treats as equal to the previous one are dropped.
     */
    private fun getUserLatLngFlowable(areLocationPermissionsGranted: Boolean): Flowable<LatLng> {
        return if (!areLocationPermissionsGranted) {
            // Without location permissions, use the last stored location once
            appSettings.lastKnownUserLocation
                .toFlowable()
                .take(1)
        } else userLocationUtils
            .userLocationLatLng
            // Save the fetched user location in our settings
            .flatMapSingle { latLng ->
                appSettings.saveUserLastKnownLocation(latLng)
                    .onErrorComplete()
                    .andThen(
                        Single.fromCallable {
                            // Runs only after the save completes or fails, so lastKnownLocation
                            // never gets ahead of the attempted save.
                            lastKnownLocation = latLng
                            latLng
                        }
                    )
            }
            .distinctUntilChanged { latLng, otherLatLng ->
                userLocationUtils.equalsLatLng(latLng, otherLatLng)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Gets the current user and passes it back with the room and location, so the view can open
     * the private chat.
     */
    fun startPrivateChatDialog(roomMetadata: RoomMetadata, location: Location) {
        addDisposable(
            mUserManager.getMyUser()
                .subscribe(
                    { user ->
                        ifViewAttached { view ->
                            view.returnUser(
                                user,
                                roomMetadata,
                                location
                            )
                        }
                    }
                ) { throwable ->
                    Timber.tag(TAG).w(RuntimeException("Error in: $TAG").apply { addSuppressed(throwable) })
                }
        )
    }

    /**
     * Looks up one location, adds the user's last position and the distance to it, and asks the
     * view to take the given action.
     */
    internal fun fetchLocation(locationId: String, intention: FetchLocationAction) {
        addDisposable(
            locationProvider.getLocationViewModelFor(locationId)
                .subscribe(
                    { model ->
                        model.lastUserLatLng = UserLatLng(lastKnownLocation!!)
                        // The distance is measured from lastKnownLocation to the location's own
                        // coordinates.
                        model.distanceFromUser =
                            distanceUtils.distanceBetween(lastKnownLocation, model.location.latLong)

                        ifViewAttached { view -> view.startActionForLocation(model, intention) }
                    }
                ) { throwable ->
                    Timber.tag(TAG).w(RuntimeException("Error in: $TAG").apply { addSuppressed(throwable) })
                }
        )
    }

    /**
     * A completed check shows the pin as valid. Any error, whether a wrong pin or a failed
     * request, is logged and shown as an invalid pin.
     */
    fun validatePin(location: Location, pin: String) {
        addDisposable(
            chatAuthenticationProvider.validatePin(location.id, pin)
                .subscribe(
                    {
                        ifViewAttached { view -> view.pinValidated(location) }
                    }
                ) { throwable ->
                    Timber.tag(TAG).w(RuntimeException("Error in: $TAG").apply { addSuppressed(throwable) })
                    ifViewAttached { view -> view.pinInvalid() }
                }
        )
    }

    /**
     * Marks the deep link as handled without clearing the preference.
     */
    internal fun resetDeepLinkData() {
        deepLinkData = DeepLinkData.emptyDeepLinkData
    }

    /**
     * Steps run in order: take the first position, save it, and set lastKnownLocation. Then load
     * the deep link, then read the redirection. The checks below use that order of priority:
     * redirection room, chat invite, private-chat pin, party invite. Only the first match is acted
     * on.
     */
    fun handleRedirectionAndDeepLinkData() {
        addDisposable(
            userLocationUtils.userLocationLatLng
                .firstElement()
                .flatMapCompletable { latLng ->
                    appSettings.saveUserLastKnownLocation(latLng)
                        .onErrorComplete()
                        .andThen(Completable.fromAction { lastKnownLocation = latLng })
                }
                .andThen(deepLinkDataFromSharedPrefs)
                .andThen(
                    redirectionDataFromSharedPrefs
                        .flatMap {
                            // Clears the stored redirection before passing the value on, so it is
                            // handled only once.
                            mSharedPreferencesManager
                                .setRedirectionData(
                                    RedirectionData.emptyRedirectionData
                                )
                                .toSingleDefault(it)
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data ->
                        if (data.hasValidMessageRoomId) {
                            // lastKnownLocation was already set by the first step, so
                            // fetchLocation can read it.
                            fetchLocation(data.messageRoomId!!, FetchLocationAction.TRY_TO_OPEN_CHAT)
                        } else if (deepLinkData!!.hasValidChatInviteData) {
                            fetchLocation(deepLinkData!!.mInvitedByRoomId!!, FetchLocationAction.TRY_TO_OPEN_CHAT)
                        } else if (deepLinkData!!.hasValidPrivateChatPinData) {
                            fetchLocation(
                                deepLinkData!!.locationId!!,
                                FetchLocationAction.SHOW_ENTER_CHAT_WITH_PIN_DIALOG
                            )
                        } else if (deepLinkData!!.hasValidPartyInviteData) {
                            ifViewAttached { view -> view.handlePartyInvite(deepLinkData!!.partyId!!) }
                        }
                    }
                ) { throwable -> Timber.e(throwable) }
        )
    }

    companion object {
        /**
         * Tag used for the Timber warnings in this class.
         */
        private val TAG = LocationPresenter::class.java.simpleName
    }
}
