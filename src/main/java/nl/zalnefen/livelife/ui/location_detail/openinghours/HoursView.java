/*
 * Shows a location's opening hours as seven day rows, each with a label and a time or closed text.
 * setDayStatusTexts stores one OpeningHoursDay per day key, and updateStatuses turns those into
 * status strings. updateDayText and updateClosedText supply the labels and the closed wording.
 * showContent builds the rows the first time; after that every update rebuilds them, even while
 * the container is hidden. The row for today's day of week is drawn in the highlight color.
 */
package nl.zalnefen.livelife.ui.location_detail.openinghours;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.facebook.FacebookSdk;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.OpeningHours;
import nl.zalnefen.livelife.data.models.OpeningHoursDay;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

/**
 * This class holds the logic for opening hours view.
 */
@EViewGroup(R.layout.view_hours_per_day)
public class HoursView extends LinearLayout {

    @ViewById(R.id.opening_hours_label_monday)
    TextView mLabelMonday;
    @ViewById(R.id.opening_hours_time_monday)
    TextView mTimeMonday;
    @ViewById(R.id.hours_container)
    LinearLayout mHoursContainer;
    /**
     * Shown as the status of any day whose isOpen is false. It is null until updateClosedText is
     * called.
     */
    private String mClosedText;
    /**
     * Maps a day key to its OpeningHoursDay and is replaced wholesale by setDayStatusTexts; a key
     * may map to null.
     */
    Map<String, OpeningHoursDay> openingHoursMap;
    /**
     * Maps a day key to the time or closed text shown in the second text view of a row.
     */
    Map<String, String> openingHoursDayStatuses;
    /**
     * Maps a day key to the label text of a row; filled only by updateDayText.
     */
    Map<String, String> openingHoursDayTexts;
    /**
     * Fixed Monday-to-Sunday order of the day keys. setDayStatusTexts and shouldHighlight use the
     * same literal keys, so a key changed here must change there too.
     */
    String[] daysOrder = new String[]{"520monday", "520tuesday", "520wednesday", "520thursday", "520friday",
            "520saturday", "520sunday"};
    /**
     * Set once the rows have been built and never cleared, so hideContent does not stop later
     * rebuilds.
     */
    private boolean isInflated;

    public HoursView(Context context) {
        super(context);
        init();
    }

