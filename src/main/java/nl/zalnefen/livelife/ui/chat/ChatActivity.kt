/*
 * Runs the chat screen for one location's room. The activity reads the room location from intent
 * extras, wires its views to a presenter, and implements the ChatView callbacks through which the
 * presenter returns results. onViewsInitialized builds everything in a fixed order and then
 * subscribes to the presenter's chat streams. Rows arrive through updateChatRowItem into a
 * reverse-ordered RecyclerView, where position 0 is the newest row. Typed text passes through a
 * debounced stream that drives gif search, language detection and link previews. Send-button
 * state, the unread count, the delete selection, the pending reply scroll and the translated-text
 * map are fields shared by click handlers and presenter callbacks.
 */
package nl.zalnefen.livelife.ui.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding.widget.RxTextView

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.Serializable
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.models.ChatItemType
import nl.zalnefen.livelife.data.models.ChatRowItem
import nl.zalnefen.livelife.data.models.Location
import nl.zalnefen.livelife.data.models.ReplyData
import nl.zalnefen.livelife.data.models.Reward
import nl.zalnefen.livelife.data.models.RoomMetadata
import nl.zalnefen.livelife.data.models.User
import nl.zalnefen.livelife.data.utils.containsUrl
import nl.zalnefen.livelife.data.utils.getUrlsFromText
import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment
import nl.zalnefen.livelife.ui.base.BaseAdActivity
import nl.zalnefen.livelife.ui.chat.ads.FullScreenChatAdFragment
import nl.zalnefen.livelife.ui.chat.ads.FullScreenChatAdFragment_
import nl.zalnefen.livelife.ui.chat.media_select.StorageMediaSelector
import nl.zalnefen.livelife.ui.chat.mentioning.MentionEditText_
import nl.zalnefen.livelife.ui.chat.mentioning.MentionableUser
import nl.zalnefen.livelife.ui.chat.mentioning.MentioningSuggestionsView_
import nl.zalnefen.livelife.ui.chat.mentioning.QueryData
import nl.zalnefen.livelife.ui.chat.mentioning.data.SuggestedMentionUserModel
import nl.zalnefen.livelife.ui.chat.reply.OffsetIfReplyingItemDecorator
import nl.zalnefen.livelife.ui.chat.reply.ReplyModel
import nl.zalnefen.livelife.ui.chat.reply.ReplyingToUserView_
import nl.zalnefen.livelife.ui.chat.stylizedpreview.PreviewData
import nl.zalnefen.livelife.ui.chat.stylizedpreview.StylizedLinkPreviewPreviewView_
import nl.zalnefen.livelife.ui.media.MediaFullscreenActivity_
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardViewModel
import nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity
import nl.zalnefen.livelife.ui.reportwords.ReportWordsActivity_
import nl.zalnefen.livelife.ui.reward_detail.RewardDetailActivity_
import nl.zalnefen.livelife.ui.share_location.ShareLocationActivity_
import nl.zalnefen.livelife.ui.utils.AnalyticsUtils
import nl.zalnefen.livelife.ui.utils.SoftKeyboardUtils
import nl.zalnefen.livelife.ui.utils.chat.SendButtonState
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth
import nl.zalnefen.livelife.ui.utils.getWordsFromText
import nl.zalnefen.livelife.ui.utils.isBlank
import nl.zalnefen.livelife.ui.utils.replaceWithFragment
import nl.zalnefen.livelife.ui.utils.transitions.DetailsTransition
import nl.zalnefen.livelife.ui.utils.vibrateLong
import nl.zalnefen.livelife.ui.widgets.AnimatableSimpleDraweeView

import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import org.androidannotations.annotations.UiThread

import timber.log.Timber

@EActivity(R.layout.activity_chat)
open class ChatActivity : BaseAdActivity<ChatView, ChatPresenter>(), ChatView {

    /**
     * Filled from the intent. Almost every setup step reads its id, name or features, so reading
     * it before binding throws UninitializedPropertyAccessException.
     */
    @Extra
    lateinit var location: Location

    /**
     * May be null. It is used only for flag analytics and is returned to the caller in
     * onNotWhiteListed.
     */
    @Extra
    @JvmField
    var roomMetaData: RoomMetadata? = null

    /**
     * Shared-element names: applyAnimation gives index 0 to the background image and index 1 to
     * the header title, so a non-null array needs at least two entries.
     */
    @Extra
    @JvmField
    var transitionNames: Array<String>? = null

    /**
     * Created in initMessageAdapter. It must exist before initTexts pushes the text map into it
     * and before initViews attaches it to the list.
     */
    lateinit var adapter: MessageAdapter

    /**
     * Set by both spam callbacks. While it is true, the gif icon inside the text field does
     * nothing.
     */
    private var shouldBlockSendingMedia: Boolean = false
    /**
     * Kept so setSearchGifs can swap between the message hint and the gif search hint. Both start
     * from string resources and are replaced when translated strings arrive.
     */
    private var enterMsgHint: String? = null
    private var searchGifsHint: String? = null
    /**
     * Template holding a %d placeholder for the number of messages selected for deletion. It is
     * set only by the translation observer, and onSelectedCountChanged reads it with !!, which
     * throws while it is still null.
     */
    private var selectedForDeletePlaceHolder: String? = null
    private var mediaSelector: StorageMediaSelector? = null
    /**
     * Receives text, confirm, spam-block and gif updates and reports back through
     * setSendingEnabled. The text stream and the send handlers read it with !!, so
     * initSendButtonState runs first.
     */
    private var sendButtonState: SendButtonState? = null
    /**
     * Translated labels keyed by short names, passed to MessageAdapter at construction and again
     * through updateChatMessageTexts. Entries are filled asynchronously as translations arrive,
     * and the deep link is stored here as well.
     */
    private val chatMessageTexts = HashMap<String, String>()

    /**
     * Built with reverseLayout true in onViewsInitialized, so adapter position 0 is drawn at the
     * bottom as the newest row.
     */
    private var messageListLayoutManager: LinearLayoutManager? = null

    /**
     * True only when a layout manager exists and the first visible position is 0, meaning the
     * newest row is on screen. Without a layout manager the elvis yields -1, giving false. After
     * the user scrolls up so that position 3 is first visible, it is also false.
     */
    private val isLastVisible: Boolean
        get() {
            val positionVisible = messageListLayoutManager?.findFirstVisibleItemPosition() ?: -1
            return messageListLayoutManager != null && positionVisible == 0
        }

    /**
     * Number shown on the unread button. onIncrementNewMessageCount raises it, and it resets to 0
     * when the button is tapped or the adapter reports page 1 or lower.
     */
    private var unreadMessages: Int = 0
    /**
     * Translated button template. setUnreadMessageButtonText does nothing while it is null or
     * empty.
     */
    private var rawUnreadButtonString: String? = null

    /**
     * Pending reply-jump hook, invoked with each batch of ids the presenter delivers through
     * checkIfShouldScrollToReply. It is a no-op until onReplyClicked installs a lambda for a
     * message not yet loaded. That lambda ignores the ids, checks the adapter, and resets itself
     * to a no-op once the message is present.
     */
    var scrollToReplyIfPending: (messageIds: List<String>) -> Unit = {}

    // Full screen ads
    private var fullScreenAdFragment: FullScreenChatAdFragment? = null

    /**
     * Must run before initReplyView and before any mention tap, because
     * showDialogForClickedMention is lateinit and reading it earlier throws. The handler looks up
     * the user's general high-score position and opens the profile dialog.
     */
    private fun initMentionClickListener() {
        showDialogForClickedMention = { mentionUser ->
            val myUser = mentionUser.user
            val higScore = presenter.chatManager.getGeneralHighScorePositionForUser(myUser.id)
            openProfileDialog(myUser, higScore)
        }
    }

    lateinit var showDialogForClickedMention: ((user: MentionableUser) -> (Unit))

