/*
 * Declares a stream pairing the own user with the high score entries for the high score screen.
 */
package nl.zalnefen.livelife.data.managers

import io.reactivex.Flowable
import kotlin.Pair
import nl.zalnefen.livelife.data.models.User
import nl.zalnefen.livelife.ui.menu.high_scores.FlowableHighScoreHolder

interface HighScoreManager {
    fun getHighScoreDataFlowable(): Flowable<Pair<User, List<FlowableHighScoreHolder>>>
}
