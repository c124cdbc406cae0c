/*
 * Contract for entering chat rooms: watching a room's metadata, joining it, validating a PIN, and
 * requesting access to a private room. Every operation returns an Rx type.
 */
package nl.zalnefen.livelife.data.providers

import io.reactivex.Completable
import io.reactivex.Flowable

import nl.zalnefen.livelife.data.models.RoomMetadata

interface ChatAuthenticationProvider {
    fun getRoomMetadataForLocationId(locationId: String): Flowable<RoomMetadata>
    fun enterChat(locationId: String): Completable
    fun validatePin(locationId: String, pin: String): Completable
    fun sendRequestForPrivateChat(locationId: String, email: String, roomMetadata: RoomMetadata): Completable

    companion object {

        const val AUTH_CHECK = 5
    }
}
