/*
 * Reads per-location visit counts for a user from the Firebase Realtime Database, under
 * userReference → userId → forumStatus → visitCount, where each child key is a location id holding
 * a number. getVisitCount keeps listening and re-emits on every change, getVisitCountSingle takes
 * only its first value, and getAllVisitedLocationIds reads the whole node as a map. Each stream
 * turns read errors into zero or an empty map and converts Long to Int. Each subscribes on the io
 * scheduler and delivers on the Android main thread.
 */
package nl.zalnefen.livelife.data.providers

import com.google.firebase.database.DatabaseReference
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import javax.inject.Named
import nl.zalnefen.android.base.firebase.mapper.Mapper
import timber.log.Timber

class VisitCountProviderImpl @Inject constructor(
        @Named("users") private val userReference: DatabaseReference
) : VisitCountProvider {

    /**
     * Emits the count at visitCount/<locationId> and again on every change. A stream that
     * completes without a value yields 0, and an error is replaced by a single 0 followed by
     * completion. toInt keeps only the low 32 bits of the stored Long.
     */
    override fun getVisitCount(userId: String, locationId: String): Flowable<Int> {

        return RxFirebaseDatabase.observeValueEvent(getDatabaseReferenceForUser(userId).child(locationId), Mapper.of(Long::class.java))
                .defaultIfEmpty(0L)
                .onErrorReturnItem(0L)
                .map { it.toInt() }
                .doOnError {
                    if (it is NullPointerException) {
                        Timber.tag("observeVisitCount").w("error userId: %s for id: %s No data", getDatabaseReferenceForUser(userId).toString(), locationId)
                    } else {
                        throw RuntimeException(it.message).apply { addSuppressed(it) }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getVisitCountSingle(userId: String, locationId: String): Single<Int> {

        // firstElement takes the first value, or 0 when there is none, and then cancels the
        // underlying listener, so the Single reports the count as it is now rather than following
        // it.
        return getVisitCount(userId, locationId).defaultIfEmpty(0).firstElement()
                .onErrorReturn {
                    when (it) {
                        is NullPointerException -> Timber.tag("observeVisitCount").w("error userId: %s for id: %s No data", getDatabaseReferenceForUser(userId).toString(), locationId).let { 0 }
                        is TimeoutException -> Timber.tag("observeVisitCount").w("error userId: %s for id: %s Timeout", getDatabaseReferenceForUser(userId).toString(), locationId).let { 0 }
                        else -> throw RuntimeException(it.message).apply { addSuppressed(it) }
                    }
                }
                .defaultIfEmpty(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSingle()
    }

    /**
     * Each value event delivers the whole visitCount node, e.g. {"loc1": 3L, "loc2": 1L}, which is
     * rebuilt as {"loc1": 3, "loc2": 1}. A read error becomes one empty map, after which the
     * stream completes.
     */
    override fun getAllVisitedLocationIds(userId: String): Flowable<Map<String, Int>> {
        return RxFirebaseDatabase.observeValueEvent(
                getDatabaseReferenceForUser(userId),
                Mapper.mapOf(
                        Long::class.java
                )
        )
                .onErrorReturn {
                    it.printStackTrace()
                    mapOf()
                }
                .flatMapSingle { listOfMaps ->
                    Flowable.fromIterable(listOfMaps.entries).map {
                        Pair(it.key, it.value.toInt())
                    }.toMap({ it.first }, { it.second })
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun getDatabaseReferenceForUser(userId: String): DatabaseReference {
        return this.userReference
                .child(userId)
                .child("forumStatus")
                .child("visitCount")
    }
}
