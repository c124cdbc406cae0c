/*
 * Turns the chat actions a user can take on messages into calls to named backend functions through
 * LiveLifeFunctionsProvider. Each method builds a map of named arguments, calls getFunction with
 * the function's name, subscribes on the io scheduler and observes on the main thread. Only
 * sendMessage keeps the result, turning it into a Message; the other methods drop it with
 * ignoreElement and simply complete or fail.
 */
package nl.zalnefen.livelife.ui.utils.chat;

import androidx.annotation.Nullable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.data.models.Message;
import nl.zalnefen.livelife.data.providers.LiveLifeFunctionsProvider;
import nl.zalnefen.livelife.ui.chat.MessageViewModel;
import nl.zalnefen.livelife.ui.chat.reply.ReplyingMessageData;
import nl.zalnefen.livelife.ui.utils.JsonUtils;

import timber.log.Timber;

public class ChatUtils {

    private LiveLifeFunctionsProvider mLiveLifeFunctionsProvider;

    public ChatUtils(LiveLifeFunctionsProvider functionsProvider) {
        mLiveLifeFunctionsProvider = functionsProvider;
    }

    /**
     * The fileType and replyingTo keys are left out entirely when their arguments are null, rather
     * than being sent as null values.
     */
    public Single<Message> sendMessage(String message, String locationId, @Nullable ReplyingMessageData replyingToMessage, String fileType) {
        Map<String, Object> data = new HashMap<>();
        data.put("message", message);
        data.put("roomId", locationId);
        if (fileType != null) {
            data.put("fileType", fileType);
        }
        if (replyingToMessage != null) {
            data.put("replyingTo", replyingToMessage.toDataMap());
        }
        return mLiveLifeFunctionsProvider.getFunction("addMessage", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((result) -> JsonUtils.fromJson(JsonUtils.toJson(result.getData()), Message.class));
    }

    /**
     * Sends the message id together with the caller's list of flagged words, which goes into the
     * map unchanged.
     */
    public Completable flagMessage(MessageViewModel message, ArrayList<String> flaggedWords) {
        String messageId = message.getId();
        Map<String, Object> data = new HashMap<>();
        data.put("messageId", messageId);
        data.put("flaggedWords", flaggedWords);
        return mLiveLifeFunctionsProvider.getFunction("flagMessage", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement();
    }

    /**
     * Blocks the message's author, not the message itself: only the user id is sent, and success
     * is logged.
     */
    public Completable blockMessage(MessageViewModel message) {
        String userId = message.getUserId();
        Map<String, Object> data = new HashMap<>();
        data.put("userId", userId);
        return mLiveLifeFunctionsProvider.getFunction("blockUser", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
                .doOnComplete(() -> Timber.i("blocking user finsished succesfully."));
    }

    public Completable likeMessage(String messageId) {
        Map<String, Object> data = new HashMap<>();
        data.put("messageId", messageId);
        return mLiveLifeFunctionsProvider.getFunction("likeMessage", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement();
    }

    /**
     * Unlike likeMessage, this call and deleteMessage also send the location id.
     */
    public Completable unlikeMessage(String messageId, String locationId) {
        Map<String, Object> data = new HashMap<>();
        data.put("messageId", messageId);
        data.put("locationId", locationId);
        return mLiveLifeFunctionsProvider.getFunction("unlikeMessage", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement();
    }

    public Completable deleteMessage(String messageId, String locationId) {
        Map<String, Object> data = new HashMap<>();
        data.put("messageId", messageId);
        data.put("locationId", locationId);
        // Deletion goes through the backend function named retractMessage.
        return mLiveLifeFunctionsProvider.getFunction("retractMessage", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement();
    }

}
