/*
 * Presents the location-search screen by running one asynchronous call per public method. Each
 * call goes to an injected provider or the inherited user manager, its subscription is registered
 * with addDisposable, and its result is handed to the view through ifViewAttached. Failures are
 * wrapped in a RuntimeException naming this class, with the original error added as suppressed,
 * and logged as a warning. Only validatePin also reports a failure to the view, via pinInvalid, so
 * the user can enter the pin again.
 */
package nl.zalnefen.livelife.ui.location_search;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

import timber.log.Timber;

public class LocationSearchPresenter extends BaseLanguagePresenter<LocationSearchView> {

    /**
     * Used both as the Timber log tag and inside the wrapping exception's message, so every logged
     * failure names this presenter.
     */
    private static final String TAG = "LocationSearchPresenter";

    private final LocationProvider mLocationProvider;
    private final ChatAuthenticationProvider mChatAuthenticationProvider;

    @Inject
    public LocationSearchPresenter(LanguageRepo languageRepo, LocationProvider locationProvider,
                                   ChatAuthenticationProvider chatAuthenticationProvider) {
        // The language repository goes to the base presenter; only the two providers are kept
        // here.
        super(languageRepo);
        mLocationProvider = locationProvider;
        mChatAuthenticationProvider = chatAuthenticationProvider;
    }

    /**
     * Loads the current user and returns it to the view together with the given room and location.
     *
     * @param room the room which the return should happen for
     */
    public void startPrivateChatDialog(RoomMetadata room, Location timeout) {
        // mUserManager is not set by this constructor; the generated factory injects it right
        // after construction, so this method depends on that injection having run.
        addDisposable(mUserManager
                .getMyUser()
                .subscribe((user) -> ifViewAttached((view) -> view.returnUser(user, room, timeout)), (e) -> {
                    // Wrapping keeps the original error as a suppressed exception while the outer
                    // message points at this presenter in the log.
                    Throwable exception = new RuntimeException("Error in: " + TAG);
                    exception.addSuppressed(e);
                    Timber.tag(TAG).w(exception);
                }));
    }

    /**
     * Loads the location and returns it to the view.
     *
     * @param locationId -Id of the location to filter by
     */
    public void createEnterChatWithPinDialog(String locationId) {
        addDisposable(mLocationProvider.getLocationById(locationId)
                .subscribe((location) -> ifViewAttached((view) -> view.returnLocation(location)), (e) -> {
                    Throwable exception = new RuntimeException("Error in: " + TAG);
                    exception.addSuppressed(e);
                    Timber.tag(TAG).w(exception);
                }));
    }

    public void validatePin(Location location, String pin) {
        // location must be non-null, since its id is read before the call starts; the same
        // location object is passed back to pinValidated on success.
        addDisposable(mChatAuthenticationProvider.validatePin(location.getId(), pin)
                .subscribe(() -> ifViewAttached((view) -> view.pinValidated(location)), (e) -> {
                    Throwable exception = new RuntimeException("Error in: " + TAG);
                    exception.addSuppressed(e);
                    Timber.tag(TAG).w(exception);
                    // Unlike the other two methods, a failure here is also reported to the view,
                    // after logging.
                    ifViewAttached(LocationSearchView::pinInvalid);
                }));
    }

    /**
     * Returns the same provider instance that validatePin uses.
     */
    public ChatAuthenticationProvider getChatAuthenticationProvider() {
        return mChatAuthenticationProvider;
    }
}
