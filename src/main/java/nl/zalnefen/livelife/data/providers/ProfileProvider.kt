/*
 * Declares profile reads: per-user streams of name, image and blocked-user map, and two
 * visited-place queries without a user id, one a view-model list stream and one a one-shot
 * location/Long list.
 */
package nl.zalnefen.livelife.data.providers

import io.reactivex.Flowable
import io.reactivex.Single
import kotlin.Pair
import nl.zalnefen.livelife.data.models.Location
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel

interface ProfileProvider {
    fun requestUserNameFlowable(userId: String): Flowable<String>
    fun requestUserProfileImageFlowable(userId: String): Flowable<String>
    fun getVisitedPlacesViewModels(): Flowable<List<LocationViewModel>>
    fun getVisitedPlaces(): Single<List<Pair<Location, Long>>>
    fun getBlockedUsers(userId: String): Flowable<Map<String, Boolean>>
}