    /**
     * Order matters here. The send-button state exists before any text event, and the media
     * selector exists before initTexts sets its permission string. The mention handler is set
     * before the reply view, the adapter before texts and views, and the layout manager before
     * initViews attaches it. Presenter subscriptions start only after every view is wired.
     */
    override fun onViewsInitialized() {
        // Kotlin's infix and/or apply left to right, so only the LAYOUT_STABLE bit of the existing
        // flags survives, and LAYOUT_FULLSCREEN is then added so content can draw behind the
        // status bar.
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                and View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // The room id goes to the chat manager before anything queries room-scoped data.
        presenter.chatManager.setRoomId(location.id)

        initSendButtonState()
        applyAnimation()
        // Hidden at start. toggleTopLoadingCircle later shows it while older pages load.
        findViewById<ProgressBar>(R.id.topLoadingCircle)!!.visibility = View.INVISIBLE
        val colorLayout = intArrayOf(findViewById<LinearLayout>(R.id.chatAddMessageLayout)!!.id, findViewById<GifResultsView_>(R.id.gifResults)!!.id, findViewById<ConstraintLayout>(R.id.chatAboveKeyboardLayout)!!.id, findViewById<MentioningSuggestionsView_>(R.id.mentionSuggestions)!!.id, findViewById<MentionEditText_>(R.id.chatEnterText)!!.id, findViewById<FrameLayout>(R.id.adFragmentContainer)!!.id)
        SoftKeyboardUtils.setupHideKeyboardListeners(findViewById<RelativeLayout>(R.id.chatOuterLayout), colorLayout, this)
        setHeader()
        mediaSelector = StorageMediaSelector(this)
        presenter.initMyUserId()
        initMentionClickListener()
        initMessageAdapter()
        initTexts()
        messageListLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        messageListLayoutManager!!.isItemPrefetchEnabled = false
        presenter.subscribeToUserChanges(getMyUserId())

        initViews()
        initTranslationFeature()
        initReplyView()
        initMentionSuggestionsView()
        // Subscribed only after the adapter, list and mention views exist, because the presenter's
        // callbacks write into them.
        subscribeToChatData()

        presenter.requestDeepLink()
        presenter.removeNotificationsForRoom(location.id)
        presenter.checkRewards(location)

        fixAddMessageLayoutHeight()

        AnalyticsUtils.getInstance().logOpenChat(firebaseAnalytics, location)
        // Ad setup comes last. initChatAd returns early for rooms that are not freemium.
        initFullScreenAds()
    }

    /**
     * The reply banner gets the user manager and the same mention handler as the message list, so
     * tapping a mention inside it opens the same profile dialog.
     */
    private fun initReplyView() {
        val userManager = presenter.chatManager.userManager
        findViewById<ReplyingToUserView_>(R.id.replyingToUserView)!!.setUserManager(userManager)
        findViewById<ReplyingToUserView_>(R.id.replyingToUserView)!!.mentionClickListener = showDialogForClickedMention
    }

    /**
     * Pause reports false and resume reports true, so the presenter's "active in room" flag
     * follows whether the chat is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        presenter.toggleIsUserActiveInChat(location.id, false)
    }

    override fun onResume() {
        super.onResume()
        presenter.toggleIsUserActiveInChat(location.id, true)
    }

    /**
     * Destroys the adapter and detaches it from the list so the RecyclerView drops its reference.
     * It then destroys the media selector if one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.destroy()
        if (findViewById<RecyclerView>(R.id.chatListMessages) != null) {
            findViewById<RecyclerView>(R.id.chatListMessages)!!.adapter = null
        }
        if (mediaSelector != null) {
            mediaSelector!!.destroy()
        }
    }

    /**
     * The adapter receives the click and paging listeners, the shared text map, the preview, poll,
     * language and location providers, and both the room id and the own user id.
     */
    private fun initMessageAdapter() {
        adapter = MessageAdapter(this, MessageClickListener(this), nextPageListener, chatMessageTexts, presenter.stylizedUrlPreviewManager, presenter.chatManager.userManager, presenter.pollProvider, location.id, getMyUserId(), presenter.languageRepo, presenter!!.locationProvider)
    }


    /**
     * The getter builds a new listener object on every access; only initMessageAdapter reads it.
     */
    private val nextPageListener: nl.zalnefen.livelife.ui.chat.MessageAdapter.INextPageListener
        get() {
            return object : MessageAdapter.INextPageListener {
                /**
                 * Shows the top spinner before asking for the next page. updateChatRowItem hides
                 * it again once a new row is added.
                 */
                override fun nextPageNeeded() {
                    // Start topLoadingCircle and presenter will initiate get service
                    this@ChatActivity.toggleTopLoadingCircle(true)

                    presenter.getNextMessages()
                }

                /**
                 * Page 1 or lower means the user is back among the newest messages, so the unread
                 * button and counter are cleared. Every page number is stored on the presenter.
                 */
                override fun pageChanged(page: Int) {
                    if (page <= 1) {
                        findViewById<Button>(R.id.chatUnreadMessages)!!.visibility = View.GONE
                        unreadMessages = 0
                    }
                    presenter!!.page = page
                }
            }
        }

    /**
     * The state object calls back setSendingEnabled, which only enables or disables the send icon.
     */
    private fun initSendButtonState() {
        sendButtonState = SendButtonState({ this.setSendingEnabled(it) })
    }

    /**
     * enterChat runs first, and onEnterChatSuccess then loads the first page. The remaining calls
     * start the presenter's live subscriptions for this room.
     */
    private fun subscribeToChatData() {
        presenter.enterChat(location.id)
        presenter.listenForNewMessages()
        presenter.subscribeToTopLikesChanges()
        presenter.subscribeToRoomUserChanges()
        presenter.subscribeToFlaggedChanges()
        presenter.subscribeToBlockedChanges()
        presenter.subscribeToChatAuthChanges(location.id)
        presenter.subscribeToLocationChanges()
        presenter.subscribeToIsUserInParty()
        presenter.fetchGeneralHighScores()
        presenter.subscribeToTranslationFeatureOnOffChanges(location.id)
    }

    /**
     * Loads the room background. The load callback resumes the enter transition that
     * applyAnimation postponed, so the shared-element animation waits for the image. A null name
     * leaves the title unchanged.
     */
    private fun setHeader() {
        findViewById<AnimatableSimpleDraweeView>(R.id.chatBackground)!!.setImageLoadedCallbackAndLoadImg(AnimatableSimpleDraweeView.ImageSetCallback {
            this@ChatActivity.supportStartPostponedEnterTransition()
        }, location!!.image)
        val locationTitle = location.name
        locationTitle?.let { updateLocationTitle(it) }
    }

    /**
     * Translation is enabled only when the room has a translation feature that is both currently
     * active and activated. In every other case the chat manager is told false.
     */
    private fun initTranslationFeature() {
        val translationFeature = location.getFeature("translation")
        val shouldTranslate = translationFeature != null && translationFeature.isCurrentlyActive && translationFeature.isActivated
        presenter!!.chatManager.setShouldTranslate(shouldTranslate)
    }

    /**
     * Default hints come from resources. Each observer then rewrites its view or field whenever
     * its translated string arrives or changes.
     */
    private fun initTexts() {
        subscribeToChatMessageTexts()
        searchGifsHint = getString(R.string.chat_hint_gifsearch)
        enterMsgHint = getString(R.string.chat_enter_msg_hint)
        presenter!!.observeTranslatedString("720type", { findViewById<MentionEditText_>(R.id.chatEnterText)!!.hint = it })
        presenter!!.observeTranslatedString("720unreadMessages", { this@ChatActivity.updateUnreadButtonString(it) })
        presenter!!.observeTranslatedString("7100type", { this@ChatActivity.updateTypeMsgHint(it) })
        presenter!!.observeTranslatedString("720searhGifs", { this@ChatActivity.updateSearchGifsHint(it) })
        presenter!!.observeTranslatedString("720selected", { this@ChatActivity.updateSelectedText(it) })
        presenter!!.observeTranslatedString("720cancel", { findViewById<TextView>(R.id.deleteAllCancel)!!.text = it })
        // The %@ placeholder is replaced with the room language's display name in the device
        // locale. chatLanguageLocale!! throws if the room has no language when this string
        // arrives.
        presenter!!.observeTranslatedString("728translateTo", { findViewById<TextView>(R.id.chatTranslateMainMessage)!!.text = it.replace("%@", this@ChatActivity.location.chatLanguageLocale!!.getDisplayLanguage(Locale.getDefault())) })
        presenter!!.observeTranslatedString("733replyingToUser",
                { findViewById<ReplyingToUserView_>(R.id.replyingToUserView)!!.updateReplyUserTemplate(it) })
        // mediaSelector is non-null here only because onViewsInitialized creates it before calling
        // initTexts.
        mediaSelector!!.setPermissionDeniedString(getString(R.string.missing_permissions))
    }

