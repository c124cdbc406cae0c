/*
 * Reads profile data from the Firebase users node with RxFirebase, subscribing on the IO scheduler
 * and delivering on the Android main thread. Name, image and blocked queries listen live under a
 * given user id. The visited-place queries instead key on the current FirebaseAuth uid and resolve
 * stored location ids through LocationProvider, dropping invalid locations. The view-model stream
 * is kept in a field so each call can pass the previous one to FlowableReuser.
 */
package nl.zalnefen.livelife.data.providers

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlin.Pair
import nl.zalnefen.android.base.firebase.mapper.Mapper
import nl.zalnefen.livelife.data.models.Location
import nl.zalnefen.livelife.data.utils.BiFunctionUtils
import nl.zalnefen.livelife.data.utils.FlowableReuser
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel

class ProfileProviderImpl @Inject constructor(
    @Named("users") private val mUserDatabase: DatabaseReference,
    internal val locationProvider: LocationProvider,
    private val mFlowableReuser: FlowableReuser,
    private val biFunctionUtils: BiFunctionUtils
) : ProfileProvider {

    /**
     * Null before the first call; the old value is passed to startWithReplaying before the new
     * stream replaces it.
     */
    private var visitedLocationsFlowable: Flowable<List<LocationViewModel>>? = null

    /**
     * Live listener that emits the stored username again on every change; the image stream below
     * follows the same pattern on fileUrl.
     */
    override fun requestUserNameFlowable(userId: String): Flowable<String> {
        return RxFirebaseDatabase.observeValueEvent(
            mUserDatabase.child(userId).child("username") as Query,
            Mapper.of(String::class.java)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun requestUserProfileImageFlowable(userId: String): Flowable<String> {
        return RxFirebaseDatabase.observeValueEvent(
            mUserDatabase.child(userId).child("fileUrl") as Query,
            Mapper.of(String::class.java)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Watches forumStatus/visitCount, a map of location id to count, and expands each entry into
     * live Location updates wrapped with that count. scan grows one list from an empty start, so
     * an empty list is emitted first, and throttleLast passes only the latest list per 500 ms.
     */
    override fun getVisitedPlacesViewModels(): Flowable<List<LocationViewModel>> {
        visitedLocationsFlowable = RxFirebaseDatabase.observeValueEvent(
            mUserDatabase.child(
                if (FirebaseAuth.getInstance().uid == null) "not_found" else {
                    FirebaseAuth.getInstance().uid!!
                }
            ).child("forumStatus").child("visitCount") as Query,
            Mapper.mapOf(Int::class.java)
        )
            .flatMap { data ->
                Flowable.fromIterable(data.entries)
                    .flatMap { entry ->
                        locationProvider.getLocationFlowable(entry.key)
                            .filter { it.isValid }
                            .map { LocationViewModel(it, entry.value) }
                    }
            }
            .scan(listOf(), biFunctionUtils.getLocationListAppender())
            .throttleLast(REFRESH_DELAY_MIL_SEC, TimeUnit.MILLISECONDS)
            .compose(mFlowableReuser.startWithReplaying(visitedLocationsFlowable))

        // The field was assigned just above, so !! holds; the schedulers apply only to the
        // returned stream, not the stored one.
        return visitedLocationsFlowable!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Live map under the user's blocked child, with values read through Mapper.mapOf as Boolean.
     */
    override fun getBlockedUsers(userId: String): Flowable<Map<String, Boolean>> {
        return RxFirebaseDatabase.observeValueEvent(
            mUserDatabase.child(userId).child("blocked") as Query,
            Mapper.mapOf(Boolean::class.java)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reads visitedLocations once as location id to Long; a read error or a missing value becomes
     * an empty list. Each id keeps only its first Location and is dropped if invalid, so three ids
     * with one invalid give two pairs, in the order the lookups finish.
     */
    override fun getVisitedPlaces(): Single<List<Pair<Location, Long>>> {
        return RxFirebaseDatabase.observeSingleValueEvent(
            mUserDatabase.child(
                if (FirebaseAuth.getInstance().uid == null) "not_found" else {
                    FirebaseAuth.getInstance().uid!!
                }
            ).child("visitedLocations") as Query,
            Mapper.mapOf(Long::class.java)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.entries.map { entry -> Pair(entry.key, entry.value) } }
            .onErrorReturnItem(arrayListOf())
            .defaultIfEmpty(arrayListOf())
            .toSingle()
            .flatMap { visitedLocations ->
                Flowable.fromIterable(visitedLocations)
                    .flatMapMaybe {locationIdAndTimeStamp ->
                        locationProvider.getLocationFlowable(locationIdAndTimeStamp.first)
                            .firstElement()
                            .filter { it.isValid }
                            .map { Pair(it, locationIdAndTimeStamp.second) }
                    }
                    .toList()
            }
    }

    companion object {
        /**
         * Throttle window for the visited-place list.
         */
        private const val REFRESH_DELAY_MIL_SEC = 500L
    }
}
