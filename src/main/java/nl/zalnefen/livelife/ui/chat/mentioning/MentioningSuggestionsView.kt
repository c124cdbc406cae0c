/*
 * Shows a vertical list of chat users that can be mentioned. After the layout is inflated,
 * afterViews creates the adapter, so updateClickListener and updateItems must come after it or the
 * lateinit adapter throws. updateItems shows or hides the view by item count, hands the list to
 * the adapter, then caps the list height at three rows. Row clicks reach the listener given here
 * through the adapter.
 */
package nl.zalnefen.livelife.ui.chat.mentioning

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.view_mentioning_suggestions.view.*
import nl.zalnefen.livelife.data.managers.ChatDataManager
import nl.zalnefen.livelife.ui.chat.mentioning.data.SuggestedMentionUserModel
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.UiThread

@EViewGroup(resName = "view_mentioning_suggestions")
open class MentioningSuggestionsView : ConstraintLayout {

    /**
     * Must be set before getMatchingRoomUserIds, which only forwards the typed text to it.
     */
    lateinit var chatDataManager: ChatDataManager

    lateinit var mentionSuggestionsAdapter: SuggestedMentionUserAdapter
    lateinit var clickListener: (MentionableUser) -> Unit

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    @AfterViews
    fun afterViews() {
        initRecycler()
    }

    fun initRecycler() {
        mentionSuggestionsAdapter = SuggestedMentionUserAdapter(context)
        mentionSuggestionsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mentionSuggestionsRecycler.adapter = mentionSuggestionsAdapter
    }

    /**
     * The adapter gives this listener to each row as it is bound.
     */
    fun updateClickListener(listener: (MentionableUser) -> Unit) {
        clickListener = listener
        mentionSuggestionsAdapter.clickListener = clickListener;
    }

    fun getMatchingRoomUserIds(typedText: String): List<String> {
        return chatDataManager.getMatchingRoomUsers(typedText)
    }

    @UiThread
    open fun updateItems(items: List<SuggestedMentionUserModel>) {
        // An empty list only hides the view; the adapter keeps its previous items.
        visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        if (items.isEmpty()) {
            return
        }

        mentionSuggestionsAdapter.setItems(items)

        updateViewHeight(items.size)
    }

    fun updateViewHeight(itemCount: Int) {
        if (itemCount < 1) {
            return
        }
        val params = mentionSuggestionsRecycler.layoutParams

        // Measure the first row after layout and show at most three rows
        mentionSuggestionsRecycler.post(Runnable {
            // Row 0 has a view only after layout, which is why this runs in post; if it is still
            // null the height stays as it was. A 60 px row gives 180 px for 5 items and 120 px for
            // 2.
            val height = mentionSuggestionsRecycler.layoutManager!!.findViewByPosition(0)?.height
            if (height != null) {
                params.height = height * minOf(itemCount, 3)
                // Reassigning the same params applies the new height.
                mentionSuggestionsRecycler.layoutParams = params
            }
        })
    }


    @UiThread
    open fun setVisibility(shouldBeVisible: Boolean) {
        visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
    }
}
