/*
 * Pushes a chat row sideways while its view holder is marked as swiped for replying, with a
 * per-holder flag so the shift is applied once per swipe and reset once the swipe mark is gone.
 */
package nl.zalnefen.livelife.ui.chat.reply

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import nl.zalnefen.livelife.ui.utils.isSwipedForReplying
import nl.zalnefen.livelife.ui.utils.isSwipeOffsetAplied
import nl.zalnefen.livelife.ui.utils.setIsSwipeOffsetAplied

class OffsetIfReplyingItemDecorator(val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The holder is looked up by the view's adapter position; when none is found (null), both
        // checks below skip and nothing changes.
        val holder = parent.findViewHolderForAdapterPosition(parent.getChildAdapterPosition(view))

        if (holder != null && !holder.isSwipedForReplying()) {
            holder.setIsSwipeOffsetAplied(false)
        }

        // Only translationX moves the row; outRect is never changed, so the layout offset stays
        // zero.
        if (holder != null && holder.isSwipedForReplying() && !holder.isSwipeOffsetAplied()) {
            holder.itemView.translationX = 180.toFloat()
            holder.setIsSwipeOffsetAplied(true)
        }
    }
}
