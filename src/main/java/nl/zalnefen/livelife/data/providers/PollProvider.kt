/*
 * Declares the poll operations for a location as RxJava types: Completable for writes that only
 * signal success or failure, Single for one-shot reads, and Flowable for streams that may emit
 * many times.
 */
package nl.zalnefen.livelife.data.providers

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import nl.zalnefen.livelife.data.models.Poll

interface PollProvider {

    fun createPoll(question: String, options: ArrayList<String>, locationId: String): Completable

    fun subscribeToPoll(pollId: String, locationId: String): Flowable<Poll>

    fun hasLocationActivePoll(locationId: String): Single<Boolean>

    fun observeActivePollKey(locationId: String): Flowable<String>

    fun getSinglePoll(pollId: String, locationId: String): Single<Poll>

    /**
     * Unlike sendChatPollAnswer, this takes no pollId, so the only poll key it is given is the
     * locationId.
     */
    fun sendChosenPollAnswer(optionIndex: Int, locationId: String): Completable

    fun sendChatPollAnswer(optionIndex: Int, locationId: String, pollId: String): Completable
}
