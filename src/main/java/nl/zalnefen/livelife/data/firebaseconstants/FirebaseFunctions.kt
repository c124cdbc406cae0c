/*
 * Groups string constants by operation, one nested object per operation, each pairing a function
 * name with the keys used for that function's parameters. A few objects also hold keys or fixed
 * values for reading a function's result. Nothing here has behaviour: a caller picks a function
 * name, builds its key-value arguments with the matching keys, and reads any reply with the result
 * keys. Every constant is a const val, so its string is inlined wherever it is read.
 */
package nl.zalnefen.livelife.data.firebaseconstants

object FirebaseFunctions {

    object SendPollAnswer {
        // function names
        const val FUNCTION_NAME_SEND_POLL = "sendPollAnswer"
        /**
         * Both names share the keys below, so a poll answer and a chat poll answer send the same
         * argument keys.
         */
        const val FUNCTION_NAME_SEND_CHAT_POLL = "sendChatPollAnswer"

        // parameter keys
        const val LOCATION_ID_KEY = "locationId"
        /**
         * The constant's name and its string differ: the key sent is "optionId".
         */
        const val POLL_OPTION_ID_KEY = "optionId"
        const val POLL_ID_KEY = "pollId"
    }

    object CreatePoll {
        // function name
        const val FUNCTION_NAME_CREATE_POLL = "createChatPoll"

        // parameter keys
        const val QUESTION_KEY = "question"
        /**
         * OPTION_KEY and OPTIONS_KEY differ by one letter ("option" and "options"), so they are
         * easy to swap.
         */
        const val OPTION_KEY = "option"
        const val OPTIONS_KEY = "options"
        /**
         * Named LOCATION_KEY, but its string is "locationId", the same as the LOCATION_ID_KEY
         * constants in other objects.
         */
        const val LOCATION_KEY = "locationId"

    }

    object AddMessage {
        // function name
        const val FUNCTION_NAME_ADD_MESSAGE = "addMessage"

        // parameter keys
        const val MESSAGE_KEY = "message"
        const val ROOM_ID_KEY = "roomId"
        const val FILE_TYPE_KEY = "fileType"
        const val REPLYING_TO_KEY = "replyingTo"

        /**
         * Keys for the data placed under REPLYING_TO_KEY. Here the message id key is "id", not the
         * "messageId" used by the like, unlike, flag and retract objects, and the sender's name
         * goes under "sender".
         */
        object ReplyingMessageData {
            const val MESSAGE_TEXT_KEY = "messageText"
            const val FILE_URL_KEY = "fileUrl"
            const val MESSAGE_ID_KEY = "id"
            const val SENDER_NAME_KEY = "sender"
            const val SENDER_ID_KEY = "senderId"
        }
    }

    object LikeMessage {
        // function name
        const val FUNCTION_NAME_LIKE = "likeMessage"

        // parameter keys
        const val MESSAGE_ID_KEY = "messageId"
    }

    object UnlikeMessage {
        // function name
        const val FUNCTION_NAME_UNLIKE = "unlikeMessage"

        // parameter keys
        const val LOCATION_ID_KEY = "locationId"
        const val MESSAGE_ID_KEY = "messageId"
    }

    object FlagMessage {
        // function name
        const val FUNCTION_NAME_FLAG = "flagMessage"

        // parameter keys
        const val MESSAGE_ID_KEY = "messageId"
        /**
         * The key string is "flaggedWords", which does not match the constant's name.
         */
        const val FLAG_WORDS_KEY = "flaggedWords"
    }

    object DetectLanguage {
        // function name
        const val FUNCTION_NAME_DETECT_LANGUAGE = "detectLanguage"

        // parameter keys
        const val MESSAGES_KEY = "messages"

    }

    object TranslateMessage {
        // function name
        const val FUNCTION_NAME_TRANSLATE_MESSAGES = "translateMessages"

        // parameter keys
        const val MESSAGES_KEY = "messages"
        /**
         * MESSAGES_KEY and MESSAGE_KEY differ by one letter; the same "messages" string also
         * appears in DetectLanguage.
         */
        const val MESSAGE_KEY = "message"
        const val DESTINATION_LANGUAGE_KEY = "destinationLanguage"
        /**
         * This key and the one below belong to the reply and are read from the result, not sent.
         */
        const val RESPONSE_TRANSLATED_TEXT_KEY = "translatedText"
        const val RESPONSE_DETECTED_LANGUAGE_KEY = "detectedSourceLanguage"
        const val ROOM_ID_KEY = "roomId"
    }

    object BlockUser {
        // function name
        const val FUNCTION_NAME_BLOCK = "blockUser"

        // parameter keys
        const val USER_ID_KEY = "userId"
    }

    object AttendanceToggle{
        // function name
        const val FUNCTION_NAME_ATTENDANCE_TOGGLE = "attendanceToggle"

        // parameter keys
        const val EVENT_ID_KEY = "eventId"
        const val LOCATION_ID_KEY = "locationId"
    }

    object GetStories{
        // function name
        const val FUNCTION_NAME_GET_STORIES = "getStories"

        // parameter keys
        const val FACEBOOK_FRIENDS_KEY = "facebookFriends"
    }

    object LikeGalleryImage{
        // function name
        const val FUNCTION_NAME_LIKE_IMAGE = "likeGalleryImage"

        // parameter keys
        const val IMAGE_ID_KEY = "imageId"
        const val LOCATION_ID_KEY = "locationId"
    }

    object RetractMessage{
        // function name
        const val FUNCTION_NAME_RETRACT_MESSAGE = "retractMessage"

