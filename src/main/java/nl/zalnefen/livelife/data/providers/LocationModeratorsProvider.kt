package nl.zalnefen.livelife.data.providers

import io.reactivex.Single

/**
 * Provides access to Location moderator data
 */
interface LocationModeratorsProvider {

    /**
     * Get the e-mail addresses of the moderators of a Location.
     *
     * @param locationId of the Location.
     *
     * @return a Single with the e-mail addresses.
     */
    fun getLocationModeratorEmails(locationId: String): Single<List<String>>?

}
