package nl.zalnefen.livelife.ui.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;

import timber.log.Timber;

/**
 * A util class for simple Time/Date operations
 */

public class TimeUtils {
    private static final String TAG = "TimeUtils";

    private TimeUtils() {
        //Private constructor for a Utils class
    }

    //--- Methods for calculating the difference between two Timestamps (in millis) ---//

    public static int findDaysDifference(Long otherTimeStamp, Long currentTime) {
        // Uses the default time zone and counts whole days only, so 23 hours apart gives 0. The
        // result is negative when otherTimeStamp is later.
        return Days.daysBetween(new DateTime(otherTimeStamp), new DateTime(currentTime)).getDays();
    }
    public static int findHourDifference(Long otherTimeStamp, Long currentTimeStamp) {
        return Hours.hoursBetween(new DateTime(otherTimeStamp), new DateTime(currentTimeStamp)).getHours();
    }
    public static int findMinuteDifference(Long startTimeStamp, Long currentTimeStamp) {
        return Minutes.minutesBetween(new DateTime(startTimeStamp), new DateTime(currentTimeStamp)).getMinutes();
    }

    /**
     * Gives the timestamp in millis as a date in the format: HH:mm
     *
     * @param timeStampInMillis the time in millis that is to be parsed into a date
     * @return String with the hours and minutes of the timestamp in millis
     */
    public static String getHoursAndMinutes(long timeStampInMillis) {
        Date date = new Date(timeStampInMillis);
        return getHoursAndMinutes(date);
    }

    public static String getHoursAndMinutes(Date date) {
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(date);
        return getHoursAndMinutes(nowCal);
    }

    /**
     * Gives a Calendar object as a date in the format: HH:mm
     *
     * @param calendarTime time that will be formatted
     * @return String with the hours and minutes of the timestamp in millis
     */
    public static String getHoursAndMinutes(Calendar calendarTime) {
        // Uses the 24-hour clock with two-digit padding, so 9:05 gives "09:05". Digits follow the
        // default locale.
        return String.format(Locale.getDefault(), "%02d:%02d", calendarTime.get(Calendar.HOUR_OF_DAY), calendarTime.get(Calendar.MINUTE));
    }

    public static String getDisplayDate(String date) {
        // 'Z' is quoted as a literal, so the string is parsed in the device time zone, not as UTC.
        String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        String NEW_FORMAT = "MMM yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
        Date d = null;
        try {
            d = sdf.parse(date);
            // The same formatter is reused, so the month name follows the default locale.
            sdf.applyPattern(NEW_FORMAT);
            return sdf.format(d);

        } catch (ParseException e) {
            Timber.tag("exception with time").e(date);
            Timber.tag(TAG).e(e, "getDisplayDate: ");
        }
        // Returns null whenever parsing fails, so callers must handle null.
        return null;
    }

    public static DateTime getDateTime(String date) {
        String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
        try {
            Date d = sdf.parse(date);
            return new DateTime(d);
        } catch (ParseException e) {
            Log.e("exception with time: ", date);
            Log.e(TAG, "getDateTime: ",e);
        }
        // Returns null when parsing fails.
        return null;
    }

    @Deprecated
    public static int getNumberOfStars(Long currentTimeInMillis, Long pastTimeInMillis) {
        return ForumStatusUtils.getStarCount(currentTimeInMillis);
    }

    /**
     * Counts whole hours from timeCreated to now. A timestamp in the future gives a negative
     * value.
     */
    public static int getHoursAgo(long timeCreated) {
        long currentTime = System.currentTimeMillis();
        return TimeUtils.findHourDifference(timeCreated, currentTime);
    }

    /**
     * Whole minutes, truncated. The value is negative for a timestamp in the future.
     */
    public static int getMinutesAgo(long timeCreated) {
        long currentTime = System.currentTimeMillis();
        return TimeUtils.findMinuteDifference(timeCreated, currentTime);
    }
}