    public HoursView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HoursView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HoursView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        openingHoursDayTexts = new HashMap<>();
        openingHoursMap = new HashMap<>();
        openingHoursDayStatuses = new HashMap<>();

    }

    public void showContent() {
        // mHoursContainer is bound only after the layout has been inflated, so this must not run
        // before then.
        mHoursContainer.setVisibility(VISIBLE);
        if (!isInflated) {
            inflateRows();
            isInflated = true;
        }
    }

    public void hideContent() {
        mHoursContainer.setVisibility(GONE);
    }

    private void inflateRows() {
        int colorHighlight = getContext().getResources().getColor(R.color.gradient1_purple);
        // Clearing first lets this run on every update without stacking duplicate rows.
        mHoursContainer.removeAllViews();
        // Walks the days backwards and inserts each row at index 0, so the final order matches
        // daysOrder. Sunday is added first, Saturday then goes in front of it, and so on until
        // Monday is on top.
        for (int i = daysOrder.length - 1; i >= 0; i--) {
            String day = daysOrder[i];
            LayoutInflater mInflater = (LayoutInflater)
                    FacebookSdk.getApplicationContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = mInflater.inflate(R.layout.view_openinghour_day_row, null);

            TextView tv = view.findViewById(R.id.opening_hours_label_monday);
            if (openingHoursDayTexts.containsKey(day)) {
                tv.setText(openingHoursDayTexts.get(day));
            }
            tv = view.findViewById(R.id.opening_hours_time_monday);
            if (openingHoursDayStatuses.containsKey(day)) {
                tv.setText(openingHoursDayStatuses.get(day));
            }

            // Both text views of today's row get the highlight color; the other rows keep the
            // layout's colors.
            if (shouldHighlight(day)) {
                tv = view.findViewById(R.id.opening_hours_label_monday);
                tv.setTextColor(colorHighlight);
                tv = view.findViewById(R.id.opening_hours_time_monday);
                tv.setTextColor(colorHighlight);
            }
            mHoursContainer.addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setDayStatusTexts(OpeningHours openingHours) {
        // A new map replaces the old one, but openingHoursDayStatuses is not reset here, so a day
        // that becomes null keeps its earlier status.
        openingHoursMap = new HashMap<>();
        openingHoursMap.put("520monday", openingHours.getMonday());
        openingHoursMap.put("520tuesday", openingHours.getTuesday());
        openingHoursMap.put("520wednesday", openingHours.getWednesday());
        openingHoursMap.put("520thursday", openingHours.getThursday());
        openingHoursMap.put("520friday", openingHours.getFriday());
        openingHoursMap.put("520saturday", openingHours.getSaturday());
        openingHoursMap.put("520sunday", openingHours.getSunday());

        updateStatuses();
    }

    public void updateStatuses() {
        for (Map.Entry<String, OpeningHoursDay> entry : openingHoursMap.entrySet()) {
            String openingHoursText;
            OpeningHoursDay openingHoursDay = entry.getValue();
            if (openingHoursDay == null) {
                continue;
            }
            // A day with a null value is skipped. Example: opening "09:00" and
            // closing "17:00" give "09:00", the hyphen string, then "17:00".
            openingHoursText = openingHoursDay.getOpeningTime() + getContext().getString(R.string.opening_hours_hyphen) + openingHoursDay.getClosingTime();
            if (!openingHoursDay.isOpen()) {
                // For a closed day the closed text takes the place of the computed time string,
                // which is not used.
                openingHoursDayStatuses.put(entry.getKey(), mClosedText);
            } else {
                // A second span is appended only when both intermediate times are non-blank. For
                // example, 09:00 and 12:00 with intermediate opening 13:00 and closing 17:00 give
                // 09:00, hyphen, 12:00, the "and" string, 13:00, hyphen, 17:00.
                if (!StringUtils.isBlank(openingHoursDay.getIntermediateClosingTime())
                        && !StringUtils.isBlank(openingHoursDay.getIntermediateOpeningTime())) {
                    openingHoursText = openingHoursText + getContext().getString(R.string.opening_hours_and) + openingHoursDay.getIntermediateOpeningTime()
                            + getContext().getString(R.string.opening_hours_hyphen) + openingHoursDay.getIntermediateClosingTime();
                }
                openingHoursDayStatuses.put(entry.getKey(), openingHoursText);
            }
        }
        reInflateIfVisible();
    }

    public void updateClosedText(String closedText) {
        mClosedText = closedText;
        updateStatuses();
        reInflateIfVisible();
    }

    public void updateDayText(String day, String openingHoursDayText) {
        openingHoursDayTexts.put(day, openingHoursDayText);
        reInflateIfVisible();
    }

    private void reInflateIfVisible() {
        if (isInflated) {
            inflateRows();
        }
    }

    private boolean shouldHighlight(String day) {
        boolean should = false;
        switch (getCurrentDay()) {
            case Calendar.SUNDAY:
                if ("520sunday".equals(day)) {
                    should = true;
                }
                break;
            case Calendar.MONDAY:
                if ("520monday".equals(day)) {
                    should = true;
                }
                break;
            case Calendar.TUESDAY:
                if ("520tuesday".equals(day)) {
                    should = true;
                }
                break;
            case Calendar.WEDNESDAY:
                if ("520wednesday".equals(day)) {
                    should = true;
                }
                break;
            case Calendar.THURSDAY:
                if ("520thursday".equals(day)) {
                    should = true;
                }
                break;
            case Calendar.FRIDAY:
                if ("520friday".equals(day)) {
                    should = true;
                }
                break;
            case Calendar.SATURDAY:
                if ("520saturday".equals(day)) {
                    should = true;
                }
                break;
            // Reached only for a value outside Calendar's seven day-of-week constants.
            default:
                throw new IllegalArgumentException("OpeningHoursFragment: week day is not one out of the 7");
        }
        return should;
    }

    private int getCurrentDay() {
        // Calendar.getInstance uses the device's default time zone, so the highlighted row follows
        // the device clock.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
