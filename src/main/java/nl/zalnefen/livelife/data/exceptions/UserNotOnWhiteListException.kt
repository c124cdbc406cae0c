package nl.zalnefen.livelife.data.exceptions

import nl.zalnefen.livelife.data.models.RoomMetadata

/**
 * Throw this exception when current user is NOT on the white list.
 */
class UserNotOnWhiteListException(val roomMetadata: RoomMetadata, message: String) : RuntimeException() {

}
