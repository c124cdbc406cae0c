/*
 * Pairs an event with its location as one immutable value.
 */
package nl.zalnefen.livelife.ui.location_detail.events

import nl.zalnefen.livelife.data.models.Event
import nl.zalnefen.livelife.data.models.Location

data class LocationEventViewModel(
    val event: Event,
    val location: Location
)
