/*
 * Presents a chat room: it subscribes to streams from ChatDataManager and the providers, keeps the
 * results in the manager, and passes view updates as action objects through ifViewAttached, so
 * nothing reaches a detached view. Older messages are paged in by getNextMessages, which builds
 * chatRowFlowable and hands it to subscribeToMessageChanges; mScrollPage, lastFetchedPage and
 * areAllMessagesFetched together decide whether another page is requested. Each subscription is
 * registered with addDisposable. Sending goes through optional translation, then a local preview,
 * then the actual send. Files listed in fileToDeleteOnDestroy are removed in destroy.
 */
package nl.zalnefen.livelife.ui.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import com.facebook.common.internal.Ints
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import nl.zalnefen.livelife.data.Constants
import nl.zalnefen.livelife.data.exceptions.UserBlockedException
import nl.zalnefen.livelife.data.exceptions.UserInPendingRequestsException
import nl.zalnefen.livelife.data.exceptions.UserNotOnWhiteListException
import nl.zalnefen.livelife.data.managers.ChatDataManager
import nl.zalnefen.livelife.data.managers.StylizedUrlPreviewManager
import nl.zalnefen.livelife.data.managers.UploadManager
import nl.zalnefen.livelife.data.models.ChatRowItem
import nl.zalnefen.livelife.data.models.Location
import nl.zalnefen.livelife.data.models.Message
import nl.zalnefen.livelife.data.models.MessageData
import nl.zalnefen.livelife.data.models.ReplyData
import nl.zalnefen.livelife.data.models.SentMessagePreviewData
import nl.zalnefen.livelife.data.models.User
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider
import nl.zalnefen.livelife.data.providers.DeepLinkProvider
import nl.zalnefen.livelife.data.providers.LocationProvider
import nl.zalnefen.livelife.data.providers.PartyProvider
import nl.zalnefen.livelife.data.providers.PollProvider
import nl.zalnefen.livelife.data.providers.TranslationProvider
import nl.zalnefen.livelife.data.providers.VisitCountProvider
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter
import nl.zalnefen.livelife.ui.chat.mentioning.QueryData
import nl.zalnefen.livelife.ui.chat.reply.ReplyModel
import nl.zalnefen.livelife.ui.chat.reply.ReplyingMessageData
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager
import nl.zalnefen.livelife.ui.utils.chat.ChatUtils
import nl.zalnefen.livelife.ui.utils.chat.ShareHelper
import nl.zalnefen.livelife.ui.utils.chat.SpamPreventer
import nl.zalnefen.livelife.ui.utils.getUserNamesString
import timber.log.Timber

/**
 * Most work goes into managers, providers and small action or consumer classes; this class
 * connects them and keeps the paging state and the chat-open time.
 */
