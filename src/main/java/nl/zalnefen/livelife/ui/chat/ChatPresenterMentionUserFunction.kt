/*
 * Resolves one user id into a mention suggestion. It takes the first user the chat manager's
 * flowable emits for that id as a Single, then maps that user together with the stored query data.
 */
package nl.zalnefen.livelife.ui.chat

import io.reactivex.Single
import io.reactivex.functions.Function

import nl.zalnefen.livelife.ui.chat.mentioning.QueryData
import nl.zalnefen.livelife.ui.chat.mentioning.data.SuggestedMentionUserModel

internal class ChatPresenterMentionUserFunction(
    val presenter: ChatPresenter,
    val queryData: QueryData
) : Function<String, Single<SuggestedMentionUserModel>> {
    override fun apply(id: String): Single<SuggestedMentionUserModel> {
        // firstOrError makes the Single fail with NoSuchElementException if the user flowable
        // completes without emitting.
        return presenter.chatManager.getUserFlowable(id)
            .firstOrError()
            .map(ChatPresenterSuggestedMentionUserMapper(this))
    }
}
