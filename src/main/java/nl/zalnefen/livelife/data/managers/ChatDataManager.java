/*
 * Declares the chat data layer for one room: setters for the room id, own user id, room users and
 * room creator; RxJava streams for messages, room users, flags, bans, blocks, likes, high scores
 * and location metadata; and synchronous lookups that turn cached messages and users into message
 * view models. In ChatDataManagerImpl the stream methods read the current room id when they are
 * called, so setRoomId has to run before them. The update methods fill the caches that the lookups
 * and view-model builders later read, so data must be pushed in through them before those lookups
 * give full results.
 */
package nl.zalnefen.livelife.data.managers;

import androidx.annotation.Nullable;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.data.models.InfoMessageModel;
import nl.zalnefen.livelife.data.models.Like;
import nl.zalnefen.livelife.data.models.Message;
import nl.zalnefen.livelife.data.models.MessageActionData;
import nl.zalnefen.livelife.data.models.MessageData;
import nl.zalnefen.livelife.data.models.ReplyData;
import nl.zalnefen.livelife.data.models.RoomUser;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.ui.chat.MessageViewModel;
import nl.zalnefen.livelife.ui.chat.reply.ReplyModel;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreViewModel;

import org.jetbrains.annotations.NotNull;

public interface ChatDataManager {

    /**
     * Attaches a stream of reply changes to the given reply data; ChatDataManagerImpl ignores a
     * null argument.
     */
    void createAndSetReplyDataFlowable(ReplyData data);

    Map<String, Integer> getAllGeneralHighScores();

    /**
     * Any changes in a flowable user will be applied this object.
     * An observable will be created to ensure that all views observe the same source.
     *
     * @param userId to track
     * @return a distinct until changed observable of the user.
     */
    Flowable<User> getUserFlowable(String userId);

    /**
     * ChatDataManagerImpl returns only users already cached through updateChatUser, and null for
     * any other id.
     */
    User getChatUser(String chatUserId);

    /**
     * Returns the ids of room users whose names start with the given text, ignoring case; blank
     * text gives an empty list in ChatDataManagerImpl.
     */
    List<String> getMatchingRoomUsers(@NotNull String name);

    List<MessageViewModel> getMessageViewModelsWithUser(String userId);

    Map<String, MessageViewModel> getMessageViewModelsHashMapWithUser(String userId);

    List<MessageViewModel> getMessageViewModelsForAllMessages();

    Flowable<Map<String, RoomUser>> observeRoomUsers();

    /**
     * Only grows: ChatDataManagerImpl keeps the largest message time it has seen, starting from 0.
     */
    long getMostRecentMessageTimeStamp();

    UserManager getUserManager();

    void setMyUserId(String myUserId);

    RoomMetadataProvider getRoomMetadataProvider();

    void setRoomId(String roomId);

    Flowable<List<Message>> getMessagesFlowable(Integer nmbrToLoad);

    Single<List<MessageData>> getMessageData(Integer nmbrToLoad);

    Flowable<MessageData> getNewMessageFlowable();

    Flowable<MessageActionData> getFlaggedDataFlowable();

    Flowable<Map<String, Long>> getBannedByAdminFlowable();

    Flowable<Message> getMessageFlowable(String messageId);

    MessageViewModel getMessageViewModelFor(String messageId);

    /**
     * The rank is 1-based, and ChatDataManagerImpl returns Integer.MAX_VALUE for users who are not
     * in the top likes.
     */
    Integer getLocationLikeRank(String userId);

    /**
     * ChatDataManagerImpl checks the argument against its tracked users, so any user id can be
     * passed here.
     */
    boolean isUserIdNew(String myUserId);

    /**
     * ChatDataManagerImpl treats the argument as a message id and reports whether no message with
     * it is cached yet.
     */
    boolean isMessageIdNew(String myUserId);

    Flowable<List<Like>> getTopLikesFlowable();


    Flowable<String> getLocationBackgroundFlowable();

    Flowable<String> getLocationTitleFlowable();

    void setShouldTranslate(boolean shouldLoadTranslation);

    void updateMessage(Message message);

    Flowable<MessageViewModel> getMessageViewModelFlowable(MessageData messageData);

    void updateMostRecentMessageTimeStamp(Long timeStamp);

    void updateChatUser(User user);

    void updateTopLikes(List<Like> topLikes);

    List<Like> getTopLikes();

    MessageViewModel getMessageViewModelFor(Message message);

    MessageViewModel getMessageViewModelFor(Message message, User user);

    User getRoomCreator();

    boolean isUserFetched(String userId);

    void updateFlagData(MessageActionData messageActionData);

    void updateGeneralHighScores(List<HighScoreViewModel> generalHighscores);

    void updatePartyMembers(List<String> partyMembers);

    void onPartyStateReceived(boolean userIsMemberOfAnyParty);

    Flowable<List<String>> getBlockedByUserFlowable();

    Flowable<List<String>> getGloballyBlockedUsers();

    Flowable<String> getRoomTitle();

    Single<List<HighScoreViewModel>> getGeneralHighscoresSingle();

    Flowable<ReplyModel> getReplyChangesFlowable(@Nullable ReplyData data);

    Flowable<MessageViewModel> getMessageViewModelFlowable(String messageId);

    Flowable<InfoMessageModel> getInfoMessageFlowable(String messageId);

    /**
     * In ChatDataManagerImpl this is false for a null id, and also false whenever the device user
     * is not using Facebook.
     */
    Boolean isFacebookFriend(String userId);

    List<String> getRoomUserNames();

    Single<User> getRoomCreator(String creatorId);

    void setRoomCreator(User roomCreator);

    String getMyUserId();

    /**
     * Returns a 1-based position from the last updateGeneralHighScores call, or -1 when the user
     * is not ranked.
     */
    int getGeneralHighScorePositionForUser(String userId);

    List<String> getRoomUserIds();

    boolean isUserInMyParty(String userId);

    void setRoomUsers(Map<String, RoomUser> roomUsers);

    void updateBlockListUser(String blockedUserId);

    void updateBlockedForEveryoneList(String blockedUserId);

}
