/*
 * Shows the selectable locations as clickable rows and filters them by title for the search field.
 * setItems stores the full list in unfilteredData. The Filter always matches against that full
 * list and shows its result through setFilteredItems, which leaves unfilteredData alone, so
 * narrowing and then widening a query restores the rows. Each row's click listener reports the
 * bound model's id.
 */
package nl.zalnefen.livelife.ui.choose_chat

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import nl.zalnefen.livelife.data.models.SelectLocationModel
import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper

class ChooseChatAdapter(val context: Context, val clickListener: (id: String) -> Unit) :
        BaseRecyclerViewAdapter<SelectLocationModel, SelectLocationRow>(), Filterable {

    /**
     * Holds the complete list from the last setItems and is never changed by filtering.
     */
    private var unfilteredData: List<SelectLocationModel> = emptyList()

    override fun onCreateItemView(parent: ViewGroup?, viewType: Int): SelectLocationRow {
        val row = SelectLocationRow_.build(parent!!.context)
        // Ignores clicks that follow the previous one within 667 ms
        row.setOnClickListener(object : View.OnClickListener {
            // The listener is kept per row view, so a recycled view carries its timestamp over to
            // whatever item it binds next.
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 667) return
                clickListener(row.selectLocationModel.id)
                // The time is taken only after an accepted click. Example: accepted at 10000 ms, a
                // tap at 10500 is ignored, and a tap at 10700 passes.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
        return row
    }

    override fun onBindViewHolder(holder: ViewWrapper<SelectLocationRow>, position: Int) {
        holder.view.bind(getItem(position))
    }

    override fun setItems(items: List<SelectLocationModel>) {
        super.setItems(items)
        unfilteredData = items
    }

    private fun setFilteredItems(items: List<SelectLocationModel>) {
        super.setItems(items)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                // The match ignores case, and an empty query matches every title, restoring the
                // full list.
                val filteredData = unfilteredData.filter { model ->
                    model.locationTitle.contains(constraint, true)
                }
                return FilterResults().apply {
                    values = filteredData
                    count = filteredData.size
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val filteredItems = (results?.values as? List<*>)?.let { list ->
                    // Only cast the list, if all items are of type SelectLocationModel
                    if (list.all { it is SelectLocationModel })
                        list
                    else null
                }
                // A null result or any non-model element shows an empty list instead.
                setFilteredItems(filteredItems?.map { it as SelectLocationModel } ?: listOf())
            }
        }
    }


}
