/*
 * Screen that lists the attendees of one event, using locationId and eventId passed as intent
 * extras. On startup it asks the presenter for the attendee users, the location high scores and
 * the global high scores. The presenter answers through the EventAttendeesView callbacks. Users go
 * into the adapter and the toolbar count, while the two high-score lists are only stored. Tapping
 * a row opens a profile dialog. That dialog needs both high-score lists and two more presenter
 * lookups, so nothing shows until all have arrived.
 */
package nl.zalnefen.livelife.ui.event_detail.attendees;

import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreViewModel;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_event_attendees)
public class EventAttendeesActivity extends BaseActivity<EventAttendeesView, EventAttendeesPresenter> implements EventAttendeesView, EventAttendeesAdapter.OnProfileClickListener {

    /**
     * Keys passed to the presenter to fetch translated texts. EVENT_ATTENDEES is also the map key
     * for the toolbar label.
     */
    private static final String EVENT_ATTENDEES = "1510attendees";
    private static final String EVENT_NO_ATTENDEES = "1510noAttendees";

    @Extra
    String locationId;
    @Extra
    String eventId;

    @ViewById(R.id.attendees_recycler_view)
    RecyclerView mAttendeesRecyclerView;
    @ViewById(R.id.event_attendees_toolbar_title)
    TextView mToolbarTitle;

    @ViewById(R.id.attendees_no_data)
    TextView mNoData;

    private EventAttendeesAdapter mAdapter;

    private List<HighScoreViewModel> mGlobalHighScores;
    private List<HighScoreViewModel> mLocationHighScores;

    /**
     * Holds the toolbar label text. A fixed default is put in first, and the translation replaces
     * it when it arrives.
     */
    Map<String, String> mLanguageStrings;

    @Override
    protected void onViewsInitialized() {
        mNoData.setVisibility(View.GONE);
        getLanguageStrings();
        // Shows the default label with a count of 0 until the presenter delivers users.
        handleToolbar(0);
        getAttendees();
        getPresenter().observeUsers(locationId, eventId);
        getPresenter().observeHighScoreForLocation(locationId);
        getPresenter().getGlobalHighScore();
        initRecyclerView();
    }

    /**
     * Formats the label and count, for example a label "ATTENDEES" and size 3 give "ATTENDEES
     * (3)". Nothing happens if the map has not been created yet.
     */
    private void handleToolbar(int size) {
        if (mLanguageStrings == null) {
            return;
        }
        mToolbarTitle.setText(String.format(
                Locale.getDefault(),
                "%s (%d)",
                mLanguageStrings.get(EVENT_ATTENDEES),
                size
        ));
    }

    private void getLanguageStrings() {
        mLanguageStrings = new HashMap<>();
        mLanguageStrings.put(EVENT_ATTENDEES, "ATTENDEES");

        addDisposables(
                getPresenter().getTranslatedTextFlowable(EVENT_ATTENDEES).subscribe(s -> {
                    mLanguageStrings.put(EVENT_ATTENDEES, s);
                    // Re-renders the title with the adapter's current item count, so a late
                    // translation keeps the count already shown.
                    handleToolbar(mAdapter.getItemCount());
                }, Throwable::printStackTrace),
                getPresenter().getTranslatedTextFlowable(EVENT_NO_ATTENDEES).subscribe(mNoData::setText, Throwable::printStackTrace)
        );
    }

    private void getAttendees() {
    }

    private void initRecyclerView() {
        mAdapter = new EventAttendeesAdapter(this);
        mAttendeesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAttendeesRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void updateUsers(List<Flowable<User>> users) {
        if (users == null) {
            return;
        }
        mNoData.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        mAttendeesRecyclerView.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
        handleToolbar(users.size());
        mAdapter.setItems(users, true);
    }

    @Override
    public void updateHighScoreForLocation(List<HighScoreViewModel> highScore) {
        // Stored only; read later by createDialog to find the user's rank.
        this.mLocationHighScores = highScore;
    }

    @Override
    public void updateGlobalHighScore(List<HighScoreViewModel> highScore) {
        this.mGlobalHighScores = highScore;
    }

    @Override
    public void onClickProfile(User user) {
        if (user == null) {
            return;
        }
        createDialog(user);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // Clears all row subscriptions and drops the click listener, so rows stop updating and
            // tapping does nothing.
            mAdapter.destroy();
        }
        if (mAttendeesRecyclerView != null) {
            mAttendeesRecyclerView.setAdapter(null);
        }
    }

    private void createDialog(User user) {
        // Without both high-score lists there is no rank to show, so the tap is ignored rather
        // than showing a dialog with missing data.
        if (user == null || mLocationHighScores == null || mGlobalHighScores == null) {
            return;
        }

        int locationPosition = getLocationPosition(user);
        // The location rank is passed as the raw index, or -1 when the user is not listed. The
        // global rank adds one, so index 0 becomes 1 and an unlisted user becomes 0.
        int globalPosition = getGlobalPosition(user) + 1;

        // Looks up the location name, then whether the user is in my party, and pairs them as
        // (inMyParty, name). An empty name is passed to the dialog as null. The subscription is
        // added to the activity's disposables.
        addDisposable(getPresenter().getLocationName(user.getRoomId())
                .flatMap(s -> getPresenter().isInMyParty(user.getId())
                        .map(inMyParty -> new Pair<>(inMyParty, s)))
                .subscribe(pairs -> {
                    boolean userFacebookFriend = FacebookUtils.isUserFacebookFriend(user.getId());

                    showDialog(getDialogFactory().createProfileInfoDialog(
                            user,
                            locationPosition,
                            (long)globalPosition,
                            "".equals(pairs.second) ? null : pairs.second,
                            userFacebookFriend,
                            pairs.first,
                            false,
                            presenter.getMyUserId()
                    ));
                }));
    }

    /**
     * Linear scan that matches on user id and returns the first matching index, or -1 if there is
     * none.
     */
    private int getLocationPosition(User user) {
        for (int i = 0; i < mLocationHighScores.size(); i++) {
            HighScoreViewModel model = mLocationHighScores.get(i);
            if (model.getUserId().equals(user.getId())) {
                return i;
            }
        }
        return -1;
    }

    private int getGlobalPosition(User user) {
        for (int i = 0; i < mGlobalHighScores.size(); i++) {
            HighScoreViewModel model = mGlobalHighScores.get(i);
            if (model.getUserId().equals(user.getId())) {
                return i;
            }
        }
        return -1;
    }
}
