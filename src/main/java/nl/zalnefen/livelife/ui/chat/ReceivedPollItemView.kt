package nl.zalnefen.livelife.ui.chat

import android.content.Context
import android.util.AttributeSet

import org.androidannotations.annotations.EViewGroup

/**
 * View item as displayed within the messages of the chat room.
 */
@EViewGroup(resName = "view_message_received_poll")
open class ReceivedPollItemView : PollItemView {
    /**
     * Layout view_message_received_poll is applied through the generated subclass. These
     * constructors only pass through.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)
}
