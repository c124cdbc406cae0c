/*
 * Declares the read and update calls for one user's preferences, each keyed by userId. Reads come
 * back as Single values and updates as Completable.
 */
package nl.zalnefen.livelife.data.providers

import io.reactivex.Completable
import io.reactivex.Single
import nl.zalnefen.livelife.data.models.LocationType
import nl.zalnefen.livelife.data.models.PrivacySettings
import nl.zalnefen.livelife.data.models.PushNotificationSettings

interface PreferencesProvider {

    /**
     * Reads one Boolean per label, while the update calls take a whole map of labels at once.
     */
    fun requestTypeSetting(userId: String, typeLabel: String): Single<Boolean>

	/**
	 * Both this and updateLocationTypeSettingsString update the same kind of setting, keyed here
	 * by LocationType and there by plain String labels.
	 */
	fun updateLocationTypeSettings(userId: String, settings: Map<LocationType, Boolean>): Completable

	fun updateLocationTypeSettingsString(userId: String, settings: Map<String, Boolean>): Completable

	fun requestPriceRangeSetting(userId: String, priceRangeLabel: String): Single<Boolean>

	fun updatePriceRangeSettings(userId: String, settings: Map<String, Boolean>): Completable

	fun requestDistanceRangeSetting(userId: String): Single<Long>

	/**
	 * The distance is nullable here, although requestDistanceRangeSetting returns a non-null Long.
	 */
	fun updateDistanceRangeSettings(userId: String, distance: Long?): Completable

	fun requestPrivacySetting(userId: String): Single<PrivacySettings>

	fun updatePrivacySettings(userId: String, settings: PrivacySettings): Completable

	fun requestPushNotificationSettings(userId: String): Single<PushNotificationSettings>

	fun updatePushNotificationSettings(userId: String, settings: PushNotificationSettings): Completable
}