        // parameter keys
        const val LOCATION_ID_KEY = "locationId"
        const val MESSAGE_ID_KEY = "messageId"
    }

    object GetUidFromFacebookId{
        // function name
        const val FUNCTION_NAME_GET_USER_ID_FROM_FACEBOOK_ID = "getUidFromFacebookId"

        // parameter keys
        const val FACEBOOK_IDS_KEY = "facebookIds"
    }

    object GetNewsFeeds {
        // function name
        const val FUNCTION_NAME_GET_NEWS_FEEDS = "getNewsFeeds"

        // parameter keys
        const val PAGE_KEY = "page"
        /**
         * Its string is "userId", the same key that BlockUser uses.
         */
        const val USER_ID_FUNCTION = "userId"
        /**
         * The key string is "facebookFriends", also used in GetStories and UpdateUser.
         */
        const val FRIENDS_KEY = "facebookFriends"
        const val LATITUDE_KEY = "latitude"
        const val LONGITUDE_KEY = "longitude"
        const val LOCATION_KEY = "location"
        /**
         * A generic "id" key. This object defines no other key for it, so a caller must decide
         * what value goes under it.
         */
        const val ID_KEY = "id"
    }

    object UpdateUser {
        // function name
        const val FUNCTION_NAME_UPDATE_USER = "updateUser"

        // parameter keys
        const val ROOM_ID_KEY = "roomId"
        const val FACEBOOK_FRIENDS_KEY = "facebookFriends"
    }

    object UpdateLastKnownLocation {
        // function name
        const val FUNCTION_NAME_UPDATE_LAST_KNOWN_LOCATION = "updateLastKnownLocation"

        // parameter keys
        const val LONGITUDE_KEY = "longitude"
        const val LATITUDE_KEY = "latitude"
    }

    object RedeemPromotion {
        // function name
        const val FUNCTION_NAME_REDEEM_PROMOTION = "redeemPromotion"

        // parameter keys
        const val PROMOTION_ID_KEY = "promotionId"
        const val LOCATION_ID_KEY = "locationId"
    }

    object DisbandParty {
        // function name
        const val FUNCTION_NAME_DISBAND_PARTY = "disbandParty"

        // parameter keys
        const val PARTY_ID_KEY = "partyId"
    }

    /**
     * Defines no parameter keys, unlike DisbandParty and JoinParty.
     */
    object CreateParty {
        // function name
        const val FUNCTION_NAME_CREATE_PARTY = "createParty"
    }

    object RemovePartyMember {
        // function name
        const val FUNCTION_NAME_REMOVE_MEMBER = "removePartyMember"

        // parameter keys
        const val UID_KEY = "uid"
        const val PARTY_ID_KEY = "partyId"
    }

    /**
     * Defines no keys, unlike JoinParty, which sends "partyId".
     */
    object LeaveParty {
        // function name
        const val FUNCTION_NAME_LEAVE_PARTY = "leaveParty"
    }

    object JoinParty {
        // function name
        const val FUNCTION_NAME_JOIN_PARTY = "joinParty"

        // parameter keys
        const val PARTY_ID_KEY = "partyId"
    }

    object RedeemReward {
        // function name
        const val FUNCTION_NAME_REDEEM_REWARD = "redeemReward"

        // parameter keys
        const val REWARD_ID_KEY = "rewardId"
        const val LOCATION_ID_KEY = "locationId"
    }

    object ValidatePrivateRequest {
        // function name
        const val FUNCTION_NAME_VALIDATE_REQUEST = "validatePrivateRequest"

        // parameter keys
        const val ROOM_ID_KEY = "roomId"
        /**
         * The string is "secret"; it names the argument key, not a secret value.
         */
        const val SECRET_KEY = "secret"
    }

    /**
     * The function name "deleteCurrentUser" differs from the object's name, and the object defines
     * no parameter keys.
     */
    object DeleteAccount {
        // function name
        const val FUNCTION_NAME_DELETE_ACCOUNT = "deleteCurrentUser"
    }

    object UserExists {
        // firebase cloud function name
        const val FUNCTION_NAME_USER_EXISTS = "userExists"

        // parameter keys
        const val EMAIL_KEY = "email"

        // function result keys
        const val FUN_RESULT_TYPE_KEY = "type"
        /**
         * A value, not a key: the reply's "type" field can be compared with this string to detect
         * the dashboard case.
         */
        const val FUN_RESULT_TYPE_DASHBOARD = "dashboard"
        /**
         * A key to read from the reply.
         */
        const val FUN_RESULT_EXISTS_KEY = "exists"
    }

    object LeaveLocation {
        // function name
        const val FUNCTION_NAME_LEAVE_LOCATION = "leaveLocation"

        // parameter keys
        const val ROOM_ID_KEY = "roomId"
    }

    object FinishRegistration {
        // cloud function name
        const val FUNCTION_NAME_FINISH_REGISTRATION = "finishRegistration"

        // function params
        const val USER_NAME_KEY = "username"
        const val AUTH_METHOD_KEY = "authMethod"
        /**
         * The same "uid" string as RemovePartyMember.UID_KEY.
         */
        const val USER_ID_KEY = "uid"
        const val EMAIL_KEY = "email"

        // Constants for the different authentication methods
        object AuthMethod {
            /**
             * These strings are values to send under AUTH_METHOD_KEY, one for each sign-in method.
             */
            const val AUTH_METHOD_FACEBOOK = "facebook"
            const val AUTH_METHOD_GOOGLE = "google"
            const val AUTH_METHOD_EMAIL = "email"
            const val AUTH_METHOD_SMS = "sms"
        }
    }
}
