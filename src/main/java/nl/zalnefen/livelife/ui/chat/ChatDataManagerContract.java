/*
 * Declares the data operations the chat screen works through. Update methods push room state in:
 * room id, room users, party state, chat user, flags, high scores, top likes and block list.
 * Synchronous lookups read values back, and RxJava streams carry data that arrives over time. A
 * Flowable return may emit many values as the underlying data changes, while a Single return
 * delivers one value or an error.
 */
package nl.zalnefen.livelife.ui.chat;

import com.google.firebase.database.ChildEventListener;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.data.models.Like;
import nl.zalnefen.livelife.data.models.Message;
import nl.zalnefen.livelife.data.models.MessageActionData;
import nl.zalnefen.livelife.data.models.RoomUser;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;
import nl.zalnefen.livelife.ui.menu.high_scores.HighScoreViewModel;

public interface ChatDataManagerContract {
    void setRoomId(String roomId);

    void setRoomUsers(Map<String, RoomUser> roomUsers);

    void updateMessage(Message message);

    void onPartyStateReceived(boolean inParty);

    void updateChatUser(User chatUser);

    void setMessageListener(ChildEventListener messageListener);

    /**
     * Overloaded: this form takes the Message object, the next takes only its id.
     */
    MessageViewModel getMessageViewModelFor(Message newOrUpdatedMessage);

    MessageViewModel getMessageViewModelFor(String messageId);

    void updateFlagData(MessageActionData messageActionData);

    RoomMetadataProvider getRoomMetadataProvider();

    void updateGeneralHighScores(List<HighScoreViewModel> results);

    void updatePartyMembers(Map<String, Boolean> userId);

    User getChatUser(String replyUserId);

    boolean containsGeneralHighScoreFor(String user);

    List<MessageViewModel> getMessageViewModelsForAllMessages();

    /**
     * The same per-user selection is offered here as a Map and, in the next method, as a List, for
     * keyed lookup or for ordered iteration.
     */
    Map<String, MessageViewModel> getMessageViewModelsHashMapWithUser(String userId);

    List<MessageViewModel> getMessageViewModelsWithUser(String userId);

    boolean isMyUserId(String senderId);

    String getMyUserId();

    List<String> getRoomUserNames();

    /**
     * page is a boxed Integer, so the type allows a null argument.
     */
    Flowable<List<Message>> getMessagesFlowable(Integer page);

    Flowable<User> getUserFlowable(String userId);

    /**
     * Returns a boxed Boolean, so unboxing a null result into a boolean would throw a
     * NullPointerException.
     */
    Boolean isFacebookFriend(String userId);

    void updateTopLikes(List<Like> results);

    /**
     * High-score data comes both as a one-shot Single here and through synchronous lookups such as
     * getGeneralHighScore.
     */
    Single<List<HighScoreViewModel>> getGeneralHighscoresSingle();

    int getGeneralHighscorePositionForUser(String userId);

    Long getGeneralHighScore(String uid);

    Flowable<Map<String, Long>> getBannedByAdminFlowable();

    List<Like> getTopLikes();

    void updateBlockListUser(String replyUserId);

    Flowable<List<String>> getBlockedByUserFlowable();

    Single<Long> getGeneralHighScoreFor(String uid);

    Flowable<MessageActionData> getFlaggedDataFlowable();

    Flowable<String> getLocationBackgroundFlowable();

    Integer getLocationLikeRank(String locationId);

    Flowable<String> getRoomTitle();

    boolean isUserInMyParty(String userId);

    Flowable<Map<String, RoomUser>> observeRoomUsers();

    boolean isMessageNew(String messageId);

    User getRoomCreator();

    Flowable<List<Like>> getTopLikesFlowable();
}
