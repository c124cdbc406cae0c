package nl.zalnefen.livelife.data.providers

import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Locale
import kotlin.Pair

/**
 * Contract for translations.
 */
interface TranslationProvider {

    /**
     * Translates the given message.
     *
     * @param messageText   The message to translate.
     * @param roomId        The room
     * @param destinationLanguage the language to translate the message to, defaults to the default locale of the device.
     * @return the translated String
     */
    fun translateMessage(messageText: String, roomId: String, destinationLanguage: Locale = Locale.getDefault()): Single<String>

    /**
     * Translates the given message. Accepts multiple Message-Room pairs and returns a list of translated messages.
     *
     * @param messageRoomPairs  Pairs of a message and its Room-id.
     * @return the translated Strings
     */
    fun translateMessages(vararg messageRoomPairs: Pair<String,String>): Single<List<String>>

    /**
     * Translates the given message. Accepts multiple Message-Room pairs and returns a list of translated messages.
     *
     * @param destinationLanguage the language to translate the message to.
     * @param messageRoomPairs  Pairs of a message and its Room-id.
     * @return the translated Strings
     */
    fun translateMessages(destinationLanguage: Locale, vararg messageRoomPairs: Pair<String, String>): Single<List<String>>

    /**
     * Translates the given message and also returns the detected language of the message before translating.
     *
     * @param messageText   The message to translate and detect language of.
     * @param roomId        The room
     * @return TranslateInfo object containing the translated String AND (if available) the detected language.
     */
    fun translateMessageMoreDetail(messageText: String, roomId: String): Single<TranslateInfo>

    /**
     * Translates the given message and also returns the detected language of the message before translating.
     * Accepts multiple Message-Room pairs and returns a list of translated messages.
     *
     * @param messageRoomPairs  Pairs of a message and its Room-id.
     * @return a list of TranslateInfo objects containing the translated String AND (if available) the detected language.
     */
    fun translateMessagesMoreDetail(vararg messageRoomPairs: Pair<String, String>): Single<List<TranslateInfo>>

    /**
     * Translates the given message and also returns the detected language of the message before translating.
     * Accepts multiple Message-Room pairs and returns a list of translated messages.
     *
     * @param destinationLanguage the language to translate the message to.
     * @param messageRoomPairs  Pairs of a message and its Room-id.
     * @return a list of TranslateInfo objects containing the translated String AND (if available) the detected language.
     */
    fun translateMessagesMoreDetail(destinationLanguage: Locale, vararg messageRoomPairs: Pair<String, String>): Single<List<TranslateInfo>>

    /**
     * Detects the language in which the message is written.
     *
     * @param messageText   The message to detect language from.
     * @return [Locale] representing the language.
     */
    fun detectLanguage(messageText: String): Maybe<Locale>

    /**
     * Batch process to detect multiple languages from multiple messages at the same time.
     *
     * @param messageTexts   The messages to detect language from.
     * @return [Locale]s representing the languages.
     */
    fun detectLanguagesBatched(vararg messageTexts: String): Single<List<Locale>>

    /**
     * Object containing interesting info from translate process.
     *
     * @see TranslateInfo.detectedLanguage
     * @see TranslateInfo.translatedText
     */
    class TranslateInfo {
        // Stays null when the source language could not be detected, so callers must handle a
        // missing language even after a successful translation.
        var detectedLanguage: Locale? = null

        // The class has no constructor arguments and both fields are mutable, so an instance can
        // exist before this is filled. Null then means no translated text was set.
        var translatedText: String? = null

        // Prints both fields, and unset fields appear as "null", for example "translatedText:
        // null, detectedLanguage: null".
        override fun toString(): String {
            // With translatedText "Hello" and detectedLanguage Locale("nl"), this gives
            // "translatedText: Hello, detectedLanguage: nl".
            return "translatedText: $translatedText, detectedLanguage: $detectedLanguage"
        }
    }

}
