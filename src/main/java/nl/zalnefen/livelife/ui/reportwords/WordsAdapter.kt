/*
 * Shows a list of selectable strings and tracks which are chosen. Each row view built in
 * onCreateItemView reports taps by position to onSelectionChanged, which flips that item's flag,
 * redraws the row and tells sendButtonStateChangedListener when the selection turns empty or
 * non-empty.
 */
package nl.zalnefen.livelife.ui.reportwords

import android.view.ViewGroup

import nl.zalnefen.livelife.ui.base.adapter.BaseRecyclerViewAdapter
import nl.zalnefen.livelife.ui.base.adapter.ViewWrapper

class WordsAdapter : BaseRecyclerViewAdapter<SelectableItem<String>, WordView>() {

    val selectedWords: Array<String>
        get() = items.filter { it.isSelected }.map { it.item }.toTypedArray()

    lateinit var sendButtonStateChangedListener: (Boolean) -> Unit

    override fun onCreateItemView(parent: ViewGroup, pViewType: Int): WordView {
        val wordView = WordView_.build(parent.context)
        wordView.wordsSelectedChangeListener = { onSelectionChanged(it) }
        return wordView
    }

    override fun onBindViewHolder(holder: ViewWrapper<WordView>, position: Int) {
        holder.view.bind(getItem(position), position)
    }

    private fun onSelectionChanged(changedItemPosition: Int) {
        // Only notify when the selection goes from none to one word or from one word to none
        val callEnableSendButton = selectedWords.isEmpty() && !items[changedItemPosition].isSelected || selectedWords.size == 1 && items[changedItemPosition].isSelected
        // The flag above is computed before this toggle because it reads the old state: with none
        // selected, tapping an unselected item yields true; with exactly one selected, tapping
        // that item yields false.
        items[changedItemPosition].isSelected = !items[changedItemPosition].isSelected
        notifyItemChanged(changedItemPosition)
        if (callEnableSendButton) {
            sendButtonStateChangedListener(items[changedItemPosition].isSelected)
        }
    }
}
