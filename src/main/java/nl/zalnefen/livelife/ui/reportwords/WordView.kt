/*
 * One word chip. bind shows the word's text, copies the item's selected flag onto the view's own
 * selected state, and stores the position. A click reports that position through
 * wordsSelectedChangeListener.
 */
package nl.zalnefen.livelife.ui.reportwords

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlinx.android.synthetic.main.view_word.view.*
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup(resName = "view_word")
open class WordView : FrameLayout {

    lateinit var wordsSelectedChangeListener: (Int) -> Unit
    var position: Int? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @AfterViews
    fun afterViews() {
        // bind and the listener must both be set before the first click, because position is read
        // with !! and the listener is lateinit.
        setOnClickListener { wordsSelectedChangeListener(position!!) }
    }

    fun bind(item: SelectableItem<String>, position: Int) {
        wordText.text = item.item
        isSelected = item.isSelected
        this.position = position
    }
}
