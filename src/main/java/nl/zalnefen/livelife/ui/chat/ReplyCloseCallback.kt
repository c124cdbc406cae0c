/*
 * Tells the swipe handler the reply closed and clears the adapter's replying item.
 */
package nl.zalnefen.livelife.ui.chat

internal class ReplyCloseCallback(private val handler: SwipeHandler) : () -> Unit {
    override fun invoke() {
        handler.onReplyClosed()
        handler.activity.adapter.updateReplyingItem(null)
    }
}
