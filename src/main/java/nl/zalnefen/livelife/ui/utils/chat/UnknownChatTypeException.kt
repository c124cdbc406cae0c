/*
 * Declares a checked-style exception type that only forwards its message to Exception.
 */
package nl.zalnefen.livelife.ui.utils.chat

class UnknownChatTypeException(message: String): Exception(message)
