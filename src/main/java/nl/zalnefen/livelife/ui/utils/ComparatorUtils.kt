/*
 * Builds injectable comparators for sorting location search results, user ids, events and high
 * scores. Each method returns a new Comparator. The location comparator captures the query and the
 * friends comparator captures the id list, so callers must ask for a new one when either changes.
 */
package nl.zalnefen.livelife.ui.utils

import java.util.Comparator
import javax.inject.Inject
import nl.zalnefen.livelife.data.models.Event
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreViewModel
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel

class ComparatorUtils @Inject constructor() {

    // comparators
    fun getLocationSearchComparator(query: String): Comparator<LocationViewModel> {

        // Ranks by name match first, then address match, then distance, and a case-insensitive
        // match sorts ahead. For example, with query "park", a location named "Park Cafe" comes
        // before one that only has "Park Street" in its address, even if that one is nearer.
        return Comparator { vm1: LocationViewModel, vm2: LocationViewModel ->

            if (query.isBlank()) {
                // if the search query is empty sort on proximity only
                return@Comparator vm1.distanceFromUser.compareTo(vm2.distanceFromUser)
            } else {
                // this sorts on the criteria from most significant to least significant
                if (vm1.location.name.contains(query, ignoreCase = true) == vm2.location.name.contains(
                        query,
                        ignoreCase = true
                    )
                ) {
                    if (vm1.location.address.contains(query, ignoreCase = true) == vm2.location.address.contains(
                            query,
                            ignoreCase = true
                        )
                    ) {
                        return@Comparator vm1.distanceFromUser.compareTo(vm2.distanceFromUser)
                    }
                    return@Comparator if (vm1.location.address.contains(query, ignoreCase = true)) -1 else 1
                }
                return@Comparator if (vm1.location.name.contains(query, ignoreCase = true)) -1 else 1
            }
        }
    }

    fun getUserFacebookFriendsComparator(facebookFriendsUserIds: List<String>?): Comparator<String> {
        // A null or empty list makes every pair equal, so the sort gives no preference to any id.
        if (facebookFriendsUserIds.isNullOrEmpty()) return Comparator { _: String, _: String -> 0 } // returns always 0 if no friends list

        // The operands are swapped so that ids in the list (true) sort before ids outside it
        // (false).
        return Comparator { vm1, vm2 -> facebookFriendsUserIds.contains(vm2).compareTo(facebookFriendsUserIds.contains(vm1)) }
    }

    fun getEventEndDateComparator(): Comparator<Event> {
        // Sorts by descending end time, latest first, and throws if either event's endTime is
        // null.
        return Comparator { vm1, vm2 -> vm2.endTime!!.compareTo(vm1.endTime!!) }
    }

    fun getEventStartDateComparator(): Comparator<Event> {
        return Comparator { vm1, vm2 -> vm1.startTime.compareTo(vm2.startTime) }
    }

    /**
     * The swapped operands give descending likes, so the most-liked entry comes first.
     */
    fun getDecreasingHighScoreViewModelsComparator(): Comparator<HighScoreViewModel> {
        return Comparator { vm1, vm2 ->
            vm2.likesCount.compareTo(vm1.likesCount)
        }
    }
}
