/*
 * Loads every location, keeps the events whose attendee list holds the current user's uid, and
 * pairs each event with its location. The combined list is split into upcoming and attended lists
 * for the view. One shared source feeds both lists, so the location queries run once per emission
 * rather than once per list. Events are classed as past or upcoming against the time the presenter
 * was built. Results are delivered on the main thread and only while a view is attached.
 */
package nl.zalnefen.livelife.ui.menu.profile.event;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

public class ProfileEventPresenter extends BaseLanguagePresenter<ProfileEventView> {

    LocationProvider mLocationProvider;
    /**
     * Set once in the constructor and never refreshed, so each split compares against that same
     * moment for the presenter's whole life.
     */
    Date mToday;

    @Inject
    public ProfileEventPresenter(LanguageRepo languageRepo, LocationProvider locationProvider) {
        super(languageRepo);
        mLocationProvider = locationProvider;
        mToday = new Date();
    }

    public void subscribeToUpcomingAndAttendingEvents() {
        // publish makes the two branches share one upstream subscription. Nothing flows until
        // connect below, which is why connect runs only after both subscribers are attached. Its
        // disposable is stored too, so disposing the presenter also stops the source.
        ConnectableFlowable<List<EventViewModel>> userAttendingEventsFlowable = getUserAttendingEventsFlowable().publish();
        // Upcoming keeps events that are not cancelled and start at or after mToday. Attended,
        // below, keeps every past event, whether cancelled or not.
        Flowable<List<EventViewModel>> fUpcoming = userAttendingEventsFlowable
                .flatMapSingle(eventViewModels ->
                        Flowable.fromIterable(eventViewModels)
                                .filter(eventViewModel -> !eventViewModel.getEvent().isCancelled())
                                .filter(eventViewModel -> !isEventInPast(eventViewModel))
                                .toList());
        Flowable<List<EventViewModel>> fAttended = userAttendingEventsFlowable
                .flatMapSingle(eventViewModels ->
                        Flowable.fromIterable(eventViewModels)
                                .filter(eventViewModel -> isEventInPast(eventViewModel))
                                .toList());
        addDisposables(
                fUpcoming.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateUpcomingEvents),
                fAttended.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateAttendedEvents)
        );
        addDisposables(userAttendingEventsFlowable.connect());
    }

    /**
     * Collects the events of all locations that the current user attends, each paired with its location.
     */
    private Flowable<List<EventViewModel>> getUserAttendingEventsFlowable() {
        return mLocationProvider.getAllLocations()
                .flatMapSingle(locations ->
                        Flowable.fromIterable(locations)
                                .filter(location -> location.getEvents() != null && !location.getEvents().isEmpty())
                                .map(location -> location.getEvents().values())
                                .flatMapSingle(events -> Flowable
                                        .fromIterable(events)
                                        .filter(this::isCurrentUserAttending)
                                        .flatMapSingle(event -> mLocationProvider.getLocationById(event.getLocationId())
                                                .map(location -> new EventViewModel(event, location)))
                                        .toList())
                                .toList())
                .map(nestedListOfEventViewModels -> {
                    List<EventViewModel> eventViewModels = new ArrayList<>();
                    for (List<EventViewModel> list : nestedListOfEventViewModels) {
                        eventViewModels.addAll(list);
                    }
                    return eventViewModels;
                });
    }

    private void updateUpcomingEvents(List<EventViewModel> eventViewModels) {
        // Hides the empty text, sets the heading from the count, then passes the list, in that
        // order. Nothing happens when no view is attached.
        ifViewAttached(view -> {
            view.setUpcomingNoDataVisible(false);
            view.setUpcomingText(eventViewModels.size());
            view.setUpcomingEvents(eventViewModels);
        });
    }

    private void updateAttendedEvents(List<EventViewModel> eventViewModels) {
        ifViewAttached(view -> {
            view.setAttendedNoDataVisible(false);
            view.setAttendedText(eventViewModels.size());
            view.setAttendedEvents(eventViewModels);
        });
    }

    private boolean isCurrentUserAttending(Event event) {
        String currentUid = FirebaseAuth.getInstance().getUid();
        List<String> attendees = event.getAttendees();
        // An event with no attendee list counts as not attended.
        if (attendees == null) return false;
        return event.getAttendees().indexOf(currentUid) >= 0;
    }

    private boolean isEventInPast(EventViewModel eventViewModel) {
        // The start time goes to the Date constructor as epoch milliseconds. An event starting one
        // second before mToday is past; one starting exactly at mToday is not.
        return (new Date(eventViewModel.getEvent().getStartTime()).before(mToday));
    }
}
