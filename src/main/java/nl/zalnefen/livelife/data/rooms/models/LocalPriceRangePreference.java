/*
 * Stores one row per user and price-range string with an enabled flag, and converts between these
 * rows and the price-range map in the user's Preferences. fromUser flattens the map for insertion,
 * and addtoUser rebuilds the map from loaded rows.
 */
package nl.zalnefen.livelife.data.rooms.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.data.models.Preferences;
import nl.zalnefen.livelife.data.models.User;

/**
 * One row per user and price range; through the cascading foreign key, rows follow their LocalUser
 * when it is deleted or its id changes.
 */
@Entity(primaryKeys = {"userId", "priceRange"}, foreignKeys = {@ForeignKey(childColumns = "userId", parentColumns = "id", entity = LocalUser.class, onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)})
public class LocalPriceRangePreference {

    @NonNull
    @ColumnInfo
    public String userId;

    @NonNull
    @ColumnInfo
    public String priceRange;

    @ColumnInfo
    public Boolean enabled;

    /**
     * Create a list of LocalPriceRangePreferences for every entry in the User its Preferences object.
     *
     * @param user User
     * @return List of LocalPriceRangePreferences
     */
    public static List<LocalPriceRangePreference> fromUser(User user) {
        List<LocalPriceRangePreference> list = new ArrayList<>();
        if (user == null || user.getPreferences() == null || user.getPreferences().getPriceRange() == null ||
                user.getPreferences().getPriceRange().isEmpty()) {
            return list;
        }

        Map<String, Boolean> priceRanges = user.getPreferences().getPriceRange();
        for (String priceRange : priceRanges.keySet()) {
            LocalPriceRangePreference preference = new LocalPriceRangePreference();
            preference.userId = user.getId();
            preference.priceRange = priceRange;
            // The map value may be null; it is then stored as a NULL enabled column and comes back
            // as null.
            preference.enabled = priceRanges.get(priceRange);
            // Skipped when userId or the range is null, because both are non-null key columns.
            if (preference.userId != null && preference.priceRange != null) {
                list.add(preference);
            }
        }
        return list;
    }

    /**
     * Convert list of LocalPriceRangePreference objects and add it to a user
     * @param user User
     * @param priceRangePreferenceList List of LocalPriceRangePreference
     */
    public static void addtoUser(User user, List<LocalPriceRangePreference> priceRangePreferenceList) {
        // A null or empty list returns early and keeps any price ranges already on the user.
        if (user == null || priceRangePreferenceList == null || priceRangePreferenceList.isEmpty()) {
            return;
        }

        Map<String, Object> converted = new HashMap<>();
        for (LocalPriceRangePreference locPriceRangePref : priceRangePreferenceList) {
            // Each row becomes one map entry from range to enabled, so a row for range "r" with
            // enabled true gives {"r": true}. If a range repeats, the last row wins.
            converted.put(locPriceRangePref.priceRange, locPriceRangePref.enabled);
        }

        Preferences userPreferences = user.getPreferences();
        if (userPreferences == null) {
            userPreferences = new Preferences();
            user.setPreferences(userPreferences);
        }

        // Replaces the user's price-range map as a whole; Preferences was created above if it was
        // missing, so this never writes into null.
        userPreferences.setPriceRange(converted);
    }

}
