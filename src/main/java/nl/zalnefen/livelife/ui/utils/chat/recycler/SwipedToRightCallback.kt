package nl.zalnefen.livelife.ui.utils.chat.recycler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.ui.chat.message_holders.ReceivedMessageHolder
import nl.zalnefen.livelife.ui.utils.DimensionUtils
import nl.zalnefen.livelife.ui.utils.isSwipedForReplying
import nl.zalnefen.livelife.ui.utils.updateWidth

/**
 * Helper class to detect the 'swipe to reply' gesture.
 *
 * @param mContext the current context
 */
abstract class SwipedToRightCallback(private val mContext: Context) : ItemTouchHelper.Callback() {
    /**
     * Set on release past the recognition threshold; cleared once onSwipedOrThresholdReached fires
     * or a different row starts swiping.
     */
    var isNewSwipeRecognized = false
    private var mDx = 0f
    var isFinishingRecognizedSwipe = false
    private var mStartTracking = false
    private var mSwipeBack = false
    private var mCurrentViewHolder: RecyclerView.ViewHolder? = null
    private var mView: View? = null

    /**
     * Clears both flags so the next swipe on any row can be recognized again.
     */
    fun onReplyClosed() {
        isFinishingRecognizedSwipe = false
        isNewSwipeRecognized = false
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Holds the last row asked for flags; the touch listener and the max-distance check read
        // its translationX.
        mView = viewHolder.itemView
        // No drag directions and right swipes only, so rows never reorder.
        return makeMovementFlags(0, ItemTouchHelper.RIGHT)
    }

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        // Returning 0 once after a release makes ItemTouchHelper treat the item as not swipeable,
        // so it springs back instead of completing the swipe; the flag is cleared so only that one
        // call is affected.
        if (mSwipeBack) {
            mSwipeBack = false
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder !is ReceivedMessageHolder) {
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            setTouchListener(recyclerView, viewHolder)
        }
        // While dragging right past MAX_SWIPE_DISTANCE dp, drawing stops so the row stays put;
        // dragging back left (dX below mDx) draws again.
        val view = mView ?: return
        // Don't animate after maximum has been reached
        if (view.translationX >= DimensionUtils.convertDpsToPx(
                MAX_SWIPE_DISTANCE,
                mContext
            ) && dX >= mDx
        ) {
            mCurrentViewHolder = viewHolder
            return
        }
        val swipedForReplying = viewHolder.isSwipedForReplying()
        // Raw pixels: recognition waits until the row has slid back under 175 px after release.
        val blockedForLeft = dX < 175
        val position = viewHolder.getAdapterPosition()

        // New swipe action detected
        if (mCurrentViewHolder == null || position != mCurrentViewHolder!!.getAdapterPosition()) {
            isFinishingRecognizedSwipe = false
            isNewSwipeRecognized = false
        }

        // Reset properties when the active view of swipe changed or the current view is already swiped / recognized.
        if (swipedForReplying && isFinishingRecognizedSwipe) {
            isFinishingRecognizedSwipe = false
            isNewSwipeRecognized = false
        }
        var adjustedDx = dX
        if (isFinishingRecognizedSwipe || viewHolder.isSwipedForReplying()
        ) {
            // Re-apply correct minimum swipe position (not sure why this is needed).
            adjustedDx = max(REPLY_INSET_X.toFloat(), dX)
        }

        // Detect complete swipe to right only if root view of swipe is currently in idle state.
        if (isNewSwipeRecognized && blockedForLeft && !swipedForReplying) {
            val adapterPosition = viewHolder.getAdapterPosition()
            val adapter = recyclerView.adapter

            // Apply swipe only when adapter position is valid.
            if (adapterPosition >= 0 && adapter != null && adapterPosition < adapter.itemCount) {
                onSwipedOrThresholdReached(viewHolder)
                (viewHolder as ReceivedMessageHolder).isSwipeOffsetApplied = false
            }
            isNewSwipeRecognized = false
            isFinishingRecognizedSwipe = true
        }
        super.onChildDraw(c, recyclerView, viewHolder, adjustedDx, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.itemView
        val replyIcon = itemView.findViewById<ImageView>(R.id.reply_icon)
        if (replyIcon != null) {
            // Example: dX 26 gives 19 px, then clamped to 0..22 dp.
            var replyIconSize = (REPLY_ICON_INCREASE_PER_DX_RATIO * adjustedDx).toInt()

            // Enforce minimum size of 0 and maximum of MAX_SIZE_REPLY_ICON_IN_DP dps.
            replyIconSize = min(max(0, replyIconSize), DimensionUtils.convertDpsToPx(
                MAX_SIZE_REPLY_ICON_IN_DP,
                mContext
            )
                .toInt())
            replyIcon.updateWidth(replyIconSize)
        }
        // Compared with the next frame's dX to tell whether the drag still moves right.
        mDx = dX
        mStartTracking = true
        mCurrentViewHolder = viewHolder
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Replaced on every swipe frame; returning false leaves the event to RecyclerView and
        // ItemTouchHelper.
        recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                mSwipeBack = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
                if (mSwipeBack) {
                    if (mView == null) {
                        return false
                    }
                    // A release at least SWIPE_RECOGNIZED_THRESHOLD dp out counts as a reply
                    // swipe, unless the row is already swiped for replying.
                    if (abs(mView!!.translationX) >= DimensionUtils.convertDpsToPx(
                            SWIPE_RECOGNIZED_THRESHOLD,
                            mContext
                        )
                    ) {
                        viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        if (!viewHolder.isSwipedForReplying()) {
                            isNewSwipeRecognized = true
                        }
                    }
                }
                return false
            }
        })
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Empty, we will not need to support a proper swipe action, just the threshold.
    }

    /**
     * Called when an item has been dragged far enough to trigger a swipe or crossed a complete swipe threshold.
     *
     * @param viewHolder The ViewHolder that is being swiped for reply.
     */
    abstract fun onSwipedOrThresholdReached(viewHolder: RecyclerView.ViewHolder)

    companion object {
        // Distance from the left at which the message is positioned after a swipe action
        const val REPLY_INSET_X = 180
        const val REPLY_ICON_INCREASE_PER_DX_RATIO = 0.769
        const val MAX_SWIPE_DISTANCE = 200f
        const val MAX_SIZE_REPLY_ICON_IN_DP = 22f
        const val SWIPE_RECOGNIZED_THRESHOLD = 80f
    }
}
