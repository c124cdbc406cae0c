/*
 * Shows the user's upcoming and attended events in two lists. Each list has a heading, an
 * empty-state text and a shimmer placeholder that shows while loading. After the views are bound,
 * afterViews registers the translated-string observers, builds the two adapters, and then asks the
 * presenter to start the event stream, which calls back the view methods below. The fragment and
 * both adapters share one map of translated strings, filled as translations arrive, so headings
 * and rows pick up text whenever it comes. Tapping a row opens the event detail screen with a
 * shared-element transition of the row's background and title.
 */
package nl.zalnefen.livelife.ui.menu.profile.event;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.event_detail.EventDetailActivity_;
import nl.zalnefen.livelife.ui.widgets.FullWidthShimmerRecyclerView;
import nl.zalnefen.livelife.ui.widgets.TabFragment;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_event)
public class ProfileEventFragment extends BaseFragment<ProfileEventView, ProfileEventPresenter> implements ProfileEventView, TabFragment, ProfileEventViewImpl.ProfileEventViewListener {

    private final String TAG = getClass().getSimpleName();
    @ViewById(R.id.upcoming_text_view)
    TextView mUpcomingTextView;
    @ViewById(R.id.upcoming_no_data_view)
    TextView mUpcomingNoData;
    @ViewById(R.id.upcoming_recycler)
    FullWidthShimmerRecyclerView mUpcomingRecyclerView;
    @ViewById(R.id.attended_text_view)
    TextView mAttendedTextView;
    @ViewById(R.id.attended_no_data_view)
    TextView mAttendedNoData;
    @ViewById(R.id.attended_recycler)
    FullWidthShimmerRecyclerView mAttendedRecyclerView;
    @FragmentArg
    protected String mUserId;
    private ProfileEventsAdapter mUpcomingAdapter;
    private List<Location> mLocations;
    private ProfileEventsAdapter mAttendedAdapter;
    /**
     * Keyed by translation key and filled by the observers in initLanguageStrings. The same map
     * instance is handed to both adapters and read by the heading setters.
     */
    private Map<String, String> mEventLanguageStrings = new HashMap<>();

    @Override
    protected void afterViews() {
        // Observers are registered before the adapters exist, so a translation can arrive while
        // they are still null. The null checks in each callback cover that case, and the adapters
        // read the stored value from the shared map once built.
        initLanguageStrings();
        initRecyclerViews();
        // Runs last, so the adapters and lists that the presenter's callbacks fill already exist.
        getPresenter().subscribeToUpcomingAndAttendingEvents();
    }

    private void initRecyclerViews() {
        mUpcomingAdapter = new ProfileEventsAdapter(mEventLanguageStrings);
        mUpcomingAdapter.setListener(this);
        mAttendedAdapter = new ProfileEventsAdapter(mEventLanguageStrings);
        mAttendedAdapter.setListener(this);

        mUpcomingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mUpcomingRecyclerView.setNestedScrollingEnabled(false);
        mUpcomingRecyclerView.setAdapter(mUpcomingAdapter);
        // Both lists start with the shimmer placeholder, which setUpcomingEvents and
        // setAttendedEvents hide once real data comes.
        mUpcomingRecyclerView.showShimmerAdapter();

        mAttendedRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAttendedRecyclerView.setNestedScrollingEnabled(false);
        mAttendedRecyclerView.setAdapter(mAttendedAdapter);
        mAttendedRecyclerView.showShimmerAdapter();
    }

    private void initLanguageStrings() {
        // The empty-state texts are set straight from their translations. The two headings below
        // are instead stored as format strings and filled in with a count.
        getPresenter().observeTranslatedString("802noUpcoming", mUpcomingNoData::setText);
        getPresenter().observeTranslatedString("802noAttended", mAttendedNoData::setText);

        getPresenter().observeTranslatedString("802upcoming", string -> {
            mEventLanguageStrings.put("802upcoming", string);
            // Re-applies the heading with the current row count. setUpcomingText hides the list
            // when the count is 0, which would also hide it while the shimmer is showing, so the
            // list's visibility is saved before the call and restored after it.
            if (mUpcomingAdapter != null) {
                int listVisibility = mUpcomingRecyclerView.getVisibility();
                setUpcomingText(mUpcomingAdapter.getItemCount());
                mUpcomingRecyclerView.setVisibility(listVisibility);
            }
        });

        getPresenter().observeTranslatedString("802attended", string -> {
            mEventLanguageStrings.put("802attended", string);
            if (mAttendedAdapter != null) {
                int listVisibility = mAttendedRecyclerView.getVisibility();
                setAttendedText(mAttendedAdapter.getItemCount());
                mAttendedRecyclerView.setVisibility(listVisibility);
            }
        });

        // The attendee-count strings are used only by the adapters, so after storing them both
        // adapters are told to refresh.
        getPresenter().observeTranslatedString("527peopleAttending", string -> {
            mEventLanguageStrings.put("527peopleAttending", string);
            updateLanguageStrings();
        });

        getPresenter().observeTranslatedString("527peopleAttended", string -> {
            mEventLanguageStrings.put("527peopleAttended", string);
            updateLanguageStrings();
        });

    }

