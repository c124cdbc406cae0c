/*
 * Defines the string keys and node names used to read and write a nested data tree, grouped into
 * Kotlin objects whose nesting puts each record's field keys under the name of its collection.
 * Top-level objects such as Locations, RoomMessages and Users hold one node name plus inner
 * objects for the fields of a child record. Every value is a const val, so the compiler inlines
 * the string at each use site and callers depend on the exact text, not on these objects at run
 * time.
 */
package nl.zalnefen.livelife.data.firebaseconstants

/**
 * Holds no state or methods and acts only as a namespace, so a key is reached through a qualified
 * path such as FirebaseConstants.Users.User.USERNAME_KEY.
 */
object FirebaseConstants {
    object ROOT {
        const val ROOT_NODE = "root"
    }

    object HighScores {
        const val HIGH_SCORES = "highscores"
    }

    object Languages {
        const val LANGUAGES_ROOT = "languages"
    }

    object Locations {
        const val LOCATIONS = "locations"

        /**
         * Several values here, such as "id" and "fileUrl", reappear in sibling objects, so keeping
         * the object prefix at the use site shows which record a key belongs to.
         */
        object Location {
            const val LOCATION_ID = "id"
            const val TYPE_KEY = "type"
            const val LOCATION_NAME = "name"
            const val PRICE_RANGE_KEY = "priceRange"
            const val RADIUS_KEY = "radius"
            /**
             * The constant name and its stored text differ here ("infiniteRadius"), as they also
             * do for IS_FREEMIUM_ENABLED_KEY, ROOM_TYPE_KEY and POLYGONS_KEY below; searches in
             * stored data must use the string value.
             */
            const val IS_INFINITE_RADIUS_ENABLED_KEY = "infiniteRadius"
            const val ADDRESS_KEY = "address"
            const val CITY_KEY = "city"
            const val LATITUDE_KEY = "latitude"
            const val LONGITUDE_KEY = "longitude"
            const val IMAGE_KEY = "imageMain"
            const val GALLERY_KEY = "gallery"
            const val OPENING_HOURS_KEY = "openingHours"
            const val CREATED_BY_KEY = "createdBy"
            /**
             * REWARDS and PROMOTIONS carry no _KEY suffix; PROMOTIONS and PROMOTIONS_KEY both
             * resolve to "promotions", so either name addresses the same field.
             */
            const val REWARDS = "rewards"
            const val PROMOTIONS = "promotions"
            const val FEATURES_KEY = "features"
            const val POLLS_KEY = "polls"
            const val PROMOTIONS_KEY = "promotions"
            const val QR_DATA_KEY = "qrData"
            const val REWARDS_ENABLED_KEY = "rewardsEnabled"
            const val IS_FREEMIUM_ENABLED_KEY = "freemiumAdsEnabled"
            const val EVENTS_KEY = "events"
            const val FILE_URL_KEY = "fileUrl"
            const val CHAT_LANGUAGE_KEY = "chatLanguage"
            const val BIO_KEY = "bio"
            const val ROOM_TYPE_KEY = "chatType"
            const val IS_APPROVED_KEY = "isApproved"
            /**
             * The stored key is the singular "polygon"; Polygonlocation below names a "lat" and
             * "lng" pair.
             */
            const val POLYGONS_KEY = "polygon"
            const val EVENTS_ENABLED = "eventsEnabled"

            object GalleryItem {
                const val GALLERY_ITEM_ID = "id"
                const val FILE_URL_KEY = "fileUrl"
                const val LIKES_KEY = "likes"
                const val DESCRIPTION_KEY = "description"
                /**
                 * "position" is also used by PriceRangeOption.POSITION and Tutorial.POSITION_KEY.
                 */
                const val POSITION_KEY = "position"
            }

            object Polygonlocation {
                const val LAT_KEY = "lat"
                const val LNG_KEY = "lng"
            }

