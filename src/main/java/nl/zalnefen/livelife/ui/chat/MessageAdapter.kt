/*
 * Feeds a RecyclerView with chat rows held in a SortedList, picking a layout per row from the
 * sender, the blocked flag and whether the message holds a poll. Messages the user sends are shown
 * at once as previews, meaning items not yet received from the server, and the server's copy later
 * takes over a preview's row in tryToReplaceMessagePreview. Several pieces of state survive across
 * binds: the ids added to the list, the per-id delete checkboxes, the id being replied to, and one
 * selected position. onBindViewHolder reads all of them and pushes translation and reply flags
 * into each message model. It also calls INextPageListener to drive paging.
 */
package nl.zalnefen.livelife.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.Constants
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager
import nl.zalnefen.livelife.data.managers.UserManager
import nl.zalnefen.livelife.data.models.ChatItemType
import nl.zalnefen.livelife.data.models.ChatRowItem
import nl.zalnefen.livelife.data.models.InfoMessageModel
import nl.zalnefen.livelife.data.providers.LocationProvider
import nl.zalnefen.livelife.data.providers.PollProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.chat.chat_recycler_item_views.InfoMessageRow_
import nl.zalnefen.livelife.ui.chat.message_holders.BaseMessageHolder
import nl.zalnefen.livelife.ui.chat.message_holders.BlockedMessageHolder
import nl.zalnefen.livelife.ui.chat.message_holders.InfoMessageRowHolder
import nl.zalnefen.livelife.ui.chat.message_holders.ReceivedMessageHolder
import nl.zalnefen.livelife.ui.chat.message_holders.ReceivedPollMessageHolder
import nl.zalnefen.livelife.ui.chat.message_holders.SentMessageHolder
import nl.zalnefen.livelife.ui.chat.message_holders.SentPollMessageHolder
import nl.zalnefen.livelife.ui.utils.setIsSwiped
import nl.zalnefen.livelife.ui.utils.anim
import nl.zalnefen.livelife.ui.utils.updateWidth
import nl.zalnefen.livelife.ui.utils.chat.SortedMessageList

import timber.log.Timber

/**
 * Changes to the list must go through the add, update and remove methods below so that
 * addedMessageIds and the delete and reply state stay in step with the rows.
 */
