/*
 * Fills one poll answer row with its name, its percentage as text and a progress bar that animates
 * to that percentage. The row's colors depend on the layout state the caller passes and on whether
 * the current user voted for this answer. bind formats the text, restyles the row through
 * updatePollLayouts, and then starts the bar animation. The child views come from the
 * poll_result_item_view layout through synthetic view access, and that layout is inflated by the
 * AndroidAnnotations view group setup.
 */
package nl.zalnefen.livelife.ui.location_detail.poll

import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.poll_result_item_view.view.*
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.ui.widgets.ProgressBarAnimation
import org.androidannotations.annotations.EViewGroup

@EViewGroup(R.layout.poll_result_item_view)
open class PollResultItem(context: Context) : FrameLayout(context) {

    companion object {
        /**
         * Animation durations are in milliseconds, so the bar fills over 0.7 seconds.
         */
        const val POLL_BAR_ANIMATION_DURATION = 700L
    }

    /**
     * Can be called again on the same row with a different model or state. Every field the row
     * shows is set again here, so nothing from an earlier bind remains.
     */
    fun bind(model: PollResultModel, pollLayoutState: PollViewWidget.PollLayoutState) {
        val formatter = DecimalFormat("#.##%")
        // The percentage already comes in percent units, so the % pattern must not scale it again
        formatter.multiplier = 1
        // With the pattern allowing at most two decimals, 42.567 becomes "42.57%", 42.5 becomes
        // "42.5%" and 0 becomes "0%".
        val formatted = formatter.format(model.percentage)
        pollVotePercentage.text = formatted.toString()
        pollAnswerName.text = model.pollAnswerName
        val animation =
            ProgressBarAnimation(progressBar, model.percentage.toFloat())
        animation.duration = POLL_BAR_ANIMATION_DURATION
        animation.interpolator = AccelerateDecelerateInterpolator()
        // The styling runs before startAnimation, so the animation draws with the progress
        // drawable chosen for this state and not with the previous one.
        updatePollLayouts(pollLayoutState, model.isVotedByYou)
        progressBar.startAnimation(animation)
    }

    private fun updatePollLayouts(
        pollLayoutState: PollViewWidget.PollLayoutState,
        isVotedByMe: Boolean
    ) {
        // There are six cases: three layout states, each with the answer voted or not voted. Each
        // voted case sets its own colors for that state; for example, a received chat poll gets
        // white text.
        if (isVotedByMe) {
            when (pollLayoutState) {
                PollViewWidget.PollLayoutState.CHAT_POLL_SENT -> {
                    progressBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.poll_progress_background_light_gray
                    )
                    pollAnswerName.setTextColor(context.resources.getColor(R.color.blue))
                    pollVotePercentage.setTextColor(context.resources.getColor(R.color.blue))
                }
                PollViewWidget.PollLayoutState.CHAT_POLL_RECEIVED -> {
                    progressBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.chat_poll_progress_background_blue
                    )
                    pollAnswerName.setTextColor(context.resources.getColor(R.color.white))
                    pollVotePercentage.setTextColor(context.resources.getColor(R.color.white))
                }
                PollViewWidget.PollLayoutState.LOCATION_POLL -> {
                    progressBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.poll_progress_background_blue
                    )
                    pollAnswerName.setTextColor(context.resources.getColor(R.color.black))
                    pollVotePercentage.setTextColor(context.resources.getColor(R.color.black))
                }
            }
        } else {
            // Each of the six branches sets the drawable and both text colors. This fully
            // overwrites the styling of a row bound earlier in another state.
            when (pollLayoutState) {
                PollViewWidget.PollLayoutState.CHAT_POLL_SENT -> {
                    progressBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.chat_poll_progress_background_unhighlighted_sent
                    )
                    pollAnswerName.setTextColor(context.resources.getColor(R.color.white))
                    pollVotePercentage.setTextColor(context.resources.getColor(R.color.white))
                }
                PollViewWidget.PollLayoutState.CHAT_POLL_RECEIVED -> {
                    progressBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.chat_poll_progress_background_unhighlighted
                    )
                    pollAnswerName.setTextColor(context.resources.getColor(R.color.black))
                    pollVotePercentage.setTextColor(context.resources.getColor(R.color.black))
                }
                PollViewWidget.PollLayoutState.LOCATION_POLL -> {
                    progressBar.progressDrawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.poll_progress_background_gray
                    )
                    pollAnswerName.setTextColor(context.resources.getColor(R.color.black))
                    pollVotePercentage.setTextColor(context.resources.getColor(R.color.black))
                }
            }
        }
    }
}
