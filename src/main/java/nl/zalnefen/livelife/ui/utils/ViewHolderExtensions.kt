/*
 * Reads and writes two swipe flags on a RecyclerView view holder, acting only when the holder is a
 * ReceivedMessageHolder and otherwise ignoring the set.
 */
package nl.zalnefen.livelife.ui.utils

import androidx.recyclerview.widget.RecyclerView
import nl.zalnefen.livelife.ui.chat.message_holders.ReceivedMessageHolder

fun RecyclerView.ViewHolder.setIsSwiped(isSwiped: Boolean) {
    if (this is ReceivedMessageHolder) {
        isSwipedForReplying = isSwiped
    }
}

fun RecyclerView.ViewHolder.isSwipedForReplying(): Boolean {
    // Any other holder type stores no flag, so this reads false even right after
    // setIsSwiped(true).
    return if (this is ReceivedMessageHolder) isSwipedForReplying else false
}


fun RecyclerView.ViewHolder.setIsSwipeOffsetAplied(isSwipeOffsetApplied: Boolean) {
    if (this is ReceivedMessageHolder) {
        this.isSwipeOffsetApplied = isSwipeOffsetApplied
    }
}

fun RecyclerView.ViewHolder.isSwipeOffsetAplied(): Boolean {
    return if (this is ReceivedMessageHolder) isSwipeOffsetApplied else false
}