    /**
     * Either adapter may still be null if a translation arrives before initRecyclerViews has run.
     */
    private void updateLanguageStrings() {
        if (mUpcomingAdapter != null) {
            mUpcomingAdapter.updateLanguageStrings();
        }
        if (mAttendedAdapter != null) {
            mAttendedAdapter.updateLanguageStrings();
        }
    }

    /**
     * Builds the detail intent with the event id, background URL, location id and the row's two
     * transition names. It then starts the activity with a scene transition that pairs the row's
     * background and title views with those same names, so the detail screen can match them.
     */
    @Override
    public void onEventClicked(EventViewModel eventViewModel, ProfileEventViewImpl eventView) {
        Event event = eventViewModel.getEvent();
        Intent intent = EventDetailActivity_.intent(this)
                .eventId(event.getId())
                .eventBackgroundUrl(event.getFileUrl())
                .locationId(eventViewModel.getLocationId())
                .mTransitionNames(getTransitionNames(eventView))
                .get();
        Pair<View, String> backgroundPair = Pair.create(eventView.mEventBackground, ViewCompat.getTransitionName(eventView.mEventBackground));
        Pair<View, String> textPair = Pair.create(eventView.mEventTitle, ViewCompat.getTransitionName(eventView.mEventTitle));
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), backgroundPair, textPair);
        startActivity(intent, options.toBundle());
    }

    @Override
    public void setUpcomingNoDataVisible(boolean isVisible) {
        mUpcomingNoData.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUpcomingText(int number) {
        // Without a stored translation, the heading keeps its old text but still becomes visible.
        // The translation is used as a format with one argument: a format containing %d and a
        // number of 3 shows 3 in its place. A count of 0 or less hides the list; a positive count
        // leaves the list's visibility as it is.
        if (mEventLanguageStrings != null && mEventLanguageStrings.get("802upcoming") != null) {
            mUpcomingTextView.setText(String.format(Locale.getDefault(), mEventLanguageStrings.get("802upcoming"), number));
        }
        mUpcomingTextView.setVisibility(View.VISIBLE);
        if (number <= 0) {
            mUpcomingRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpcomingEvents(List<EventViewModel> eventViewModels) {
        // The presenter calls this right after setUpcomingText with the same list, so the VISIBLE
        // set here is applied after that method's visibility change.
        mUpcomingRecyclerView.hideShimmerAdapter();
        mUpcomingAdapter.setEventViewModels(eventViewModels);
        mUpcomingRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAttendedEvents(List<EventViewModel> eventViewModels) {
        mAttendedRecyclerView.hideShimmerAdapter();
        mAttendedAdapter.setEventViewModels(eventViewModels);
        mAttendedRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAttendedNoDataVisible(boolean isVisible) {
        mAttendedNoData.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAttendedText(int number) {
        // Follows the same rules as setUpcomingText, using the attended heading, translation key
        // and list.
        if (mEventLanguageStrings != null && mEventLanguageStrings.get("802attended") != null) {
            mAttendedTextView.setText(String.format(Locale.getDefault(), mEventLanguageStrings.get("802attended"), number));
        }
        mAttendedTextView.setVisibility(View.VISIBLE);
        if (number <= 0) {
            mAttendedRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The order is background, then title, matching the order of the pairs passed to the
     * transition in onEventClicked.
     */
    private String[] getTransitionNames(ProfileEventViewImpl eventView) {
        return new String[]{ViewCompat.getTransitionName(eventView.mEventBackground), ViewCompat.getTransitionName(eventView.mEventTitle)};
    }

    @Override
    public void showLoading(boolean isLoading) {

    }
}
