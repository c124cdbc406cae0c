package nl.zalnefen.livelife.data.providers

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * getVisitCount returns a Flowable that can emit more than one value. getVisitCountSingle emits
 * one value and completes.
 */
interface VisitCountProvider {

    /**
     * Gets the visit count from the user's data.
     * @param userId The user's (location owner) id.
     * @param locationId The location id to get the visit count of.
     */
    fun getVisitCount(userId: String, locationId: String): Flowable<Int>

    /**
     * Gets the visit count from the user's data.
     * @param userId The user's (location owner) id.
     * @param locationId The location id to get the visit count of.
     */
    fun getVisitCountSingle(userId: String, locationId: String): Single<Int>

    /**
     * Gets all the visited location ids by the user
     * @param userId The user's id.
     * @returns A map of locationIds and the visit count to that location
     */
    fun getAllVisitedLocationIds(userId: String): Flowable<Map<String, Int>>
}