            /**
             * Promotion uses the same ten strings as Reward, with PROMOTION_TITLE matching
             * REWARD_TITLE, plus MINIMUM_PARTYMEMBERS_COUNT, whose stored text is "membersCount".
             */
            object Promotion {
                const val PROMOTION_ID = "id"
                const val DESCRIPTION_KEY = "description"
                const val LOCATION_ID_KEY = "locationId"
                const val VALID_FROM_KEY = "validFrom"
                const val EXPIRES_KEY = "expires"
                const val VISIT_RULE_KEY = "visitRule"
                const val ACTIVE_KEY = "active"
                const val IMAGE_KEY = "image"
                const val REDEEMED_KEY = "redeemed"
                const val PROMOTION_TITLE = "title"
                const val MINIMUM_PARTYMEMBERS_COUNT = "membersCount"
            }

            object Reward {
                const val REWARD_ID = "id"
                const val DESCRIPTION_KEY = "description"
                const val LOCATION_ID_KEY = "locationId"
                const val VALID_FROM_KEY = "validFrom"
                const val EXPIRES_KEY = "expires"
                const val VISIT_RULE_KEY = "visitRule"
                const val ACTIVE_KEY = "active"
                const val IMAGE_KEY = "image"
                const val REDEEMED_KEY = "redeemed"
                const val REWARD_TITLE = "title"
            }

            object Polls {
                /**
                 * Declared at the Polls level rather than inside Poll, so "active" sits beside the
                 * poll keys, not among them.
                 */
                const val ACTIVE_POLL_KEY = "active"

                object Poll {
                    const val END_DATE_KEY = "endDate"
                    const val ID_KEY = "id"
                    /**
                     * Plural constant name, singular stored key "question".
                     */
                    const val QUESTIONS_KEY = "question"
                    const val OPTIONS_KEY = "options"

                    object PollOption {
                        const val POLL_OPTION_OPTION_KEY = "option"
                        const val POLL_OPTION_ANSWER_KEY = "answers"
                    }
                }
            }

            /**
             * Seven lowercase English day keys, each grouped with the fields listed in
             * OpeningHour.
             */
            object OpeningHours {

                const val MONDAY_KEY = "monday"
                const val TUESDAY_KEY = "tuesday"
                const val WEDNESDAY_KEY = "wednesday"
                const val THURSDAY_KEY = "thursday"
                const val FRIDAY_KEY = "friday"
                const val SATURDAY_KEY = "saturday"
                const val SUNDAY_KEY = "sunday"

                object OpeningHour {
                    const val IS_OPEN_KEY = "isOpen"
                    /**
                     * The intermediate pair repeats the main pair's names with a trailing 2, e.g.
                     * "openingTime" and "openingTime2", giving a day room for a second opening and
                     * closing time.
                     */
                    const val INTERMEDIATE_OPENING_TIME_KEY = "openingTime2"
                    const val INTERMEDIATE_CLOSING_TIME_KEY = "closingTime2"
                    const val OPENING_TIME_KEY = "openingTime"
                    const val CLOSING_TIME_KEY = "closingTime"
                }
            }

            object Features {
                object TranslationFeature {
                    const val KEY_FEATURE_TRANSLATION = "translation"
                    const val ACTIVATED_KEY = "activated"
                    /**
                     * "activated" and "currentlyActive" are distinct fields; swapping the two
                     * constants reads the other value.
                     */
                    const val CURRENTLY_ACTIVE_KEY = "currentlyActive"
                }
            }

            object Event {
                const val EVENT_ID = "id"
                const val START_TIME_KEY = "startTime"
                const val END_TIME_KEY = "endTime"
                const val DESCRIPTION_KEY = "description"
                const val LOCATION_ID_KEY = "locationId"
                const val TITLE_KEY = "title"
                const val ATTENDEES_KEY = "attendees"
                const val FILE_URL_KEY = "fileUrl"
                const val PRICE_KEY = "price"
                const val CURRENCY_KEY = "currency"
                const val CANCELLED_KEY = "cancelled"
            }
        }
    }

    /**
     * LocationTypeOption and PriceRangeOption both use "languageIdentifier", while Tutorial uses
     * "languageId"; the two spellings are not interchangeable.
     */
    object LocationType {
        const val LOCATION_TYPE = "locationType"

        object LocationTypeOption {
            const val VALUE_KEY = "value"
            const val LABEL_KEY = "label"
            const val LANGUAGE_ID_KEY = "languageIdentifier"
        }
    }

