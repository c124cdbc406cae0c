/*
 * Builds the data stream for the high score screen by combining the own user stream with the
 * general high score list from the room metadata provider. Each source first drops repeats: user
 * updates that equalsForHighscoresHeader judges equal to the previous user, and high score lists
 * equal to the previous list. combineLatest emits a pair only once both sources have emitted, then
 * again on every later change of either source.
 */
package nl.zalnefen.livelife.data.managers

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import kotlin.Pair
import nl.zalnefen.livelife.data.models.User
import nl.zalnefen.livelife.data.providers.BaseProvider
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider
import nl.zalnefen.livelife.data.utils.FlowableReuser
import nl.zalnefen.livelife.ui.menu.high_scores.FlowableHighScoreHolder

/**
 * Manager for providing data for high scores menu (list and header)
 */
class HighScoreManagerImpl @Inject constructor(private val mUserManager: UserManager,
                                               private val mRoomMetadataProvider: RoomMetadataProvider,
                                               private val mFlowableReuser: FlowableReuser)
    : BaseProvider(), HighScoreManager {

    private var mLatestHighScoreDataFlowable = Flowable.empty<Pair<User, List<FlowableHighScoreHolder>>>()

    override fun getHighScoreDataFlowable(): Flowable<Pair<User, List<FlowableHighScoreHolder>>> {
        // Each call builds a new stream, hands the previously returned one to startWithReplaying,
        // and stores the result for the next call.
        mLatestHighScoreDataFlowable = Flowable.combineLatest(
                getOwnUserFlowable(),
                getHighScoresFlowable(),
                BiFunction<User, List<FlowableHighScoreHolder>,
                        Pair<User, List<FlowableHighScoreHolder>>
                        >
                { left, right -> Pair(left, right) })
                .compose(mFlowableReuser.startWithReplaying(mLatestHighScoreDataFlowable))
        return mLatestHighScoreDataFlowable
    }

    private fun getOwnUserFlowable(): Flowable<User> {
        return mUserManager.getMyFlowableUser()
                .distinctUntilChanged { oldUser, newUser -> newUser.equalsForHighscoresHeader(oldUser) }
    }

    private fun getHighScoresFlowable(): Flowable<List<FlowableHighScoreHolder>> {
        return mRoomMetadataProvider.getGeneralHighScoreFlowable()
                .distinctUntilChanged()
    }
}
