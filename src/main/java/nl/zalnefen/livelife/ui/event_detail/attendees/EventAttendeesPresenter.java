/*
 * Supplies an event's attendee screen with data. observeUsers streams the event's attendee ids
 * from the location provider, sorts them with a comparator built from the Facebook friends list,
 * and turns each id into its own User stream before handing the list to the view on the main
 * thread. Other methods forward per-location and global high scores, resolve a location name and
 * check party membership. Each long-lived subscription is registered with addDisposable, and view
 * callbacks go through ifViewAttached, so nothing reaches a detached view.
 */
package nl.zalnefen.livelife.ui.event_detail.attendees;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.Party;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.utils.ComparatorUtils;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;

public class EventAttendeesPresenter extends BaseLanguagePresenter<EventAttendeesView> {
    /**
     * Simple name of the runtime class, passed to logError so log lines can be traced to this
     * presenter.
     */
    private final String TAG = getClass().getSimpleName();

    private final ComparatorUtils mComparator;

    private final LocationProvider mLocationProvider;

    private final RoomMetadataProvider mRoomMetadataProvider;

    private final PartyProvider mPartyProvider;

    @Inject
    public EventAttendeesPresenter(LanguageRepo languageRepo, ComparatorUtils comparatorUtils,
                                   LocationProvider locationProvider, RoomMetadataProvider roomMetadataProvider, PartyProvider partyProvider) {
        super(languageRepo);

        mComparator = comparatorUtils;
        mLocationProvider = locationProvider;
        mRoomMetadataProvider = roomMetadataProvider;
        mPartyProvider = partyProvider;
    }

    public void observeUsers(String locationId, String eventId) {
        // The friends list is read once, when observeUsers is called, so later changes to it only
        // take effect on the next call.
        Comparator comparator = mComparator.getUserFacebookFriendsComparator(FacebookUtils.getFacebookFriends());

        // distinctUntilChanged compares whole attendee lists with equals, so an event update that
        // leaves the attendees unchanged does not rebuild the per-user streams.
        addDisposable(mLocationProvider.getEventForLocation(locationId, eventId)
                .map(Event::getAttendees)
                .distinctUntilChanged()
                .map(attendees -> {
                    // Sorts in place and passes the same list on, so the view's order follows the
                    // friends comparator.
                    Collections.sort(attendees, comparator);
                    return attendees;
                })
                .switchMap(attendees -> {
                    List<Flowable<User>> userFlowables = new LinkedList<>();

                    for (String attendeeId : attendees) {
                        // Each user stream drops consecutive User values that
                        // equalsForEventAttendees treats as equal.
                        userFlowables.add(mUserManager.getFlowableUser(attendeeId)
                                .distinctUntilChanged(User::equalsForEventAttendees));
                    }
                    return Flowable.just(userFlowables);
                })
                .doOnError(e -> logError(e, TAG))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attendees -> ifViewAttached(view->view.updateUsers(attendees)), e -> {
                    // After an error the chain has terminated, so the view is cleared with an
                    // empty list and gets no further updates until observeUsers is called again.
                    e.printStackTrace();
                    ifViewAttached(view->view.updateUsers(Collections.emptyList()));
                })
        );
    }

    public void observeHighScoreForLocation(String locationId) {
        addDisposable(mRoomMetadataProvider.getHighScoreForLocation(locationId)
                .subscribe(highScoreList -> ifViewAttached(view->view.updateHighScoreForLocation(highScoreList)), Throwable::printStackTrace));
    }

    public void getGlobalHighScore() {
        addDisposable(mRoomMetadataProvider.getGeneralHighScore()
                .subscribe(highScoreList -> ifViewAttached(view->view.updateGlobalHighScore(highScoreList)), Throwable::printStackTrace));
    }

    public Single<String> getLocationName(String locationId) {
        // A null, empty or whitespace-only id such as "  " returns "" immediately without querying
        // the provider.
        if (locationId == null || locationId.trim().isEmpty()) {
            return Single.just("");
        } else {
            return mLocationProvider.getLocationById(locationId)
                    .map(Location::getName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Reads the current party id, loads that party and checks whether userId is a key of its
     * members map; any error along this chain yields false instead of failing.
     */
    Single<Boolean> isInMyParty(String userId) {
        return mPartyProvider.retrievePartyId()
                .flatMap(mPartyProvider::retrievePartySingle)
                .map(Party::getMembers)
                .map(partyUserMap -> partyUserMap.containsKey(userId))
                .onErrorReturnItem(false);
    }
}