class MessageAdapter(
        private val context: ChatActivity,
        private val listener: ChatItemClickListener,
        private val pageListener: INextPageListener,
        private var chatMessageTexts: Map<String, String> = emptyMap(),
        private val stylizedUrlPreviewManager: StylizedUrlPreviewManager,
        private val userManager: UserManager,
        private val pollProvider: PollProvider,
        private val locationId: String,
        internal var myUserId: String,
        val languageRepo: LanguageRepo,
        val locationProvider: LocationProvider
) : RecyclerView.Adapter<BaseMessageHolder>() {

    /**
     * Passed to the sent-message holders on every bind; it becomes true in showSelectCheckmarks
     * and false in onCancelSelectForDelete.
     */
    private var isInDeleteMessagesState: Boolean = false
    /**
     * Stays true once an initial info message has been added; until then, binding the last row
     * asks for another page.
     */
    private var isInitialMessageFetched: Boolean = false
    /**
     * Moved up or down by one in onBindViewHolder as bound positions cross page boundaries.
     */
    private var mPage: Int = 0
    /**
     * Holds the ids of rows added to the list, and every stored value is true; containsItem reads
     * it, and preview replacement swaps the temporary id for the server id.
     */
    private val addedMessageIds = HashMap<String, Boolean>()
    val messages: SortedList<ChatRowItem>? = SortedMessageList(this)
    /**
     * Closure that undoes the swipe on the last received holder marked as replying; it runs before
     * a new reply target is set.
     */
    private var mLastSwipeRemover: (() -> Unit)? = null
    /**
     * Unchecking stores false rather than removing the key, so readers must check the value as
     * well as the key.
     */
    val messagesSelectedForDelete: MutableMap<String, Boolean> = HashMap()
    /**
     * Stored as a position, not an id, so after inserts or removals it may point at a different
     * message until it is cleared.
     */
    private var mLastSelectedMessagePosition = RecyclerView.NO_POSITION
    var mShouldShowTranslations: Boolean = false
    /**
     * Id of the message currently being replied to; null means no reply is in progress.
     */
    private var replyingItemId: String? = null

    internal var mLanguageRepo: LanguageRepo? = languageRepo


    /**
     * Keeps only ids whose checkbox is still true, which drops entries left at false by
     * unchecking.
     */
    fun messageForDeleteList(): List<String> {
        return messagesSelectedForDelete.filter { it.value }.keys.toList()
    }

    /**
     * Rebuilt on every read by scanning all rows, so each access costs a full pass over the list.
     */
    private val sentMessagePreviews: List<String>
        get() {
            val ids = ArrayList<String>()

            val size = messages!!.size()
            for (i in 0 until size) {
                if (isOfTypeMessageViewModel(i)) {
                    val viewModel = messages.get(i) as MessageViewModel
                    val id = viewModel.id
                    if (!viewModel.isReceivedFromServer()) {
                        ids.add(id)
                    }
                }
            }

            return ids
        }

    /**
     * Holders get this map only when they are created, so holders that already exist keep the map
     * they were given.
     */
    fun updateChatMessageTexts(chatMessageTexts: Map<String, String>) {
        this.chatMessageTexts = chatMessageTexts
    }

    /**
     * Poll and info rows use generated view classes built in code; the other types inflate XML
     * layouts without attaching them to parent. An info row view receives the user manager,
     * language repo and location provider before it is wrapped.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMessageHolder {
        return when (viewType) {
            VIEW_TYPE_MESSAGE_SENT -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_message_sent, parent, false)
                SentMessageHolder(view, context, listener, chatMessageTexts,
                        stylizedUrlPreviewManager, userManager)
            }
            VIEW_TYPE_MESSAGE_RECEIVED -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_message_received, parent, false)
                ReceivedMessageHolder(view, context, listener, chatMessageTexts,
                        stylizedUrlPreviewManager, userManager)
            }
            VIEW_TYPE_MESSAGE_BLOCKED_SENT -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_message_blocked_sent, parent, false)
                BlockedMessageHolder(view, context, listener, chatMessageTexts,
                        stylizedUrlPreviewManager, userManager)
            }
            VIEW_TYPE_MESSAGE_BLOCKED_RECEIVED -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_message_blocked_received, parent, false)
                BlockedMessageHolder(view, context, listener, chatMessageTexts,
                        stylizedUrlPreviewManager, userManager)
            }
            VIEW_TYPE_MESSAGE_SENT_POLL -> {
                val view = SentPollItemView_.build(context)
                SentPollMessageHolder(view, context, listener, chatMessageTexts, stylizedUrlPreviewManager, userManager,
                        pollProvider, locationId)
            }
            VIEW_TYPE_MESSAGE_RECEIVED_POLL -> {
                val view = ReceivedPollItemView_.build(context)
                ReceivedPollMessageHolder(view, context, listener, chatMessageTexts, stylizedUrlPreviewManager,
                        userManager, pollProvider, locationId)
            }
            VIEW_TYPE_INFO_ROW -> {
                val view = InfoMessageRow_.build(context)
                view.initUserManager(userManager)
                view.languageRepo = languageRepo
                view.mLocationProvider = locationProvider
                InfoMessageRowHolder(view, context, listener, chatMessageTexts,
                        stylizedUrlPreviewManager, userManager)
            }
            else -> throw IllegalStateException("no implementation found for viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseMessageHolder, position: Int) {
        // A null list makes this return quietly, whereas getItemCount throws in the same case.
        val items = messages ?: return

        // Binding the final row before any initial info message has arrived asks the listener for
        // the next page.
        if (position == items.size() - 1 && !isInitialMessageFetched) pageListener.nextPageNeeded()

        // With 20 as an example page size and mPage 0, the threshold is 0, so the first bind
        // reports page 0 and mPage becomes 1. The next report needs position 19 or more. At mPage
        // 2, binding position 5 passes neither 38 nor fails the check 5 <= 20, so page 2 is
        // reported and mPage drops to 1. The value passed is always the one from before the
        // change.
        if (position >= mPage * (Constants.MESSAGES_PER_PAGE!! - 1)) {
            pageListener.pageChanged(mPage++)
        } else if (position <= (mPage - 1) * Constants.MESSAGES_PER_PAGE!!) {
            pageListener.pageChanged(mPage--)
        }

        val item = items.get(position)
        holder.bindChatRowItem(item)

        var isSelected = false
        var viewModel: MessageViewModel? = null
        var isSwiped = false

        // Only message rows get delete selection, translation and reply flags; for info rows
        // viewModel stays null.
        if (isOfTypeMessageViewModel(position)) {
            viewModel = items.get(position) as MessageViewModel
            // Ids with no entry count as unselected.
            if (messagesSelectedForDelete.containsKey(viewModel!!.id)) {
                isSelected = messagesSelectedForDelete[viewModel.id]!!
            }
            viewModel.setIsTranslationEnabled(mShouldShowTranslations)
            // Reply state is keyed by message id, not by adapter position.
            isSwiped = replyingItemId != null && replyingItemId == viewModel.id
            viewModel.setIsReplyingToThisItem(isSwiped)
        }
        // Info rows skip the highlight; every other row is set or cleared so a recycled holder
        // does not keep a stale highlight.
        if (holder.itemViewType != VIEW_TYPE_INFO_ROW) {
            if (position == mLastSelectedMessagePosition) {
                holder.setSelected()
            } else {
                holder.setUnSelected()
            }
        }
        // Message view types come only from items cast to MessageViewModel in getItemViewType, so
        // viewModel is set in every message branch.
        when (holder.itemViewType) {
            VIEW_TYPE_MESSAGE_SENT -> (holder as SentMessageHolder).bind(viewModel!!, isSelected, isInDeleteMessagesState)
            VIEW_TYPE_MESSAGE_RECEIVED -> (holder as ReceivedMessageHolder).apply {
                bind(viewModel!!)
                // The remover is rebound to whichever holder now shows the replied message,
                // because the earlier holder may have been recycled.
                if (isSwiped) updateLastSwipeRemover(this)
            }
            VIEW_TYPE_MESSAGE_BLOCKED_SENT, VIEW_TYPE_MESSAGE_BLOCKED_RECEIVED -> (holder as BlockedMessageHolder).bind(viewModel!!)
            VIEW_TYPE_MESSAGE_SENT_POLL -> (holder as SentPollMessageHolder).bind(viewModel!!, isSelected, isInDeleteMessagesState)
            VIEW_TYPE_MESSAGE_RECEIVED_POLL -> (holder as ReceivedPollMessageHolder).bind(viewModel!!)
            VIEW_TYPE_INFO_ROW -> (holder as InfoMessageRowHolder).bind(items.get(position) as InfoMessageModel)
            else -> Timber.w("onBindViewHolder: unknown message type")
        }
    }

    /**
     * Releases whatever the holder set up while bound, before the holder is reused for another
     * row.
     */
    override fun onViewRecycled(holder: BaseMessageHolder) {
        super.onViewRecycled(holder)
        holder.dispose()
    }

    override fun getItemCount(): Int {
        if (messages == null) throw NullPointerException()
        return messages.size()
    }

    /**
     * Only INFO_ROW and CHAT_MESSAGE items are supported; any other ChatItemType throws here while
     * the list is being laid out.
     */
    override fun getItemViewType(position: Int): Int {
        if (messages == null) throw NullPointerException()
        val item = messages.get(position)
        return if (item.type == ChatItemType.INFO_ROW) {
            VIEW_TYPE_INFO_ROW
        } else if (item.type == ChatItemType.CHAT_MESSAGE) {
            val messageViewModel = item as MessageViewModel
            getMessageItemViewType(messageViewModel)
        } else throw IllegalArgumentException("No viewtype implemented for item at position: $position")
    }

    /**
     * The blocked flag is checked before the poll flag, so a blocked poll message shows the
     * blocked layout. A null isBlocked throws.
     */
    private fun getMessageItemViewType(messageViewModel: MessageViewModel): Int {
        return if (messageViewModel.userId == myUserId) {
            if (messageViewModel.isBlocked!!) VIEW_TYPE_MESSAGE_BLOCKED_SENT
            else if (messageViewModel.containsChatPoll()) VIEW_TYPE_MESSAGE_SENT_POLL
            else VIEW_TYPE_MESSAGE_SENT
        } else {
            if (messageViewModel.isBlocked!!) VIEW_TYPE_MESSAGE_BLOCKED_RECEIVED
            else if (messageViewModel.containsChatPoll()) VIEW_TYPE_MESSAGE_RECEIVED_POLL
            else VIEW_TYPE_MESSAGE_RECEIVED
        }
    }

    /**
     * Matches by id and stops at the first hit. The row is replaced and redrawn only when
     * hasVisibleDifference says the change would show.
     */
    fun updateMessage(chatRowItem: ChatRowItem) {
        if (messages == null) throw NullPointerException()
        val size = messages.size()

        for (i in 0 until size) {
            if (messages[i].id == chatRowItem.id) {
                // Same message from DB doesn't need to be updated allways
                if (messages[i].hasVisibleDifference(chatRowItem)) {
                    messages.updateItemAt(i, chatRowItem)
                    notifyItemChanged(i)
                }
                break
            }
        }
    }

    // Replaces the rows whose message id is a key in messageViewModels
    fun updateMessages(messageViewModels: Map<String, MessageViewModel>) {
        // Every row is checked by position; ids that are not keys in the map are left unchanged.
        if (messages == null) throw NullPointerException()
        val size = messages.size()
        for (i in 0 until size) {
            if (isOfTypeMessageViewModel(i)) {
                val id = (messages.get(i) as MessageViewModel).id
                if (messageViewModels.containsKey(id)) {
                    val messageViewModel = messageViewModels[id]
                    messages.updateItemAt(i, messageViewModel)
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Does nothing when the id is not found; getPositionForMessage matches only MessageViewModel
     * rows.
     */
    private fun notifyMessageChanged(messageId: String) {
        getPositionForMessage(messageId)?.let {
            notifyItemChanged(it)
        }
    }

    /**
     * Only MessageViewModel and InfoMessageModel are accepted. Once the initial flag has been set,
     * later info rows cannot clear it.
     */
    fun addChatRowItem(chatRowItem: ChatRowItem) {
        if (chatRowItem is MessageViewModel) {
            addMessage(chatRowItem)
        } else if(chatRowItem is InfoMessageModel) {
            isInitialMessageFetched = isInitialMessageFetched || chatRowItem.isInitialInfoMessage()
            addInfoMessageRow(chatRowItem)
        }else {
            throw IllegalArgumentException("Implementation missing for showing chatitems of this type.")
        }
    }

    /**
     * The list places the row itself; the id is recorded so containsItem reports it.
     */
    private fun addInfoMessageRow(infoMessageModel: InfoMessageModel) {
        messages?.add(infoMessageModel) ?: throw NullPointerException()
        addedMessageIds.put(infoMessageModel.id, true)
        notifyMessageChanged(infoMessageModel.id)
    }

    /**
     * Own messages not yet received from the server are added as previews. Server copies of own
     * messages replace a preview, and messages from other users are always added as new rows.
     */
    private fun addMessage(messageViewModel: MessageViewModel) {
        if (messageViewModel.userId == myUserId) {
            // Message is sent by myUser
            if (!messageViewModel.isReceivedFromServer()) {
                // Add pending sent message preview
                messages?.add(messageViewModel) ?: throw NullPointerException()
                addedMessageIds.put(messageViewModel.id, true)
                // The position is looked up right after the add, so the forced unwrap relies on
                // the message having just been inserted.
                notifyItemChanged(getPositionForMessage(messageViewModel.id)!!)
            } else {
                // Received sent message from server
                // Try to find previous preview and replace it with new received message
                tryToReplaceMessagePreview(messageViewModel)
            }
        } else {
            // Message is sent by other user, add new
            messages?.add(messageViewModel) ?: throw NullPointerException()
            addedMessageIds.put(messageViewModel.id, true)
            notifyMessageChanged(messageViewModel.id)
        }
    }

    /**
     * Positions are looked up again for each id because every removal shifts the rows after it.
     */
    fun removeSentMessagePreviews() {
        for (messageId in sentMessagePreviews) {
            val adapterViewPosition = getPositionForMessage(messageId)
            if (adapterViewPosition != null) {
                messages?.removeItemAt(adapterViewPosition) ?: throw NullPointerException()
                addedMessageIds.remove(messageId)
            }
        }
    }

    /**
     * There are three cases. With no preview, the message is added. With one preview, that row is
     * replaced in place. With two or more, all previews are dropped and the message is added.
     */
    private fun tryToReplaceMessagePreview(messageViewModel: MessageViewModel) {
        val previewIds = sentMessagePreviews

        if (previewIds.isEmpty()) {
            // There is no sent message preview found, display received message
            messages?.add(messageViewModel) ?: throw NullPointerException()
            addedMessageIds.put(messageViewModel.id, true)
            notifyMessageChanged(messageViewModel.id)
        } else if (previewIds.size == 1) {
            // There is only one sent message preview found, replace it by received one
            val adapterViewPosition = getPositionForMessage(previewIds[0])
            val items = messages ?: throw NullPointerException()
            var sentMessage = items.get(adapterViewPosition!!) as MessageViewModel

            // Set tempId of sent message to received message
            sentMessage.id = messageViewModel.id
            messageViewModel.messageBodyMediaURI = sentMessage.messageBodyMediaURI

            items.updateItemAt(adapterViewPosition!!, messageViewModel)
            // The temporary id is swapped for the server id so containsItem answers for the server
            // id from now on.
            addedMessageIds.remove(previewIds[0])
            addedMessageIds.put(messageViewModel.id, true)
            // If there is some kind of difference notify message has changed
            if (messageViewModel.hasVisibleDifference(sentMessage)) notifyMessageChanged(messageViewModel.id)
        } else {
            // More than one sent message preview exists, remove sent message previews and add received one
            removeSentMessagePreviews()

            // Add received message
            messages?.add(messageViewModel) ?: throw NullPointerException()
            addedMessageIds.put(messageViewModel.id, true)
            notifyMessageChanged(messageViewModel.id)
        }
    }

    /**
     * True only when the id was recorded and its value is true.
     */
    fun containsItem(messageId: String): Boolean {
        return addedMessageIds.containsKey(messageId) && addedMessageIds[messageId] == true
    }

    /**
     * Out-of-range input, including NO_POSITION (-1), returns false instead of throwing.
     */
    private fun isOfTypeMessageViewModel(position: Int): Boolean {
        if (position < 0) return false
        if (messages == null) throw NullPointerException()
        return if (messages.size() > position)
            messages.get(position) is MessageViewModel
        else false
    }

    /**
     * Linear scan that returns the first matching message row, or null when there is none.
     */
    fun getPositionForMessage(messageId: String): Int? {
        val size = messages?.size() ?: throw NullPointerException()

        for (i in 0 until size) {
            if (isOfTypeMessageViewModel(i)) {
                val id = (messages.get(i) as MessageViewModel).id
                if (id == messageId) {
                    return i
                }
            }
        }
        return null
    }

    /**
     * Throws IllegalArgumentException for info rows and out-of-range indexes, so callers should
     * check isOfTypeMessageViewModel first.
     */
    fun getMessageOnPosition(index: Int): MessageViewModel {
        return if (isOfTypeMessageViewModel(index)) {
            messages?.get(index) as MessageViewModel?
                    ?: throw NullPointerException()
        } else throw IllegalArgumentException("no MessageViewModel found at index $index")
    }

    /**
     * Only stores the position; the caller must notify so the highlight is drawn.
     */
    fun setLastSelectedMessage(position: Int) {
        mLastSelectedMessagePosition = position
    }

    /**
     * The field is cleared before notifying, so the rebind sees NO_POSITION and calls
     * setUnSelected on that row.
     */
    fun deselectLastSelectedMessage() {
        if (mLastSelectedMessagePosition != RecyclerView.NO_POSITION) {
            val toBeDeselected = mLastSelectedMessagePosition
            mLastSelectedMessagePosition = RecyclerView.NO_POSITION
            notifyItemChanged(toBeDeselected)
        }
    }

    /**
     * Sets the liked flag on the model that is already in the list and redraws that row; the list
     * entry is not replaced.
     */
    fun revertLike(messageId: String, shouldShowLikedLayout: Boolean) {
        val size = messages?.size() ?: throw NullPointerException()
        for (i in 0 until size) {
            if (isOfTypeMessageViewModel(i)) {
                val id = messages.get(i) as MessageViewModel
                if (id.id == messageId) {
                    id.setIsLikedByMe(shouldShowLikedLayout)
                    notifyItemChanged(i)
                    return
                }
            }
        }
    }

    /**
     * The removed flag is set and the item is passed back through updateItemAt so the list
     * re-evaluates it, then the row is redrawn.
     */
    fun setMessageDeleted(messageId: String) {
        val size = messages?.size() ?: throw NullPointerException()
        for (i in 0 until size) {
            if (isOfTypeMessageViewModel(i)) {
                val messageViewModel = messages.get(i) as MessageViewModel
                if (messageViewModel.id == messageId) {
                    messageViewModel.setIsRemoved(true)
                    messages.updateItemAt(i, messageViewModel)
                    notifyItemChanged(i)
                    return
                }
            }
        }
    }

    /**
     * Records the checkbox and redraws that message so its checked state shows.
     */
    fun onCheckmarkChanged(messageId: String, isChecked: Boolean) {
        messagesSelectedForDelete[messageId] = isChecked
        notifyMessageChanged(messageId)
    }

    /**
     * A full rebind is needed because onBindViewHolder copies the flag into each message model.
     */
    fun updateTranslationFeature(shouldShowTranslations: Boolean) {
        // Do nothing if we are not toggling.
        if (mShouldShowTranslations == shouldShowTranslations) return

        // Just update.
        mShouldShowTranslations = shouldShowTranslations
        notifyDataSetChanged()
    }

    /**
     * Clears every checkbox and leaves delete mode; every row is rebound so the checkmarks
     * disappear.
     */
    fun onCancelSelectForDelete() {
        messagesSelectedForDelete.clear()
        isInDeleteMessagesState = false
        notifyDataSetChanged()
    }

    /**
     * Every row is rebound so the sent holders receive the delete-mode flag.
     */
    fun showSelectCheckmarks() {
        isInDeleteMessagesState = true
        notifyDataSetChanged()
    }

    /**
     * Clears the rows only; addedMessageIds, selections and reply state are kept.
     */
    internal fun destroy() {
        messages?.clear()
    }

    /**
     * Swiping row A and then row B runs A's remover, which clears A's reply flag, then marks B and
     * stores B's id. Swiping A again while A is the target returns early. A null holder runs the
     * remover and sets replyingItemId to null.
     */
    fun updateReplyingItem(viewholder: RecyclerView.ViewHolder?) {

        // A null holder clears the reply state: the old swipe is undone and replyingItemId
        // becomes null.
        val swipePosition: Int? = viewholder?.adapterPosition
        // The id is null when the swiped position holds an info row or is out of range.
        val swipeId: String? = swipePosition?.let {
            if (isOfTypeMessageViewModel(it)) getMessageOnPosition(it).id else null
        }

        if (replyingItemId != null && replyingItemId == swipeId) return

        // The previous remover runs before replyingItemId is reassigned below, so it still
        // clears the flag on the previously replied item.
        mLastSwipeRemover?.invoke()

        if (swipePosition != null) {
            viewholder?.setIsSwiped(true)
            getMessageOnPosition(swipePosition).setIsReplyingToThisItem(true)
            // Only received-message holders get a new remover; other holders leave the previous
            // one in place.
            if (viewholder is ReceivedMessageHolder) updateLastSwipeRemover(viewholder)
        }

        // Assigned last, after the old remover has read the previous id.
        replyingItemId = swipeId
    }

    /**
     * The closure captures the holder but reads replyingItemId when it runs, so it clears the flag
     * of whichever message is then the reply target. It then resets the indicator width, the
     * animation and the translation.
     */
    private fun updateLastSwipeRemover(holder: ReceivedMessageHolder) {
        mLastSwipeRemover = fun() {
                val replyingPosition = replyingItemId?.let { getPositionForMessage(it) }
                if (replyingPosition != null) {
                    if (isOfTypeMessageViewModel(replyingPosition))
                        getMessageOnPosition(replyingPosition)
                            .setIsReplyingToThisItem(false)
                }

                holder.setIsSwiped(false)
                holder.itemView.findViewById<View?>(R.id.replyIndicatorLayout)
                    ?.updateWidth(0)
                holder.itemView.run {
                    clearAnimation()
                    translationX = 0f
                }

                // The reset animation plays only when the captured holder still shows the replied
                // row; a recycled holder is reset without animating.
                if (replyingPosition == null) return
                if (holder.adapterPosition != replyingPosition) return

                anim(holder.itemView, true) {
                    holder.itemView.clearAnimation()
                }
            }
        }

    /**
     * The values must stay distinct, because onCreateViewHolder and onBindViewHolder switch on
     * them.
     */
    companion object {
        private const val VIEW_TYPE_MESSAGE_SENT = 1
        private const val VIEW_TYPE_MESSAGE_RECEIVED = 2
        private const val VIEW_TYPE_MESSAGE_BLOCKED_SENT = 3
        private const val VIEW_TYPE_MESSAGE_BLOCKED_RECEIVED = 4
        private const val VIEW_TYPE_MESSAGE_SENT_POLL = 5
        private const val VIEW_TYPE_MESSAGE_RECEIVED_POLL = 6
        private const val VIEW_TYPE_INFO_ROW = 7
    }

    /**
     * nextPageNeeded comes from binding the last row before the initial info message. pageChanged
     * receives the page value from before each change.
     */
    interface INextPageListener {
        fun nextPageNeeded()
        fun pageChanged(newPage: Int)
    }
}
