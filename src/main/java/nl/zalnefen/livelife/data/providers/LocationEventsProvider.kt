package nl.zalnefen.livelife.data.providers

import io.reactivex.Flowable
import nl.zalnefen.livelife.data.models.Event

/**
 * Provides access to Event data
 */
interface LocationEventsProvider {

    /**
     * Get the events for a Location
     * @param locationId The Location at which the events take place
     */
    fun getEventsForLocation(locationId: String): Flowable<List<Event>>

}
