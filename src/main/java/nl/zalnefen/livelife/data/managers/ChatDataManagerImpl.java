/*
 * Caches the users, messages, flags, blocks, party members, likes and high-score positions for the
 * current chat room, and turns RxJava streams from the chat, profile, room and location providers
 * into message view models. Incoming messages pass through updateMessage, which caches them,
 * starts user trackers for their authors and attaches reply streams. The view-model builders then
 * read all of these caches together. getMessageViewModelFlowable links a message stream to its
 * author's stream with switchMap, so a new view model is built whenever either one changes. Every
 * stream method reads mRoomId at call time, so setRoomId must come first.
 */
package nl.zalnefen.livelife.data.managers;

import androidx.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiPredicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.zalnefen.livelife.data.models.InfoMessageModel;
import nl.zalnefen.livelife.data.models.Like;
import nl.zalnefen.livelife.data.models.Message;
import nl.zalnefen.livelife.data.models.MessageActionData;
import nl.zalnefen.livelife.data.models.MessageData;
import nl.zalnefen.livelife.data.models.ReplyData;
import nl.zalnefen.livelife.data.models.RoomUser;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.models.UserData;
import nl.zalnefen.livelife.data.providers.ChatProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.ProfileProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.data.providers.RoomUsersProvider;
import nl.zalnefen.livelife.ui.chat.MessageViewModel;
import nl.zalnefen.livelife.ui.chat.reply.ReplyModel;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreViewModel;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;
import nl.zalnefen.livelife.ui.utils.TextUtilsKt;

import org.jetbrains.annotations.NotNull;

/**
 * The singleton scope means one instance shares these caches across callers, and setRoomId leaves
 * them as they are.
 */
@Singleton
public class ChatDataManagerImpl implements ChatDataManager {
    private final Map<String, User> mUsers = new HashMap<>();
    private final Map<String, Message> mMessages = new HashMap<>();
    /**
     * Holds one user Flowable per user id, so that every view of a user subscribes to the same
     * source.
     */
    private final Map<String, Flowable<User>> mUsersToTrack = new HashMap<>();
    private final Map<String, MessageActionData> mFlaggedData = new HashMap<>();
    private final List<String> mPartyMembersList = new ArrayList<>();
    private final List<String> mBlockedByUserUsers = new ArrayList<>();
    private final List<String> mBlockedForEveryoneUsers = new ArrayList<>();
    private final ChatProvider mChatProvider;
    private final RoomUsersProvider mRoomUsersProvider;
    private final ProfileProvider mProfileProvider;
    private final LocationProvider mLocationProvider;
    private final RoomMetadataProvider mRoomMetadataProvider;
    private final List<String> mFacebookFriendsUserIds;
    private final boolean mIsUsingFacebook;
    private final UserManager mUserManager;
    private User mRoomCreator;
    private String mRoomId;
    private boolean mShouldTranslate;
    /**
     * Only raised by updateMostRecentMessageTimeStamp, through Math.max.
     */
    private long mostRecentMessageTimeStamp = 0;
    private List<Like> mTopTenLikes;
    /**
     * Maps a user id to its 1-based position in the last list given to updateGeneralHighScores.
     */
    private HashMap<String, Integer> mGeneralHighScores = new HashMap<>();
    private boolean mUserIsInParty;

    @Inject
    public ChatDataManagerImpl(ChatProvider chatProvider,
                               RoomUsersProvider roomUsersProvider,
                               ProfileProvider profileProvider,
                               LocationProvider locationProvider,
                               RoomMetadataProvider roomMetadataProvider,
                               UserManager userManager) {
        mChatProvider = chatProvider;
        mRoomUsersProvider = roomUsersProvider;
        mProfileProvider = profileProvider;
        mLocationProvider = locationProvider;
        mRoomMetadataProvider = roomMetadataProvider;
        // The Facebook friend list and the Facebook flag are read once, here, so isFacebookFriend
        // never sees later changes to either.
        mFacebookFriendsUserIds = FacebookUtils.getFacebookFriends();
        mIsUsingFacebook = FacebookUtils.isUserUsingFacebook();
        mUserManager = userManager;
    }

