/*
 * Shows one event as a list item: a darkened background image, title, location name, a start-date
 * line and an attendee count built from a localized format string. bind stores the EventViewModel
 * and fills every field. setLanguageStrings may come before or after bind, and when it comes
 * after, the view is bound again so the count text appears. Whether the event's end time has
 * passed decides both the wording of the count and whether the start time is shown. Clicks on the
 * parent view go to the listener together with the current view model.
 */
package nl.zalnefen.livelife.ui.menu.profile.event;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Event;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.ui.location_detail.events.LocationEventView;
import nl.zalnefen.livelife.ui.utils.DateUtils;
import nl.zalnefen.livelife.ui.utils.TimeUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EViewGroup(R.layout.view_location_event_item)
public class ProfileEventViewImpl extends ConstraintLayout
{
	@ViewById(R.id.event_background) public SimpleDraweeView mEventBackground;
	@ViewById(R.id.event_title) public TextView mEventTitle;
	@ViewById(R.id.event_location_name) TextView mEventLocationName;
	@ViewById(R.id.event_date) TextView mEventDate;
	@ViewById(R.id.people_attending_count) TextView mPeopleAttendingCount;

	/**
	 * Set by bind and read later by setLanguageStrings, updateLanguageStrings, the click handler
	 * and updateBackground, so the last three need bind to have run first.
	 */
	private EventViewModel mEventViewModel;
	/**
	 * Maps language keys to texts; while this is null, the attendee line stays empty.
	 */
	private Map<String, String> mLanguageStrings;

	/**
	 * Listener for event click events.
	 *
	 * @see ProfileEventViewImpl
	 */
	public interface ProfileEventViewListener
	{
		void onEventClicked(EventViewModel eventViewModel, ProfileEventViewImpl view);
	}

	private ProfileEventViewListener mListener;

	public ProfileEventViewImpl(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ProfileEventViewImpl(Context context)
	{
		super(context);
	}

	public void setListener(ProfileEventViewListener listener)
	{
		mListener = listener;
	}

	/**
	 * Sets the language strings and rebinds the current view model, if there is one.
	 */
	public void setLanguageStrings(Map<String, String> languageStrings)
	{
		mLanguageStrings = languageStrings;
		if (mEventViewModel == null)
		{
			return;
		}

		// Binding again refills the attendee count with the new strings, and the other fields
		// along with it.
		bind(mEventViewModel);
	}

	public void updateLanguageStrings()
	{
		// Dereferences the stored view model directly, so this must follow at least one bind.
		mPeopleAttendingCount.setText(retrieveAttendeesString(mEventViewModel.getEvent()));
	}

	public void bind(EventViewModel eventViewModel)
	{
		mEventViewModel = eventViewModel;
		Event event = mEventViewModel.getEvent();
		mEventBackground.setLegacyVisibilityHandlingEnabled(true);
		mEventBackground.setImageURI(event.getFileUrl());
		// SRC_ATOP paints the translucent black only over the image's own pixels, darkening it
		// under the text.
		mEventBackground.setColorFilter(ContextCompat.getColor(getContext(), R.color.translucent_black), PorterDuff.Mode.SRC_ATOP);

		mEventTitle.setText(event.getTitle());
		mEventLocationName.setText(eventViewModel.getLocationName());
		mEventDate.setText(formatDateString(event));
		// Runs after the other fields are set; it yields an empty count until language strings are
		// present.
		updateLanguageStrings();
		applyTransitionAnimation(event);
	}

	private String retrieveLocationName(Location location)
	{
		if (location != null)
		{
			return location.getName();
		}
		return "";
	}

	/**
	 * Picks the "527peopleAttended" text for ended events and "527peopleAttending" otherwise, then
	 * formats it with the attendee count as its only argument, so a text such as "%d going" with 3
	 * attendees gives "3 going". A missing or blank text gives an empty string.
	 */
	private String retrieveAttendeesString(final Event event)
	{
		if (mLanguageStrings == null)
		{
			return "";
		}

		String string;
		if (checkIfEventIsExpired(event))
		{
			string = mLanguageStrings.get("527peopleAttended");
		}
		else
		{
			string = mLanguageStrings.get("527peopleAttending");
		}
		if (string == null || string.trim().isEmpty())
		{
			return "";
		}

		if (event.getAttendees() != null)
		{
			int attendees = event.getAttendees().size();
			return String.format(Locale.getDefault(), string, attendees);
		}
		else
		{
			// A null attendee list is shown as a count of zero.
			return String.format(Locale.getDefault(), string, 0);
		}
	}

	/**
	 * Gives "DayOfWeek, date" for ended events and appends " @ time" for upcoming ones. The date
	 * part comes from the R.string.date_format resource filled with the day, month and year
	 * strings of the start time.
	 */
	private String formatDateString(Event event)
	{
		String day = DateUtils.getDayString(event.getStartTime());
		String month = DateUtils.getMonthString(event.getStartTime());
		String year = DateUtils.getYearString(event.getStartTime());
		String formattedDate = getContext().getString(R.string.date_format, day, month, year);
		// capitalize upper-cases only the first character of the weekday name.
		String dayOfWeek = StringUtils.capitalize(DateUtils.getDayOfWeekString(event.getStartTime()));
		String formattedTime = TimeUtils.getHoursAndMinutes(event.getStartTime());
		if (checkIfEventIsExpired(event))
		{
			return String.format(Locale.getDefault(), "%s, %s", dayOfWeek, formattedDate);
		}
		else
		{
			return String.format(Locale.getDefault(), "%s, %s @ %s", dayOfWeek, formattedDate, formattedTime);
		}
	}

	/**
	 * An event counts as expired only when its end time is strictly before the device's current
	 * time, so an end equal to now is not expired. getEndTimeAsDate must not return null.
	 */
	private boolean checkIfEventIsExpired(Event event)
	{
		Date endDate = event.getEndTimeAsDate();
		Date nowDate = Calendar.getInstance().getTime();

		return endDate.before(nowDate);
	}

	@Click(R.id.parent) void onEventClicked()
	{
		if (mListener != null)
		{
			mListener.onEventClicked(mEventViewModel, this);
		}
	}

	private void applyTransitionAnimation(Event event)
	{
		// Transition names are built from the event id and each view's resource id, which lets
		// shared-element transitions match this item's background and title.
		ViewCompat.setTransitionName(mEventBackground, event.getId() + mEventBackground.getId());
		ViewCompat.setTransitionName(mEventTitle, event.getId() + mEventTitle.getId());
	}

	/**
	 * Reloads only the image and leaves the other fields as they are; it returns early when the
	 * event or its URL is null, but it still needs a prior bind.
	 */
	public void updateBackground()
	{
		Event event = mEventViewModel.getEvent();
		if (event == null || event.getFileUrl() == null)
		{
			return;
		}

		mEventBackground.setImageURI(event.getFileUrl());
	}

	/**
	 * Listener for {@link LocationEventView} events.
	 */
	public interface LocationEventViewListener
	{
		void onEventClicked(Event event, Location location, LocationEventView view);
	}
}
