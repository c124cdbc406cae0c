/*
 * Loads and saves a user's distance range preference through PreferencesProvider and reports the
 * results back to the attached view. Both the load and the save subscribe to a reactive call made
 * with myUserId. Each subscription is registered with addDisposable, so the base presenter can
 * track it. View callbacks run only through ifViewAttached.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences

import android.content.Context
import javax.inject.Inject
import nl.zalnefen.livelife.data.providers.PreferencesProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import nl.zalnefen.livelife.ui.utils.DistanceUtils

class LocationPreferencesDistanceRangePresenter @Inject constructor(
    languageRepo: LanguageRepo,
    private val preferencesProvider: PreferencesProvider,
    val distanceUtils: DistanceUtils
): BaseLanguagePresenter<LocationPreferencesDistanceRangeView>(languageRepo) {

    companion object {
        const val DISTANCE_RANGE_MAX_VALUE_KM = 100
    }

    /**
     * A loaded value is narrowed to Int for the view. A failed load is only printed, so the view
     * gets no callback in that case.
     */
    fun getUserDistanceRangePreference() {
        addDisposable(
            preferencesProvider.requestDistanceRangeSetting(userId = myUserId).subscribe({ distanceRange ->
                ifViewAttached { view -> view.onDistanceRangeReceived(distanceRange!!.toInt()) }
            }, {
                it.printStackTrace()
            })
        )
    }

    /**
     * The view hears about both outcomes: success calls onSaveSettingsSuccess, and an error is
     * printed before onSaveSettingsFailed is called.
     */
    fun saveSettings(updatedSettingValue: Long) {
        addDisposable(
            preferencesProvider.updateDistanceRangeSettings(
                userId = myUserId,
                distance = updatedSettingValue
            ).subscribe(
                {
                    ifViewAttached { it.onSaveSettingsSuccess() }
                },
                {
                    it.printStackTrace()
                    ifViewAttached { it.onSaveSettingsFailed() }
                }
            )
        )
    }

    /**
     * Passes the call straight to distanceUtils, so labels are formatted in one place.
     */
    fun getDistanceSettingSeekbarLabelText(context: Context, distanceInKm: Int): String {
        return distanceUtils.getDistanceSettingLabelText(context, distanceInKm)
    }
}
