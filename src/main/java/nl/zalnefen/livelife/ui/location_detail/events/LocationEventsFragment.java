/*
 * Events tab of the location detail screen. Once the views exist, it sets up the recycler and
 * adapter, asks the presenter to stream events for the location, observes three translated
 * strings, and configures the window transitions. Results arrive through onEventsReceivedSuccess
 * and onEventsReceivedError, which switch between the list and the no-events text. Attendee
 * translations go into mEventLanguageStrings, the same map the adapter and its rows hold, and each
 * arrival triggers a row refresh. Clicking an event opens the event detail screen with a
 * shared-element animation of the row's background, passing both transition names.
 */
package nl.zalnefen.livelife.ui.location_detail.events;

import android.content.Intent;
import android.os.Build;
import android.transition.TransitionSet;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.event_detail.EventDetailActivity_;
import nl.zalnefen.livelife.ui.utils.transitions.DetailsTransition;
import nl.zalnefen.livelife.ui.widgets.TabFragment;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_location_events)
public class LocationEventsFragment extends BaseFragment<LocationEventsView, LocationEventsPresenter> implements LocationEventsView, LocationEventView.LocationEventViewListener, TabFragment {

    @ViewById(R.id.events_no_events)
    TextView mNoEvents;
    @ViewById(R.id.events_recycler_view)
    RecyclerView mEventsRecyclerView;
    /**
     * Passed in through the fragment builder and read in afterViews for its id, so it must not be
     * null.
     */
    @FragmentArg
    Location mLocation;
    /**
     * Created once and reused if afterViews runs again; the location and recycler are reattached
     * each time.
     */
    private LocationEventsAdapter mAdapter;
    /**
     * Handed to the adapter as is, so puts made by the observers are seen by every row.
     */
    private Map<String, String> mEventLanguageStrings = new HashMap<>();

    @Override
    protected void afterViews() {
        // Runs before subscribing, so events delivered right away find mAdapter already set.
        initRecyclerView();

        getPresenter().subscribeToEventChanges(mLocation.getId());
        subscribeToLanguageStrings();
        applyTransition();
    }

    private void initRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new LocationEventsAdapter(mEventLanguageStrings);
        }
        mAdapter.setLocation(mLocation);
        mEventsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mEventsRecyclerView.setAdapter(mAdapter);
    }

    private void populateRecyclerView(List<Event> events) {
        // The listener is set on each delivery, which keeps row clicks routed to this fragment.
        mAdapter.setListener(this);
        mAdapter.setItems(events);
    }

    private void subscribeToLanguageStrings() {
        // The no-events text is updated straight from the translation.
        getPresenter().observeTranslatedString("528noEvents", mNoEvents::setText);
        // The rows refresh whenever the attending or attended string arrives.
        getPresenter().observeTranslatedString("527peopleAttending", attendingString -> {
            mEventLanguageStrings.put("527peopleAttending", attendingString);
            if (mAdapter != null) {
                mAdapter.updateLanguageStrings();
            }
        });
        getPresenter().observeTranslatedString("527peopleAttended", attendedString -> {
            mEventLanguageStrings.put("527peopleAttended", attendedString);
            if (mAdapter != null) {
                mAdapter.updateLanguageStrings();
            }
        });
    }

    @Override
    public void onEventClicked(Event event, Location location, LocationEventView view) {
        Intent intent = EventDetailActivity_.intent(this)
                .eventId(event.getId())
                .eventBackgroundUrl(event.getFileUrl())
                .locationId(location.getId())
                .fromEventDetail(true)
                .mTransitionNames(getTransitionNames(view))
                .get();

        // The extra holds the calling activity's local class name. requireNonNull throws if the
        // fragment is no longer attached.
        intent.putExtra("FROM", Objects.requireNonNull(getActivity()).getLocalClassName());

        // Only the background is animated as a shared element, although both transition names
        // travel in the intent.
        Pair backgroundTransitionPair = Pair.create(view.mEventBackground, ViewCompat.getTransitionName(view.mEventBackground));
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), backgroundTransitionPair).toBundle());
    }

    @Override
    public void onEventsReceivedSuccess(List<Event> events) {
        // A null or empty list shows the no-events text.
        boolean hasEvents = events != null && !events.isEmpty() ;
        mNoEvents.setVisibility(hasEvents ? View.GONE : View.VISIBLE);
        mEventsRecyclerView.setVisibility(hasEvents ? View.VISIBLE : View.GONE);
        populateRecyclerView(events);
    }

    @Override
    public void onEventsReceivedError() {
        // On error the no-events text is shown, and the adapter keeps whatever items it had.
        mEventsRecyclerView.setVisibility(View.GONE);
        mNoEvents.setVisibility(View.VISIBLE);
    }

    private String[] getTransitionNames(LocationEventView view) {
        // Ordered background first, then title.
        return new String[]{
                ViewCompat.getTransitionName(view.mEventBackground),
                ViewCompat.getTransitionName(view.mEventTitle)
        };
    }

    private void applyTransition() {
        // Window transitions need API 21, and the window is reached through the activity, so both
        // cases return early.
        if (Build.VERSION.SDK_INT < 21 || getActivity() == null) {
            return;
        }

        getActivity().getWindow().setSharedElementEnterTransition(new DetailsTransition());
        getActivity().getWindow().setSharedElementReturnTransition(new DetailsTransition());

        // Enter and exit share one set that plays its parts together, with an interpolator that
        // pulls back before overshooting.
        TransitionSet transition = new TransitionSet();
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER);
        transition.setInterpolator(new AnticipateOvershootInterpolator());
        getActivity().getWindow().setEnterTransition(transition);
        getActivity().getWindow().setExitTransition(transition);

        // Resumes an enter transition the activity may have postponed.
        getActivity().supportStartPostponedEnterTransition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the inherited mBaseActivity field after the base teardown.
        mBaseActivity = null;
    }
}