class ChatPresenter @Inject
constructor(
    internal val chatManager: ChatDataManager,
    val languageRepo: LanguageRepo,
    private val visitCountProvider: VisitCountProvider,
    private val chatAuthenticaionProvider: ChatAuthenticationProvider,
    private val partyProvider: PartyProvider,
    private val translationProvider: TranslationProvider,
    private val deepLinkProvider: DeepLinkProvider,
    internal val uploadManager: UploadManager,
    val locationProvider: LocationProvider,
    private val spamPreventer: SpamPreventer,
    internal val stylizedUrlPreviewManager: StylizedUrlPreviewManager,
    val pollProvider: PollProvider,
    val chatUtils: ChatUtils,
    private val shareHelper: ShareHelper
) :
    BaseLanguagePresenter<ChatView>(languageRepo) {

    // Index of the next page that getNextMessages will request; it is post-incremented, so the
    // first request is page 0.
    private var mScrollPage = 0
    var page: Int = 0

    // Taken when the presenter is built and never updated, so isMostRecentAndBeforeOpeningChat
    // compares against the moment this chat was opened.
    private var chatOpenedTime: Long = System.currentTimeMillis()
    // Paths of local files deleted in destroy; internal so the helper classes in this package can
    // add to it.
    internal val fileToDeleteOnDestroy : MutableList<String> = mutableListOf()

    fun initMyUserId() {
        chatManager.setMyUserId(getMyUserId())
    }
    // Highest page number recorded by subscribeToMessageChanges; -1 means nothing has been
    // recorded yet.
    var lastFetchedPage: Int = -1

    // Replaced on each getNextMessages call; subscribeToMessageChanges subscribes to whichever
    // stream is current at that moment.
    private var chatRowFlowable: Flowable<ChatRowItem>? = null
    // Set once a page comes back empty or partly filled; after that, getNextMessages only hides
    // the loading circle.
    private var areAllMessagesFetched: Boolean = false

    init {
        // Registered during construction, so spam-state changes are forwarded from the start
        // whenever a view is attached.
        setOnSpamStateChangedCallback()
    }

    // Builds the header text from the room user names held by the manager, which
    // subscribeToRoomUserChanges keeps current.
    internal fun getHeaderNamesString() = chatManager.roomUserNames.getUserNamesString()

    // For the helper classes in this package: ifViewAttached is protected in MvpBasePresenter.
    internal fun runIfViewAttached(action: MvpBasePresenter.ViewAction<ChatView>) = ifViewAttached(action)

    // mPage is the already-incremented mScrollPage. After page 0 is requested, mPage is 1, so the
    // first row emitted raises lastFetchedPage from -1 to 1. Work runs on the io scheduler and
    // results are delivered on the main thread.
    private fun subscribeToMessageChanges(mPage: Int) {
        chatRowFlowable?.doOnNext {
            lastFetchedPage = maxOf(lastFetchedPage, mPage)
        }?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ messageRestaurantPair ->
                ifViewAttached(MessageUpdateAction(messageRestaurantPair))
            }, {
                // Errors also record the page, so a failed page still counts as fetched for the
                // guard in getNextMessages; the top loading circle is then hidden.
                lastFetchedPage = Ints.max(lastFetchedPage, mPage)
                Timber.d(it)
                ifViewAttached(TopLoadingCircleHideAction)
            })?.let { addDisposable(it) }
    }

    internal fun getNextMessages() {
        // Example: lastFetchedPage 1 and mScrollPage 1 pass this guard, so page 1 is requested.
        // Once areAllMessagesFetched is true, every later call stops here.
        if (lastFetchedPage > mScrollPage || areAllMessagesFetched) {
            ifViewAttached(TopLoadingCircleHideAction)
            return
        }
        // Post-increment: the current page is requested and mScrollPage then points to the next
        // one. Because of the modulo check below, a page holding a whole multiple of
        // MESSAGES_PER_PAGE counts as full.
        chatRowFlowable = chatManager.getMessageData(mScrollPage++)
            .doOnSuccess { messagesData ->
                // a partly filled or empty page means there are no older messages
                areAllMessagesFetched =
                    messagesData.isEmpty() || messagesData.size % Constants.MESSAGES_PER_PAGE != 0
                // The view gets the raw page data before any of its rows are turned into view
                // models.
                ifViewAttached(ChatPresenterGetNextMessagesAction(messagesData))
            }
            .flattenAsFlowable { it }
            .flatMap {
                // System info messages are resolved by id through a separate stream. flatMap
                // merges the per-message streams, so rows can arrive in a different order from the
                // page.
                when (it.type) {
                    "systemInfo" -> getInfoMessageFlowable(it)
                    else -> chatManager.getMessageViewModelFlowable(it)
                }
            }
        // Passes the incremented page number, which becomes the value recorded in lastFetchedPage.
        subscribeToMessageChanges(mScrollPage)
    }

    private fun getInfoMessageFlowable(messageData: MessageData) =
        chatManager.getInfoMessageFlowable(messageData.id)

    internal fun enterChat(locationId: String) {
        // Any failure to enter, whatever its cause, is shown to the user as not being on the
        // whitelist; the cause is only logged.
        addDisposable(chatAuthenticaionProvider.enterChat(locationId)
            .subscribe({
                ifViewAttached(ChatPresenterEnterChatSuccessAction)
            }, {
                Timber.w(it)
                ifViewAttached(NotWhiteListedAction)
            }))
    }

    internal fun subscribeToRoomUserChanges() {
        // The new user set is stored in the manager before the view is told, so the view can read
        // the current names when it reacts.
        addDisposable(
            chatManager.observeRoomUsers()
                .subscribe({ roomUsers ->
                    chatManager.setRoomUsers(roomUsers)
                    ifViewAttached(RoomUsersChangedAction)
                }, RoomUserChangesErrorLogger)
        )
    }

    fun subscribeToUserChanges(userId: String) {
        addDisposable(
            chatManager.getUserFlowable(userId).subscribe({ user ->
                if (user.id != null) {
                    chatManager.updateChatUser(user)
                } else {
                    Timber.w("subscribeToUserChanges: userId is missing.")
                }
            }, {
                Timber.d(it)
                ifViewAttached(TopLoadingCircleHideAction)
            })
        )
    }

    internal fun subscribeToLocationChanges() {
        // Background and title arrive on two independent streams that share one error logger; an
        // error on one does not end the other.
        addDisposables(
            chatManager.getLocationBackgroundFlowable().subscribe({ backgroundImageUrl ->
                ifViewAttached(LocationBackgroundAction(backgroundImageUrl))
            }, LocationChangesErrorLogger
            ),
            chatManager.getLocationTitleFlowable().subscribe({ title ->
                ifViewAttached(LocationTitleAction(title))
            }, LocationChangesErrorLogger)
        )
    }

    internal fun listenForNewMessages() {
        // Every new message gets its own inner stream, and distinctUntilChanged applies the
        // visible-difference predicate within that stream, so repeated emissions it treats as
        // equal are never redrawn.
        addDisposable(
            chatManager.getNewMessageFlowable()
                .flatMap {
                    when (it.type) {
                        "systemInfo" -> getInfoMessageFlowable(it)
                        else -> chatManager.getMessageViewModelFlowable(it)
                    }.distinctUntilChanged(ChatPresenterVisibleDifferencePredicate)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ newMessageViewModel ->
                    ifViewAttached(ChatPresenterUpdateChatRowAction(newMessageViewModel))
                }, ChatPresenterNewMessageWarningConsumer)
        )
    }

    internal fun subscribeToFlaggedChanges() {
        // Flag data is stored even for message ids the manager does not know yet; only known
        // messages get redrawn here.
        addDisposable(
            chatManager.getFlaggedDataFlowable().subscribe(consumer@{ messageActionData ->
                if (!messageActionData.isValid) {
                    // Invalid flag data is dropped before it reaches the manager.
                    return@consumer
                }
                chatManager.updateFlagData(messageActionData)
                if (chatManager.isMessageIdNew(messageActionData.messageId)) {
                    Timber.w("subscribeToFlaggedChanges: messageId is unknown: %s", messageActionData.messageId)
                } else {
                    val messageViewModel = chatManager.getMessageViewModelFor(messageActionData.messageId)
                    ifViewAttached(FlaggedMessageUpdateAction(messageViewModel))
                }
            }, FlaggedChangesErrorLogger)
        )
    }

    internal fun subscribeToChatAuthChanges(locationId: String) {
        // Every error is logged. A block shows a banner only while its timestamp is still in the
        // future; pending requests and missing whitelist entries both show the not-whitelisted
        // state; any other error is only logged.
        addDisposable(
            chatAuthenticaionProvider.getRoomMetadataForLocationId(locationId)
                .subscribe(ChatAuthMetadataConsumer, Consumer<Throwable> { t ->
                    t?.let {
                        Timber.e(it)
                    }
                    if (t is UserBlockedException) {
                        val blockedTimestamp = t.blockedTimestamp
                        if (blockedTimestamp > System.currentTimeMillis()) {
                            ifViewAttached(BannedFromChatAction(blockedTimestamp))
                        }
                    } else if (t is UserInPendingRequestsException) {
                        ifViewAttached(NotWhiteListedAction)
                    } else if (t is UserNotOnWhiteListException) {
                        ifViewAttached(NotWhiteListedAction)
                    }
                })
        )
    }

    internal fun subscribeToBlockedChanges() {
        // Both streams emit lists of user ids that flatMapIterable splits into single ids. Each id
        // is stored in its own manager list, and that user's messages are then redrawn.
        addDisposable(
            chatManager.getBlockedByUserFlowable().flatMapIterable { it }
                .subscribe(consumer@{ blockedUserId ->
                    chatManager.updateBlockListUser(blockedUserId)
                    updateViewModelsWithBlockedChanges(blockedUserId)
                }, BlockedChangesErrorLogger)
        )
        addDisposable(
            chatManager.getGloballyBlockedUsers().flatMapIterable { it }
                .subscribe(consumer@{ blockedUserId ->
                    chatManager.updateBlockedForEveryoneList(blockedUserId)
                    updateViewModelsWithBlockedChanges(blockedUserId)
                }, BlockedChangesErrorLogger)
        )
    }

    internal fun getLocationForDialog(clickedUser: User, userGeneralHighScorePosition: Int) {
        // The clicked user must have a roomId; the !! operator throws a NullPointerException when
        // it is null.
        val locationId = clickedUser.roomId!!
        // Both the success and the error consumer get the user and their score position, so the
        // dialog can still be built when the location lookup fails.
        addDisposable(
            locationProvider.getLocationById(locationId)
                .map(ChatPresenterLocationNameFunction)
                .subscribe(
                    ChatPresenterLocationNameConsumer(
                        this,
                        clickedUser,
                        userGeneralHighScorePosition
                    ),
                    ChatPresenterLocationNameErrorConsumer(this, clickedUser, userGeneralHighScorePosition)
                )
        )
    }

    internal fun fetchGeneralHighScores() {
        // The keys held before the update are walked first and the new entries second, so users
        // who left or joined the scores get redrawn. A user in both sets is redrawn twice, and
        // only users the manager has already fetched are redrawn.
        addDisposable(
            chatManager.getGeneralHighscoresSingle()
                .subscribe({ generalLocationHighscores ->
                    val currentHighscores = chatManager.allGeneralHighScores
                    chatManager.updateGeneralHighScores(generalLocationHighscores)
                    for (userId in currentHighscores.keys) {
                        if (chatManager.isUserFetched(userId)) {
                            updateAllMessagesWithUser(userId)
                        }
                    }
                    generalLocationHighscores
                        .filter {
                            return@filter (it.userId != null && chatManager.isUserFetched(it.userId))
                        }
                        .forEach {
                            updateAllMessagesWithUser(it.userId)
                        }
                }, ChatPresenterGeneralHighScoresErrorConsumer)
        )
    }

    private fun updateViewModelsWithBlockedChanges(userId: String) {
        // The whole map of the user's message view models goes to the view in one action, not one
        // action per message.
        val messageViewModelMap = chatManager.getMessageViewModelsHashMapWithUser(userId)
        ifViewAttached(UpdateBlockedMessagesViewAction(messageViewModelMap))
    }

    internal fun subscribeToTopLikesChanges() {
        // Positions are compared one by one. Example: previous [A, B], new [A, C, D]. Index 0
        // matches, so nothing happens; at index 1, B and C are both redrawn; index 2 lies past the
        // previous list, so D is redrawn. Without a previous list, every new entry is redrawn.
        addDisposable(
            chatManager.getTopLikesFlowable().subscribe({ likes ->
                val previousTopLikes = chatManager.topLikes
                chatManager.updateTopLikes(likes)
                if (previousTopLikes != null) {
                    val maxOfLikes = Math.max(previousTopLikes.size, likes.size)
                    for (i in 0 until maxOfLikes) {
                        // An index past the end of one list, or a null slot in it, means only the
                        // entry on the other side has changed.
                        if (i >= previousTopLikes.size || previousTopLikes[i] == null) {
                            updateAllMessagesWithUser(likes[i].userId)
                        } else if (i >= likes.size || likes[i] == null) {
                            updateAllMessagesWithUser(previousTopLikes[i].userId)
                        } else if (likes[i].userId != previousTopLikes[i].userId) {
                            updateAllMessagesWithUser(likes[i].userId)
                            updateAllMessagesWithUser(previousTopLikes[i].userId)
                        }
                    }
                } else {
                    likes.forEach {
                        updateAllMessagesWithUser(it.userId)
                    }
                }
            }, TopLikesErrorLogger)
        )
    }

    internal fun subscribeToTranslationFeatureOnOffChanges(locationId: String) {
        // The wrapped predicate drops emissions it considers the same feature state, so the view
        // hears about actual changes only.
        addDisposable(
            locationProvider.getLocationTranslationFeatureFlowable(locationId)
            .distinctUntilChanged(ChatPresenterBiPredicateWrapper(TranslationFeatureStateChanged))
                .subscribe({ feature ->
                    ifViewAttached(TranslationFeatureStateAction(feature))
                }, TranslationFeatureErrorLogger)
        )
    }

    private fun updateAllMessagesWithUser(userId: String) {
        // Sends one MessageUpdateAction per message, so a user with many messages causes many view
        // updates.
        val messages = chatManager.getMessageViewModelsWithUser(userId)
        for (message in messages) {
            ifViewAttached(MessageUpdateAction(message))
        }
    }

    @SuppressLint("CheckResult")
    internal fun flagMessage(messageViewModel: MessageViewModel, selectedWords: ArrayList<String>) {
        // Any failure maps to the general error action; the cause is logged under the class name.
        addDisposable(
            chatUtils.flagMessage(messageViewModel, selectedWords)
                .subscribe({
                    ifViewAttached(ChatPresenterFlagSuccessAction)
                }, {
                    logError(it, this.javaClass.simpleName)
                    ifViewAttached(ChatPresenterLikeGeneralErrorAction)
                })
        )
    }

    @SuppressLint("CheckResult")
    internal fun blockMessage(messageViewModel: MessageViewModel) {
        // Loading is shown before the request, and both outcomes hide it again; on error, the
        // error action comes first.
        ifViewAttached(ChatPresenterShowLoadingAction)
        addDisposable(
            chatUtils.blockMessage(messageViewModel)
                .subscribe({
                    ifViewAttached(ChatPresenterHideLoadingAction)
                }, {
                    logError(it, this.javaClass.simpleName)
                    ifViewAttached(ChatPresenterLikeGeneralErrorAction)
                    ifViewAttached(ChatPresenterHideLoadingAction)
                })
        )
    }

    internal fun removeNotificationsForRoom(locationId: String) {
        // A nextNotificationId of 0 is taken to mean nothing is stored, and then the preferences
        // stay untouched.
        val notificationMessages = SharedPreferencesManager.getNotificationMessages()
        val nextNotificationId = notificationMessages.nextNotificationId
        if (nextNotificationId != 0) {
            // The view receives the stored messages before they are pruned below; the pruned
            // object is then written back to the preferences.
            ifViewAttached(RemoveNotificationsAction(notificationMessages, locationId))

            notificationMessages.removeRoom(locationId)
            notificationMessages.resetNotificationMessages()
            notificationMessages.clearFacebookFriendMessage()
            SharedPreferencesManager.putNotificationMessages(notificationMessages)
        }
    }

    fun sendNewMessage(
        context: Context,
        newMessage: String,
        roomId: String,
        replyModel: ReplyModel? = null,
        mediaUrl: String? = null,
        mediaType: String? = null,
        shouldAddToStory: Boolean = false,
        shouldTranslate: Boolean,
        locationLocale: Locale? = null
    ) {
        // Both reply forms are built from the same ReplyModel: one goes with the sent message and
        // one with the local preview. Without a reply, both stay null.
        var replyingMessageData: ReplyingMessageData? = null
        var replyData: ReplyData? = null
        replyModel?.let {
            replyingMessageData = ReplyingMessageData(it)
            replyData = ReplyData(it)
        }
        if (shouldAddToStory) {
            // Adding to the story first shows a video ad; the send itself does not wait for it.
            ifViewAttached(ChatPresenterShowVideoAdAction)
        }

        // getTranslatedText runs before subscription, so asking to translate without a locale
        // throws from this method rather than reaching the error callback.
        addDisposable(getTranslatedText(shouldTranslate, newMessage, roomId, locationLocale)
            .doOnSuccess {
                // The preview shows the translated text, which is also the text passed on to the
                // send mapper.
                updateViewWithSentMessagePreview(it, replyData, mediaUrl, mediaType)
            }
            .flatMapCompletable(
                ChatPresenterSendNewMessageMapper(
                    this@ChatPresenter,
                    roomId,
                    replyingMessageData,
                    mediaType,
                    mediaUrl,
                    shouldAddToStory,
                    context
                )
            ).subscribe({ ifViewAttached(ChatPresenterUpdateSendButtonAction) }, {
                logError(it, this@ChatPresenter.javaClass.toString())
                // Send failures reach the view only as a general failure; the preview added before
                // is not removed here.
                ifViewAttached(ChatPresenterSendFailedAction)
            }))
    }

    private fun getTranslatedText(
        shouldTranslate: Boolean,
        newMessage: String,
        roomId: String,
        chatLanguageLocale: Locale?
    ): Single<String> {
        val translatedMessageText : Single<String>
        // Without translation, the original text is wrapped as is, so the chain below runs the
        // same way in both cases.
        if (!shouldTranslate) {
            translatedMessageText = Single.just(newMessage)
        } else {
            if (chatLanguageLocale == null) {
                throw IllegalStateException("chat language locale is required in order to translate  the message.")
            } else {
                translatedMessageText = translationProvider.translateMessage(newMessage, roomId,chatLanguageLocale)
            }
        }
        return translatedMessageText
    }

    fun updateViewWithSentMessagePreview(
        newMessage: String,
        replyData: ReplyData?,
        mediaUrl: String?,
        mediaType: String?
    ) {
        // Messages from getMyUserId get a preview. The Message is given the preview data's id, so
        // the manager maps it to a view model under that id.
        val sentMessagePreviewData = SentMessagePreviewData(getMyUserId(), newMessage, replyData, mediaUrl, mediaType)
        val messagePreview = Message(sentMessagePreviewData).apply {
            this.id = sentMessagePreviewData.id
        }

        val messageViewModelFor = chatManager.getMessageViewModelFor(messagePreview)
        ifViewAttached(AddSentMessagePreviewViewAction(messageViewModelFor))
    }

    internal fun likeMessage(messageId: String) {
        // Success and failure are handled by action classes that receive the presenter and the
        // message id.
        addDisposable(
            chatUtils.likeMessage(messageId).subscribe(ChatPresenterLikeMessageAction(this, messageId), ChatPresenterLikeErrorAction(this, messageId))
        )
    }

    internal fun unLikeMessage(messageId: String, locationId: String) {
        addDisposable(
            chatUtils.unlikeMessage(messageId, locationId).subscribe(UnLikeMessageAction(this, messageId), UnLikeMessageErrorConsumer(this, messageId))
        )
    }

    /**
     *
     * @param messageIds List of messageIds to be removed.
     *
     */
    internal fun deleteMessages(messageIds: List<String>, locationId: String) {
        // The whole id list is emitted once, and a single function turns it into one completable.
        // Success and error consumers both receive the original ids.
        addDisposable(
            Flowable.just(messageIds)
                .flatMapCompletable(ChatPresenterDeleteAllMessagesFunction(this, locationId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatPresenterDeleteMessagesAction(this, messageIds), ChatPresenterDeleteMessagesErrorConsumer(this, messageIds)))
    }

    internal fun subscribeToRoomCreator(roomCreatorId: String?) {
        // A null creator id ends the call without any subscription.
        if(roomCreatorId == null){
            return
        }
        addDisposable(
            chatManager.getRoomCreator(roomCreatorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user ->
                    if (user.id != null) {
                        // After the creator is stored, every message is redrawn, because any of
                        // them may belong to the creator.
                        setRoomCreator(user)
                        for (roomCreatorMessages in chatManager.getMessageViewModelsForAllMessages()) {
                            ifViewAttached(FlaggedMessageUpdateAction(roomCreatorMessages))
                        }
                    } else {
                        Timber.w("subscribeToUserChanges: userId of room creator is missing.")
                    }
                }, RoomCreatorErrorLogger))
    }

    internal fun checkRewards(location: Location) {
        // A location without rewards makes no visit-count request.
        val rewards = location.rewards ?: return

        val myUserId = getMyUserId()
        addDisposable(
            visitCountProvider.getVisitCountSingle(myUserId, location.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { visits ->
                    for (roomReward in rewards.values) {
                        val isNotExpiredOrRedeemed = roomReward.isNotExpiredOrRedeemed()
                        // Example: visitRule 3 with 5 visits meets the rule; visitRule 6 would
                        // not.
                        val visitsForRewardMet = roomReward.visitRule <= visits
                        val isRewardNotViewed = !SharedPreferencesManager.isRewardViewed(roomReward.id)

                        if (visitsForRewardMet && isRewardNotViewed && isNotExpiredOrRedeemed) {
                            ifViewAttached(ChatPresenterRewardDialogAction(visits, roomReward))
                            break
                        }
                    }
                }, ChatPresenterCheckRewardsErrorConsumer))
    }

    private fun setRoomCreator(roomCreator: User) {
        chatManager.setRoomCreator(roomCreator)
    }

    private fun uploadAttachment(mediaUri: String, messageId: String, roomId: String, mediaName : String, contentType: String?) {
        val downloadCallback =
            UploadAttachmentDownloadCallback(
                this,
                messageId,
                roomId,
                mediaName,
                contentType
            )

        // The external GIF is downloaded first; the callback then carries the message id, room,
        // name and content type for the upload.
        shareHelper.downloadExternalGifForAttachment(mediaUri, downloadCallback)
    }


    internal fun subscribeToIsUserInParty() {
        addDisposable(
            partyProvider.getGetPartyMembers()
                .defaultIfEmpty(emptyList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { friendsUserIds ->
                        chatManager.updatePartyMembers(friendsUserIds)
                        // With no members there are no messages to redraw.
                        if (friendsUserIds.isEmpty()) {
                            return@subscribe
                        }
                        friendsUserIds.forEach {
                            updateAllMessagesWithUser(it)
                        }
                    }, UserInPartyErrorLogger
                )
        )
    }

    internal fun requestDeepLink() {
        addDisposable(
            deepLinkProvider.getDeepLink().subscribe(
                { deepLink -> ifViewAttached(DeepLinkAction(deepLink)) },
                ChatPresenterDeepLinkErrorConsumer
            )
        )
    }

    internal fun detectLanguage(message: String) {
        addDisposable(
            translationProvider.detectLanguage(message).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    ifViewAttached(ChatPresenterDetectedLocaleAction(it))
                }, ChatPresenterDetectLanguageErrorConsumer)
        )
    }

    // Returns the translation stream without scheduling it; the caller subscribes.
    internal fun translateMessage(message: String, roomId: String) = translationProvider.translateMessage(message, roomId)

    internal fun notifyAndDisableSendingIfNeeded(messageViewModel: MessageViewModel) {
        spamPreventer.notifyAndDisableSendingIfNeeded(messageViewModel)
    }

    internal fun toggleIsUserActiveInChat(locationId: String, isActive: Boolean) {
        // mUserManager comes from the base presenter. This subscription is not passed to
        // addDisposable.
        val toggleDisposable = mUserManager
            .toggleIsUserActiveInChat(locationId, isActive)
            .subscribe(SetInactiveSuccessAction, SetInactiveErrorHandler)
        // Handler() binds to the calling thread's looper; after 3000 ms the disposable is handed
        // to ActiveToggleDisposeRunnable.
        Handler().postDelayed(ActiveToggleDisposeRunnable(toggleDisposable), 3000.toLong())
    }

    private fun setOnSpamStateChangedCallback() {
        // Text and media sending are reported separately, so the view can enable one and disable
        // the other.
        spamPreventer.setOnStateChangedCallback(object : SpamPreventer.OnStateChangedCallback {
            override fun onTextMessageBlockingStateChanged(enableSendTextMessages: Boolean) {
                ifViewAttached(ChatPresenterTextSpamStateAction(enableSendTextMessages))
            }

            override fun onMediaMessageBlockingStateChanged(enableSendMediaMessages: Boolean) {
                ifViewAttached(ChatPresenterMediaSpamStateAction(enableSendMediaMessages))
            }
        })
    }

    fun isMostRecentAndBeforeOpeningChat(time: Long): Boolean {
        // Example: most recent 1000, chat opened at 2000: time 1500 gives true, 2000 gives false
        // because the upper bound is exclusive, and 999 gives false.
        val mostRecentMessageTimeStamp = chatManager.getMostRecentMessageTimeStamp()
        return time >= mostRecentMessageTimeStamp && time < chatOpenedTime
    }

    internal fun fetchMentionSuggestions(matchingRoomUserIds: List<String>, queryData: QueryData) {
        // flatMapSingle does not keep the input order, so take(10) keeps the first ten users whose
        // lookups finish, not the first ten ids.
        addDisposable(Observable.fromIterable(matchingRoomUserIds)
            .flatMapSingle(ChatPresenterMentionUserFunction(this, queryData))
            .take(10L)
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mentionUsers ->
                ifViewAttached(ChatPresenterMentionUsersAction(mentionUsers))
            }, ChatPresenterMentionSuggestionsErrorConsumer)
        )
    }

    fun sendGifMessage(replyModel: ReplyModel?, gifUrl: String, currentChatRoomId: String) {
        val replyingMessageData = replyModel?.let { ReplyingMessageData(it) }
        val replyData = replyModel?.let { ReplyData(it) }
        // The GIF preview is shown right away, before the send completes.
        ifViewAttached(ChatPresenterSendGifPreviewAction(replyData, gifUrl))

        // A single-space text with the image/gif type creates the message first; its returned id
        // is then used for the attachment upload.
        addDisposable(chatUtils.sendMessage(
            " ", currentChatRoomId, replyingMessageData,
            "image/gif"
        )
            .subscribe(Consumer<Message> { message ->
                uploadAttachment(gifUrl, message.id, currentChatRoomId, "TESTNAME", null)
            }, Consumer {
                logError(it, this.javaClass.simpleName)
                ifViewAttached(ChatPresenterLikeGeneralErrorAction)
            }))
    }

    fun tryToLoadStylizedPreview(recognizedUrls: List<String>) {
        // If no preview arrives within 5 seconds, the timeout error takes the error path and the
        // preview is hidden.
        addDisposable(
            stylizedUrlPreviewManager.requestPreview(recognizedUrls, Color.BLACK)
            .timeout(5, TimeUnit.SECONDS)
                .subscribe( { previewData ->
                    ifViewAttached(StylizedPreviewAction(previewData))
        }, {
                    Timber.e(it)
                    ifViewAttached(HideStylizedPreviewAction)
                }))
    }

    override fun destroy() {
        // The base destroy runs first; the files are deleted afterwards.
        super.destroy()
        fileToDeleteOnDestroy.forEach {
            // delete() returns false when a file could not be deleted or does not exist; only
            // successful deletions are logged, and the list itself is not cleared.
            val fileExists = File(it).delete()
            if (fileExists) {
                Timber.i("Successfully deleted the cropped File on completion")
            }
        }
    }

    fun getUserAndHighscore(userId: String, locationId: String) {
        // firstElement takes only the first emission, so later user changes do not reopen the
        // profile.
        addDisposable(mUserManager.getFlowableUserAndApplyChangesToAdmin(userId, locationId).firstElement().subscribe(Consumer {
            val userHighscore =
                chatManager.getGeneralHighScorePositionForUser(it.id)
            ifViewAttached(ChatPresenterHighscoreProfileAction(it, userHighscore))
        }, ChatPresenterHighscoreErrorConsumer))
    }

}
