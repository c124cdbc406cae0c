package nl.zalnefen.livelife.ui.chat

import io.reactivex.functions.BiPredicate
import nl.zalnefen.livelife.data.models.ChatRowItem

/**
 * Treats two items as the same when [ChatRowItem.hasVisibleDifference] reports no difference between them.
 */
internal object ChatPresenterVisibleDifferencePredicate : BiPredicate<ChatRowItem, ChatRowItem> {
    /**
     * Returns true, meaning the items are equal, when neither holds a visible difference from the
     * other.
     */
    @Throws(Exception::class)
    override fun test(t1: ChatRowItem, t2: ChatRowItem) = !t1.hasVisibleDifference(t2)
}
