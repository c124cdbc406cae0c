/*
 * Row view for one event at a location. bind takes a view model pairing the event with its
 * location, loads the background image under a translucent black filter, and fills in the title,
 * location name, date line and attendee count. The attendee line uses translated format strings
 * that may arrive before or after bind: setLanguageStrings rebinds once a model exists, and
 * updateLanguageStrings refreshes just the count text. Whether the event's end time is past picks
 * past or present wording and drops the start time from the date line. Clicks go to the listener
 * together with this view, whose public image and title fields carry the transition names.
 */
package nl.zalnefen.livelife.ui.location_detail.events;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.utils.DateUtils;
import nl.zalnefen.livelife.ui.utils.TimeUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EViewGroup(R.layout.view_location_event_item)
public class LocationEventView extends ConstraintLayout {

    @ViewById(R.id.event_background)
    public SimpleDraweeView mEventBackground;
    @ViewById(R.id.people_attending_count)
    TextView mPeopleAttendingCount;
    @ViewById(R.id.event_date)
    TextView mEventDate;
    @ViewById(R.id.event_location_name)
    TextView mEventLocationName;
    @ViewById(R.id.event_title)
    public TextView mEventTitle;
    /**
     * Replaced by the adapter on every bind.
     */
    private LocationEventViewListener mListener;
    private LocationEventViewModel mLocationEventViewModel;
    /**
     * Kept by reference, so entries added to the map later show up at the next
     * updateLanguageStrings call.
     */
    private Map<String, String> mLanguageStrings;

    public LocationEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationEventView(Context context) {
        super(context);
    }

    public void setListener(LocationEventViewListener listener) {
        mListener = listener;
    }

    /**
     * Before the first bind it only stores the map, and the first bind then uses it.
     */
    public void setLanguageStrings(Map<String, String> eventLanguageStrings) {
        mLanguageStrings = eventLanguageStrings;

        if (mLocationEventViewModel == null) {
            return;
        }
        bind(mLocationEventViewModel);
    }

    /**
     * Does nothing before the first bind, because there is no event to count.
     */
    public void updateLanguageStrings() {
        if (mLocationEventViewModel == null) {
            return;
        }
        mPeopleAttendingCount.setText(retrieveAttendeesString(mLocationEventViewModel.getEvent()));
    }

    public void bind(LocationEventViewModel viewModel) {
        mLocationEventViewModel = viewModel;
        Location location = viewModel.getLocation();
        Event event = viewModel.getEvent();

        mEventBackground.setLegacyVisibilityHandlingEnabled(true);
        mEventBackground.setColorFilter(ContextCompat.getColor(getContext(), R.color.translucent_black), PorterDuff.Mode.SRC_ATOP);
        mEventBackground.setImageURI(event.getFileUrl());
        mEventTitle.setText(event.getTitle());
        mEventLocationName.setText(location.getName());
        mEventDate.setText(formatDateString(event));

        // Attendee text is drawn last because it also refreshes on its own when translations
        // arrive.
        updateLanguageStrings();

        applyTransitionAnimation(event);
    }

    /**
     * Returns an empty string when the map or the matching format is missing or blank, since
     * formatting a null format would throw. With a format like "%d attending" and three attendees
     * it gives "3 attending". A null attendee list counts as 0.
     */
    private String retrieveAttendeesString(Event event) {
        if (mLanguageStrings == null) {
            return "";
        }
        String peopleAttendingFormat;
        if (checkIfEventIsExpired(event)) {
            peopleAttendingFormat = mLanguageStrings.get("527peopleAttended");
        } else {
            peopleAttendingFormat = mLanguageStrings.get("527peopleAttending");
        }
        if (peopleAttendingFormat == null || peopleAttendingFormat.trim().isEmpty()) {
            return "";
        }
        if (event.getAttendees() != null) {
            int peopleAttendingCount = event.getAttendees().size();
            return String.format(Locale.getDefault(), peopleAttendingFormat, peopleAttendingCount);
        }

        return String.format(Locale.getDefault(), peopleAttendingFormat, 0);
    }

    /**
     * Joins the capitalized weekday with the date_format resource filled with day, month and year.
     * For an event not yet ended it adds " @ " and the start time.
     */
    private String formatDateString(Event event) {
        String day = DateUtils.getDayString(event.getStartTime());
        String month = DateUtils.getMonthString(event.getStartTime());
        String year = DateUtils.getYearString(event.getStartTime());

        String date = getContext().getString(R.string.date_format, day, month, year);
        String dayOfWeek = StringUtils.capitalize(DateUtils.getDayOfWeekString(event.getStartTime()));
        String time = TimeUtils.getHoursAndMinutes(event.getStartTime());

        return checkIfEventIsExpired(event) ?
                String.format(Locale.getDefault(), "%s, %s", dayOfWeek, date)
                : String.format(Locale.getDefault(), "%s, %s @ %s", dayOfWeek, date, time);
    }

    /**
     * Uses the end time, while the date line shows the start time. An end time equal to the
     * current time does not count as expired.
     */
    private boolean checkIfEventIsExpired(Event event) {
        return event.getEndTimeAsDate().before(Calendar.getInstance().getTime());
    }

    /**
     * Passes this view along so the listener can read the row's transition names.
     */
    @Click(R.id.parent)
    void onEventClicked() {
        if (mListener != null) {
            mListener.onEventClicked(mLocationEventViewModel.getEvent(), mLocationEventViewModel.getLocation(), this);

        }
    }

    private void applyTransitionAnimation(Event event) {
        // The event id string followed by the view's id gives each row's image and title names
        // that differ between rows and between the two views.
        ViewCompat.setTransitionName(mEventBackground, event.getId() + mEventBackground.getId());
        ViewCompat.setTransitionName(mEventTitle, event.getId() + mEventTitle.getId());
    }

    /**
     * Implemented by both the adapter and the fragment; the adapter forwards clicks to the
     * fragment.
     */
    public interface LocationEventViewListener {
        void onEventClicked(Event event, Location location, LocationEventView view);
    }
}
