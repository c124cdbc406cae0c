/*
 * Builds a mention suggestion for one user. It asks the chat manager for the user's location like
 * rank and whether the user is in my party, then combines both with the user and the creating
 * function's query data.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Function

import nl.zalnefen.livelife.data.models.User
import nl.zalnefen.livelife.ui.chat.mentioning.data.SuggestedMentionUserModel

internal class ChatPresenterSuggestedMentionUserMapper(
    private val outer: ChatPresenterMentionUserFunction
) : Function<User, SuggestedMentionUserModel> {
    override fun apply(user: User): SuggestedMentionUserModel {
        // The !! throws NullPointerException when the manager returns null for this id, which
        // fails the Single built by the mention user function.
        val locationLikeRank = outer.presenter.chatManager.getLocationLikeRank(user.id)!!
        val isInMyLocation = outer.presenter.chatManager.isUserInMyParty(user.id)
        return SuggestedMentionUserModel(
            user,
            locationLikeRank,
            isInMyLocation,
            outer.queryData
        )
    }
}