    /**
     * These keys are what MessageAdapter and the spam callbacks read. Some labels use short keys
     * (copy, share, delete, chatmessage_shareinfo) instead of their translation key.
     */
    private fun subscribeToChatMessageTexts() {
        presenter!!.observeTranslatedString("719copy", { chatMessageTexts["copy"] = it })
        presenter!!.observeTranslatedString("719share", { chatMessageTexts["share"] = it })
        presenter!!.observeTranslatedString("719delete", { chatMessageTexts["delete"] = it })
        presenter!!.observeTranslatedString("720spam", { chatMessageTexts["720spam"] = it })
        presenter!!.observeTranslatedString("720mediaSpam", {chatMessageTexts["720mediaSpam"] = it })
        presenter!!.observeTranslatedString("714chatmessageShareMessage", { chatMessageTexts["chatmessage_shareinfo"] = it })
        presenter!!.observeTranslatedString("7110blockedAdmin", { chatMessageTexts["7110blockedAdmin"] = it })
        presenter!!.observeTranslatedString("7110blockedUser", { chatMessageTexts["7110blockedUser"] = it })
        presenter!!.observeTranslatedString("7110deleted", { chatMessageTexts["7110deleted"] = it })
        presenter!!.observeTranslatedString("7110filtered", { chatMessageTexts["7110filtered"] = it })
        presenter!!.observeTranslatedString("7110blocked", { chatMessageTexts["7110blocked"] = it })
        presenter!!.observeTranslatedString("shareUsing", { chatMessageTexts["shareUsing"] = it })
        presenter!!.observeTranslatedString("724seeTranslation", { chatMessageTexts["724seeTranslation"] = it })
        presenter!!.observeTranslatedString("725seeOriginal", { chatMessageTexts["725seeOriginal"] = it })

        presenter!!.observeTranslatedString("5211noPoll", { chatMessageTexts["5211noPoll"] = it })
        presenter!!.observeTranslatedString("529amountVotes", { chatMessageTexts["529amountVotes"] = it })
        presenter!!.observeTranslatedString("529activeUntil", { chatMessageTexts["529activeUntil"] = it })
        presenter!!.observeTranslatedString("529endsIn", { chatMessageTexts["529endsIn"] = it })
        presenter!!.observeTranslatedString("529pollEnded", { chatMessageTexts["529pollEnded"] = it })

        // Runs right after the observers are registered. Values that arrive later are written into
        // chatMessageTexts by the observers above.
        adapter.updateChatMessageTexts(chatMessageTexts)
    }

    /**
     * Requires messageListLayoutManager and adapter to exist already. Sending starts disabled
     * until text or state updates enable it.
     */
    private fun initViews() {
        findViewById<RecyclerView>(R.id.chatListMessages)!!.layoutManager = messageListLayoutManager
        findViewById<RecyclerView>(R.id.chatListMessages)!!.adapter = adapter
        // With a view cache size of 0, rows scrolled off screen are not kept for reuse without
        // rebinding, so every returning row is bound again.
        findViewById<RecyclerView>(R.id.chatListMessages)?.setItemViewCacheSize(0)
        initSwipeCallBack()
        val itemAnimator = ItemChangeAnimator()
        findViewById<RecyclerView>(R.id.chatListMessages)!!.itemAnimator = itemAnimator
        findViewById<RecyclerView>(R.id.chatListMessages)!!.addItemDecoration(OffsetIfReplyingItemDecorator(this))
        setSendingEnabled(false)
        initGifView()

        // doOnNext runs on every keystroke for cheap work: send-button state, plus hiding the
        // translate prompt and mention list when the text is blank. The work in subscribe runs
        // only after typing pauses for TEXT_CHANGE_THROTTLING_INTERVAL_IN_MS.
        RxTextView.textChanges(findViewById<MentionEditText_>(R.id.chatEnterText)!!)
                .doOnNext { chatMessage ->
                    val isNonEmpty = chatMessage.toString().trim { it <= ' ' }.isNotEmpty()
                    sendButtonState!!.updateTextState(isNonEmpty)

                    if (chatMessage.toString().trim { it <= ' ' }.isEmpty()) {
                        showTranslateContainer(false)
                        findViewById<MentioningSuggestionsView_>(R.id.mentionSuggestions)!!.setVisibility(false)
                    }
                }
                .debounce(TEXT_CHANGE_THROTTLING_INTERVAL_IN_MS.toLong(), TimeUnit.MILLISECONDS)
                .subscribe({ chatMessage ->
                    if (findViewById<GifResultsView_>(R.id.gifResults)!!.isShowingGifs) {
                        findViewById<GifResultsView_>(R.id.gifResults)!!.updateQuery(chatMessage.toString().trim { it <= ' ' })
                    } else if (!isBlank(chatMessage.toString())) {
                        // Detection runs only for non-blank text in a room whose translation
                        // feature is activated and currently active. The detected locale comes
                        // back through translateDetectedLocale.
                        val translationFeature = location.getFeature("translation")
                        if (translationFeature != null && translationFeature.isActivated && translationFeature.isCurrentlyActive) {
                            presenter!!.detectLanguage(chatMessage.toString().trim { it <= ' ' })
                        } else
                            showTranslateContainer(false)
                    }
                    // Any URL in the text asks the presenter for previews of the URLs found. Text
                    // without a URL hides an existing preview.
                    if(containsUrl(chatMessage.toString())) {
                        val urlsFromText = getUrlsFromText(chatMessage.toString())
                        presenter.tryToLoadStylizedPreview(urlsFromText)
                    }
                    else {
                        hideStylizedPreviewPreview()
                    }

                }, { e -> Timber.e(e) })
    }

    /**
     * selectedReplyingModel is read inside the lambda, so a gif is sent with whatever reply is
     * selected at the moment it is sent.
     */
    private fun initGifView() {
        findViewById<GifResultsView_>(R.id.gifResults)!!.currentChatRoomId = location.id
        findViewById<GifResultsView_>(R.id.gifResults)!!.setChatUtils(presenter.chatUtils)
        findViewById<GifResultsView_>(R.id.gifResults)!!.sendGifMessage = { gif ->
            presenter!!.sendGifMessage(selectedReplyingModel, gif, location.id)
        }
        setGifButtonListener()
    }

