/*
 * Streams a location's events from the provider and gives the view a reordered list. Events that
 * have not started yet come first, ordered by the start-date comparator, followed by those already
 * started, ordered by the end-date comparator.
 */
package nl.zalnefen.livelife.ui.location_detail.events

import java.util.Calendar
import java.util.Collections

import javax.inject.Inject

import nl.zalnefen.livelife.data.models.Event
import nl.zalnefen.livelife.data.providers.LocationEventsProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import nl.zalnefen.livelife.ui.utils.ComparatorUtils

import timber.log.Timber

class LocationEventsPresenter @Inject constructor(
    languageRepo: LanguageRepo,
    comparatorUtils: ComparatorUtils,
    private val mLocationEventsProvider: LocationEventsProvider
) : BaseLanguagePresenter<LocationEventsView>(languageRepo) {
    private val mComparatorEventStart: Comparator<Event> = comparatorUtils.getEventStartDateComparator()
    private val mComparatorEventEnd: Comparator<Event> = comparatorUtils.getEventEndDateComparator()

    /**
     * Each emission is sorted again and delivered only while a view is attached; errors are only
     * logged, so the view gets no failure callback.
     */
    fun subscribeToEventChanges(locationId: String) {
        addDisposable(mLocationEventsProvider.getEventsForLocation(locationId).subscribe({ events ->
            ifViewAttached { view ->
                view.onEventsReceivedSuccess(sortEvents(events))
            }
        },
            {
                Timber.e(it)
            })
        )
    }

    // Events starting later come first (by start date), followed by the rest (by end date)
    internal fun sortEvents(unsortedEvents: List<Event>): List<Event> {
        val liveEvents: MutableList<Event> = ArrayList()
        val pastEvents: MutableList<Event> = ArrayList()
        val currentDate = Calendar.getInstance().timeInMillis
        for (event in unsortedEvents) {
            // pastEvents collects events whose start is after now; an event starting exactly now
            // goes to liveEvents. Now is read once, so every event is compared against the same
            // instant.
            if (event.startTime > currentDate) {
                pastEvents.add(event)
            } else {
                liveEvents.add(event)
            }
        }
        Collections.sort(pastEvents, mComparatorEventStart)
        Collections.sort(liveEvents, mComparatorEventEnd)

        // A new list is returned and the input is left unchanged; an empty input gives an empty
        // result.
        val result: MutableList<Event> = ArrayList()
        result.addAll(pastEvents)
        result.addAll(liveEvents)
        return result
    }

}
