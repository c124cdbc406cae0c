package nl.zalnefen.livelife.data.exceptions

import nl.zalnefen.livelife.data.models.RoomMetadata

/**
 * Throw this exception when the user is in the pending requests for specific party with [roomMetadata]
 * */
class UserInPendingRequestsException(val roomMetadata: RoomMetadata, message: String) :
    RuntimeException() {}
