/*
 * Declares a stream of the location type options to choose from.
 */
package nl.zalnefen.livelife.data.providers

import io.reactivex.Flowable

import nl.zalnefen.livelife.data.models.LocationTypeOption

interface LocationTypesProvider {

    fun observeLocationTypes(): Flowable<List<LocationTypeOption>>

}
