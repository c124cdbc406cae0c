/*
 * Lists the calls the chat screen's view has to accept, on top of those BaseView declares. Every
 * method returns void, so results flow one way, into the view. They cover message and row updates,
 * like and delete outcomes, loading and ban state, dialogs, location title and background,
 * spam-prevention and translation switches, mention suggestions and the stylized link preview.
 */
package nl.zalnefen.livelife.ui.chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import nl.zalnefen.livelife.data.models.ChatRowItem;
import nl.zalnefen.livelife.data.models.ReplyData;
import nl.zalnefen.livelife.data.models.Reward;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseView;
import nl.zalnefen.livelife.ui.chat.mentioning.data.SuggestedMentionUserModel;
import nl.zalnefen.livelife.ui.chat.stylizedpreview.PreviewData;

public interface ChatView extends BaseView {

    void error(Throwable t);

    void translateDetectedLocale(Locale detectedLanguage);

    void updateChatRowItem(ChatRowItem chatRowItem);

    void onEnterChatSuccess();

    void onRoomUsersChanged();

    void addSentMessagePreview(MessageViewModel messageViewModel);

    void showLoading(boolean show);

    void vibrateAndUpdateLayoutsAfterSendingMessage();

    void updateViewWithSentMessagePreview(String messageText, @Nullable ReplyData replyData, String userId, String userName);

    void updateMessageViewModels(Map<String, MessageViewModel> viewModelsToPut);

    void onMessageLikeSuccess(String messageId);

    void revertFailedLike(String messageId, boolean wasLiked);

    void checkIfShouldScrollToReply(List<String> updatedMessageIds);

    void updateSendButtonState();

    void showVideoAd();

    void onLocationNameUserDialog(@Nullable String locationName, User localUser, int visitCount);

    void openProfileDialog(User localUser, int visitCount);

    void toggleTopLoadingCircle(boolean showLoadingCircle);

    /**
     * The remaining ban time arrives as a boxed Long in milliseconds, so the type allows null.
     */
    void hasBeenBannedFromChat(Long banDurationRemainingMillis);

    void showThanksForFlaggingDialog();

    /**
     * Takes the room id as an Integer, while ChatDataManagerContract.setRoomId takes a String, so
     * a caller holding the String form has to convert it.
     */
    void removeNotificationsFromStatusBar(Integer roomId);

    void displayRewardDialog(int streakCount, Reward reward);

    void onDeepLinkReceived(String lastSeenMessageId);

    /**
     * Success and failure both receive the full id list, so the view can act on the whole batch at
     * once.
     */
    void onMessagesDeleteSuccess(List<String> messageIdsToDelete);

    void onMessageDeleteFailed(List<String> messageIdsToDelete);

    void onSendMessageFailed();

    void updateLocationBackgroundImage(String url);

    void updateLocationTitle(String locationName);

    void onSpamPreventionStateChanged(boolean enabled);

    void onMediaSpamPreventionStateChanged(boolean enabled);

    void onLocationTranslationFeatureStateChanged(boolean translationFeatureEnabled);

    void onIncrementNewMessageCount(@NonNull ChatRowItem chatRowItem);

    void setFetchedMentionUsers(List<SuggestedMentionUserModel> items);

    void onDownloadFailed();

    void onNotWhiteListed();

    void showStylizedPreviewPreview(@NonNull PreviewData previewData);

    void hideStylizedPreviewPreview();
}
