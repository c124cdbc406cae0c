package nl.zalnefen.livelife.data.providers

import com.google.firebase.functions.FirebaseFunctions
import durdinapps.rxfirebase2.RxFirebaseFunctions
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class TranslationProviderImpl @Inject constructor(
    private val functions: FirebaseFunctions
) : TranslationProvider {

    /**
     * Cache from message text to detected locale. Only successful detection calls fill it, so
     * texts whose detection failed are sent again on the next request.
     */
    private val detectedLanguages = hashMapOf<String, Locale>()

    companion
    object {
        /**
         * This is the maximum number of messages which we should send for detecting their languages.
         */
        const val DETECT_LANGUAGE_MESSAGES_BATCH_SIZE = 20
    }

    /**
     * Detect the language of the message, already detected languages are returned from the cache.
     */
    override fun detectLanguage(messageText: String): Maybe<Locale> {
        return if (detectedLanguages.containsKey(messageText)) {
            Maybe.just(detectedLanguages[messageText])
        } else {
            // An empty result means detection failed, so the Maybe completes without a value.
            detectLanguagesBatched(messageText).filter {
                it.isNotEmpty()
            } .map {
                it[0]
            }
        }
    }

    /**
     * Detect the language for the passed in messages (as vararg)
     * Will automatically split the messages in chunks of 20
     */
    override fun detectLanguagesBatched(vararg messageTexts: String): Single<List<Locale>> {
        // Splits the input into chunks of at most DETECT_LANGUAGE_MESSAGES_BATCH_SIZE. For
        // example, 45 texts become chunks of 20, 20 and 5, which means three callable requests.
        return Flowable.fromIterable(listOf(*messageTexts).chunked(DETECT_LANGUAGE_MESSAGES_BATCH_SIZE))
            .concatMap { messagesPartition ->
                val data = hashMapOf<String, Any>(
                    "messages" to messagesPartition
                )

                RxFirebaseFunctions
                    .getHttpsCallable(functions, "detectLanguage", data)
                    .doOnError { Timber.e("Error detecting translations: $it") }
                    .map {
                        val languages = it.data as? List<*> ?: throw IllegalArgumentException("Didn't receive correct data")
                        return@map languages.mapIndexed { index, any ->
                            val locale = Locale(any as String)
                            // The server's result list is matched to the sent chunk by position,
                            // so entry i must be the language of messagesPartition[i].
                            this@TranslationProviderImpl.detectedLanguages[messagesPartition[index]] = locale
                            locale
                        }.toList()
                    }
                    // if this happens we don't know the language
                    .onErrorReturnItem(emptyList())
                    .toFlowable()
            }
            // A failed chunk ends the list, so the languages before it keep their positions.
            .takeWhile { it.isNotEmpty() }
            .toList()
            .map {
                it.flatten()
            }
    }

    /**
     * Translate the messageText
     */
    override fun translateMessage(messageText: String, roomId: String, destinationLanguage: Locale): Single<String> {
        return translateMessagesMoreDetail(destinationLanguage, messageText to roomId).map {
            it[0].translatedText.orEmpty()
        }
    }

    /**
     * @see translateMessages
     */
    override fun translateMessages(vararg messageRoomPairs: Pair<String, String>): Single<List<String>> {
        // Uses the device's default locale as the destination.
        return translateMessages(Locale.getDefault(), *messageRoomPairs)
    }

    /**
     * @see translateMessages
     */
    override fun translateMessages(destinationLanguage: Locale, vararg messageRoomPairs: Pair<String, String>): Single<List<String>> {
        return translateMessagesMoreDetail(destinationLanguage, *messageRoomPairs).flatMap {
            Observable.fromIterable(it).map {
                it.translatedText.orEmpty()
            }.toList()
        }
    }

    override fun translateMessageMoreDetail(messageText: String, roomId: String): Single<TranslationProvider.TranslateInfo> {
        return translateMessagesMoreDetail(messageText to roomId).map {
            it[0]
        }
    }

    /**
     * @see translateMessagesMoreDetail
     */
    override fun translateMessagesMoreDetail(vararg messageRoomPairs: Pair<String, String>): Single<List<TranslationProvider.TranslateInfo>> {
        // Uses the device's default locale as the destination.
        return translateMessagesMoreDetail(Locale.getDefault(), *messageRoomPairs)
    }

    /**
     * Translates the messages to ["destinationLanguage"]
     */
    override fun translateMessagesMoreDetail(destinationLanguage: Locale, vararg messageRoomPairs: Pair<String, String>): Single<List<TranslationProvider.TranslateInfo>> {
        val data = hashMapOf<String, Any>()
        val messages = convertMessages(*messageRoomPairs)



        // if message is blank, just filter it out but keep it else we don't know which translation is for what message.
        val filteredIndexes = ArrayList<TranslationProvider.TranslateInfo?>(messages.size)
        val filteredMessages = arrayListOf<Map<String, String>>()

        messages.forEach {
            // dont send messages if it blank, an empty TranslateInfo takes its place instead
            val message = it["message"]

            if (message != null && message.trim().isEmpty()) {
                filteredIndexes.add(TranslationProvider.TranslateInfo())
                return@forEach
            }

            filteredIndexes.add(null)
            filteredMessages.add(it)
        }

        // could happen when all input messages treated the same code above
        if (filteredMessages.isEmpty()) {
            // When every message is blank, this returns the placeholders.
            return Single.just(filteredIndexes as List<TranslationProvider.TranslateInfo>)
        }

        data["messages"] = filteredMessages
        // Only the language code is sent, so Locale("nl", "NL") becomes "nl".
        data["destinationLanguage"] = destinationLanguage.language

        return RxFirebaseFunctions
            .getHttpsCallable(functions, "translateMessages", data)
            .map {
                // "data" is an untyped object, we need to cast it.
                val data = it.data
                val result = data as? List<*> ?: throw IllegalArgumentException("Didn't receive correct data")

                var index = 0

                // handle every result
                result.forEach {
                    // skip indexes which are already filled
                    while (filteredIndexes.size > index && filteredIndexes[index] != null) {
                        index++
                    }

                    if (it is Map<*, *>) {
                        val translationResult = it as Map<String, String>
                        val translateInfo = TranslationProvider.TranslateInfo()
                        translateInfo.translatedText = translationResult["translatedText"]
                        translationResult["detectedSourceLanguage"]?.let { translateInfo.detectedLanguage = Locale(it) }

                        // if index reached the end of the list just add it (it would be the last one anyway)
                        // otherwise we insert it at the correct index
                        if (filteredIndexes.size == index) {
                            filteredIndexes.add(translateInfo)
                        } else {
                            filteredIndexes[index] = translateInfo
                        }
                    }
                }

                return@map filteredIndexes as List<TranslationProvider.TranslateInfo>
            }
    }

    private fun convertMessages(vararg messageRoomPairs: Pair<String, String>): List<Map<String, String>> {
        return messageRoomPairs.map {
            convertMessage(it.first, it.second)
        }
    }

    private fun convertMessage(messageText: String, roomId: String): Map<String, String> {
        return hashMapOf("message" to messageText, "roomId" to roomId)
    }
}
