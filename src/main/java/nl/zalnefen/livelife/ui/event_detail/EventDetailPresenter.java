package nl.zalnefen.livelife.ui.event_detail;

import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;

import durdinapps.rxfirebase2.RxFirebaseFunctions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.managers.FirebaseCommandManager;
import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.utils.CurrencyConverter;

import timber.log.Timber;

/**
 * Presenter for the event detail screen. It holds the per-attendee subscriptions so they can be
 * disposed when attendees are reloaded or the view detaches.
 */
public class EventDetailPresenter extends BaseLanguagePresenter<EventDetailView> {
    private static final String TAG = "EventDetailPresenter";
    private List<Disposable> mObservables = new ArrayList<>();
    private FirebaseCommandManager mFirebaseCommandManager;
    private LocationProvider mLocationProvider;
    private CurrencyConverter mCurrencyConverter;

    @Inject
    public EventDetailPresenter(LanguageRepo languageRepo,
                                FirebaseCommandManager firebaseCommandManager,
                                LocationProvider provider,
                                CurrencyConverter currencyConverter) {
        super(languageRepo);
        mFirebaseCommandManager = firebaseCommandManager;
        mLocationProvider = provider;
        mCurrencyConverter = currencyConverter;
    }

    /**
     * Toggles the attendance on the given event and location
     * @param locationID ID of the location for the event we want to toggle on
     * @param eventID ID of the event we want to toggle on
     */
    void sendAttendanceToggle(String locationID, String eventID) {
        // The callable runs only on subscribe below. The network call runs on the io scheduler and
        // the result is handled on the main thread.
        Single<HttpsCallableResult> fireFunctions = RxFirebaseFunctions.getHttpsCallable(
                FirebaseFunctions.getInstance(),
                "attendanceToggle",
                mFirebaseCommandManager.createAttendanceCommandObject(locationID, eventID));
        addDisposable(fireFunctions.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        httpsCallableResult ->
                                Timber.tag(TAG).d("locationID: "
                                        + locationID
                                        + " eventID: "
                                        + eventID),
                        throwable -> {
                            // A failure is logged, wrapped so the tag shows where it came
                            // from, and the view is notified.
                            final RuntimeException e =
                                    new RuntimeException("Error in: " + TAG);
                            e.addSuppressed(throwable);
                            Timber.tag(TAG).d(e);
                            ifViewAttached(EventDetailView::attendanceToggleFailed);
                        }));
    }

    /**
     * Observes the name and type of the location and the event, forwarding them to the view.
     */
    void observeLocationAndEvent(String locationId, String eventId) {
        // These are three independent streams. An error in one calls retrieveError but does not
        // stop the other two.
        addDisposables(
                mLocationProvider.getNameFlowableForLocation(locationId)
                    .subscribe(s -> ifViewAttached(view -> view.retrievedName(s)), e -> {
                            e.printStackTrace();
                            ifViewAttached(EventDetailView::retrieveError);
                        }),
                mLocationProvider.getLocationTypeFlowableForLocation(locationId)
                    .subscribe(locationType -> ifViewAttached(view -> view.retrievedType(locationType)), e -> {
                            e.printStackTrace();
                            ifViewAttached(EventDetailView::retrieveError);
                        }),
                mLocationProvider.getEventForLocation(locationId, eventId)
                    .subscribe(e -> ifViewAttached(view -> view.retrievedEvent(e)), e -> {
                            e.printStackTrace();
                            ifViewAttached(EventDetailView::retrieveError);
                        })
        );
    }

    /**
     * Observes up to the given number of attendees of the event, and forwards them to the view.
     */
    void observerFiveUsers(Event event, final int nUsers) {
        // disposes all the users currently still listening
        while (!mObservables.isEmpty()) {
            Disposable user = mObservables.get(0);
            if (user != null && !user.isDisposed()) {
                user.dispose();
            }
            mObservables.remove(0);
        }
        // A null attendee list clears with index -1 after existing attendee subscriptions
        // are disposed.
        if (event.getAttendees() == null) {
            ifViewAttached((view) -> view.clearAttendeeUsers(-1));
            return;
        }
        // Load a given number of users
        for (int observable = 0; observable < Math.min(event.getAttendees().size(), nUsers); observable++) {
            String attendeeID = event.getAttendees().get(observable);
            // Copied into an effectively final local so each lambda keeps its own slot index.
            final int i = observable;
            mObservables.add(mUserManager.getFlowableUser(attendeeID).subscribe(
                    u -> ifViewAttached((view) -> view.retrievedAttendeeUser(u, i)),
                    t -> {
                        t.printStackTrace();
                        ifViewAttached(EventDetailView::retrieveError);
                    }
            ));
        }
        // Display nothing for the number of users missing
        if (event.getAttendees().size() < nUsers) {
            // The start index reduces to the attendee count. With 3 attendees and nUsers 5, slots
            // 3 and 4 are cleared.
            for (int removedUser = nUsers -(nUsers - event.getAttendees().size()); removedUser < nUsers; removedUser++) {
                final int j = removedUser;
                ifViewAttached((view) -> view.clearAttendeeUsers(j));
            }
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // disposes all the users currently still listening
        while (!mObservables.isEmpty()) {
            Disposable user = mObservables.get(0);
            if (user != null && !user.isDisposed()) {
                user.dispose();
            }
            mObservables.remove(0);
        }
    }

    public Single<User> getUser(String userID) {
        return mUserManager.getUser(userID)
                .toSingle();
    }

    public CurrencyConverter getCurrencyConverter() {
        return mCurrencyConverter;
    }
}
