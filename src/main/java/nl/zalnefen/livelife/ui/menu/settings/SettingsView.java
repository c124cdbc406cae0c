/*
 * Callbacks through which settings data reaches the screen: privacy settings, push notification
 * settings, a distance range and a list of location types with an index.
 */
package nl.zalnefen.livelife.ui.menu.settings;

import java.util.List;

import nl.zalnefen.livelife.data.models.PrivacySettings;
import nl.zalnefen.livelife.data.models.PushNotificationSettings;
import nl.zalnefen.livelife.ui.base.BaseView;
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationTypeViewModel;

/**
 * Interface for exchanging data with the views
 */
public interface SettingsView extends BaseView {
    void setPrivacySettings(PrivacySettings privacySettings);

    void setPushNotificationSettings(PushNotificationSettings pushNotificationSettings);

    /**
     * The parameter name gives the range in meters.
     */
    void onDistanceRangeReceived(int distanceRangeInMeters);

    void onLocationTypesReceived(List<LocationTypeViewModel> locationTypes, int savedIndex);
}