    object NewsFeedSettings {
        const val NEWSFEED_SETTINGS = "newsfeedSettings"
        /**
         * AD_FREQUENCY sits in the same object as the node name NEWSFEED_SETTINGS, with no inner
         * object for its record.
         */
        const val AD_FREQUENCY = "adFrequency"
    }

    object Parties {
        const val PARTIES = "parties"

        object Party {
            /**
             * Party values drop the ID wording: LEADER_ID is "leader", MEMBERS_IDS is "members"
             * and SHARING_LINK is "shareLink".
             */
            const val LEADER_ID = "leader"
            const val MEMBERS_IDS = "members"
            const val IS_JOINABLE = "isJoinable"
            const val SHARING_LINK = "shareLink"
        }
    }

    object PriceRanges {
        const val PRICE_RANGES = "priceRanges"

        object PriceRangeOption {
            const val LABEL = "label"
            const val LOCATION_PRICE_RANGE_LANGUAGE_ID = "languageIdentifier"
            const val POSITION = "position"
        }
    }

    object RoomMessages {

        /**
         * The hyphenated node names here and in RoomMetadata and RoomUsers differ from the
         * camelCase used elsewhere and must be written exactly as given.
         */
        const val ROOM_MESSAGES = "room-messages"

        object Message {
            const val BODY_KEY = "message"
            const val TYPE_KEY = "type"
            const val ATTACHMENT_TYPE = "fileType"
            const val ATTACHMENT_URL = "fileUrl"
            /**
             * "timestamp" is also the value of RoomMetadata.UploadQuota.TIMESTAMP.
             */
            const val TIME_KEY = "timestamp"
            const val PERIOD_KEY = "period"
            const val LIKES_KEY = "likes"
            const val IS_REMOVED_KEY = "isRemoved"
            const val IS_PROMOTED_KEY = "promoted"
            const val IS_FILTERED_KEY = "isImageFiltered"
            const val USER_ID_KEY = "userId"
            const val USER_IDS_KEY = "userIds"
            const val CHAT_POLL_KEY = "poll"
            /**
             * The ReplyData keys below sit under this field; the sender's display name is stored
             * under "sender" and the sender's id under "senderId".
             */
            const val REPLYING_TO_KEY = "replyingTo"

            object ReplyData {
                const val MESSAGE_TEXT_KEY = "messageText"
                const val FILE_URL_KEY = "fileUrl"
                const val SENDER_ID_KEY = "senderId"
                const val SENDER_NAME_KEY = "sender"
                const val MESSAGE_ID_KEY = "id"
            }
        }
    }

    object RoomMetadata {
        const val METADATA = "room-metadata"
        const val ROOM_ID = "id"
        const val ROOM_NAME = "name"
        const val LIKES = "likes"
        const val CREATED_AT_KEY = "createdAt"
        const val CREATED_BY_KEY = "createdByUserId"
        /**
         * BANNED is stored as "blocked", the same text as Users.User.BLOCKED.
         */
        const val BANNED = "blocked"
        const val FLAGGED = "flagged"
        const val ROOM_TYPE_KEY = "type"
        /**
         * UPLOAD_QUOTA and UPLOAD_QUOTA_LIMIT are separate keys; UploadQuota below names the
         * "timestamp" and "bytesUploaded" fields.
         */
        const val UPLOAD_QUOTA = "uploadQuota"
        const val UPLOAD_QUOTA_LIMIT = "uploadQuotaLimit"
        const val PRIVATE_CHAT_SETTINGS = "privateChatSettings"

        object PrivateChatSettings {
            const val REQUESTS = "requests"
            /**
             * The stored text is just "whitelist", with no "by" in it.
             */
            const val WHITELIST_BY_KEY = "whitelist"
            const val WHITELIST_SECRETS = "whitelistSecrets"
        }

        object UploadQuota {
            const val TIMESTAMP = "timestamp"
            const val BYTES_USED = "bytesUploaded"
        }

