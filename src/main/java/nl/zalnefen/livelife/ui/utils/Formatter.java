package nl.zalnefen.livelife.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns dates and positions into the texts the screens show.
 */
public class Formatter {

    private Formatter() {
        //Private constructor for a Utils class
    }

    /**
     * @param epochMillis a moment in millis since the epoch
     * @param format a SimpleDateFormat pattern, e.g. "d-MM-yyyy"
     */
    public static String Epoch2DateString(long epochMillis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(epochMillis));
    }

    /**
     * @return the position as an English ordinal: 1st, 2nd, 3rd, 4th, 11th, 21st, ...
     */
    public static String ordinal(int position) {
        int lastTwo = position % 100;
        if (lastTwo >= 11 && lastTwo <= 13) {
            return position + "th";
        }
        switch (position % 10) {
            case 1:
                return position + "st";
            case 2:
                return position + "nd";
            case 3:
                return position + "rd";
            default:
                return position + "th";
        }
    }
}
