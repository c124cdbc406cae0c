/*
 * Callbacks the distance range presenter uses to hand the stored range and the save result to the
 * screen.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import nl.zalnefen.livelife.ui.base.BaseView;

public interface LocationPreferencesDistanceRangeView extends BaseView {
    void onDistanceRangeReceived(int range);

    void onSaveSettingsSuccess();

    void onSaveSettingsFailed();
}
