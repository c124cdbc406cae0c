/*
 * Wraps four nullable strings and derives three validity flags from them at construction;
 * hasPendingDeepLinkData is true when any flag is set.
 */
package nl.zalnefen.livelife.data.data_wrappers

import kotlin.jvm.JvmField

data class DeepLinkData(

    @JvmField val partyId: String?,
    @JvmField val locationPin: String?,
    @JvmField val locationId: String?,
    @JvmField val mInvitedByRoomId: String?,
) {

    var hasValidPrivateChatPinData = false
    var hasValidChatInviteData = false
    var hasValidPartyInviteData = false

    /** check if data has at least one valid deep link data **/
    fun hasPendingDeepLinkData() =
        hasValidPartyInviteData || hasValidPrivateChatPinData || hasValidChatInviteData

    companion object {
        /**
         * All fields are empty strings, so every flag is false.
         */
        @JvmField
        var emptyDeepLinkData = DeepLinkData("", "", "", "")
    }

    init {
        // Both pin and id must be non-empty; one null or empty value leaves this false.
        hasValidPrivateChatPinData =
            locationPin.isNullOrEmpty() == false && locationId.isNullOrEmpty() == false
        hasValidChatInviteData = mInvitedByRoomId.isNullOrEmpty() == false
        hasValidPartyInviteData = partyId.isNullOrEmpty() == false
    }

}
