/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed registration token is stored through
 * SharedPreferencesManager. Each incoming message is routed by its data map to the PushHandler
 * that PushHandlerFactory picks, and this service is passed as the Context.
 */
package nl.zalnefen.livelife.data.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

import timber.log.Timber;

public class LivelifeFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = LivelifeFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onNewToken(String s) {
        Timber.tag(TAG).d("Refreshed Token: %s", s);
        saveTokenToSharedPreferences(s);
    }

    private void saveTokenToSharedPreferences(String refreshedToken) {
        SharedPreferencesManager.setFCMRegistrationToken(refreshedToken);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.tag(TAG).i("Push received!");
        PushHandler handler = PushHandlerFactory.getHandler(remoteMessage.getData());
        // The factory returns null for an unrecognised type. In that case nothing is shown for the
        // push.
        if (handler != null) {
            handler.handle(remoteMessage, this);
        }
    }
}
