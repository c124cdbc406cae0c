/*
 * Holds one poll choice: its text and a map of voter ids, where each vote stores the voter's id
 * with the value true.
 */
package nl.zalnefen.livelife.data.models

import com.google.firebase.database.PropertyName
import java.io.Serializable

data class PollOption(
    @get:PropertyName("answers") @set:PropertyName("answers") var answers: Map<String, Any>? = emptyMap(),
    @get:PropertyName("option") @set:PropertyName("option") var option: String
): Serializable
    {
        constructor() : this(emptyMap(), "")

        fun addMyVote(myUserId: String) {
            // Building a new mutable map handles a null answers value and avoids writing into the
            // immutable default map.
            val temp = answers ?: emptyMap()
            var mutableAnswers = temp.toMutableMap()
            mutableAnswers[myUserId] = true
            answers = mutableAnswers
        }
    }
