/*
 * Loads and saves one user's settings for a settings screen. Push notification, privacy, distance
 * range and location-type preferences are read through PreferencesProvider for myUserId and passed
 * to the attached SettingsView, and changes are written back the same way. Each subscription is
 * handed to addDisposable or addDisposables from the base presenter. Location types come from
 * LocationTypesProvider and get a translated label from the language base class. Each is then
 * paired with the user's stored on/off value, and only the selected ones reach the view, along
 * with the total count. Results are dropped if no view is attached when they arrive.
 */
package nl.zalnefen.livelife.ui.menu.settings

import android.content.Context

import io.reactivex.Single

import javax.inject.Inject

import nl.zalnefen.livelife.data.models.LocationType
import nl.zalnefen.livelife.data.models.LocationTypeOption
import nl.zalnefen.livelife.data.models.PrivacySettings
import nl.zalnefen.livelife.data.models.PushNotificationSettings
import nl.zalnefen.livelife.data.providers.LocationTypesProvider
import nl.zalnefen.livelife.data.providers.PreferencesProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import nl.zalnefen.livelife.ui.menu.settings.location_preferences.LocationTypeViewModel
import nl.zalnefen.livelife.ui.utils.DistanceUtils

import org.apache.commons.collections.CollectionUtils

import timber.log.Timber

class SettingsPresenter @Inject constructor(
    languageRepo: LanguageRepo,
    private val preferencesProvider: PreferencesProvider,
    private val locationTypesProvider: LocationTypesProvider,
    val distanceUtils: DistanceUtils
) : BaseLanguagePresenter<SettingsView>(languageRepo) {

    fun getSettings() {
        // The two requests run independently, so their results can reach the view in either order.
        // A failure only prints a stack trace, and the view keeps what it already shows.
        addDisposables(
            preferencesProvider.requestPushNotificationSettings(myUserId)
                .subscribe(
                    { settings: PushNotificationSettings ->
                        ifViewAttached {
                            run {
                                it.setPushNotificationSettings(settings)
                            }
                        }
                    }) { obj: Throwable -> obj.printStackTrace() },

            preferencesProvider.requestPrivacySetting(myUserId)
                .subscribe(
                    { settings: PrivacySettings ->
                        ifViewAttached {
                            run {
                                it.setPrivacySettings(settings)
                            }
                        }
                    },
                    { obj: Throwable ->
                        obj.printStackTrace()
                    })
        )
    }

    fun getDistanceRangeSetting() {
        // The stored Long is narrowed to Int for the view. A failure is wrapped in a
        // RuntimeException named after this class, with the cause added as suppressed, and logged
        // as a warning rather than shown.
        addDisposable(preferencesProvider.requestDistanceRangeSetting(myUserId)
            .subscribe(
                { distanceRange: Long? ->
                    ifViewAttached { it.onDistanceRangeReceived(distanceRange!!.toInt()) }
                }
            ) { throwable: Throwable ->
                val exception = RuntimeException("Error in: $TAG")
                exception.addSuppressed(throwable)
                Timber.tag(TAG).w(exception)
            })
    }

    fun getLocationTypeViewModels() {
        // Only the first emitted list is used, and an error there becomes an empty list, so the
        // view then gets no types and a count of 0. flatMapSingle can finish out of order, so the
        // delivered order may differ from the provider's order.
        addDisposable(
            locationTypesProvider.observeLocationTypes()
                .firstOrError()
                .onErrorReturnItem(ArrayList())
                .flattenAsObservable { types -> types }
                .flatMapSingle { type: LocationTypeOption -> getTranslatedTextFlowable(type.languageId)
                    .firstOrError()
                    .flatMap { text ->
                        Single.just(
                            LocationTypeViewModel(
                                LocationType.getLocationTypeById(type.value),
                                type.value
                            ).withTranslatedLabelText(text)
                        )
                    }
                }
                .flatMapSingle { viewModel -> getUserTypeSettings(viewModel.typeId)
                    .flatMap { value -> Single.just(viewModel.withValue(value)) }
                }
                .toList()
                .subscribe(
                    this::filterAndDeliverLocationTypeViewModels
                ) { throwable: Throwable ->
                    val exception = RuntimeException("Error in: $TAG")
                    exception.addSuppressed(throwable)
                    Timber.tag(TAG).w(exception)
                }
        )
    }

    /**
     * CollectionUtils.filter removes unselected items in place, so the list must be mutable;
     * toList supplies one. Example: 5 types with 2 selected gives a list of 2 and a count of 5. A
     * null list stays null and the count is 0.
     */
    private fun filterAndDeliverLocationTypeViewModels(locationTypeViewModels: List<LocationTypeViewModel>?) {
        // Count all types before keeping only the selected ones
        val availableLocationTypes = locationTypeViewModels?.size ?: 0
        CollectionUtils.filter(locationTypeViewModels) { o: Any? -> (o as LocationTypeViewModel).isSelected }
        ifViewAttached { it.onLocationTypesReceived(locationTypeViewModels, availableLocationTypes) }
    }

    /**
     * The label argument is the view model's typeId.
     */
    private fun getUserTypeSettings(label: String): Single<Boolean> {
        return preferencesProvider.requestTypeSetting(myUserId, label)
    }

    /**
     * Saving is fire-and-forget: a success needs no action, and a failure only prints a stack
     * trace.
     */
    fun setPushNoSettings(setPushSettings: PushNotificationSettings) {
        addDisposable(preferencesProvider.updatePushNotificationSettings(myUserId, setPushSettings)
            .subscribe({}) { it.printStackTrace() })
    }

    fun setPrivacySettings(privacySettings: PrivacySettings) {
        addDisposable(preferencesProvider.updatePrivacySettings(myUserId, privacySettings)
            .subscribe({}) { it.printStackTrace() })
    }

    /**
     * Formatting is delegated to DistanceUtils, which also uses the given context.
     */
    fun getDistanceSettingLabelText(context: Context, distanceValueInKm: Int): String {
        return distanceUtils.getDistanceSettingLabelText(context, distanceValueInKm)
    }

    companion object {
        /**
         * Used as the Timber tag and in the wrapped exception message.
         */
        private val TAG = SettingsPresenter::class.java.simpleName
    }

}
