package nl.zalnefen.livelife.data.exceptions

/**
 * Throw this exception when the user is blocked
 *
 * @blockedTimestamp is a timestamp of a moment, from which user is blocked
 */
class UserBlockedException(val blockedTimestamp: Long, message: String) :
    RuntimeException(message) {}
