/*
 * Turns a list of PollOption values into tappable, full-width answer rows and passes each tap, by
 * row position, to one outside listener. While binding, the adapter sets itself as every row's
 * listener, so a click travels from row to adapter to listener. The layout state given at
 * construction styles all rows alike.
 */
package nl.zalnefen.livelife.ui.location_detail.poll

import android.view.ViewGroup
import android.widget.LinearLayout

import nl.zalnefen.livelife.data.models.PollOption
import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper

class PollAnswerAdapter(private val mPollLayoutState: PollViewWidget.PollLayoutState) : BaseRecyclerViewAdapter<PollOption, PollAnswerItem>(), PollAnswerItem.PollAnswerItemListener {

    /**
     * Null until setListener is called; taps that arrive before then are dropped.
     */
    private var mListener: PollAnswerItem.PollAnswerItemListener? = null

    fun setListener(listener: PollAnswerItem.PollAnswerItemListener) {
        mListener = listener
    }

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): PollAnswerItem {
        val item = PollAnswerItem_.build(parent.context)
        item.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return item
    }

    public override fun onBindViewHolder(holder: ViewWrapper<PollAnswerItem>, position: Int) {
        holder.view.setListener(this)
        // getItem is asserted non-null, so binding a position that has no item throws.
        holder.view.bind(getItem(position)!!, position, mPollLayoutState)
    }

    override fun onPollButtonClicked(position: Int) {
        mListener?.onPollButtonClicked(position)
    }
}
