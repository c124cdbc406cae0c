/*
 * View contract the presenter calls: one callback per loaded location type, plus save success and
 * failure.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import nl.zalnefen.livelife.ui.base.BaseView;

public interface LocationPreferencesTypeView extends BaseView {

    void onLocationTypeReceived(LocationTypeViewModel locationTypeViewModel);

    void onSaveSettingsSuccess();

    void onSaveSettingsFailed();

}
