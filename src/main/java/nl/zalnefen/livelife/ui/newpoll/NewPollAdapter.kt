/*
 * A RecyclerView adapter for composing a poll, built from a question row, editable option rows and
 * a trailing add-option row. Each row's TextWatcher copies edits into its item through saveText,
 * re-validates the whole list and reports the result through allDataValidatedChanged. addNewOption
 * and removeOption change data, notify the adapter, then restore the add row and refresh the
 * delete buttons. Options can be reordered only by touching the drag icon, through an
 * ItemTouchHelper that onAttachedToRecyclerView attaches. Hints and button labels are looked up by
 * key in newPollRecyclerTexts.
 */
package nl.zalnefen.livelife.ui.newpoll

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_NEXT
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.ui.base.adapter.MultipleTypeViewHolder
import nl.zalnefen.livelife.ui.utils.isBlank

/**
 * data is changed in place by the adapter and by the drag callback, so any holder of the same list
 * sees inserts, removals and reordering.
 */
class NewPollAdapter(
    val context: Context,
    var newPollRecyclerTexts: HashMap<String, String>,
    var data: ArrayList<NewPollItem>,
    val allDataValidatedChanged: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Writes only when the text differs, and ignores items that are neither questions nor editable
     * options.
     */
    val saveText: (NewPollItem, String) -> Unit = { newPollItem, text ->
        if (newPollItem is QuestionItem && newPollItem.text != text) {
            newPollItem.text = text
        } else if (newPollItem is EditableOptionItem && newPollItem.text != text) {
            newPollItem.text = text
        }
    }

    /**
     * The watcher stays bound to the item it was created for; it saves the text before validating,
     * so isAllDataValidForPosting already sees the new edit.
     */
    fun createTextWatcher(newPollItem: NewPollItem): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                saveText.invoke(newPollItem, s.toString())
                allDataValidatedChanged.invoke(isAllDataValidForPosting())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
    }

    companion object {
        const val MAX_AMOUNT_OF_OPTIONS = 10
        /**
         * Delay before updateRemoveButtons rebinds the options, giving the insert or remove
         * animation time to run.
         */
        const val ANIMATION_DELAY = 450L
    }

    /**
     * Set to true by updateRemoveButtons when two or fewer options remain; animateRemoveButton
     * then gives the delete icon an alpha of 0.
     */
    var shouldShowRemoveButtons = false

    private val itemDragHelperCallback = ItemDragHelperCallback()
    internal val itemTouchHelper = ItemTouchHelper(itemDragHelperCallback)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The view types 0, 1 and 2 must match NewPollItem.viewType, which getItemViewType
            // returns for each position.
            0 -> QuestionItemViewHolder(
                inflater.inflate(
                    R.layout.view_question_item,
                    parent,
                    false
                )
            )
            1 -> EditableOptionViewHolder(
                inflater.inflate(
                    R.layout.view_editable_option,
                    parent,
                    false
                )
            ).apply {
                // Returning true consumes every touch on the icon. Long-press drag is turned off
                // in ItemDragHelperCallback, so this ACTION_DOWN is the only way a drag starts.
                containerView.findViewById<ImageView>(R.id.editableOptionDragIcon).setOnTouchListener { _, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) itemTouchHelper.startDrag(this)
                    true
                }
            }
            2 -> NewOptionViewHolder(inflater.inflate(R.layout.view_new_option, parent, false))
            else -> throw IllegalStateException("Unknown viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val newItem = data[position]

        when (newItem.viewType) {
            0 -> (holder as QuestionItemViewHolder).bind(newItem, position)
            1 -> (holder as EditableOptionViewHolder).bind(newItem, position)
            2 -> (holder as NewOptionViewHolder).bind(newItem, position)
            else -> throw IllegalStateException("Unknown viewType")
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].viewType
    }

    /**
     * Inserts just before the last element, which is expected to be the add row. Example: with
     * [question, option, option, add], size 4 gives pos 3, so the new option goes to index 3 and
     * the add row moves to 4. Reaching the maximum then removes the add row.
     */
    internal fun addNewOption() {
        if (optionsCount >= MAX_AMOUNT_OF_OPTIONS) return
        val pos = data.size - 1
        data.add(pos, EditableOptionItem(id = pos))
        notifyItemInserted(pos)
        updateAddNewOptionVisibility()
        updateRemoveButtons()
        allDataValidatedChanged.invoke(isAllDataValidForPosting())
    }

    /**
     * Keeps at least two options. position comes from the delete icon's adapterPosition at click
     * time.
     */
    internal fun removeOption(position: Int) {
        if (optionsCount <= 2) return

        data.removeAt(position)
        notifyItemRemoved(position)
        allDataValidatedChanged.invoke(isAllDataValidForPosting())
        updateAddNewOptionVisibility()
        updateRemoveButtons()
    }

    /**
     * Every item, including the question and the add row, must report valid data. An empty list
     * counts as valid.
     */
    fun isAllDataValidForPosting(): Boolean {
        return data.none { !it.hasValidData() }
    }

    /**
     * Refreshes the delete buttons of all options after the animation delay when the number of options
     * reaches 2 or 3, so they can be hidden or shown again.
     */
    private fun updateRemoveButtons() {
        // The count is read again when the runnable runs, not when it is posted. The range starts
        // at the first option and spans optionsCount rows, which covers all options while they sit
        // next to each other.
        if (optionsCount == 2 || optionsCount == 3) {
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    shouldShowRemoveButtons = optionsCount <= 2
                    val optionPosition = data.indexOfFirst { it is EditableOptionItem }
                    notifyItemRangeChanged(optionPosition, optionsCount)

                }
            }, ANIMATION_DELAY)
        }
    }

    /*
     * Position 0 = question
     * Position from 1 until size - 1 = option
     * Position size - 1 = new option button view type
     */
    private fun updateAddNewOptionVisibility() {
        // Keeps at most one add row. Example: adding the tenth option removes it, and dropping
        // back to nine appends it at the end again.
        val newOptionVisible: Boolean = optionsCount < MAX_AMOUNT_OF_OPTIONS
        val index = data.indexOfLast { it is NewOptionItem }
        if (newOptionVisible) {
            if (index != -1) return
            data.add(NewOptionItem())
            notifyItemInserted(data.size - 1)
        } else {
            if (index == -1) return
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun updateTranslatedTexts(newPollRecyclerTexts: HashMap<String, String>) {
        this.newPollRecyclerTexts = newPollRecyclerTexts
        // Rebinds every row so hints and the button label pick up the new texts.
        notifyDataSetChanged()
    }

    /**
     * Scans data on each read, so each use costs a full pass over the list.
     */
    private val optionsCount: Int
        get() = data.filterIsInstance(EditableOptionItem::class.java).count()

    private val options: List<EditableOptionItem>
        get() = data.filterIsInstance(EditableOptionItem::class.java)


    inner class QuestionItemViewHolder(override val containerView: View) :
        MultipleTypeViewHolder<NewPollItem>(containerView),
        LayoutContainer {

        var textWatcher: TextWatcher? = null

        override fun bind(item: NewPollItem, position: Int) {
            item as QuestionItem

            containerView.findViewById<EditText>(R.id.questionEditText)
                .hint = newPollRecyclerTexts["746question"]

            // A recycled view still holds the watcher for its previous item; removing it stops
            // edits from being written into the wrong item.
            textWatcher?.let {
                containerView.findViewById<EditText>(R.id.questionEditText).removeTextChangedListener(it)
            }
            textWatcher = createTextWatcher(item)
            containerView.findViewById<EditText>(R.id.questionEditText)
                .addTextChangedListener(textWatcher)

            // Asks for focus on every bind of the question row.
            containerView.findViewById<EditText>(R.id.questionEditText).requestFocus()

        }
    }


    inner class EditableOptionViewHolder(override val containerView: View) :
        MultipleTypeViewHolder<NewPollItem>(containerView),
        LayoutContainer {

        var textWatcher: TextWatcher? = null

        override fun bind(item: NewPollItem, position: Int) {
            item as EditableOptionItem

            // A new listener is made on each bind, so the one-second debounce restarts after a
            // rebind. lastClickTime changes only when a click passes the debounce and calls
            // removeOption.
            containerView.findViewById<ImageView>(R.id.editableOptionDeleteIcon)?.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                private val debounceTime: Long = 1000
                override fun onClick(v: View?) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return else removeOption(adapterPosition)
                    lastClickTime = SystemClock.elapsedRealtime()
                }})
            bindOptionEditText(item, position)
            animateRemoveButton()
            bindLeftIcon(!item.text.isBlank())
            containerView.findViewById<EditText>(R.id.editableOptionEditText).setOnEditorActionListener(
                createEditorActionListener(item))
        }

        /**
         * Shows the drag drawable only when there are more than two options, at least two options
         * are valid and this row has text; otherwise it shows a gray square. The focus listener
         * re-checks this when the field loses focus.
         */
        internal fun bindLeftIcon(hasText: Boolean) {
            val validOptions = options.filter { option -> option.hasValidData() }
            val drawable = when {
                // Don't drag around when there are only 2 options and one option is blank
                optionsCount > 2 && validOptions.count() >= 2 && hasText -> context.resources.getDrawable(
                    R.drawable.ic_drag)
                else -> context.resources.getDrawable(R.drawable.small_square_gray)
            }
            containerView.findViewById<ImageView>(R.id.editableOptionDragIcon)?.setImageDrawable(drawable)
            containerView.findViewById<EditText>(R.id.editableOptionEditText)
                .setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) bindLeftIcon(!containerView.findViewById<EditText>(R.id.editableOptionEditText)?.text.toString().isBlank())
            }
        }

        private fun bindOptionEditText(option: EditableOptionItem, position: Int) {
            // The old watcher is removed before setText, so the programmatic text does not trigger
            // saveText or validation.
            if (textWatcher != null) containerView.findViewById<EditText>(R.id.editableOptionEditText)
                .removeTextChangedListener(textWatcher)
            // The adapter position is used as the number, so the first option, at position 1, gets
            // the option hint followed by " 1".
            val hint = "${newPollRecyclerTexts["746option"]} $position"
            containerView.findViewById<EditText>(R.id.editableOptionEditText).hint = hint
            containerView.findViewById<EditText>(R.id.editableOptionEditText)
                .setText(option.text)
            // Only the first item in data without valid data takes focus.
            if (data.indexOfFirst { !it.hasValidData() } == position)
                containerView.findViewById<EditText>(R.id.editableOptionEditText).requestFocus()
            textWatcher = createTextWatcher(option)
            containerView.findViewById<EditText>(R.id.editableOptionEditText)
                .addTextChangedListener(textWatcher)
        }

        private fun animateRemoveButton() {
            // At two or fewer options the icon is invisible, but it keeps its space in the layout.
            containerView.findViewById<ImageView>(R.id.editableOptionDeleteIcon)?.visibility = when {
                optionsCount <= 2 -> View.INVISIBLE
                else -> View.VISIBLE
            }
            containerView.findViewById<ImageView>(R.id.editableOptionDeleteIcon)?.alpha = when {
                shouldShowRemoveButtons -> 0f
                else -> 1f
            }
        }

        private fun createEditorActionListener(item: NewPollItem): TextView.OnEditorActionListener {
            return object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only a NEXT action on the last option is handled; any other action falls
                    // through to the default handling.
                    if (actionId != IME_ACTION_NEXT) return false
                    val lastEditableOptionPos = data.indexOfLast { it is EditableOptionItem }
                    if (data.indexOf(item) != lastEditableOptionPos) return false
                    // At the limit no option is added, so NEXT would land on this option again.
                    if (optionsCount >= MAX_AMOUNT_OF_OPTIONS) return false
                    // After the option is added, the NEXT action is sent again to this field. This
                    // time the item is no longer the last option, so the listener returns false
                    // and the default handling moves focus onward.
                    addNewOption()
                    containerView.findViewById<EditText>(R.id.editableOptionEditText)?.onEditorAction(IME_ACTION_NEXT)
                    return true
                }
            }
        }
    }

    inner class NewOptionViewHolder(override val containerView: View) :
        MultipleTypeViewHolder<NewPollItem>(
            containerView
        ), LayoutContainer {
        override fun bind(item: NewPollItem, position: Int) {
            // Same debounce pattern as the delete icon, but with a 500 ms window.
            containerView.findViewById<Button>(R.id.newOptionButton)?.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                private val debounceTime: Long = 500
                override fun onClick(v: View?) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return else addNewOption()
                    lastClickTime = SystemClock.elapsedRealtime()
                }})

            containerView.findViewById<Button>(R.id.newOptionButton).text =
                newPollRecyclerTexts["746addOption"]
        }
    }

    inner class ItemDragHelperCallback : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

        /**
         * Swipe flags are returned, but swiping never starts because isItemViewSwipeEnabled is
         * false and nothing in this class calls startSwipe.
         */
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            val swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Refusing moves onto or off the question (0) and the add row (2) keeps every option
            // between them.
            if (source.itemViewType == 0 || target.itemViewType == 0) return false
            if (source.itemViewType == 2 || target.itemViewType == 2) return false
            val fromPosition = source.adapterPosition
            val toPosition = target.adapterPosition

            // Example: dragging from 3 to 1 removes the item at index 3 and inserts it at index 1,
            // shifting the items that were at 1 and 2 down by one.
            val sourceT = data[fromPosition]
            data.removeAt(fromPosition)
            data.add(toPosition , sourceT)
            notifyItemMoved(fromPosition, toPosition)
            return true
        }

        /**
         * Left empty because swiping is disabled.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }
    }
}
