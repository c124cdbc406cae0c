/*
 * Turns timestamps into day, weekday, month and year strings and into a short countdown text. Each
 * field has long, Date and Calendar overloads. The first two build a Calendar in the default time
 * zone and delegate to the Calendar version. Weekday and month names come from string arrays in
 * the app's resources, reached through the App singleton.
 */
package nl.zalnefen.livelife.ui.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nl.zalnefen.livelife.App;
import nl.zalnefen.livelife.R;

public class DateUtils
{
    private DateUtils() {
    }

    public static String getDayString(final long time) {
        return getDayString(new Date(time));
    }

    public static String getDayString(final Date time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        return getDayString(cal);
    }

    public static String getDayString(final Calendar timeCal) {
        return String.valueOf(timeCal.get(Calendar.DAY_OF_MONTH));
    }

    public static String getDayOfWeekString(final long time) {
        return getDayOfWeekString(new Date(time));
    }

    public static String getDayOfWeekString(final Date time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        return getDayOfWeekString(cal);
    }

    /**
     * Calendar numbers Sunday as 1, so subtracting 1 maps Sunday to index 0 of dayNames. The array
     * therefore has to list seven names starting with Sunday.
     */
    public static String getDayOfWeekString(final Calendar timeCal) {
        final String[] daysNames = App.getInstance().getResources().getStringArray(R.array.dayNames);
        final int day = timeCal.get(Calendar.DAY_OF_WEEK) - 1;

        if (day < 0 || day >= 7)
            throw new IllegalArgumentException("Day of the week should be between 1 and 7, but was: " + day);

        return daysNames[day];
    }

    public static String getMonthString(final long time) {
        return getMonthString(new Date(time));
    }

    private static String getMonthString(final Date time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        return getMonthString(cal);
    }

    /**
     * Calendar.MONTH is zero-based, with January as 0, so it indexes monthNames directly.
     */
    public static String getMonthString(final Calendar timeCal) {
        final String[] monthsNames = App.getInstance().getResources().getStringArray(R.array.monthNames);
        final int month = timeCal.get(Calendar.MONTH);

        if (month < 0 || month >= 12)
            throw new IllegalArgumentException("Month need to be between 0 and 11");

        return monthsNames[month];
    }

    public static String getYearString(final long time) {
        return getYearString(new Date(time));
    }

    public static String getYearString(final Date time) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        return getYearString(cal);
    }

    public static String getYearString(final Calendar timeCal) {
        return String.valueOf(timeCal.get(Calendar.YEAR));
    }

    /**
     * True only when the time is strictly before now; a time equal to now is not exceeded.
     */
    public static boolean isExceeded(final long time) {
        return time < Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Shows the two largest units, each remainder taken from truncated totals. Example: 90,061,000
     * ms is 1 day and 25 hours in total, printed as "1d 1h". 3,725,000 ms is 1 hour and 62
     * minutes, printed as "1h 2m". The hour unit is "u" when the default locale's country is NL. A
     * time at or before now gives "0s".
     */
    public static String getTimeLeft(final long time) {
        String unit = "h";
        if (Locale.getDefault().getCountry().equalsIgnoreCase("NL")) {
            unit = "u";
        }
        // Read once, so every unit below is derived from the same instant.
        final Long currentTime = Calendar.getInstance().getTimeInMillis();
        if (time <= currentTime) {
            return "0s";
        }
        final Long differenceInTime = time - currentTime;
        final long differenceInTimeUpToDays = TimeUnit.DAYS.convert(differenceInTime, TimeUnit.MILLISECONDS);
        final long differenceInTimeUpToHours = TimeUnit.HOURS.convert(differenceInTime, TimeUnit.MILLISECONDS);
        final long differenceInTimeUpToMinutes = TimeUnit.MINUTES.convert(differenceInTime, TimeUnit.MILLISECONDS);
        final long differenceInTimeUpToSeconds = TimeUnit.SECONDS.convert(differenceInTime, TimeUnit.MILLISECONDS);

        final StringBuilder timeLeft = new StringBuilder();
        if (differenceInTimeUpToDays != 0) {
            timeLeft.append(differenceInTimeUpToDays).append("d").append(" ").append(differenceInTimeUpToHours - differenceInTimeUpToDays * 24).append(unit);
        }
        else if (differenceInTimeUpToHours != 0) {
            timeLeft.append(differenceInTimeUpToHours).append(unit).append(" ").append(differenceInTimeUpToMinutes - differenceInTimeUpToHours * 60).append("m");
        }
        else if (differenceInTimeUpToMinutes != 0) {
            timeLeft.append(differenceInTimeUpToMinutes).append("m").append(" ").append(differenceInTimeUpToSeconds - differenceInTimeUpToMinutes * 60).append("s");
        }
        else {
            // Below one minute only whole seconds appear, so a gap under 1000 ms prints "0s".
            timeLeft.append(Math.max(0, differenceInTimeUpToSeconds)).append("s");
        }
        return timeLeft.toString();
    }
}
