/*
 * Looks up the email addresses of a location's moderators: moderator user ids are read once from
 * the keys under the location's child node, with the location's creator as the fallback, and each
 * id is resolved through UserManager, dropping users without an email.
 */
package nl.zalnefen.livelife.data.providers

import com.google.firebase.database.DatabaseReference

import durdinapps.rxfirebase2.RxFirebaseDatabase

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import nl.zalnefen.android.base.firebase.mapper.Mapper
import nl.zalnefen.livelife.data.managers.UserManager

import javax.inject.Inject
import javax.inject.Named

class LocationModeratorsProviderImpl @Inject constructor(
    @param:Named("locationHasModerator") private val locationsModeratorsRef: DatabaseReference,
    private val userManager: UserManager,
    private val locationProvider: LocationProvider
) : LocationModeratorsProvider {

    /**
     * Single.defer holds back the location query until the moderator read comes back empty;
     * flatMapMaybe skips empty user lookups and does not keep order, so emails may arrive in any
     * order.
     */
    override fun getLocationModeratorEmails(locationId: String): Single<List<String>> =
        getLocationModerators(locationId)
            // Fall back to the creator of the location when no moderators are registered
            .switchIfEmpty(Single.defer { getLocationModeratorFromLocation(locationId) })
            .flattenAsFlowable { it }
            .flatMapMaybe { moderatorId -> userManager.getUser(moderatorId) }
            .concatMapIterable { user -> listOfNotNull(user.email) }
            .toList()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * onErrorComplete turns a failed read into an empty result, so errors also lead to the creator
     * fallback; only the map's keys are kept.
     */
    private fun getLocationModerators(locationId: String): Maybe<List<String>> =
        RxFirebaseDatabase.observeSingleValueEvent(
            locationsModeratorsRef.child(locationId),
            Mapper.mapOf(Any::class.java)
        ).map { it.keys.toList().filterNotNull() }.onErrorComplete()

    /**
     * Yields an empty list when the location has no creator id. Takes the live location's first value.
     */
    private fun getLocationModeratorFromLocation(locationId: String): Single<List<String>> =
        locationProvider.getLocationFlowable(locationId)
            .firstOrError()
            .map { listOfNotNull(it.createdByUserId) }
}
