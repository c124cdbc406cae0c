/*
 * Drives joining a location's chat. It asks ChatAuthenticationProvider for the room metadata, then
 * tells an IChatStartListener either to enter the room or which dialog to show for each access
 * error. It also sends private chat requests and handles the join screen's activity result. All
 * subscriptions share one CompositeDisposable that dispose() clears, and destroy() drops the
 * provider and the listener; the callbacks check the listener for null, so results that arrive
 * after destroy() are ignored.
 */
package nl.zalnefen.livelife.ui.utils.chat;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import nl.zalnefen.livelife.data.exceptions.UserBlockedException;
import nl.zalnefen.livelife.data.exceptions.UserInPendingRequestsException;
import nl.zalnefen.livelife.data.exceptions.UserNotOnWhiteListException;
import nl.zalnefen.livelife.data.exceptions.WhitelistedUserNotValidatedException;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider;
import nl.zalnefen.livelife.ui.auth.signup.SignUpPresenter;
import nl.zalnefen.livelife.ui.utils.Validator;

public class ChatJoinHelper {
    private static final String TAG = ChatJoinHelper.class.getSimpleName();

    /**
     * Every join and request subscription is added here, so clearing it cancels all of them at
     * once.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private ChatAuthenticationProvider mChatAuthenticationProvider;
    private IChatStartListener mListener;

    public ChatJoinHelper(ChatAuthenticationProvider chatAuthenticationProvider, IChatStartListener listener) {
        mChatAuthenticationProvider = chatAuthenticationProvider;
        mListener = listener;
    }

    public void dispose() {
        // clear() keeps the container usable, so later joins can still be added to it.
        mDisposables.clear();
    }

    public void destroy() {
        mChatAuthenticationProvider = null;
        mListener = null;
    }

    public void attemptToJoinLocation(Location location) {
        mDisposables.add(mChatAuthenticationProvider.getRoomMetadataForLocationId(location.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roomMetadata -> {
                    // Clears every pending subscription, including any private chat request still
                    // in flight, before handing over to the room.
                    dispose();
                    enterChat(roomMetadata, location);
                }, error -> {
                    if (mListener == null) {
                        return;
                    }
                    // Each known exception type maps to its own listener dialog; any other error
                    // is logged and reported as a generic join error.
                    if (error instanceof UserBlockedException) {
                        mListener.showBannedDialog(((UserBlockedException) error).getBlockedTimestamp());
                    } else if (error instanceof UserInPendingRequestsException) {
                        mListener.startPendingRequestPrivateChatDialog(location);
                    } else if (error instanceof UserNotOnWhiteListException) {
                        mListener.startPrivateChatDialog(location, ((UserNotOnWhiteListException) error).getRoomMetadata());
                    } else if (error instanceof WhitelistedUserNotValidatedException) {
                        mListener.createEnterChatWithPinDialog(location.getId());
                    } else {
                        Log.e(TAG, "Error when joining chat: " + location.getId(), error);
                        mListener.genericJoinError(error);
                    }
                    dispose();
                })
        );
    }

    private void enterChat(RoomMetadata roomMetadata, Location location) {
        if (mListener != null) {
            mListener.transitionToRoom(location, roomMetadata);
        }
    }

    public void sendRequestForPrivateChat(Location location, String email, RoomMetadata metaData, IErrorListener errorListener) {
        // email must not be null. The trimmed address is both the one validated and the one sent,
        // so surrounding spaces never reach the provider.
        String mEmail = email.trim();
        SignUpPresenter.RegisterError error = Validator.validateEmail(mEmail.trim());
        // An invalid address is reported at once through the errorListener passed to this call,
        // not through mListener, and no request is sent.
        if (error != null) {
            errorListener.hasInvalidEmail();
            return;
        }
        // No schedulers are applied here, so the callbacks run on whatever thread the provider's
        // Completable signals on.
        mDisposables.add(mChatAuthenticationProvider.sendRequestForPrivateChat(location.getId(), mEmail.trim(), metaData)
                .subscribe(() -> {
                    if (mListener != null) {
                        mListener.privateChatRequestSent(location);
                    }
                } , requestError -> {
                    Log.e(TAG, "Error when sending private chat request: " + location.getId(), requestError);
                    if (mListener != null) {
                        mListener.genericJoinError(requestError);
                    }
                })
        );
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // request code of the chat join screen
            case 5:
                // Nothing happens unless the result is RESULT_OK. A ban then takes priority over
                // the not-whitelisted case, and any other OK result is reported as a generic
                // error.
                boolean joined = resultCode == Activity.RESULT_OK;
                boolean isBanned = data != null && data.getBooleanExtra("isBanned", false);
                boolean isNotWhiteListed = data != null && data.getBooleanExtra("isNotWhiteListed", false);
                if (joined) {
                    if (mListener == null) {
                        return;
                    }
                    if (isBanned) {
                        // getLongExtra falls back to 0 when the timestamp extra is absent, and the
                        // value is boxed for the listener's Long parameter.
                        mListener.showBannedDialog(data.getLongExtra("blockedTimestamp", 0));
                    } else if (isNotWhiteListed) {
                        Location location = (Location) data.getSerializableExtra("chatAuthLocation");
                        RoomMetadata roomMetadata = (RoomMetadata) data.getSerializableExtra("chatAuthRoomMetaData");
                        // Both serialized extras must be present to open the private chat dialog;
                        // otherwise a generic error is reported.
                        if (location != null && roomMetadata != null) {
                            mListener.startPrivateChatDialog(location, roomMetadata);
                        } else {
                            mListener.genericJoinError(new Throwable("unknown error.."));
                        }
                    } else {
                        mListener.genericJoinError(new Throwable("unknown error.."));
                    }
                }
                break;
        }
    }

    public interface IErrorListener {
        void hasInvalidEmail();
    }
}
