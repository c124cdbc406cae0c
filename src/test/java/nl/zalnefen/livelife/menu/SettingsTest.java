/*
 * Checks the settings section and its three location-preference screens against stored user data:
 * notification switches, privacy spinners, location types, price ranges and distance. Each test
 * opens Settings through drawer row 6. It clicks a holder row to start a preference screen, opens
 * that screen from the captured intent, changes options, saves, and reads the result under
 * users/uid/preferences or related paths. item and items find option views by walking the window's
 * whole view tree. drag sends a touch down and up at a fraction of a seek bar's width.
 */
package nl.zalnefen.livelife.menu;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.AppScreens;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.settings.SettingsFragment_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationOptionItem;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesDistanceRangeActivity_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesPriceRangeActivity_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPreferencesTypeActivity_;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationPriceRangeOptionItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        AppScreens.allowLocation();
    }

    @Test
    public void pushSwitchesAndPrivacyAreStoredAndShownOnReopen() throws Exception {
        String uid = AppScreens.signUp("PushPia");
        View settings = openSettings(AppScreens.launchMain());
        SwitchButton likes = settings.findViewById(R.id.settings_received_likes_switch);
        // Waits until the stored settings have loaded, shown by likes being checked for a new
        // user; toggling before that would act on the screen's initial state.
        Waits.until("the stored switches", likes::isChecked);

        likes.toggle();
        ((SwitchButton) settings.findViewById(R.id.settings_received_recent_stories_switch)).toggle();
        // Two switches were toggled. Waiting on the first write, then checking the second, shows
        // both were stored.
        Waits.until("likes off", () -> Boolean.FALSE.equals(AppScreens.value("users/" + uid + "/pushNotifications/likes")));
        assertEquals(false, AppScreens.value("users/" + uid + "/pushNotifications/recentStories"));
        // The chat switch was not touched and stays stored as true.
        assertEquals(true, AppScreens.value("users/" + uid + "/pushNotifications/chat"));

        ((Spinner) settings.findViewById(R.id.spinner_my_location)).setSelection(1);
        // Spinner position 1 is stored as the number 2. number turns any numeric type into a Long,
        // so the comparison works whether the store returns Integer or Long.
        Waits.until("location just me", () -> Long.valueOf(2).equals(number(AppScreens.value("users/" + uid + "/privacy/location"))));
        assertEquals(Long.valueOf(0), number(AppScreens.value("users/" + uid + "/privacy/story")));

        // A second main screen reopens settings to check that the stored values are shown, not
        // just kept from the first screen.
        View again = openSettings(AppScreens.launchMain());
        Waits.settle();
        Spinner location = again.findViewById(R.id.spinner_my_location);
        // The failure message includes the stored privacy map.
        assertEquals("stored " + AppScreens.value("users/" + uid + "/privacy"), 1, location.getSelectedItemPosition());
        assertFalse(((SwitchButton) again.findViewById(R.id.settings_received_likes_switch)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.settings_received_recent_stories_switch)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.settings_chat_switch)).isChecked());
        assertEquals(0, ((Spinner) again.findViewById(R.id.spinner_story)).getSelectedItemPosition());
    }

    @Test
    public void locationTypesAllToggleAndSaveThenTheListLosesTheUntickedType() throws Exception {
        String uid = AppScreens.signUp("TypeTim");
        AppScreens.allowLocation();
        MainActivity_ main = AppScreens.launchMain();
        // The list near Dam Square contains Jordaan Kitchen before any type is unticked.
        assertTrue(AppScreens.locationsAt(main, 52.3731, 4.8932, "Café Grachtzicht").contains("Jordaan Kitchen"));

        View settings = openSettings(main);
        Activity types = open(main, settings, R.id.location_preferences_type_holder, LocationPreferencesTypeActivity_.class);
        // Waits for at least five type options to be built before reading them.
        Waits.until("the options", () -> items(types, LocationOptionItem.class).size() >= 5);
        String options = AppScreens.texts(types.findViewById(R.id.locationtypes_recycler_view));
        assertTrue(options, options.contains("Bar") && options.contains("Restaurant") && options.contains("Hotel"));

        // All off, then all on again: every type is stored as shown.
        View all = types.findViewById(R.id.locationprice_prefs_range_all_holder);
        View allMark = types.findViewById(R.id.locationtype_prefs_all_checkbox);
        // The all mark's state is read through isEnabled. If it starts on, one click turns it off,
        // so the next click is known to switch every type on.
        if (allMark.isEnabled()) all.performClick();
        assertFalse(allMark.isEnabled());
        all.performClick();
        // Clicking the all holder again sets the mark and ticks every type.
        assertTrue(allMark.isEnabled());
        item(types, LocationOptionItem.class, "Bar").performClick();
        // Unticking a single type, Bar, clears the all mark.
        assertFalse(allMark.isEnabled());
        // Saving finishes the screen, and the wait on isFinishing marks the save as done.
        types.findViewById(R.id.button_save).performClick();
        Waits.until("saved", types::isFinishing);
        // Types are stored as a map keyed by lowercase names: bar false, while restaurant and
        // hotel stay true.
        Map<?, ?> stored = (Map<?, ?>) AppScreens.value("users/" + uid + "/preferences/locationTypes");
        assertEquals(false, stored.get("bar"));
        assertEquals(true, stored.get("restaurant"));
        assertEquals(true, stored.get("hotel"));

        // Back to the list: the bar is gone, the others stay.
        AppScreens.clickMenu(main, 0);
        // Back on Locations near Dam Square, the list no longer has the café, which was present
        // before Bar was unticked.
        List<String> shown = AppScreens.locationsAt(main, 52.3731, 4.8932, "Jordaan Kitchen");
        assertFalse(shown.toString(), shown.contains("Café Grachtzicht"));
    }

    @Test
    public void priceRangesAndDistanceAreSaved() throws Exception {
        String uid = AppScreens.signUp("PricePeter");
        MainActivity_ main = AppScreens.launchMain();
        View settings = openSettings(main);

        Activity prices = open(main, settings, R.id.location_preferences_range_holder, LocationPreferencesPriceRangeActivity_.class);
        // Exactly four price ranges are expected.
        Waits.until("the price ranges", () -> items(prices, LocationPriceRangeOptionItem.class).size() == 4);
        // The click goes on the holder inside the Moderate option, which unticks it; moderate is
        // then stored false while budget stays true.
        item(prices, LocationPriceRangeOptionItem.class, "Moderate (€€)").findViewById(R.id.holder).performClick();
        prices.findViewById(R.id.button_save).performClick();
        Waits.until("saved prices", prices::isFinishing);
        Map<?, ?> stored = (Map<?, ?>) AppScreens.value("users/" + uid + "/preferences/priceRanges");
        assertEquals(false, stored.get("moderate"));
        assertEquals(true, stored.get("budget"));

        TextView label = settings.findViewById(R.id.location_preferences_distance_range_value);
        // The label's text before the change, so the refresh can be detected later.
        String before = label.getText().toString();
        Activity distance = open(main, settings, R.id.location_preferences_distance_range_holder,
                LocationPreferencesDistanceRangeActivity_.class);
        View bar = distance.findViewById(R.id.seekBar);
        // drag places the touch by the bar's width, so it waits for layout; at width 0 every
        // fraction would land at x = 0.
        Waits.until("the seek bar laid out", () -> bar.getWidth() > 0);
        // A tap at a quarter of the width; the stored distance is checked against a range of 5 to
        // 50 km, both ends excluded, rather than an exact value.
        drag(bar, 0.25f);
        distance.findViewById(R.id.button_save).performClick();
        Waits.until("saved distance", distance::isFinishing);
        // number returns null for a missing or non-numeric value, and assigning that to the
        // primitive long would throw here.
        long km = number(AppScreens.value("users/" + uid + "/preferences/distance"));
        assertTrue("stored " + km, km > 5 && km < 50);

        // The settings screen shows the new distance when it is shown again.
        AppScreens.shown(main).onResume();
        // After onResume is called by hand, the label is expected to change from its earlier text.
        Waits.until("the new distance label", () -> !label.getText().toString().equals(before));
    }

    /**
     * Row 6 is Settings; it waits for the fragment before returning its view.
     */
    private static View openSettings(MainActivity_ main) throws Exception {
        AppScreens.clickMenu(main, 6);
        Waits.until("settings", () -> AppScreens.shown(main) instanceof SettingsFragment_);
        return AppScreens.shown(main).getView();
    }

    /**
     * Clicks the holder, checks the started intent targets the expected screen, opens it and lets
     * its first work settle.
     */
    private static Activity open(MainActivity_ main, View settings, int holder, Class<?> screen) throws Exception {
        settings.findViewById(holder).performClick();
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity activity = AppScreens.open(next);
        Waits.settle();
        return activity;
    }

    /**
     * A down and an up at the same point 10 ms apart: a tap at the given fraction of the width,
     * with no move in between.
     */
    private static void drag(View bar, float fraction) {
        long now = SystemClock.uptimeMillis();
        // y is the vertical centre of the bar, so the tap stays on the track.
        float y = bar.getHeight() / 2f;
        float x = bar.getWidth() * fraction;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event ends the gesture; without it the bar would see a press that never ends.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Returns the first option whose trimmed text equals label exactly.
     */
    private static <T extends View> View item(Activity activity, Class<T> type, String label) {
        StringBuilder seen = new StringBuilder();
        for (View item : items(activity, type)) {
            if (AppScreens.texts(item).trim().equals(label)) return item;
            seen.append(AppScreens.texts(item)).append('|');
        }
        // When nothing matches, the error lists every option's text separated by '|'.
        throw new AssertionError("no option " + label + " in " + seen);
    }

    private static <T extends View> List<View> items(Activity activity, Class<T> type) {
        List<View> found = new ArrayList<>();
        // The search starts at the decor view, so it covers the whole window and not only the
        // content.
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    /**
     * Pre-order depth-first walk; a matching ViewGroup is added and its children are searched as
     * well.
     */
    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    private static Long number(Object value) {
        // Any Number becomes a Long; null and non-numbers give null.
        return value instanceof Number ? ((Number) value).longValue() : null;
    }
}
