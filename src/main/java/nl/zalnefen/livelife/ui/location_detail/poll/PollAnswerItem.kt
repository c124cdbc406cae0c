/*
 * A single poll answer row. bind shows the option text and picks a background and text colour from
 * the layout state, and a click on the button reports the stored position to the listener. bind
 * must run before a click means anything, since position starts at 0.
 */
package nl.zalnefen.livelife.ui.location_detail.poll

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.models.PollOption

import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EViewGroup

@EViewGroup(R.layout.poll_answer_item_view)
open class PollAnswerItem(context: Context) : LinearLayout(context) {
    private var answerListener: PollAnswerItemListener? = null
    /**
     * Row index from the last bind, reported on click so the receiver knows which option was
     * chosen.
     */
    private var position: Int = 0

    fun setListener(listener: PollAnswerItemListener) {
        answerListener = listener
    }

    fun bind(model: PollOption, position: Int, pollLayoutState: PollViewWidget.PollLayoutState) {
        this.position = position
        findViewById<TextView>(R.id.pollButton).text = model.option
        updatePollLayouts(pollLayoutState)
    }

    /**
     * Sent chat polls get a white outline and white text, while received chat polls and location
     * polls share the blue outline and blue text. Any other state leaves the row's look as it was.
     */
    private fun updatePollLayouts(pollLayoutState: PollViewWidget.PollLayoutState) = when (pollLayoutState) {
        PollViewWidget.PollLayoutState.CHAT_POLL_SENT -> {
            findViewById<LinearLayout>(R.id.root).background = context.resources.getDrawable(R.drawable.button_white_stroke)
            findViewById<TextView>(R.id.pollButton).setTextColor(context.resources.getColor(R.color.white))
        }
        PollViewWidget.PollLayoutState.CHAT_POLL_RECEIVED -> {
            findViewById<LinearLayout>(R.id.root).background = context.resources.getDrawable(R.drawable.button_blue_stroke)
            findViewById<TextView>(R.id.pollButton).setTextColor(context.resources.getColor(R.color.dialog_button_blue))
        }
        PollViewWidget.PollLayoutState.LOCATION_POLL -> {
            findViewById<LinearLayout>(R.id.root).background = context.resources.getDrawable(R.drawable.button_blue_stroke)
            findViewById<TextView>(R.id.pollButton).setTextColor(context.resources.getColor(R.color.dialog_button_blue))
        }
        else -> {
        }
    }

    /**
     * AndroidAnnotations calls this on taps of pollButton; without a listener the tap does
     * nothing.
     */
    @Click(R.id.pollButton)
    internal fun onPollClicked() {
        answerListener?.onPollButtonClicked(position)
    }

    interface PollAnswerItemListener {
        fun onPollButtonClicked(position: Int)
    }
}
