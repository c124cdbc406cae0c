/*
 * Selectable word list backed by one WordsAdapter, which holds the selection state. Callers pass
 * words in with setWords and read the chosen ones with getSelectedWords. The Boolean listener
 * given to setAtLeastOneSelectedChangeListener is forwarded to the adapter's
 * sendButtonStateChangedListener.
 */
package nl.zalnefen.livelife.ui.reportwords

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.android.synthetic.main.view_select_words.view.*
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup(resName = "view_select_words")
open class SelectWordsView : ConstraintLayout {

    private val wordsAdapter = WordsAdapter()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @AfterViews
    fun afterViews() {
        // FlexboxLayoutManager with ROW direction and FLEX_START places words left to right from
        // the start edge, wrapping them onto new lines when the width runs out.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START

        wordsRecycler.layoutManager = layoutManager
        wordsRecycler.adapter = wordsAdapter
    }

    fun getSelectedWords() = wordsAdapter.selectedWords

    fun setWords(words: Array<String>) {
        // Every word is wrapped as a new, unselected SelectableItem, and the whole list is redrawn
        // afterwards.
        wordsAdapter.setItems(selectableListOf(words), false)
        wordsAdapter.notifyDataSetChanged()
    }

    internal fun selectableListOf(strings: Array<String>): List<SelectableItem<String>> = strings.map { word -> SelectableItem(word) }

    fun setAtLeastOneSelectedChangeListener(f: (Boolean) -> Unit) {
        wordsAdapter.sendButtonStateChangedListener = { selected -> f(selected) }
    }
}
