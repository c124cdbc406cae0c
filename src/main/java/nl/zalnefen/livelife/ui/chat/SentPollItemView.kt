/*
 * Declares the chat view for a poll message the user sent, with layout view_message_sent_poll; all
 * poll binding, countdown and text logic is inherited from PollItemView.
 */
package nl.zalnefen.livelife.ui.chat

import android.content.Context
import android.util.AttributeSet

import org.androidannotations.annotations.EViewGroup

@EViewGroup(resName = "view_message_sent_poll")
open class SentPollItemView : PollItemView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)
}
