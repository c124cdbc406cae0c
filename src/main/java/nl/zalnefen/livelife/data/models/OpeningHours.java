/*
 * Holds one OpeningHoursDay per weekday, bound to the database keys monday through sunday, and
 * answers questions about the present moment: whether the place is open now, open today or open on
 * any day, and when it next opens. Each question starts from the weekday of the device clock,
 * which getHoursForDay maps from Calendar.DAY_OF_WEEK to the stored day, and then builds dates for
 * today from "HH:MM" strings. getNextOpeningTime relies on isCurrentlyOpen and isOpenLaterToday
 * and may only be called while the place is closed. equals and hashCode cover all seven days.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.PropertyName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class OpeningHours implements Serializable {

    private static final String TAG = OpeningHours.class.getCanonicalName();

    /**
     * Each day stays null until its setter runs. The queries below call isOpen on the day they
     * pick without a null check, so every day a query reaches must be set.
     */
    private OpeningHoursDay mMonday;
    private OpeningHoursDay mTuesday;
    private OpeningHoursDay mWednesday;
    private OpeningHoursDay mThursday;
    private OpeningHoursDay mFriday;
    private OpeningHoursDay mSaturday;
    private OpeningHoursDay mSunday;

    public OpeningHours() { }

    @PropertyName("monday")
    public OpeningHoursDay getMonday() { return mMonday; }

    @PropertyName("monday")
    public void setMonday(OpeningHoursDay monday) { mMonday = monday; }

    @PropertyName("tuesday")
    public OpeningHoursDay getTuesday() { return mTuesday; }

    @PropertyName("tuesday")
    public void setTuesday(OpeningHoursDay tuesday) { mTuesday = tuesday; }

    @PropertyName("wednesday")
    public OpeningHoursDay getWednesday() { return mWednesday; }

    @PropertyName("wednesday")
    public void setWednesday(OpeningHoursDay wednesday) { mWednesday = wednesday; }

    @PropertyName("thursday")
    public OpeningHoursDay getThursday() { return mThursday; }

    @PropertyName("thursday")
    public void setThursday(OpeningHoursDay thursday) { mThursday = thursday; }

    @PropertyName("friday")
    public OpeningHoursDay getFriday() { return mFriday; }

    @PropertyName("friday")
    public void setFriday(OpeningHoursDay friday) { mFriday = friday; }

    @PropertyName("saturday")
    public OpeningHoursDay getSaturday() { return mSaturday; }

    @PropertyName("saturday")
    public void setSaturday(OpeningHoursDay saturday) { mSaturday = saturday; }

    @PropertyName("sunday")
    public OpeningHoursDay getSunday() { return mSunday; }

    @PropertyName("sunday")
    public void setSunday(OpeningHoursDay sunday) { mSunday = sunday; }

    /**
     * Builds dates for today from the opening and closing times and returns true only when the day
     * is open and now lies strictly between the two. A closing time of "00:00" is read as 23:59
     * today, so a day from "18:00" to "00:00" counts as open until 23:59. Both bounds keep the
     * current seconds and milliseconds, because only the hour and minute are set.
     */
    public boolean isCurrentlyOpen() {
        OpeningHoursDay hoursDay = getHoursForToday();

        Date openTime = getTodayDateWithTime(hoursDay.getOpeningTime());
        Date closeTime = getTodayDateWithTime(!"00:00".equals(hoursDay.getClosingTime()) ?  hoursDay.getClosingTime(): "23:59");
        // A closing time before the opening time falls on the next day.
        if (closeTime.before(openTime))
            closeTime = new Date(closeTime.getTime() + TimeUnit.DAYS.toMillis(1));
        Date now = new Date();
        return hoursDay.isOpen() && now.after(openTime) && now.before(closeTime);
    }

    public boolean isOpenToday() {
        return getHoursForToday().isOpen();
    }

    /**
     * Checks the days in Calendar order, from 1 (Sunday) to 7 (Saturday), and returns true at the
     * first open day. It returns false only when all seven days are closed.
     */
    public boolean isEnabled() {
        for (int i = 1; i < 8; i++) {
            if (getHoursForDay(i).isOpen())
                return true;
        }
        return false;
    }

    // HH:MM
    private Date getTodayDateWithTime(String time) {
        // Splits the text on ':' and sets that hour and minute on a calendar for now, so the date
        // is today and the seconds stay as they are. Input with fewer than two parts, or with
        // parts that are not integers, gives the current moment instead. A third part, as in
        // "12:30:45", is ignored.
        String[] substrings = time.split(":");
        if (substrings.length < 2)
            return new Date();

        String hoursSubstring = substrings[0];
        String minutesSubstring = substrings[1];

        try {
            int hours = Integer.parseInt(hoursSubstring);
            int minutes = Integer.parseInt(minutesSubstring);

            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hours);
            calendar.set(Calendar.MINUTE,minutes);

            return calendar.getTime();
        } catch (NumberFormatException ignore) {
            Timber.tag(TAG).e("getTodayDateWithTime: could not parse the hours or minutes of the date to an int.");
        }

        return new Date();
    }

    /**
     * True only when today is marked open and today's opening time has not come yet. The time is
     * parsed with the pattern HH:mm, and its hour and minute are copied onto today. An opening
     * time that cannot be parsed is logged and counts as not opening later.
     */
    private boolean isOpenLaterToday() {
        OpeningHoursDay hoursDay = getHoursForToday();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date parsedTime = simpleDateFormat.parse(hoursDay.getOpeningTime());
            // the parsed time lies on the epoch date, so move it to today
            Calendar parsed = Calendar.getInstance();
            parsed.setTime(parsedTime);
            Calendar openingTime = Calendar.getInstance();
            openingTime.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
            openingTime.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
            Date now = new Date();
            return hoursDay.isOpen() && now.before(openingTime.getTime());
        } catch (ParseException ignored) {
            Timber.tag(TAG).e("isCurrentlyOpen: could not find current openings status ");
        }
        return false;
    }

    /**
     * The weekday comes from the device's default calendar and time zone.
     */
    public OpeningHoursDay getHoursForToday() {
        return getHoursForDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values, where 1 is Sunday and 7 is Saturday, to the stored day.
     * Any other number throws IllegalStateException.
     */
    private OpeningHoursDay getHoursForDay(int day) {
        switch (day) {
            case 1:
                return getSunday();
            case 2:
                return getMonday();
            case 3:
                return getTuesday();
            case 4:
                return getWednesday();
            case 5:
                return getThursday();
            case 6:
                return getFriday();
            case 7:
                return getSaturday();
            default:
                throw new IllegalStateException("could not get the current day. ");
        }
    }

    // returns something in the form 'HH:mm', or "never" if no day is open
    public String getNextOpeningTime() {
        // Callers must check isCurrentlyOpen first, because calling this while the place is open
        // throws.
        if (isCurrentlyOpen()) {
            throw new IllegalStateException("this method should only be used if the location is currently closed.");
        }
        if (isOpenLaterToday()) {
            return getHoursForToday().getOpeningTime();
        }

        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        for (int i = 0; i < 7; i++) {
            // The loop starts with tomorrow and ends with today. With today = 7 (Saturday), i = 0
            // gives 7 % 7 + 1 = 1 (Sunday), and i = 6 gives 13 % 7 + 1 = 7 (Saturday). Today is
            // only reached after its opening time has passed, and the returned string holds just
            // the time, not the day it belongs to.
            int hoursIndex = (today + i) % 7 + 1;
            OpeningHoursDay hoursDay = getHoursForDay(hoursIndex);
            if (hoursDay.isOpen()) {
                return hoursDay.getOpeningTime();
            }
        }
        Timber.tag(TAG).e("getNextOpeningTime: could not find next opening times.");

        return "never";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OpeningHours that = (OpeningHours) o;
        // Two objects are equal when every weekday matches by OpeningHoursDay.equals. Two null
        // days count as equal.
        return !(!Objects.equals(mMonday, that.mMonday) ||
                !Objects.equals(mTuesday, that.mTuesday) ||
                !Objects.equals(mWednesday, that.mWednesday) ||
                !Objects.equals(mThursday, that.mThursday) ||
                !Objects.equals(mFriday, that.mFriday) ||
                !Objects.equals(mSaturday, that.mSaturday) ||
                !Objects.equals(mSunday, that.mSunday));
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects hash alike.
        return Objects.hash(mMonday, mTuesday, mWednesday, mThursday, mFriday, mSaturday, mSunday);
    }
}
