/*
 * Models a poll whose votes live inside its options as maps keyed by user id. voteCount recounts
 * those maps on every read. getPollState compares endDate with the current time, then uses
 * voteCount or myUserId to pick one of four states. getResults turns per-option counts into
 * percentages. myUserId must be set before checking state or voting, because isVotedByMe looks it
 * up in every option.
 */
package nl.zalnefen.livelife.data.models

import com.google.firebase.database.PropertyName
import java.io.Serializable
import java.util.Calendar
import kotlin.math.abs
import nl.zalnefen.livelife.data.utils.Identifiable
import nl.zalnefen.livelife.ui.location_detail.poll.PollResultModel
import nl.zalnefen.livelife.ui.location_detail.poll.PollViewWidget

data class Poll(
    @get:PropertyName("question") @set:PropertyName("question") var question: String? = "",
    @get:PropertyName("endDate") @set:PropertyName("endDate") var endDate: Long,
    @get:PropertyName("options") @set:PropertyName("options") var options: List<PollOption> = emptyList(),
    override var id: String,
    var myUserId: String = ""
): Serializable,
    Identifiable {

    // Defaults to an end date far in the future
    constructor() : this("", 2979844719000L, emptyList(), "")

    /**
     * The getter ignores the backing field and sums answer counts across all options each time, so
     * any assigned value has no effect.
     */
    var voteCount: Int = 0
    get() {
        var s = 0
        options.forEach {
            s += it.answers?.size ?: 0
        }
        return s
    }

    fun getPollState(): PollViewWidget.PollState {
        val today = Calendar.getInstance().time
        // endDate is compared as epoch milliseconds, so a poll ending exactly now still counts as
        // active.
        if (endDate < today.time) {
            if (voteCount > 0) {
                return PollViewWidget.PollState.EXPIRED_WITH_VOTES
            }
            return PollViewWidget.PollState.EXPIRED_WITHOUT_VOTES
        } else {
            if (isVotedByMe()) {
                return PollViewWidget.PollState.ACTIVE_VOTED
            }
            return PollViewWidget.PollState.ACTIVE_VOTABLE
        }
    }

    private fun isVotedByMe(): Boolean {
        if (options.isEmpty()) return false

        options.forEach {
            if (it.answers != null && it.answers!!.containsKey(myUserId)) {
                return true
            }
        }
        return false
    }

    fun getResults(chosenOptionPosition: Int): List<PollResultModel> {
        val result = mutableListOf<PollResultModel>()
        var index = -1
        options.forEach {
            index++
            val value = (if (it.answers != null) it.answers!!.size.toFloat() else 0f) / voteCount.toFloat()
            val isChosen = index == chosenOptionPosition
            // Example: 3 of 4 votes gives 0.75 * 100 = 75.0. With zero votes, the 0/0 NaN from
            // above is replaced by 0.
            result.add(PollResultModel(((if (abs(voteCount.toFloat()) < 0.1) 0f else value) * 100f).toDouble(), it.option, isChosen))
        }
        return result
    }

    /**
     * This does nothing if the poll's own myUserId already appears in any option. Otherwise it
     * adds the given id to the option at votedPosition, which must be a valid index or get throws.
     */
    fun addMyVote(myUserId: String, votedPosition: Int) {
        if (!isVotedByMe()) {
            options.get(votedPosition).addMyVote(myUserId)
        }
    }

    /**
     * Unlike the generated equals, this leaves out myUserId and compares only question, endDate,
     * options and id.
     */
    fun equalsForPollFragment(poll: Poll?): Boolean {
        return poll != null &&
                question == poll.question &&
                endDate == poll.endDate &&
                options == poll.options &&
                id == poll.id
    }
}
