package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.Function

/**
 * Maps a list of strings to the same list.
 */
internal object ChatPresenterIdentityListFunction : Function<List<String>, List<String>> {
    /**
     * Returns the same list instance, with nothing copied or filtered.
     */
    override fun apply(ids: List<String>) = ids
}
