package nl.zalnefen.livelife.data.data_wrappers

import kotlin.jvm.JvmField
import nl.zalnefen.livelife.ui.utils.isBlank

data class RedirectionData(
    @JvmField val notificationClickDestination: Int?,
    @JvmField val messageRoomId: String?,
) {
    var hasValidNotificationClickDestination = false
    var hasValidMessageRoomId = false

    /**
     * Null and -1 both mean no destination. hasPendingData ignores hasValidMessageRoomId, so a
     * room id alone never makes data pending.
     */
    init {
        hasValidNotificationClickDestination =
            notificationClickDestination != null && notificationClickDestination != -1
        // a message room id only counts when the destination is 0
        hasValidMessageRoomId =
            isBlank(messageRoomId) == false && notificationClickDestination == 0
    }

    /** check if data has a valid notification click destination **/
    fun hasPendingData() =
        hasValidNotificationClickDestination

    /**
     * Null fields leave both flags false.
     */
    companion object {
        @JvmField
        var emptyRedirectionData = RedirectionData(null, null)
    }
}
