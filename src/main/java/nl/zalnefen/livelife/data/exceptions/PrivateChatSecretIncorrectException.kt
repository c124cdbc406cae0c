/*
 * Unchecked exception carrying no message or cause, recognised only by its type.
 */
package nl.zalnefen.livelife.data.exceptions

class PrivateChatSecretIncorrectException() : RuntimeException() {}
