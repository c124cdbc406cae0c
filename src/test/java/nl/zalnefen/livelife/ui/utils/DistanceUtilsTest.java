/*
 * Checks the short distance text DistanceUtils gives under a UK and a US default locale, restoring
 * the JVM's default locale after each test.
 */
package nl.zalnefen.livelife.ui.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The distance shown beside each location: metres and km, or yards and miles where the country is not metric. */
@RunWith(RobolectricTestRunner.class)
public class DistanceUtilsTest {

    /**
     * JUnit makes a new instance for each test, so this holds the locale from before that test.
     */
    private final Locale mDefault = Locale.getDefault();
    private final Context mContext = RuntimeEnvironment.getApplication();

    @After
    public void restoreLocale() {
        Locale.setDefault(mDefault);
    }

    @Test
    public void metricCountriesSwitchFromMetresToKilometresAtOneThousand() {
        Locale.setDefault(Locale.UK);
        DistanceUtils distanceUtils = new DistanceUtils();
        // 999 stays in metres; 1500 becomes 1.5 km.
        assertEquals("999 m", distanceUtils.getShortedDistanceText(999.0, mContext));
        assertEquals("1.5 km", distanceUtils.getShortedDistanceText(1500.0, mContext));
    }

    @Test
    public void imperialCountriesSwitchFromYardsToMilesAtOneThousandYards() {
        Locale.setDefault(Locale.US);
        DistanceUtils distanceUtils = new DistanceUtils();
        // 900 m is about 984.25 yd, below 1000 yd; 1000 m is about 1093.6 yd, so miles: 1000 /
        // 1609.344 ≈ 0.62, shown as 0.6 mi.
        assertEquals("984 yd", distanceUtils.getShortedDistanceText(900.0, mContext));
        assertEquals("0.6 mi", distanceUtils.getShortedDistanceText(1000.0, mContext));
    }
}
