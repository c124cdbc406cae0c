package nl.zalnefen.livelife.data.exceptions

import nl.zalnefen.livelife.data.models.RoomMetadata

/**
 * Throw this exception when the whitelisted current user is not validated
 */
class WhitelistedUserNotValidatedException(val roomMetadata: RoomMetadata, message: String): RuntimeException() {

}
