/*
 * Describes one day's opening state as "HH:MM" strings: an open flag, a main opening and closing
 * time, and an optional second pair stored under openingTime2 and closingTime2.
 * isOpenAtCurrentTime turns these strings into calendars for today through getCalendarForTime. It
 * checks the current moment against the main window first and then against the second one. equals
 * and hashCode cover all five fields.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.PropertyName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault;
import nl.zalnefen.livelife.ui.utils.TextUtilsKt;

import timber.log.Timber;

public class OpeningHoursDay implements Serializable {

    private String mIntermediateOpeningTime;
    private String mIntermediateClosingTime;

    private String mOpeningTime;
    private String mClosingTime;

    /**
     * Boxed, so it stays null until setIsOpen runs; isOpen returns it as it is.
     */
    private Boolean mIsOpen;

    public OpeningHoursDay() { }

    @PropertyName("openingTime2")
    public String getIntermediateOpeningTime() { return mIntermediateOpeningTime; }

    @PropertyName("openingTime2")
    public void setIntermediateOpeningTime(String openingTime) { mIntermediateOpeningTime = openingTime; }

    @PropertyName("closingTime2")
    public String getIntermediateClosingTime() { return mIntermediateClosingTime; }

    @PropertyName("closingTime2")
    public void setIntermediateClosingTime(String closingTime) { mIntermediateClosingTime = closingTime; }

    @PropertyName("closingTime")
    public String getClosingTime() { return mClosingTime; }

    @PropertyName("closingTime")
    public void setClosingTime(String closingTime) { mClosingTime = closingTime; }

    @PropertyName("isOpen")
    public Boolean isOpen() { return mIsOpen; }

    /**
     * Returns false before the main window starts, without looking at the second window, and true
     * inside the main window. Only after the main window has ended does it test the second window,
     * and only when both of its times are non-blank. Example: with a main window of 12:00–15:00
     * and a second of 18:00–22:00, at 19:00 the main check fails, 19:00 lies in the second window,
     * and the result is true.
     */
    public Boolean isOpenAtCurrentTime() {
        if (!mIsOpen)
            return false;

        Calendar startAt = getCalendarForTime(mOpeningTime);
        Calendar endAt = getCalendarForTime(mClosingTime);
        // A closing time earlier than the opening time, such as 22:00 to 02:00, is moved to
        // tomorrow so that the window spans midnight.
        if (endAt.before(startAt))
            endAt.add(Calendar.DAY_OF_MONTH, 1);
        Calendar now = Calendar.getInstance();
        if (now.before(startAt))
            return false;
        if (now.before(endAt))
            return true;

        if (!TextUtilsKt.isBlank(mIntermediateOpeningTime) && !TextUtilsKt.isBlank(mIntermediateClosingTime)) {
            startAt = getCalendarForTime(mIntermediateOpeningTime);
            endAt = getCalendarForTime(mIntermediateClosingTime);
            if (endAt.before(startAt))
                endAt.add(Calendar.DAY_OF_MONTH, 1);

            if (now.before(startAt))
                return false;
            if (now.before(endAt))
                return true;
        }
        return false;
    }

    /**
     * Returns a calendar for now with the hour and minute replaced, so the seconds and
     * milliseconds stay current. Text that does not split into exactly two parts is logged and
     * gives the current time. A part that is not an integer makes Integer.parseInt throw
     * NumberFormatException, which reaches the caller.
     */
    public Calendar getCalendarForTime(String time) {
        String[] substrings = time.split(":");
        if (substrings.length != 2) {
            Timber.e("Format of the time string is not as expected. Expected: 'HH:MM'");
            return Calendar.getInstance();
        }
        int hours = Integer.parseInt(substrings[0]);
        int minutes = Integer.parseInt(substrings[1]);
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, hours);
        now.set(Calendar.MINUTE, minutes);
        return now;
    }

    @PropertyName("isOpen")
    @PropertyDefault.Boolean(false)
    public void setIsOpen(boolean isOpen) { mIsOpen = isOpen; }

    @PropertyName("openingTime")
    public String getOpeningTime() { return mOpeningTime; }

    @PropertyName("openingTime")
    public void setOpeningTime(String openingTime) { mOpeningTime = openingTime; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OpeningHoursDay that = (OpeningHoursDay) o;
        return Objects.equals(mClosingTime, that.mClosingTime) &&
                Objects.equals(mIsOpen, that.mIsOpen) &&
                Objects.equals(mOpeningTime, that.mOpeningTime) &&
                Objects.equals(mIntermediateOpeningTime, that.mIntermediateOpeningTime) &&
                Objects.equals(mIntermediateClosingTime, that.mIntermediateClosingTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mClosingTime, mIsOpen, mOpeningTime, mIntermediateClosingTime, mIntermediateOpeningTime);
    }
}
