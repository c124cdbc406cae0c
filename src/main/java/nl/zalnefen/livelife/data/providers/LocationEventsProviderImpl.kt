/*
 * Streams the non-cancelled events under a location's "events" child. A new list is emitted only
 * when the set of events changes, with the listener attached on io and results delivered on the
 * main thread. Each call builds a new stream and passes the stream stored for the same location by
 * the previous call into FlowableReuser.startWithReplaying. It then stores the new stream in
 * mEventFlowablesMap.
 */
package nl.zalnefen.livelife.data.providers

import com.google.firebase.database.DatabaseReference
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.HashSet
import javax.inject.Inject
import javax.inject.Named
import nl.zalnefen.android.base.firebase.mapper.Mapper
import nl.zalnefen.livelife.data.models.Event
import nl.zalnefen.livelife.data.utils.FlowableReuser

/**
 * Provides access to Event data
 */
class LocationEventsProviderImpl @Inject constructor(
    @Named("locations")
    private val locationsDatabaseReference: DatabaseReference,
    private val mFlowableReuser: FlowableReuser
) : LocationEventsProvider {

    val mEventFlowablesMap = HashMap<String, Flowable<List<Event>>>()

    /**
     * Get the events for a Location, leaving out cancelled ones
     * @param locationId The Location at which the events take place
     */
    override fun getEventsForLocation(locationId: String): Flowable<List<Event>> {
        // getOldFlowableFor runs while this chain is built, before the map entry is replaced
        // below, so it returns the previous stream and not this one.
        val currentlyCached = RxFirebaseDatabase.observeValueEvent(
            locationsDatabaseReference.child(locationId).child("events"),
            Mapper.listOf(Event::class.java)
        )
            .map { list -> list.filter { !it.isCancelled } }
            .distinctUntilChanged { old, new ->
                listEqualsIgnoreOrder(old, new)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mFlowableReuser.startWithReplaying(getOldFlowableFor(locationId)))

        mEventFlowablesMap[locationId] = currentlyCached

        return currentlyCached

    }

    fun getOldFlowableFor(locationId: String): Flowable<List<Event>> {
        // On the first request for a location there is no previous stream, so an empty Flowable is
        // passed on instead.
        if(!mEventFlowablesMap.containsKey(locationId)) {
            return Flowable.empty()
        }
        return mEventFlowablesMap[locationId]!!
    }

    /**
     * Comparing as sets ignores order and repeats, so [a, b] then [b, a], or [a, a, b] then [a,
     * b], counts as unchanged. The comparison depends on Event's equals and hashCode.
     */
    fun listEqualsIgnoreOrder(list1: List<Event>, list2: List<Event>) =
        HashSet(list1) == HashSet(list2)

}
