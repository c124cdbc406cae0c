/*
 * A tab that shows the active poll of one location and sends the user's vote. afterViews sets up
 * the PollViewWidget as a scrollable location poll with this fragment as its answer listener,
 * starts three translated-string subscriptions, and then asks the presenter whether the location
 * has an active poll. The presenter answers through the PollView methods below: it binds the poll,
 * toggles loading or shows the no-poll layout.
 */
package nl.zalnefen.livelife.ui.location_detail.poll

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.models.Location
import nl.zalnefen.livelife.data.models.Poll
import nl.zalnefen.livelife.ui.base.BaseFragment
import nl.zalnefen.livelife.ui.widgets.TabFragment

import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment(R.layout.fragment_poll)
open class PollFragment : BaseFragment<PollView, PollPresenter>(), PollView, PollAnswerItem.PollAnswerItemListener, TabFragment {

    /**
     * Collects translated strings by key. Each update pushes the whole map to the widget, so the
     * widget can see a partial map until all three keys have arrived.
     */
    private val mLanguageString = HashMap<String, String>()

    @FragmentArg
    lateinit var location: Location

    override fun afterViews() {
        requireView().findViewById<PollViewWidget>(R.id.poll).pollLayoutState = PollViewWidget.PollLayoutState.LOCATION_POLL
        requireView().findViewById<PollViewWidget>(R.id.poll).setOnPollAnswerItemListen(this)
        requireView().findViewById<PollViewWidget>(R.id.poll).setIsScrollable(true)
        subscribeToLanguageStrings()
        presenter.checkIfLocationHasActivePoll(location.id)
    }

    override fun onPollButtonClicked(position: Int) {
        presenter.sendChosenPollAnswer(position, location.id)
        // The widget marks the chosen option at once, without waiting for the send to finish; if
        // the send fails, the presenter's error handler stops loading and shows a general error.
        requireView().findViewById<PollViewWidget>(R.id.poll).setChosenOption(position)
    }

    private fun subscribeToLanguageStrings() {
        presenter.observeTranslatedString("5211noPoll") { s ->
            mLanguageString["5211noPoll"] = s
            requireView().findViewById<PollViewWidget>(R.id.poll).setLanguageStrings(mLanguageString)
        }
        presenter.observeTranslatedString("529amountVotes") { s ->
            mLanguageString["529amountVotes"] = s
            requireView().findViewById<PollViewWidget>(R.id.poll).setLanguageStrings(mLanguageString)
        }
        presenter.observeTranslatedString("529activeUntil") { s ->
            mLanguageString["529activeUntil"] = s
            requireView().findViewById<PollViewWidget>(R.id.poll).setLanguageStrings(mLanguageString)
        }
    }

    override fun onPollChanged(activePoll: Poll) {
        requireView().findViewById<PollViewWidget>(R.id.poll).bind(activePoll)
    }

    override fun onSendAnswerFailed() {
        showGeneralError()
        requireView().findViewById<PollViewWidget>(R.id.poll).setLoading(false)
    }

    override fun setLoading(shouldShow: Boolean) {
        requireView().findViewById<PollViewWidget>(R.id.poll).setLoading(shouldShow)
    }

    override fun showNoPollLayout() {
        requireView().findViewById<PollViewWidget>(R.id.poll).updatePollLayout(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the activity reference held by the base class after the base teardown has run.
        mBaseActivity = null
    }
}
