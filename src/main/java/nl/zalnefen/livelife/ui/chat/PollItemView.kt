package nl.zalnefen.livelife.ui.chat

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import java.util.MissingFormatArgumentException
import java.util.Timer
import java.util.TimerTask

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.models.Poll
import nl.zalnefen.livelife.ui.location_detail.poll.PollViewWidget_
import nl.zalnefen.livelife.ui.utils.DateUtils

abstract class PollItemView : LinearLayout {

    var pollModel: Poll? = null

    private var timer: Timer = Timer()
    private lateinit var endsInText: String
    private lateinit var pollEndedText: String
    internal val uiChangeHandler: Handler = Handler()

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pollModel != null) {
            timer.cancel()
            timer = Timer()
            startTimerIfPollAlmostExpired()
        }
    }

    override fun onDetachedFromWindow() {
        timer.cancel()
        timer = Timer()
        super.onDetachedFromWindow()
    }

    /**
     * Binds a new poll to this view
     *
     * @param poll poll to show
     */
    fun updatePoll(poll: Poll) {
        pollModel = poll
        setPolViews()
        startTimerIfPollAlmostExpired()
    }

    /**
     * Sets poll widget and close date, if needed
     */
    internal fun setPolViews() {
        val widget = findViewById<PollViewWidget_>(R.id.pollWidget)
        // Throws if updatePoll has not bound a poll first.
        widget.bind(pollModel!!)
        setActiveText(pollModel!!.endDate)
    }

    /**
     * If the date of this poll expires within 180 seconds, starts counting and sets the end date in
     * the view
     * Also checks whether this poll has ended
     */
    private fun startTimerIfPollAlmostExpired() {
        val currentTime = System.currentTimeMillis()
        // Clamped at zero so a past end date gives 0. For example, an end date 100 000 ms away is
        // under the 180 000 ms (three minute) window, so the countdown starts.
        val diff = Math.max(0, pollModel!!.endDate - currentTime)
        if (diff > 0 && diff < 180000) {
            if (!DateUtils.isExceeded(pollModel!!.endDate)) {
                updateTimeEverySecond()
            }
        }
    }

    /**
     * Starts a timer that refreshes the 'this poll ends...' text every second
     */
    private fun updateTimeEverySecond() {
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, so view updates are posted to the
                // thread that created the Handler.
                uiChangeHandler.post {
                    setActiveText(pollModel!!.endDate)
                    if (DateUtils.isExceeded(pollModel!!.endDate)) {
                        // After the end date passes, the widget is bound again so it shows the
                        // poll's ended state.
                        setPolViews()
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * Calculates and sets the "View" with the active until text of the poll.
     * variable activeUntilDate is the unix epoch time at the moment that the poll will close
     */
    internal fun setActiveText(activeUntilDate: Long) {
        val view = findViewById<TextView>(R.id.chatPollEndTime)
        val text: String
        if (DateUtils.isExceeded(activeUntilDate)) {
            text = pollEndedText
        } else {
            // setLanguageStrings must have set both texts first, or reading the lateinit property
            // throws. The ends-in text must contain %@, or this throws.
            if (endsInText.contains("%@")) {
                val endTime = DateUtils.getTimeLeft(activeUntilDate)
                text = endsInText.replace("%@", endTime)
            } else {
                throw MissingFormatArgumentException("no placeholder found for textId 529endsIn.")
            }
        }
        view.text = text
    }

    fun showSendPollAnswerFailedMessage() {
        Toast.makeText(context, context.resources.getString(
                R.string.error_something_wrong_general), Toast.LENGTH_SHORT).show()
    }

    /**
     * Sets language strings to use as placeholder texts for the different poll's components
     *
     * @param polTexts map containing modelId as the key and translated string as the value
     */
    fun setLanguageStrings(polTexts: Map<String, String>) {
        if (polTexts.containsKey("529endsIn")) {
            // Overwritten only when the key is present, so a map without it keeps the earlier
            // text.
            endsInText = polTexts["529endsIn"] ?: "%@"
        }
        if (polTexts.containsKey("529pollEnded")) {
            pollEndedText = polTexts["529pollEnded"] ?: ""
        }

        var widget = findViewById<PollViewWidget_>(R.id.pollWidget)
        widget.setLanguageStrings(polTexts)
    }

}
