/*
 * Stores one row per user and location type with an enabled flag, and converts between these rows
 * and the LocationType-to-Boolean map in the user's Preferences. fromUser flattens the map into
 * rows ready to insert. addtoUser rebuilds the map from loaded rows and puts it on the user.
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

import nl.zalnefen.livelife.data.models.LocationType;
import nl.zalnefen.livelife.data.models.Preferences;
import nl.zalnefen.livelife.data.models.User;

/**
 * The composite key allows one row per user and type. The cascade deletes these rows, or changes
 * their userId, when their LocalUser row is deleted or its id changes.
 */
@Entity(primaryKeys = {"userId", "locationType"}, foreignKeys = {@ForeignKey(childColumns = "userId", parentColumns = "id", entity = LocalUser.class, onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)})
public class LocalLocationTypePreference {

    @NonNull
    @ColumnInfo
    public String userId;

    @NonNull
    @ColumnInfo
    public String locationType;

    @ColumnInfo
    public Boolean enabled;

    /**
     * Create a LocalLocationTypePreference for every entry in the User its Preferences object.
     *
     * @param user User
     * @return List of LocalLocationTypePreferences
     */
    public static List<LocalLocationTypePreference> fromUser(User user) {
        List<LocalLocationTypePreference> localTypePreferenceList = new ArrayList<>();
        if (user == null || user.getPreferences() == null || user.getPreferences().getLocationTypes() == null ||
                user.getPreferences().getLocationTypes().size() <= 0) {
            return localTypePreferenceList;
        }

        for (Map.Entry<LocationType, Boolean> locationTypePreference : user.getPreferences().getLocationTypes().entrySet()) {
            LocationType type = locationTypePreference.getKey();
            Boolean enabled = locationTypePreference.getValue();
            LocalLocationTypePreference localLocationTypePreference = new LocalLocationTypePreference();
            localLocationTypePreference.userId = user.getId();
            localLocationTypePreference.locationType = type.getType();
            localLocationTypePreference.enabled = enabled;
            // A row is skipped when userId or the type string is null, since both key columns are
            // non-null.
            if (localLocationTypePreference.userId != null && localLocationTypePreference.locationType != null)
                localTypePreferenceList.add(localLocationTypePreference);
        }

        return localTypePreferenceList;
    }

    public static void addtoUser(User user, List<LocalLocationTypePreference> locationTypePreferences) {
        // A null or empty list leaves the user's existing preferences unchanged instead of
        // clearing them.
        if (user == null || locationTypePreferences == null || locationTypePreferences.isEmpty())
            return;

        Map<LocationType, Boolean> map = new HashMap<>();
        for (LocalLocationTypePreference preference : locationTypePreferences) {
            // Rows are keyed by the LocationType looked up from the stored string. Duplicate types
            // overwrite each other in the HashMap, so the last row for a type decides its value.
            map.put(LocationType.Companion.getLocationTypeById(preference.locationType), preference.enabled);
        }
        Preferences preferences = user.getPreferences();
        // Preferences is created and attached when it is missing; then the whole location-type map
        // is replaced, not merged.
        if (preferences == null) {
            preferences = new Preferences();
            user.setPreferences(preferences);
        }
        preferences.setLocationTypesMap(map);
    }
}
