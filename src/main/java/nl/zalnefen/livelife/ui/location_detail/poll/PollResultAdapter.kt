/*
 * Shows PollResultModel entries as full-width result rows, all styled with the one layout state
 * fixed at construction. Rows get no listener, so results are for display only. Each bind hands
 * the row the item at that position and the state.
 */
package nl.zalnefen.livelife.ui.location_detail.poll

import android.view.ViewGroup
import android.widget.LinearLayout

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper

class PollResultAdapter(private val pollLayoutState: PollViewWidget.PollLayoutState) : BaseRecyclerViewAdapter<PollResultModel, PollResultItem>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): PollResultItem {
        val item = PollResultItem_.build(parent.context)
        item.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return item
    }

    public override fun onBindViewHolder(holder: ViewWrapper<PollResultItem>, position: Int) {
        holder.view.bind(getItem(position), pollLayoutState)
    }
}