    private fun initSwipeCallBack() {
        val swipeHandler = SwipeHandler(this, this)
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.chatListMessages))
    }

    /**
     * The edit text reports mention queries to updateMentionView. Chosen suggestions come back
     * through handleMentionSuggestionClick.
     */
    private fun initMentionSuggestionsView() {
        findViewById<MentionEditText_>(R.id.chatEnterText)!!.userManager = presenter!!.chatManager.userManager
        findViewById<MentionEditText_>(R.id.chatEnterText)!!.init()
        findViewById<MentionEditText_>(R.id.chatEnterText)!!.onMentionQueryTypedListener = { queryText -> updateMentionView(queryText) }
        findViewById<MentioningSuggestionsView_>(R.id.mentionSuggestions)!!.chatDataManager = presenter!!.chatManager
        findViewById<MentioningSuggestionsView_>(R.id.mentionSuggestions)!!.updateClickListener { mentionUser -> handleMentionSuggestionClick(mentionUser) }
    }

    /**
     * Passes the current text and the chosen user to the edit text so it can fill in the mention,
     * then hides the suggestions.
     */
    internal fun handleMentionSuggestionClick(chosenUser: MentionableUser) {
        findViewById<MentionEditText_>(R.id.chatEnterText)!!.setTextWithMentionsFilled(findViewById<MentionEditText_>(R.id.chatEnterText)!!.text, chosenUser)
        findViewById<MentioningSuggestionsView_>(R.id.mentionSuggestions)!!.setVisibility(false)
    }

    /**
     * Initial-suggestion queries cover all room users. Otherwise the suggestion view filters room
     * users by the typed text, and when nothing matches the list is hidden without calling the
     * presenter. Results arrive through setFetchedMentionUsers.
     */
    fun updateMentionView(queryData: QueryData) {
        val username = queryData.text
        if (queryData.shouldShowInitialSuggestions) {
            findViewById<MentioningSuggestionsView_>(R.id.mentionSuggestions)!!.setVisibility(true)
            val roomUserIds = presenter!!.chatManager.roomUserIds
            presenter!!.fetchMentionSuggestions(roomUserIds, queryData)
        } else {
            val matchedRoomUserIds = findViewById<MentioningSuggestionsView_>(R.id.mentionSuggestions)!!.getMatchingRoomUserIds(username)
            if (matchedRoomUserIds.isNotEmpty()) {
                findViewById<MentioningSuggestionsView_>(R.id.mentionSuggestions)!!.setVisibility(true)
                presenter!!.fetchMentionSuggestions(matchedRoomUserIds, queryData)
            } else {
                findViewById<MentioningSuggestionsView_>(R.id.mentionSuggestions)!!.setVisibility(false)
            }
        }
    }

    override fun setFetchedMentionUsers(matchedUsers: List<SuggestedMentionUserModel>) {
        findViewById<MentioningSuggestionsView_>(R.id.mentionSuggestions)!!.updateItems(matchedUsers)
    }

    /**
     * Shifts the layout above the keyboard up by the status bar height and clears its other margins.
     */
    private fun fixAddMessageLayoutHeight() {
        // The cast requires the parent to be a RelativeLayout; any other parent type throws
        // ClassCastException. A status bar height of 72 px gives a top margin of -72.
        var layoutParams = findViewById<ConstraintLayout>(R.id.chatAboveKeyboardLayout)!!.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = getStatusBarHeight() * -1
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        layoutParams.bottomMargin = 0
        // Assigning the params back makes the view request a new layout with the changed margins.
        findViewById<ConstraintLayout>(R.id.chatAboveKeyboardLayout)!!.layoutParams = layoutParams
    }

    /**
     * Null when the reply view is not found in the layout. Text, gif and media sends all read it
     * at send time.
     */
    val selectedReplyingModel: ReplyModel?
        get() = findViewById<ReplyingToUserView_>(R.id.replyingToUserView)?.getReplyingModel()

    /**
     * Transition names are set only on Lollipop and later, and only when they were passed in. The
     * postpone call runs in every case and is released by the image callback in setHeader.
     */
    private fun applyAnimation() {
        if (transitionNames != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<AnimatableSimpleDraweeView>(R.id.chatBackground)!!.transitionName = transitionNames!![0]
            findViewById<TextView>(R.id.chatHeaderTitle)!!.transitionName = transitionNames!![1]

            window.sharedElementEnterTransition = DetailsTransition()
            window.sharedElementReturnTransition = DetailsTransition()
        }
        supportPostponeEnterTransition()
    }

    /**
     * Handles taps from MessageAdapter rows. Positions are adapter positions, resolved to messages
     * when each call happens.
     */
    inner class MessageClickListener(var activity: ChatActivity) : ChatItemClickListener {

        override fun onProfileClicked(position: Int) {
            Timber.w("onProfileClicked: %s", position)
            val message = adapter.getMessageOnPosition(position)
            // Both the chat user and the general high-score position are looked up by the
            // message's user id.
            val user = presenter!!.chatManager.getChatUser(message.userId)
            val userGeneralHighScorePosition = presenter!!.chatManager.getGeneralHighScorePositionForUser(message.userId)
            openProfileDialog(user, userGeneralHighScorePosition)
        }

        /**
         * Own messages cannot be liked. Other messages toggle based on isLikedByMe, which must be
         * non-null or !! throws. A failed like is undone later through revertFailedLike.
         */
        override fun onLikeClicked(position: Int) {
            val message = adapter.getMessageOnPosition(position)
            if (message.userId == getMyUserId()) {
                return
            }

            if (message.isLikedByMe!!) {
                this@ChatActivity.presenter.unLikeMessage(message.id, location.id)
            } else {
                    this@ChatActivity.presenter.likeMessage(message.id)
            }
        }

        /**
         * Only the author's own messages enter delete mode. The tapped message starts checked, the
         * keyboard closes, and the footer with the selection count replaces the input.
         */
        override fun onDeleteClicked(position: Int) {
            val message = adapter.getMessageOnPosition(position)
            if (message.userId == getMyUserId()) {
                adapter.onCheckmarkChanged(message.id, true)
                SoftKeyboardUtils.hideSoftKeyboard(activity)
                onEnterDeleteMessagesState()
            }
        }

        /**
         * A failure delivers an empty string instead of an error, so the row receives a callback
         * on both paths. The disposable goes to addDisposable.
         */
        override fun onSeeTranslationClicked(postion: Int, deliverTranslation: (String) -> Unit) {
            val message = adapter.getMessageOnPosition(postion)
            val disposable = presenter.translateMessage(message.messageBodyText, location.id)
                    .subscribe({ translatedText -> deliverTranslation(translatedText) }, { deliverTranslation("") })
            addDisposable(disposable)
        }

        /**
         * The report dialog has three actions: flag through handleFlagClick, block through
         * BlockUserDialogListener, and cancel. The flag action looks the message up again by
         * position at the moment it is tapped.
         */
        override fun onEllipsisClicked(position: Int) {
            val dialog = dialogFactory.createReportUserDialog(adapter.getMessageOnPosition(position).userName,
                    DialogButtonFullWidth.ButtonClickListener { dialog ->
                        handleFlagClick(adapter.getMessageOnPosition(position))
                        dialog.dismiss()
                    },
                    BlockUserDialogListener(this, position),
                    DialogButtonFullWidth.ButtonClickListener { it.dismiss() })
            showDialog(dialog)
        }

        override fun onMentionClicked(user: MentionableUser) {
            showDialogForClickedMention(user)
        }

        /**
         * canFullScreen!! throws when the value is null. Media opens full screen only when
         * allowed; the zero transition override runs in both cases.
         */
        override fun onMediaClicked(position: Int, canFullScreen: Boolean?) {
            Timber.w("onMediaClicked: position: %s", position)
            val url = adapter.getMessageOnPosition(position).mediaURI
            val type = adapter.getMessageOnPosition(position).mediaType
            val fileExtension = adapter.getMessageOnPosition(position).mediaExtension

            if (canFullScreen!!) {
                MediaFullscreenActivity_.intent(activity)
                        .mMediaItemType(type)
                        .mMediaItemURL(url)
                        .mMediaItemExtension(fileExtension)
                        .start()
            }
            overridePendingTransition(0, 0)
        }

        override fun onMessageSelected(position: Int) {
            adapter.setLastSelectedMessage(position)
        }

        /**
         * Updates the checkmark in the adapter, then refreshes the selected-count text and the bin
         * icon.
         */
        override fun onMessageChecked(position: Int, checked: Boolean) {
            val message = adapter.getMessageOnPosition(position)
            adapter.onCheckmarkChanged(message.id, checked)
            onSelectedCountChanged()
        }

        /**
         * If the replied-to message is already loaded, the list scrolls straight to it. Otherwise
         * this installs scrollToReplyIfPending, shows the loading overlay and requests one more
         * page. Each later delivery of ids checks again, and the hook clears itself before
         * scrolling once the message is found.
         */
        override fun onReplyClicked(originalMessageId: String) {
            val position = adapter.getPositionForMessage(originalMessageId)
            if (position != null) {
                findViewById<RecyclerView>(R.id.chatListMessages)!!.smoothScrollToPosition(position)
            } else {

                scrollToReplyIfPending = {
                    if (adapter.getPositionForMessage(originalMessageId) != null) {
                        scrollToReplyIfPending = {}
                        scrollToMessage(originalMessageId)
                    }
                }
                findViewById<FrameLayout>(R.id.loadingCircleLayout)!!.visibility = View.VISIBLE
                presenter!!.getNextMessages()
            }
        }

        private fun onEnterDeleteMessagesState() {
            adapter.showSelectCheckmarks()
            showDeleteMessagesLayout(true)
        }

        /**
         * Zero ids do nothing. One id asks the presenter for that user and high score. More than
         * one id shows a dialog listing all of them for this room.
         */
        override fun openProfilesDialog(userIds: List<String>) {
            when (userIds.size) {
                0 -> {
                }
                1 -> presenter!!.getUserAndHighscore(userIds[0], location.id)
                else -> showMultipleProfileInfoDialog(userIds)
            }
        }
    }

    /**
     * Jumps to the newest row and clears both the unread counter and the button.
     */
    @Click(R.id.chatUnreadMessages)
    fun onUnreadMessageButtonClick() {
        scrollToBottom()
        unreadMessages = 0
        findViewById<Button>(R.id.chatUnreadMessages)!!.visibility = View.GONE
    }

    @Click(R.id.chatButtonAddAttachment)
    internal fun onAddAttachmentClick() {
        mediaSelector!!.startSelectorForChat(selectedReplyingModel, location.id)
    }

    /**
     * The send and confirm buttons both land here. The translate checkbox is read before
     * showTranslateContainer(false) unchecks it, so this order keeps the user's choice. Only
     * non-blank text is sent, trimmed, with the selected reply and the room language. The spinner
     * stays until updateChatRowItem sees the own message or a failure or cancel callback hides it.
     */
    @Click(R.id.chatButtonSend, R.id.chatButtonConfirm)
    internal fun onSendMessageClick() {
        val messageText = findViewById<MentionEditText_>(R.id.chatEnterText)!!.getTextWithMentionsReplaced()
        sendButtonState!!.updateConfirmState(true)
        val shouldTranslateMessage = findViewById<AppCompatCheckBox>(R.id.chatCheckboxTranslate)!!.isChecked
        showTranslateContainer(false)
        hideStylizedPreviewPreview()
        if (!isBlank(messageText)) {
            presenter!!.sendNewMessage(this, messageText.trim { it <= ' ' }, location!!.id, selectedReplyingModel, null, null, false, shouldTranslateMessage, location.chatLanguageLocale)
            showLoading(true)
        }

    }

    /**
     * The enabled check mirrors onSelectedCountChanged, which enables the bin only when at least
     * one message is selected. In the confirm action, the selected list goes to the presenter
     * before onDeleteAllFinished cancels the selection in the adapter.
     */
    @Click(R.id.deleteAllBinIcon)
    fun onDeleteAllBinClick() {
        if (!findViewById<ImageView>(R.id.deleteAllBinIcon)!!.isEnabled) {
            return
        }

        val dialog = dialogFactory.createConfirmDeleteDialog(DialogButtonFullWidth.ButtonClickListener { dialog ->
            presenter!!.deleteMessages(adapter.messageForDeleteList(), location!!.id)
            onDeleteAllFinished()
            findViewById<FrameLayout>(R.id.loadingCircleLayout)!!.visibility = View.VISIBLE
            dialog.dismiss()
        }, DialogButtonFullWidth.ButtonClickListener { it.dismiss() })
        showDialog(dialog)
    }

    @Click(R.id.deleteAllCancel)
    fun onCancelDeleteAllClick() {
        onDeleteAllFinished()
    }

    /**
     * Uses the room name and the full display name of the room language. chatLanguageLocale!!
     * throws when the room has no language.
     */
    @Click(R.id.chatTranslateMessage)
    fun showTranslateInfoWindow() {
        val dialog = dialogFactory.createTranslationInfoWindow(location!!.name, location!!.chatLanguageLocale!!.getDisplayName(Locale.getDefault()), DialogButtonFullWidth.ButtonClickListener { it.dismiss() })
        showDialog(dialog)
    }

    @Click(R.id.chatButtonShareLocation)
    fun shareChat() {
        ShareLocationActivity_.intent(this).location(location).start()
    }

    /**
     * A touch released over the right compound drawable (the gif or cancel icon) toggles gif
     * search. With right at 1000 and totalPaddingRight at 120, a release at rawX 900 counts and
     * one at 850 does not. The event is rewritten to ACTION_CANCEL so the edit text does not treat
     * it as a normal tap, and returning false still passes it on.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setGifButtonListener() {
        findViewById<MentionEditText_>(R.id.chatEnterText)!!.setOnTouchListener(View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.rawX >= findViewById<MentionEditText_>(R.id.chatEnterText)!!.right - findViewById<MentionEditText_>(R.id.chatEnterText)!!.totalPaddingRight) {
                    onGifSearchButtonClicked()
                    event.action = MotionEvent.ACTION_CANCEL
                }
            }
            false
        })
    }

    /**
     * Toggles gif search unless media sending is blocked by spam prevention.
     */
    private fun onGifSearchButtonClicked() {
        if (!shouldBlockSendingMedia)
            setSearchGifs(!findViewById<GifResultsView_>(R.id.gifResults)!!.isShowingGifs)
    }

    /**
     * Checks once per second on the main thread until the adapter holds the message, then scrolls
     * once and completes. If the message never appears, polling continues until the disposable
     * handed to addDisposable is disposed.
     */
    fun scrollToMessageWhenAdded(messageId: String) {

        val disposable = Flowable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).timeInterval()
                .filter { (adapter.getPositionForMessage(messageId) != null) }
                .firstElement()
                .subscribe({ scrollToMessage(messageId) }, { e ->
                    Timber.e(e)
                    showGeneralError()
                })

        addDisposable(disposable)
    }

    /**
     * Stops any running scroll first so it cannot override the new target. The target is one past
     * the message, clamped to the last index. With 10 items, a message at 3 scrolls to 4 and a
     * message at 9 stays at 9. Unknown ids do nothing.
     */
    fun scrollToMessage(messageId: String) {
        findViewById<RecyclerView>(R.id.chatListMessages)!!.stopScroll()
        val position = adapter.getPositionForMessage(messageId)
        if (position != null) {
            val smoothScrollPosition = Math.min(adapter.itemCount - 1, position + 1)
            findViewById<RecyclerView>(R.id.chatListMessages)!!.smoothScrollToPosition(smoothScrollPosition)
        }
    }
    /**
     * Flags directly when there is no translated text or it yields no words. Otherwise the user
     * picks words in ReportWordsActivity, and the stored callback flags the message with them.
     */
    fun handleFlagClick(messageToFlag: MessageViewModel) {
        val translatedText = messageToFlag.messageBodyTextTranslatedIfPossible
        if (TextUtils.isEmpty(translatedText)) {
            flagMessage(messageToFlag)
        } else {
            // Process the words from string.
            val words = getWordsFromText(translatedText)
            if (words.isEmpty()) {
                flagMessage(messageToFlag)
            } else {
                // Stored before the picker starts, because onActivityResult invokes it only for
                // request code CHOOSE_WORDS.
                reportWordsCallback = { selectedWords -> flagMessage(messageToFlag, selectedWords) }
                ReportWordsActivity_.intent(this).words(words).startForResult(ReportWordsActivity.CHOOSE_WORDS)
            }
        }
    }

    override fun showThanksForFlaggingDialog() {
        val dialog = dialogFactory.createThanksForReportingFlagWordsDialog()
        showDialog(dialog)
    }
    /**
     * Set by handleFlagClick before the word picker opens, invoked from onActivityResult, and
     * reset to a no-op by flagMessage.
     */
    private var reportWordsCallback: (selectedWords: ArrayList<String>) -> Unit = {}


    /**
     * JvmOverloads also generates a one-argument overload for Java callers, which passes an empty
     * word list.
     */
    @JvmOverloads
    fun flagMessage(messageViewModel: MessageViewModel, selectedWords: ArrayList<String> = ArrayList()) {
        AnalyticsUtils.getInstance().logFlagUser(firebaseAnalytics, roomMetaData, messageViewModel.userId)
        presenter!!.flagMessage(messageViewModel, selectedWords)
        // Reset to a no-op callback once the selected words have been used.
        reportWordsCallback = {}
    }

    /**
     * Stores the new image url on the location and reruns setHeader, which reloads the background
     * and reapplies the title.
     */
    override fun updateLocationBackgroundImage(locationBackgroundURI: String) {
        location!!.setImageUrl(locationBackgroundURI)
        setHeader()
    }

    /**
     * Logs the throwable and shows only a generic error toast.
     */
    override fun error(error: Throwable) {
        Timber.e(error)
        showToast(getString(R.string.error_something_wrong_general))
    }

    override fun updateSendButtonState() {
        sendButtonState!!.updateConfirmState(false)
    }

    /**
     * Shows the sent message right away through the same path as server rows, then clears the
     * input and vibrates.
     */
    @UiThread
    override fun addSentMessagePreview(previewMessage: MessageViewModel) {
        updateChatRowItem(previewMessage)
        vibrateAndUpdateLayoutsAfterSendingMessage()
    }

    /**
     * Clearing the text feeds the text stream, which recomputes send-button state. Closing gif
     * search also clears the text and restores the message hint.
     */
    override fun vibrateAndUpdateLayoutsAfterSendingMessage() {
        findViewById<MentionEditText_>(R.id.chatEnterText)!!.setText("")
        findViewById<ReplyingToUserView_>(R.id.replyingToUserView)!!.resetAndClose()
        setSearchGifs(false)
        SoftKeyboardUtils.hideSoftKeyboard(this)
        vibrateLong(this, findViewById<RecyclerView>(R.id.chatListMessages)!!)
    }

    override fun updateViewWithSentMessagePreview(newMessage: String, replyData: ReplyData?, mediaUrl: String, mediaType: String) {
        presenter.updateViewWithSentMessagePreview(newMessage, replyData, mediaUrl, mediaType)
    }

    /**
     * Hides the spinner and recomputes the text state from whatever is still typed. It then drops
     * the confirm state and removes the optimistic previews from the adapter.
     */
    override fun onSendMessageFailed() {
        showLoading(false)

        val isNonEmpty = findViewById<MentionEditText_>(R.id.chatEnterText)!!.getText().toString().trim { it <= ' ' }.isNotEmpty()
        sendButtonState!!.updateTextState(isNonEmpty)
        sendButtonState!!.updateConfirmState(false)

        adapter.removeSentMessagePreviews()
    }
    override fun checkIfShouldScrollToReply(messageIds: List<String>) {
        scrollToReplyIfPending(messageIds)
    }

    /**
     * New ids are added, and known ids update their existing row. For own messages, the spinner
     * stops and the presenter may disable sending. The list scrolls to the bottom when the row is
     * the newest from before the chat opened, or when the user was already at the bottom and the
     * row is recent. The most recent timestamp is recorded only after that decision.
     */
    override fun updateChatRowItem(chatRowItem: ChatRowItem) {
        if (!adapter.containsItem(chatRowItem.id)) {
            if (chatRowItem is MessageViewModel) {
                if (chatRowItem.userId == getMyUserId()) {
                    showLoading(false)
                    presenter.notifyAndDisableSendingIfNeeded(chatRowItem)
                }
            }

            adapter.addChatRowItem(chatRowItem)
            toggleTopLoadingCircle(false)
            // isLastVisible is read after the add, so it reflects the list with the new row
            // already inserted.
            val scrollToLastDistance = isLastVisible && chatRowItem.isRecentlySent()

            if (presenter.isMostRecentAndBeforeOpeningChat(chatRowItem.timestamp) || scrollToLastDistance) {
                scrollToBottom()
            }
            presenter.chatManager.updateMostRecentMessageTimeStamp(chatRowItem.timestamp)
        } else {
            adapter.updateMessage(chatRowItem)
        }
    }

    override fun onDownloadFailed() {
        showToast(getString(R.string.download_failed))
    }

    override fun updateMessageViewModels(messageViewModels: Map<String, MessageViewModel>) {
        adapter!!.updateMessages(messageViewModels)
    }

    override fun onRoomUsersChanged() {
        findViewById<TextView>(R.id.chatHeaderSubtitle)!!.text = presenter!!.getHeaderNamesString()

    }

    @UiThread
    override fun revertFailedLike(messageId: String, wasDislikeAction: Boolean) {
        adapter!!.revertLike(messageId, wasDislikeAction)
    }

    /**
     * Shows the loading overlay first; createDialog hides it. Users with a room id need that
     * room's name, which the presenter fetches and answers through onLocationNameUserDialog. Other
     * users get the dialog right away.
     */
    override fun openProfileDialog(user: User, userGeneralHighScorePosition: Int) {
        findViewById<FrameLayout>(R.id.loadingCircleLayout)!!.visibility = View.VISIBLE
        if (null != user.roomId) {
            presenter!!.getLocationForDialog(user, userGeneralHighScorePosition)
        } else {
            createDialog(user, null, userGeneralHighScorePosition)
        }
    }

    /**
     * The dialog button opens the detail screen for this room's reward and then closes the dialog.
     */
    override fun displayRewardDialog(visitCount: Int, reward: Reward) {
        val dialog = dialogFactory.createRewardDialog(this, DialogButtonFullWidth.ButtonClickListener { dialog ->
            val rewardViewModel = RewardViewModel(reward, location!!)
            goToReward(rewardViewModel)
            dialog.dismiss()
        },
                visitCount,
                location!!.name)
        showDialog(dialog)
    }

    /**
     * Ends the chat with RESULT_OK and isBanned set to true. The cast to Serializable? selects the
     * Serializable overload of putExtra, so a null timestamp can be stored; a Long? cannot go to
     * the long overload.
     */
    override fun hasBeenBannedFromChat(blockedTimestamp: Long?) {
        val returnIntent = Intent()
        returnIntent.putExtra("isBanned", true)
        returnIntent.putExtra("blockedTimestamp", blockedTimestamp as Serializable?)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Null ids are ignored. Otherwise the system NotificationManager cancels the notification with
     * that id.
     */
    override fun removeNotificationsFromStatusBar(notificationId: Int?) {

        if (notificationId == null) {
            return
        }

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(notificationId)
    }

    /**
     * Marks each deleted id in the adapter and hides the overlay shown by the delete confirm
     * action. A failed delete only hides the overlay.
     */
    override fun onMessagesDeleteSuccess(messageIds: List<String>) {
        for (id in messageIds) {
            adapter!!.setMessageDeleted(id)
        }
        findViewById<FrameLayout>(R.id.loadingCircleLayout)!!.visibility = View.GONE
    }

    override fun onMessageDeleteFailed(messageIds: List<String>) {
        findViewById<FrameLayout>(R.id.loadingCircleLayout)!!.visibility = View.GONE
    }

    /**
     * Blank titles are ignored, so an earlier title stays in place.
     */
    override fun updateLocationTitle(locationTitle: String) {
        if (!isBlank(locationTitle))
            findViewById<TextView>(R.id.chatHeaderTitle)!!.text = locationTitle
    }

    /**
     * Answers detectLanguage. The text may have been cleared since detection started, so empty
     * text hides the prompt. Otherwise the prompt shows only when the detected language differs
     * from the room language.
     */
    override fun translateDetectedLocale(locale: Locale) {
        if (findViewById<MentionEditText_>(R.id.chatEnterText)!!.getText().toString().trim { it <= ' ' }.isEmpty()) {
            showTranslateContainer(false)
            return
        }
        if (locale != location.chatLanguageLocale) {
            showTranslateContainer(true)
        } else {
            showTranslateContainer(false)
        }
    }

    /**
     * Animates scaleY to 1 or 0 and sets visibility only when the animation ends, so a hide keeps
     * the circle visible while it shrinks.
     */
    override fun toggleTopLoadingCircle(showLoading: Boolean) {
        findViewById<ProgressBar>(R.id.topLoadingCircle)!!.animate().scaleY(if (showLoading) 1f else 0f).withEndAction { findViewById<ProgressBar>(R.id.topLoadingCircle)!!.visibility = if (showLoading) View.VISIBLE else View.GONE }.start()
    }

    /**
     * Stored under the deepLink key in the shared text map, next to the translated labels.
     */
    override fun onDeepLinkReceived(deepLink: String) {
        chatMessageTexts["deepLink"] = deepLink
    }

    /**
     * Once the room is joined, hides the entry overlay and loads the first page.
     */
    override fun onEnterChatSuccess() {
        findViewById<FrameLayout>(R.id.loadingCircleLayout)!!.visibility = View.GONE
        presenter.getNextMessages()
    }

    /**
     * Returns RESULT_OK with isNotWhiteListed, the location and the room metadata, then closes the
     * chat.
     */
    override fun onNotWhiteListed() {
        val returnIntent = Intent()
        returnIntent.putExtra("isNotWhiteListed", true)
        returnIntent.putExtra("chatAuthLocation", location)
        returnIntent.putExtra("chatAuthRoomMetaData", roomMetaData)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }


    override fun onLocationNameUserDialog(locationName: String?, clickedUser: User, userGeneralHighScorePosition: Int) {
        createDialog(clickedUser, locationName, userGeneralHighScorePosition)
    }

    /**
     * Counts only chat-message rows from other users, comparing ids while ignoring case. A message
     * counts only when the user is scrolled away from the newest row and the message is recent.
     * Each counted message rewrites the button text and shows the button.
     */
    override fun onIncrementNewMessageCount(chatItem: ChatRowItem) {
        when (chatItem.type) {
            ChatItemType.CHAT_MESSAGE -> {
                val currentMessage = chatItem as MessageViewModel
                if (currentMessage.userId.equals(getMyUserId(), ignoreCase = true)) {
                    return
                }

                if (!isLastVisible && currentMessage.isRecentlySent()) {
                    unreadMessages++
                    setUnreadMessageButtonText()
                    findViewById<Button>(R.id.chatUnreadMessages)!!.visibility = View.VISIBLE
                }
            }
            else -> {}
        }
    }

    /**
     * Ignored for rooms without a translation feature. Otherwise the new flag is stored on the
     * feature and passed to the adapter.
     */
    override fun onLocationTranslationFeatureStateChanged(shouldShowTranslations: Boolean) {
        if (location.getFeature("translation") != null) {
            location.getFeature("translation")!!.isActivated = shouldShowTranslations
            adapter!!.updateTranslationFeature(shouldShowTranslations)
        }
    }

    /**
     * A false value shows the spam toast, disables text input and attachments, blocks gif search
     * and closes any open gif search. A true value re-enables text and attachments and lifts the
     * gif block.
     */
    override fun onSpamPreventionStateChanged(enableSendingMessages: Boolean) {
        if (!enableSendingMessages) {
            Toast.makeText(this, chatMessageTexts["720spam"], Toast.LENGTH_LONG).show()
        }

        sendButtonState!!.updateSpamBlockState(enableSendingMessages)
        findViewById<MentionEditText_>(R.id.chatEnterText)!!.setEnabled(enableSendingMessages) // un/block edittext
        findViewById<ImageView>(R.id.chatButtonAddAttachment)!!.setEnabled(enableSendingMessages) // un/block addMedia
        shouldBlockSendingMedia = !enableSendingMessages
        setSearchGifs(false)
    }

    /**
     * Affects only media, meaning attachments and gif search; text input stays as it is.
     */
    override fun onMediaSpamPreventionStateChanged(enableSendingMedia: Boolean) {
        shouldBlockSendingMedia = !enableSendingMedia
        if (!enableSendingMedia) {
            setSearchGifs(false)
            Toast.makeText(this, chatMessageTexts["720mediaSpam"], Toast.LENGTH_LONG).show()
        }

        findViewById<ImageView>(R.id.chatButtonAddAttachment)!!.setEnabled(enableSendingMedia) // un/block addMedia
    }

    override fun onMessageLikeSuccess(messageId: String) {
    }

    /**
     * The event always reaches super first. A finger-down clears the selected message and returns
     * false; every other action returns true.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                adapter.deselectLastSelectedMessage()
                return false
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code CHOOSE_WORDS must match startForResult in handleFlagClick. Every other
        // result is passed to the media selector.
        if (requestCode == ReportWordsActivity.CHOOSE_WORDS && resultCode == Activity.RESULT_OK) {
            // data!! assumes that a RESULT_OK result from the word picker carries an intent.
            val selectedWords = data!!.getStringArrayListExtra(ReportWordsActivity.SELECTED_WORDS_EXTRA)
            reportWordsCallback.invoke(selectedWords)
        } else {
            mediaSelector!!.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only request code 526 is forwarded to the media selector; other codes stop at super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 526) {
            mediaSelector?.handlePermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Back is ignored while a full-screen ad is showing.
     * Otherwise default behaviour.
     */
    override fun onBackPressed() {
        // Reads as (fragment exists and is showing) or isAdShowing, so either kind of ad blocks
        // back.
        val adVisible = fullScreenAdFragment != null && fullScreenAdFragment!!.isShowing() || isAdShowing
        if (adVisible) {
            return
        } else {
            fullScreenAdFragment?.onDestroy()
            super.onBackPressed()
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_slide_out_bottom)
        }
    }

    /**
     * Called when the enter animation has finished.
     *
     * In this particular case, we're using this opportunity to add a little animation to the
     * title-label.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        /* Fade in the titles */
        val animation = AlphaAnimation(0f, 1f)
        animation.interpolator = LinearInterpolator()
        /* Start after half a second. */
        animation.startOffset = 500
        animation.duration = 500
        findViewById<TextView>(R.id.chatHeaderTitle)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.chatHeaderTitle)!!.animation = animation
        animation.start()
    }

    /**
     * Same reset as onSendMessageFailed, except that optimistic previews stay in the adapter.
     */
    fun onSendMessageCancelled() {
        showLoading(false)

        val isNonEmpty = findViewById<MentionEditText_>(R.id.chatEnterText)!!.getText().toString().trim { it <= ' ' }.isNotEmpty()
        sendButtonState!!.updateTextState(isNonEmpty)
        sendButtonState!!.updateConfirmState(false)
    }

    /**
     * Hiding also unchecks the translate checkbox, so a later send is not translated unless the
     * user checks it again.
     */
    @UiThread
    open fun showTranslateContainer(visible: Boolean) {
        if (!visible) {
            findViewById<AppCompatCheckBox>(R.id.chatCheckboxTranslate)!!.isChecked = false
        }

        findViewById<LinearLayout>(R.id.chatTranslateContainer)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Both chat-manager lookups use !! and throw when they return null. The overlay shown by
     * openProfileDialog is hidden before the dialog appears.
     */
    private fun createDialog(user: User, locationName: String?, generalHighscore: Int) {

        val userRank = presenter.chatManager.getLocationLikeRank(user.id)!!
        val isFacebookFriend = presenter.chatManager.isFacebookFriend(user.id)!!
        val isMemberOfMyParty = presenter.chatManager.isUserInMyParty(user.id)

        findViewById<FrameLayout>(R.id.loadingCircleLayout)!!.visibility = View.GONE
        val dialog = dialogFactory.createProfileInfoDialogInChat(
                user, userRank, generalHighscore, locationName, isFacebookFriend, isMemberOfMyParty, true
        )
        showDialog(dialog)
    }

    private fun showMultipleProfileInfoDialog(userIds: List<String>) {
        val dialog = dialogFactory.createMultipleProfileInfoDialog(userIds, location!!.id)
        showDialog(dialog)
    }

    /**
     * The reward screen gets two empty transition names and a FROM extra holding this activity's
     * local class name.
     */
    private fun goToReward(rewardViewModel: RewardViewModel) {
        val rewardDetailActivityIntent = RewardDetailActivity_.intent(this)
                .mReward(rewardViewModel)
                .mTransitionNames(Array(2) { "" })
                .get()
        rewardDetailActivityIntent.putExtra("FROM", Objects.requireNonNull(localClassName))
        startActivity(rewardDetailActivityIntent)
    }

    /**
     * The delete footer and the input area swap visibility. Opening the footer also refreshes the
     * selection count.
     */
    private fun showDeleteMessagesLayout(show: Boolean) {
        findViewById<ConstraintLayout>(R.id.chatDeleteMessagesFooterContainer)!!.visibility = if (show) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.chatAboveKeyboardLayout)!!.visibility = if (show) View.GONE else View.VISIBLE
        if (show)
            onSelectedCountChanged()
    }

    /**
     * Closes delete mode and cancels the selection in the adapter. Both cancel and a confirmed
     * delete use it.
     */
    private fun onDeleteAllFinished() {
        showDeleteMessagesLayout(false)
        findViewById<TextView>(R.id.selectedForDeleteText)!!.clearComposingText()
        adapter!!.onCancelSelectForDelete()
    }

    /**
     * Stores the new template and rewrites the button text with the current count.
     */
    private fun updateUnreadButtonString(updatedButtonString: String) {
        rawUnreadButtonString = updatedButtonString
        setUnreadMessageButtonText()
    }

    private fun updateSelectedText(selectedText: String) {
        selectedForDeletePlaceHolder = selectedText
        onSelectedCountChanged()
    }

    /**
     * The gif hint is applied at once only while gif search is showing; otherwise setSearchGifs
     * applies it when the search opens.
     */
    private fun updateSearchGifsHint(updatedHint: String) {
        searchGifsHint = updatedHint
        if (findViewById<GifResultsView_>(R.id.gifResults) != null && findViewById<GifResultsView_>(R.id.gifResults)!!.isShowingGifs) {
            findViewById<MentionEditText_>(R.id.chatEnterText)!!.hint = searchGifsHint
        }
    }

    /**
     * The message hint is applied only while gif search is closed; otherwise setSearchGifs
     * restores it when the search closes.
     */
    private fun updateTypeMsgHint(updatedHint: String) {
        enterMsgHint = updatedHint
        if (findViewById<GifResultsView_>(R.id.gifResults) != null && findViewById<GifResultsView_>(R.id.gifResults)!!.isShowingGifs) {
            return
        }
        findViewById<MentionEditText_>(R.id.chatEnterText)!!.hint = enterMsgHint
    }

    /**
     * Only the first %d is replaced. For example, a template "%d new" with 3 unread gives "3 new".
     */
    private fun setUnreadMessageButtonText() {
        if (rawUnreadButtonString == null || rawUnreadButtonString!!.isEmpty()) {
            return
        }

        val buttonText = Regex("%d").replaceFirst(rawUnreadButtonString!!, unreadMessages.toString())
        findViewById<Button>(R.id.chatUnreadMessages)!!.text = buttonText
    }

    /**
     * String.replace substitutes every %d. A template "%d selected" with 2 checked gives "2
     * selected", and the bin is enabled only for counts above 0.
     */
    private fun onSelectedCountChanged() {
        val selectedCount = adapter.messageForDeleteList().size.toString()
        findViewById<TextView>(R.id.selectedForDeleteText)!!.text = selectedForDeletePlaceHolder!!.replace("%d", selectedCount)
        findViewById<ImageView>(R.id.deleteAllBinIcon)!!.isEnabled = selectedCount.toInt() > 0
    }

    /**
     * Position 0 is the newest row in the reversed list.
     */
    private fun scrollToBottom() {
        findViewById<RecyclerView>(R.id.chatListMessages)!!.scrollToPosition(0)
    }

    /**
     * Opening swaps the field icon to cancel and shows the gif hint, keeping the text as the
     * query. Closing restores the gif icon, clears the text and restores the message hint. The gif
     * view receives the text as it stands after these changes.
     */
    private fun setSearchGifs(shouldShowGifs: Boolean) {
        sendButtonState!!.updateIsShowingGifs(shouldShowGifs)
        if (shouldShowGifs) {
            findViewById<MentionEditText_>(R.id.chatEnterText)!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_cancel_purple, 0)
            findViewById<MentionEditText_>(R.id.chatEnterText)!!.hint = searchGifsHint
        } else {
            findViewById<MentionEditText_>(R.id.chatEnterText)!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gif, 0)
            findViewById<MentionEditText_>(R.id.chatEnterText)!!.setText("")
            findViewById<MentionEditText_>(R.id.chatEnterText)!!.hint = enterMsgHint
        }
        findViewById<GifResultsView_>(R.id.gifResults)!!.showGifs(shouldShowGifs, findViewById<MentionEditText_>(R.id.chatEnterText)!!.text.toString())
        sendButtonState!!.updateIsShowingGifs(shouldShowGifs)
    }

    /**
     * The null check covers a layout without the send button.
     */
    internal fun setSendingEnabled(enable: Boolean) {
        if (findViewById<ImageView>(R.id.chatButtonSend) != null) {
            findViewById<ImageView>(R.id.chatButtonSend)!!.isEnabled = enable
        }
    }

    private fun initFullScreenAds() {
        initChatAd()
        initVideoAd()
    }

    /**
     * Rooms that are not freemium hide the ad container and create nothing. The fragment is built
     * only while none exists, placed in adFragmentContainer, and asked to apply the status bar
     * inset against the outer layout.
     */
    private fun initChatAd() {
        if (!location.isFreemium) {
            Timber.i("ads skipped, because the room-metadata-type is not freemium.")
            findViewById<FrameLayout>(R.id.adFragmentContainer)!!.visibility = View.GONE
            return
        }

        if (fullScreenAdFragment == null) {
            fullScreenAdFragment = FullScreenChatAdFragment_.builder().locationId(location!!.id).build()

            replaceWithFragment(R.id.adFragmentContainer, fullScreenAdFragment!!, this)
            if (fullScreenAdFragment != null) {
                fullScreenAdFragment!!.requestApplyStatusBarInset(findViewById<RelativeLayout>(R.id.chatOuterLayout)!! as ViewGroup, findViewById<FrameLayout>(R.id.adFragmentContainer)!!)
            }
        }
    }

    /**
     * Applies the same status bar inset handling to the video ad container.
     */
    private fun initVideoAd() {
        setViewsFortatusBarInset(findViewById<RelativeLayout>(R.id.chatOuterLayout)!! as ViewGroup, findViewById<FrameLayout>(R.id.videoAdFragmentContainer)!!)
    }

    override fun showLoading(shouldShow: Boolean) {
        findViewById<ProgressBar>(R.id.messageLoadingCircle)!!.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Video ads use the STORY destination with an empty completion callback.
     */
    override fun showVideoAd() {
        showAd(FullScreenVideoAdFragment.Destination.STORY, {})
    }

    /**
     * Type 0 maps to image/jpeg, 1 to video/mp4 and any other value to null. Media messages are
     * sent without translation or a language.
     */
    fun sendMediaMessage(messageText: String, shouldAddToStory: Boolean, mediaUri: Uri, mediaTypeInt: Int) {
        val mediaType = when (mediaTypeInt) {
            0 -> "image/jpeg"
            1 -> "video/mp4"
            else -> null
        }
        presenter.sendNewMessage(this, messageText, location!!.id, selectedReplyingModel, mediaUri.toString(), mediaType, shouldAddToStory, false, null)
    }

    /**
     * Drops previews that arrive late: a preview is shown only while the text is non-blank and
     * still contains its URL. Because of != false, a null text lookup also passes the second
     * check.
     */
    @UiThread
    override fun showStylizedPreviewPreview(previewData: PreviewData) {
         if(!isBlank(findViewById<MentionEditText_>(R.id.chatEnterText)?.text?.toString()) && findViewById<MentionEditText_>(
                 R.id.chatEnterText
             )?.text?.toString()?.contains(previewData.originalUrl) != false) {
             findViewById<StylizedLinkPreviewPreviewView_>(R.id.linkPreviewPreviewView)!!.setPreviewData(previewData)
             findViewById<StylizedLinkPreviewPreviewView_>(R.id.linkPreviewPreviewView)!!.visibility = View.VISIBLE
         }
    }

    /**
     * Hides the preview and clears its data so stale content is not shown next time.
     */
    @UiThread
    override fun hideStylizedPreviewPreview() {
        findViewById<StylizedLinkPreviewPreviewView_>(R.id.linkPreviewPreviewView)!!.visibility = View.GONE
        findViewById<StylizedLinkPreviewPreviewView_>(R.id.linkPreviewPreviewView)!!.clearData()
    }

    companion object {
        /**
         * Quiet period in ms before typed text reaches gif search, language detection and the
         * link-preview lookup.
         */
        private const val TEXT_CHANGE_THROTTLING_INTERVAL_IN_MS = 1000
    }
}