        object LocationLike {
            /**
             * The user id is stored under "id" here, unlike Message.USER_ID_KEY ("userId") and
             * User.USER_ID_KEY ("uid").
             */
            const val USER_ID_KEY = "id"
            const val LIKE_COUNT_KEY = "likeCount"
        }
    }

    object RoomUsers {
        const val ROOM_USERS = "room-users"

        object RoomUser {
            const val USERNAME_KEY = "username"
            /**
             * "likeCount" also appears in LocationLike and ForumStatus, each within its own
             * record.
             */
            const val LIKE_COUNT_KEY = "likeCount"
            const val IS_ACTIVE_IN_CHAT_KEY = "isActive"
        }
    }

    object ShareMessage {
        const val SHARE_MESSAGE = "shareMessage"
        /**
         * The stored key is "url", not the "fileUrl" used by other objects.
         */
        const val SHARE_MESSAGE_URL = "url"
    }

    object Tutorials {
        const val TUTORIAL_NODE = "tutorial"

        object Tutorial {
            const val LANGUAGE_ID_KEY = "languageId"
            const val BACKGROUND_KEY = "background"
            const val ICON_KEY = "icon"
            const val POSITION_KEY = "position"
        }
    }

    object Users {
        const val USERS = "users"

        object User {
            const val USER_ID_KEY = "uid"
            const val USERNAME_KEY = "username"
            const val EMAIL_KEY = "email"
            const val EMAIL_VERIFIED = "emailVerified"
            const val FACEBOOK_ID_KEY = "facebookId"
            /**
             * User.ROOM_ID is "roomId", while RoomMetadata.ROOM_ID is "id", so the two constants
             * with one name address different strings.
             */
            const val ROOM_ID = "roomId"
            const val VISITED_LOCATIONS_KEY = "visitedLocations"
            const val REWARDS_KEY = "rewards"
            const val IS_ACTIVE = "isActive"
            const val USER_ACCESS_LEVEL = "userAccessLevel"
            const val PUSH_NOTIFICATIONS = "pushNotifications"
            const val PREFERENCES = "preferences"
            const val CREATION_TIME_KEY = "creationTime"
            const val PRIVACY = "privacy"
            const val DEVICE_TOKENS = "deviceTokens"
            const val PARTY = "party"
            /**
             * PARTYLEADERNAME_KEY is stored as "partyName".
             */
            const val PARTYLEADERNAME_KEY = "partyName"
            const val FILE_TYPE = "fileType"
            const val FILE_URL = "fileUrl"
            const val FORUM_STATUS = "forumStatus"
            const val METADATA_KEY = "metadata"
            const val BLOCKED = "blocked"

            object ForumStatus {
                const val MESSAGE_COUNT_KEY = "messageCount"
                const val VISIT_COUNT_KEY = "visitCount"
                const val LIKE_COUNT_KEY = "likeCount"
                /**
                 * VISIT_COUNT and VISIT_COUNT_KEY hold the same "visitCount" string, so both
                 * address one field.
                 */
                const val VISIT_COUNT = "visitCount"
            }

            object Privacy {
                const val PRIVACY_LOCATION_KEY = "location"
                const val PRIVACY_STORY_KEY = "story"
            }

            object Metadata {
                const val LAST_SIGN_IN_TIME = "lastSignInTime"
            }

            object Preferences {
                const val DISTANCE = "distance"
                const val LOCATION_TYPES = "locationTypes"
                /**
                 * Same text as the top-level PriceRanges.PRICE_RANGES, but grouped under a user's
                 * preferences.
                 */
                const val PRICE_RANGES = "priceRanges"
            }

            object PushNotificationSettings {
                const val CHAT_KEY = "chat"
                const val FRIEND_JOINS_KEY = "friendJoins"
                const val LIKES_KEY = "likes"
                const val RECENT_STORIES_KEY = "recentStories"
                /**
                 * MENTIONINGS_KEY is stored as "onlyMentions".
                 */
                const val MENTIONINGS_KEY = "onlyMentions"
            }
        }
    }

    object LocationModerators {
        /**
         * Like NEWSFEED_SETTINGS, this top-level node name has no field keys defined in its
         * object; its stored text is "locationHasModerator".
         */
        const val MODERATORS = "locationHasModerator"
    }
}