    public Map<String, Message> getMessages() {
        return mMessages;
    }

    @Override
    public void setMyUserId(String myUserId) {
        mMyUserId = myUserId;
    }

    @Override
    public void setRoomId(String roomId) {
        this.mRoomId = roomId;
    }

    String mMyUserId;


    @Override
    public Flowable<List<Message>> getMessagesFlowable(Integer numberOfMessagesToFetch) {
        // The room id and the translate flag are passed as they are at call time, so set both
        // before calling.
        return mChatProvider.observeNextMessages(mRoomId,
                numberOfMessagesToFetch, mShouldTranslate);
    }

    @Override
    public Single<List<MessageData>> getMessageData(Integer numberOfMessagesToFetch) {
        return mChatProvider.fetchNextMessageDataList(mRoomId,
                numberOfMessagesToFetch, mShouldTranslate);
    }

    @Override
    public Flowable<MessageData> getNewMessageFlowable() {
        // Subscribes on the IO scheduler and delivers emissions on the Android main thread.
        return mChatProvider.observeUnseenMessages(mRoomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<Message> getMessageFlowable(String messageId) {
        // updateMessage runs before the filter, so invalid messages are still cached in mMessages
        // even though they are never emitted.
        return mChatProvider.observeMessage(mRoomId, messageId)
                .doOnNext(this::updateMessage)
                .filter(Message::isValid);
    }

    @Override
    public Flowable<InfoMessageModel> getInfoMessageFlowable(String messageId) {

        return mChatProvider.observeInfoMessage(mRoomId, messageId);
    }

    @Override
    public Flowable<Map<String, RoomUser>> observeRoomUsers() {

        return mRoomUsersProvider.observeRoomUsers(mRoomId);
    }

    @Override
    public Flowable<MessageActionData> getFlaggedDataFlowable() {
        return mRoomMetadataProvider.getMessageFlaggedFlowable(mRoomId);
    }

    @Override
    public Flowable<Map<String, Long>> getBannedByAdminFlowable() {

        return mRoomMetadataProvider.getRoomBannedFlowable(mRoomId);
    }

    @Override
    public Single<List<HighScoreViewModel>> getGeneralHighscoresSingle() {

        // Takes only the first high-score emission, and fails if the stream completes without
        // emitting.
        return mRoomMetadataProvider.getGeneralHighScore().firstOrError();
    }

    @Override
    public Flowable<String> getRoomTitle() {
        return mRoomMetadataProvider.getRoomTitle(mRoomId);
    }

    @Override
    public Flowable<List<String>> getBlockedByUserFlowable() {
        // Only users whose block flag is set to true count as blocked.
        return mProfileProvider.getBlockedUsers(getMyUserId()).map(blockedUsers -> {
            List<String> blockedUserIds = new ArrayList<>();
            // The entries are raw, so key and value are cast. For example, {a: true, b: false, c:
            // null} gives [a].
            for (Map.Entry entry : blockedUsers.entrySet()) {
                Boolean isBlocked = (Boolean) entry.getValue();
                if (isBlocked != null && isBlocked) {
                    blockedUserIds.add((String) entry.getKey());
                }
            }
            return blockedUserIds;
        });
    }

    @Override
    public Flowable<List<String>> getGloballyBlockedUsers() {
        return mRoomMetadataProvider.getBlockedUsers(mRoomId);
    }

    @Override
    public Flowable<User> getUserFlowable(String userId) {
        Flowable<User> tracker;
        // The first call for a user id creates the tracker and stores it; later calls reuse that
        // same Flowable.
        if (!mUsersToTrack.containsKey(userId)) {

            tracker = mUserManager.getFlowableUserAndApplyChangesToAdmin(userId, mRoomId);

            mUsersToTrack.put(userId, tracker);
        } else {
            tracker = mUsersToTrack.get(userId);
        }
        // Each returned stream drops a user that equalsForChat reports as equal to the user
        // emitted just before it.
        return tracker.distinctUntilChanged((BiPredicate<User, User>) User::equalsForChat);
    }


    @Override
    public boolean isUserIdNew(String userId) {
        // Also true when the id maps to a null Flowable, not only when the id is absent.
        return mUsersToTrack.get(userId) == null;
    }

    @Override
    public Flowable<List<Like>> getTopLikesFlowable() {
        // Uses the same threading as getNewMessageFlowable: work runs on IO and results arrive on
        // the main thread.
        return mRoomMetadataProvider.getTopLikesFlowableForLocation(mRoomId, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<String> getLocationBackgroundFlowable() {
        return mLocationProvider.getLocationBackgroundFlowable(mRoomId);
    }

    @Override
    public Flowable<String> getLocationTitleFlowable() {
        return mLocationProvider.getNameFlowableForLocation(mRoomId);
    }

    @Override
    public User getChatUser(String userId) {
        return mUsers.get(userId);
    }

    @Override
    public void setShouldTranslate(boolean shouldTranslate) {
        mShouldTranslate = shouldTranslate;
    }

    @Override
    public void updateChatUser(User u) {
        // Users without an id are not cached, and a later user with the same id replaces the
        // earlier one.
        if(u.getId() != null) {
            mUsers.put(u.getId(), u);
        }
    }

    @Override
    public void updateTopLikes(List<Like> likes) {
        // A null list leaves the previous likes in place.
        if (likes != null) {
            mTopTenLikes = likes;
        }
    }

    @Override
    public List<Like> getTopLikes() {
        return mTopTenLikes;
    }

    @Override
    public void updateMessage(Message message) {
        // mRoomUsers is empty until setRoomUsers runs, so before that isFromRoom is always false.
        boolean userFetched = mUsers.containsKey(message.getUserId());
        boolean isFromRoom = mRoomUsers.containsKey(message.getUserId());

        // Unlike getUserFlowable, this replaces any existing tracker whenever the author is in the
        // room or not yet cached. Later getUserFlowable calls then return the new tracker.
        if (!userFetched || isFromRoom) {
            mUsersToTrack.put(message.getUserId(), mUserManager.getFlowableUserAndApplyChangesToAdmin(message.getUserId(), this.mRoomId));
        }
        // A newer version of a message overwrites the older one under the same id.
        mMessages.put(message.getId(), message);

        // Gives the replied-to message its own change stream, built through
        // getReplyChangesFlowable.
        createAndSetReplyDataFlowable(message.getReplyData());
    }

    private Map<String, RoomUser> mRoomUsers = new HashMap<>();
    @Override
    public void setRoomUsers(Map<String, RoomUser> roomUsers) {
        // Keeps the caller's map itself, so changes the caller makes to it later show up in the
        // name, id and match lookups.
        mRoomUsers = roomUsers;
    }

    @Override
    public void updateFlagData(MessageActionData data) {

        mFlaggedData.put(data.getMessageId(), data);
    }

    @Override
    public void updateBlockListUser(String blockedUserId) {
        // Entries are only ever added, so an id can appear more than once; contains checks treat
        // duplicates the same.
        mBlockedByUserUsers.add(blockedUserId);
    }

    @Override
    public void updateBlockedForEveryoneList(String blockedUserId) {
        mBlockedForEveryoneUsers.add(blockedUserId);
    }

    public Map<String, MessageActionData> getFlagData() {
        return mFlaggedData;
    }

    @Override
    public MessageViewModel getMessageViewModelFor(String messageId) {
        // The message id must already be cached, because the overload below reads the author id
        // from the message it is given.
        return getMessageViewModelFor(mMessages.get(messageId));
    }

    @Override
    public MessageViewModel getMessageViewModelFor(@NonNull Message message) {
        // Throws unless the author is cached through updateChatUser. getMessageViewModelFlowable
        // avoids this by calling the two-argument overload.
        if (message.getUserId() == null || !mUsers.containsKey(message.getUserId())) {
            throw new IllegalArgumentException("user in message was missing.");
        }
        User user = mUsers.get(message.getUserId());
        // Building a view model also advances the most recent timestamp as a side effect.
        updateMostRecentMessageTimeStamp(message.getTime());
        return getMessageViewModelFor(message, user);
    }

    @Override
    public long getMostRecentMessageTimeStamp() {
        return mostRecentMessageTimeStamp;
    }

    @Override
    public void updateMostRecentMessageTimeStamp(Long time) {
        if (time == null) {
            return;
        }
        // For example, with a stored value of 1000, a time of 900 leaves 1000 and a time of 1200
        // stores 1200.
        mostRecentMessageTimeStamp = Math.max(mostRecentMessageTimeStamp, time);
    }

    @Override
    public MessageViewModel getMessageViewModelFor(Message message, User user) {
        Boolean isFacebookFriend = false;

        String userId = message.getUserId();

        // Authors who are not cached are never marked as Facebook friends, even if their id is in
        // the friend list.
        if (isUserFetched(userId)) {
            isFacebookFriend = isFacebookFriend(userId);
        }

        Boolean isBlockedByUser = mBlockedByUserUsers.contains(message.getUserId());
        Boolean isGloballyBlocked = mBlockedForEveryoneUsers.contains(message.getUserId());
        Boolean isInParty = mPartyMembersList.contains(userId);

        Boolean messageFlaggedByCurrentUser = false;

        // Flagged means flagged by the current user: true only when that message's flag entry has
        // a users map containing the own user id.
        if (mFlaggedData.containsKey(message.getId()) && mFlaggedData.get(message.getId()).getUsers() != null) {
            messageFlaggedByCurrentUser = mFlaggedData.get(message.getId()).getUsers().containsKey(getMyUserId());
        }

        // Re-attaches the reply stream each time a view model is built, so the reply data always
        // holds the stream made most recently.
        createAndSetReplyDataFlowable(message.getReplyData());
        return new MessageViewModel(message, user, isFacebookFriend,
                getLocationLikeRank(userId), messageFlaggedByCurrentUser,
                isBlockedByUser, isGloballyBlocked, isInParty, getMyUserId());
    }

    @Override
    public List<MessageViewModel> getMessageViewModelsWithUser(String userId) {
        List<MessageViewModel> messageViewModels = new ArrayList<>();

        for (Map.Entry<String, Message> entry : mMessages.entrySet()) {
            Message message = entry.getValue();
            // Skips null and invalid messages. A valid message needs a non-null user id here, and
            // its author must be cached, or the call below throws.
            if (message != null && message.isValid() && message.getUserId().equals(userId)) {
                messageViewModels.add(getMessageViewModelFor(message));
            }
        }
        return messageViewModels;
    }

    @Override
    public Map<String, MessageViewModel> getMessageViewModelsHashMapWithUser(String userId) {
        Map<String, MessageViewModel> messageViewModels = new HashMap<>();

        for (Map.Entry<String, Message> entry : mMessages.entrySet()) {
            Message message = entry.getValue();
            if (message != null && message.isValid() && message.getUserId().equals(userId)) {
                MessageViewModel messageViewModelFor = getMessageViewModelFor(message);
                messageViewModels.put(message.getId(), messageViewModelFor);
            }
        }

        return messageViewModels;
    }

    @Override
    public List<MessageViewModel> getMessageViewModelsForAllMessages() {
        List<MessageViewModel> messageViewModels = new ArrayList<>();

        for (Map.Entry<String, Message> entry : mMessages.entrySet()) {
            Message message = entry.getValue();
            // Only messages whose author is cached are included, which keeps the single-argument
            // overload from throwing. Validity is not checked here.
            if (isUserFetched(message.getUserId())) {
                messageViewModels.add(getMessageViewModelFor(message));
            }
        }
        return messageViewModels;
    }

    @Override
    public Integer getLocationLikeRank(String userId) {
        List<Like> likes = this.getTopLikes();
        if (likes != null) {
            // The rank is the index plus one. For example, likes by [x, y, z] give y rank 2; a
            // user not in the list gets Integer.MAX_VALUE, so they sort after every ranked user.
            for (int i = 0; i < likes.size(); i++) {
                boolean likeContainsUserId = likes.get(i).getUserId() != null;
                if (likeContainsUserId && likes.get(i).getUserId().equals(userId)) {
                    return i + 1;
                }
            }
        }

        return Integer.MAX_VALUE;
    }

    @Override
    public User getRoomCreator() {
        return mRoomCreator;
    }

    @Override
    public boolean isUserFetched(String userId) {
        return mUsers.containsKey(userId);
    }

    @Override
    public Boolean isFacebookFriend(String userId) {
        if(userId == null) {
            return false;
        }
        return mIsUsingFacebook && mFacebookFriendsUserIds.contains(userId);
    }

    @Override
    public List<String> getRoomUserNames() {
        List<String> userNames = new ArrayList<>();

        for (RoomUser roomUser : mRoomUsers.values()) {
            String name = roomUser.getUserName();
            // Blank names are left out, so this list can be shorter than the room user map.
            if (!TextUtilsKt.isBlank(name)) {
                userNames.add(name);
            }
        }

        return userNames;
    }

    @Override
    public Single<User> getRoomCreator(String creatorId) {

        // A null creator id gives a user built from empty user data instead of an error.
        if (creatorId == null) {
            return Single.just(new User(UserData.Companion.getEmptyUserData()));
        }
        return mUserManager.getUser(creatorId).toSingle();
    }

    @Override
    public void setRoomCreator(User roomCreator) {
        this.mRoomCreator = roomCreator;
    }

    @Override
    public boolean isMessageIdNew(String messageId) {
        return !mMessages.containsKey(messageId);
    }

    @Override
    public String getMyUserId() {
        return mUserManager.getMyUserId();
    }

    @Override
    public RoomMetadataProvider getRoomMetadataProvider() {
        return mRoomMetadataProvider;
    }

    @Override
    public int getGeneralHighScorePositionForUser(String userId) {
        if (userId == null) {
            return -1;
        }
        // Returns -1 both for users who are not ranked and for ids mapped to null.
        if (mGeneralHighScores.containsKey(userId) && (mGeneralHighScores.get(userId) != null)) {
            return mGeneralHighScores.get(userId);
        } else {
            return -1;
        }
    }

    @Override
    public Map<String, Integer> getAllGeneralHighScores() {
        return mGeneralHighScores;
    }

    @Override
    public void updateGeneralHighScores(List<HighScoreViewModel> highscores) {
        // Rebuilds the map from scratch in list order. For example, [u1, u2] gives u1→1 and u2→2;
        // if an id appears twice, its later position wins.
        mGeneralHighScores.clear();
        int i = 1;
        for (HighScoreViewModel highscore : highscores) {
            mGeneralHighScores.put(highscore.getUserId(), i);
            i++;
        }
    }

    @Override
    public void updatePartyMembers(@NonNull List<String> partyMembers) {
        // Copies the entries into the list this class owns, so changing the argument afterwards
        // has no effect.
        mPartyMembersList.clear();
        mPartyMembersList.addAll(partyMembers);
    }

    @Override
    public void onPartyStateReceived(boolean userIsMemberOfAnyParty) {
        mUserIsInParty = userIsMemberOfAnyParty;
    }

    @Override
    public boolean isUserInMyParty(String userId) {
        return userId != null && mPartyMembersList.contains(userId);
    }

    @Override
    public List<String> getMatchingRoomUsers(@NotNull String partialText) {
        // A blank query returns the empty list from Collections.emptyList without scanning the
        // room users.
        if (partialText.trim().isEmpty()) {
            return Collections.emptyList();
        }
        List<String> userIds = new ArrayList<>();

        for (RoomUser roomUser : mRoomUsers.values()) {
            if (roomUser != null && roomUser.getUserName() != null && !roomUser.getUserName().trim().isEmpty() && roomUser.getId() != null && !roomUser.getId().trim().isEmpty()) {
                String roomUserName = roomUser.getUserName();
                // The match is a case-insensitive prefix match: "an" matches "Anna" but not
                // "Joanna".
                if (roomUserName.toLowerCase().startsWith(partialText.toLowerCase())) {
                    userIds.add(roomUser.getId());
                    // Starts a tracker for a matched user who is neither cached nor tracked yet,
                    // so their data is loaded once they are shown.
                    if (!mUsers.containsKey(roomUser.getId())) {
                        if (!mUsersToTrack.containsKey(roomUser.getId())) {
                            mUsersToTrack.put(roomUser.getId(), mUserManager.getFlowableUserAndApplyChangesToAdmin(roomUser.getId(), mRoomId));
                        }
                    }
                }
            }
        }
        return userIds;
    }

    @Override
    public List<String> getRoomUserIds() {
        // Makes sure every room user has a tracker before the ids are returned. The returned list
        // is a new copy of the keys.
        for (String roomUserId : mRoomUsers.keySet()) {
            if (!mUsersToTrack.containsKey(roomUserId)) {
                mUsersToTrack.put(roomUserId, mUserManager.getFlowableUserAndApplyChangesToAdmin(roomUserId, mRoomId));
            }
        }
        return new ArrayList<>(mRoomUsers.keySet());
    }

    @Override
    public UserManager getUserManager() {
        return mUserManager;
    }

    @Override
    public Flowable<MessageViewModel> getMessageViewModelFlowable(MessageData messageData) {
        Flowable<Message> message = getMessageFlowable(messageData.getId()).filter(Message::isValid);
        return getMessageViewModelFlowable(message);
    }

    @Override
    public Flowable<MessageViewModel> getMessageViewModelFlowable(String messageid) {
        Flowable<Message> message = getMessageFlowable(messageid);
        return getMessageViewModelFlowable(message);
    }

    private Flowable<MessageViewModel> getMessageViewModelFlowable(Flowable<Message> message) {
        // For each message emission, switchMap drops the previous author subscription and follows
        // the current author's stream. Every user emission is cached through updateChatUser and
        // combined with the message. Models without a visible difference from the previous one are
        // dropped.
        return message
                .switchMap(value -> getUserFlowable(value.getUserId())
                        .doOnNext(this::updateChatUser)
                        .map(user -> getMessageViewModelFor(value, user)))
                .distinctUntilChanged((t1, t2) -> !t1.hasVisibleDifference(t2));
    }

    @Override
    public void createAndSetReplyDataFlowable(ReplyData replyData) {

        // Messages that are not replies have no reply data, so nothing is attached.
        if (replyData == null) {
            return;
        }
        Flowable<ReplyModel> dataChanges = getReplyChangesFlowable(replyData);
        // Only stores the stream; nothing subscribes to it here. Each subscription goes back
        // through getMessageFlowable and updateMessage, so reply chains are built one level at a
        // time as messages arrive.
        replyData.setDataChanges(dataChanges);
    }

    @Override
    public Flowable<ReplyModel> getReplyChangesFlowable(ReplyData replyData) {
        // Copies the view model's visible fields into a ReplyModel. Whether the reply belongs to
        // the current user's message comes from the reply data, not from the model.
        return getMessageViewModelFlowable(replyData.getMessageId())
                .map(model -> new ReplyModel(model.getUserId(), model.getUserName(), model.getCreationTime(), model.getForumStatus(), model.getId(), model.getMessageBodyTextTranslatedIfItWasUsed(), model.getMediaURI(), model.isRemoved(), model.isBlocked(), replyData.getForCurrentUsersMessage()));
    }

}
