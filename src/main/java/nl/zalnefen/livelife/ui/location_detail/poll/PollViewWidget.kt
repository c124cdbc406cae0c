/*
 * Renders one poll in a vertical layout inflated from view_poll. bind stores the poll, fills in
 * the question, vote-count and end-date texts, and then uses the poll's state to decide whether
 * the list shows votable answers, shows results, or is replaced by the no-polls text. The vote and
 * expiry lines are built from localized templates given to setLanguageStrings and from values set
 * by bind, so either call may come first: each update redraws its text once a template is present.
 * pollLayoutState must be assigned before bind, because the state handling and both adapters read
 * it; setChatPollLayout assigns it for chats. Answer clicks go to an outside listener and show the
 * progress bar until the next bind hides it.
 */
package nl.zalnefen.livelife.ui.location_detail.poll

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.view_poll.view.*
import nl.zalnefen.livelife.App
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.models.Poll
import nl.zalnefen.livelife.ui.utils.DateUtils
import org.androidannotations.annotations.EViewGroup

@EViewGroup(resName = "view_poll")
open class PollViewWidget : LinearLayout, PollAnswerItem.PollAnswerItemListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Read each time the layout managers call canScrollVertically, so later changes also affect
     * lists that are already attached.
     */
    private var isScrollable = false

    lateinit var poll: Poll

    private var pollAnswerItemListener: PollAnswerItem.PollAnswerItemListener? = null

    /**
     * -1 means no option is known to be this user's vote; this value is passed to getResults.
     */
    private var chosenOptionPosition: Int = -1

    /**
     * The vote-count template, in which "%d" is replaced by votesNumber.
     */
    private var votesText : String? = null

    private var votesNumber : String? = null

    /**
     * The expiry template, in which "%@" is replaced by activeDate.
     */
    private var activeText : String? = null

    private var activeDate : String? = null

    lateinit var pollLayoutState : PollLayoutState

    enum class PollState {
        EXPIRED_WITH_VOTES,
        EXPIRED_WITHOUT_VOTES,
        ACTIVE_VOTABLE,
        ACTIVE_VOTED
    }

    enum class PollLayoutState {
        CHAT_POLL_SENT,
        CHAT_POLL_RECEIVED,
        LOCATION_POLL
    }

    fun setIsScrollable(needsToBeScrollable: Boolean){
        this.isScrollable = needsToBeScrollable
    }

    /**
     * updatePollLayout runs inside handlePollState, after the texts are set. setLoading(false)
     * then clears any spinner left over from an earlier vote click.
     */
    fun bind(poll: Poll){
        this.poll = poll
        pollQuestion.text = this.poll.question ?: ""
        updateVotesNumber(this.poll.voteCount)
        updateDate(this.poll.endDate)
        setActiveText()
        setVotesStartText()
        handlePollState()
        setLoading(false)
    }

    private fun handlePollState() {
            when (poll.getPollState()) {
                PollState.EXPIRED_WITH_VOTES -> {
                    checkWhichOptionWasVotedByUser()
                    initPollResultAdapter()
                    updatePollLayout(true)
                }
                PollState.EXPIRED_WITHOUT_VOTES -> {
                    // An expired poll with no votes hides the poll and shows the no-polls text
                    // only for location polls. In chat layouts it still shows the result list.
                    if (pollLayoutState == PollLayoutState.LOCATION_POLL) {
                        updatePollLayout(false)
                    } else {
                        initPollResultAdapter()
                        updatePollLayout(true)
                    }
                }
                PollState.ACTIVE_VOTABLE -> {
                    initPollAnswerAdapter()
                    updatePollLayout(true)
                }
                PollState.ACTIVE_VOTED -> {
                    checkWhichOptionWasVotedByUser()
                    initPollResultAdapter()
                    updatePollLayout(true)
                }
            }
    }

    /**
     * The first option whose answers map contains myUserId wins. If no option matches,
     * chosenOptionPosition keeps whatever value it had before.
     */
    private fun checkWhichOptionWasVotedByUser(){
        for(j in poll.options.withIndex()){
            if(j.value.answers?.containsKey(poll.myUserId) == true){
                chosenOptionPosition = j.index
                break
            }
        }
    }

    private fun initPollAnswerAdapter(){
        val adapter = PollAnswerAdapter(pollLayoutState)
        // Only the first MAX_AMOUNT_OF_POLL_OPTIONS options are listed, and this widget receives
        // their clicks so it can forward them.
        adapter.setItems(poll.options.take(MAX_AMOUNT_OF_POLL_OPTIONS))
        adapter.setListener(this)
        pollRecyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically() = this@PollViewWidget.isScrollable
        }
        pollRecyclerView.adapter = adapter
    }

    private fun initPollResultAdapter() {
        val adapter = PollResultAdapter(pollLayoutState)
        // chosenOptionPosition lets getResults mark the user's own choice, as set by
        // checkWhichOptionWasVotedByUser or setChosenOption.
        adapter.setItems(poll.getResults(chosenOptionPosition))
        pollRecyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically() = this@PollViewWidget.isScrollable
        }
        pollRecyclerView.adapter = adapter
    }


    private fun adjustPercentages(results: List<PollResultModel>) : List<PollResultModel>{
        //Rounded percentages may not sum to 100, so add one to the largest value
        val percentageList = results.toMutableList()
        val sum = percentageList.sumBy { it.percentage.roundToInt() }
        when {
            sum == 100 -> percentageList
            sum == 0 -> percentageList
            else -> results.maxBy { it.percentage }?.run{
                this.percentage += 1
            }
        }
        return percentageList
    }

    fun setChosenOption(position: Int){
        chosenOptionPosition = position
    }

    private fun updateVotesStartText(votesText : String?){
        this.votesText = votesText
        setVotesStartText()
    }

    private fun updateVotesNumber(votesCount : Int?){
        votesNumber = votesCount.toString()
        setVotesStartText()
    }

    private fun updateActiveText(activeText : String?){
        this.activeText = activeText
        setActiveText()
    }

    /**
     * A missing key yields null, and the matching text is then not updated.
     */
    fun setLanguageStrings(languageStrings: Map<String, String>){
        noPolls.text = languageStrings["5211noPoll"]
        updateVotesStartText(languageStrings["529amountVotes"])
        updateActiveText(languageStrings["529activeUntil"])
    }

    private fun updateDate(date: Long){
        val dayString = DateUtils.getDayString(date)
        val yearString = DateUtils.getYearString(date)
        val monthString = DateUtils.getMonthString(date)
        // Day, month and year strings are placed into the R.string.date_format resource, and the
        // expiry line is redrawn.
        activeDate = context.getString(R.string.date_format, dayString, monthString, yearString)
        setActiveText()
    }

    /**
     * Show the poll and its bottom text when shouldShowPoll is true,
     * otherwise show the no-polls text instead
     */
    fun updatePollLayout(shouldShowPoll : Boolean){
        pollContainer.visibility = if(shouldShowPoll) VISIBLE else GONE
        pollBottomText.visibility = if(shouldShowPoll) VISIBLE else GONE
        noPolls.visibility = if(shouldShowPoll) GONE else VISIBLE
    }

    /**
     * Nothing happens until a template exists. For example, the template "%d votes" with
     * votesNumber "5" shows "5 votes", and a missing count shows as "0".
     */
    private fun setVotesStartText() {
        votesText ?: return
        votesNumber = (votesNumber ?: "0")
        pollTotalVotes.text = votesText!!.replace("%d", votesNumber!!)
    }

    private fun setActiveText(){
        // Without a template this returns early. Otherwise "%@" becomes the formatted end date, or
        // an empty string if no date was set.
        activeText ?: return
        activeDate = (activeDate ?: "")
        pollExpirationDate.text = activeText!!.replace("%@", activeDate!!)
    }

    fun setOnPollAnswerItemListen(pollAnswerItemListen: PollAnswerItem.PollAnswerItemListener){
        pollAnswerItemListener = pollAnswerItemListen
    }


    /**
     * The click is forwarded first. The progress bar appears only when a listener exists, and
     * stays until bind runs again.
     */
    override fun onPollButtonClicked(position: Int) {
        pollAnswerItemListener?.onPollButtonClicked(position)
        if(pollAnswerItemListener != null){
            setLoading(true)
        }
    }

    /**
     * Applies chat styling: white text for polls the user sent, black or gray for received ones.
     * It hides the expiry date and sets pollLayoutState, which the adapters later receive.
     */
    fun setChatPollLayout(sentByMe : Boolean){
        pollQuestion.setTextColor(
            ContextCompat.getColor(
                App.getInstance(),
                if (sentByMe) {
                    R.color.white
                } else R.color.black
            )
        )
        pollQuestion.typeface = ResourcesCompat.getFont(context, R.font.opensans_regular)
        pollExpirationDate!!.visibility = GONE
        //if it is sent by me, color the vote count white and align it to the start, else align it to the end
        pollLayoutState = if(sentByMe) PollLayoutState.CHAT_POLL_SENT else PollLayoutState.CHAT_POLL_RECEIVED
        // Sent polls align the vote count to the start and received polls to the end.
        pollTotalVotes.gravity = if(sentByMe) Gravity.START else Gravity.END
        pollTotalVotes.setTextColor(
            ContextCompat.getColor(
                App.getInstance(),
                if (sentByMe) {
                    R.color.white
                } else R.color.gray
            )
        )
    }

    fun setLoading(show: Boolean) {
        pollProgress.visibility = if(show) VISIBLE else GONE
    }

    companion object {
        /**
         * The largest number of answer options shown in the votable list.
         */
        const val MAX_AMOUNT_OF_POLL_OPTIONS = 10
    }
}
