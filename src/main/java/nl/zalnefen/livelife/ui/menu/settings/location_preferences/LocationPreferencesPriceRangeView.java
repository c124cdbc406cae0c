/*
 * Callbacks the presenter calls on the screen: one per loaded price range, then save success or
 * failure.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import nl.zalnefen.livelife.ui.base.BaseView;

public interface LocationPreferencesPriceRangeView extends BaseView {

    void onLocationPriceRangeReceived(LocationPriceRangeViewModel locationUserTypeViewModel);

    void onSaveSettingsSuccess();

    void onSaveSettingsFailed();
}
