/*
 * Turns scanned text into a location id, compares it with the expected Location, and reports the
 * result to ScanView. It also validates PINs, loads visit counts for opening a room and loads the
 * current user for the invite dialog. Every subscription is registered with addDisposable, and
 * every view call goes through ifViewAttached. The two error constants let the view tell which
 * operation failed.
 */
package nl.zalnefen.livelife.ui.menu.scan;

import android.net.Uri;
import android.webkit.URLUtil;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;
import nl.zalnefen.livelife.data.providers.ChatAuthenticationProvider;
import nl.zalnefen.livelife.data.providers.VisitCountProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

import timber.log.Timber;

public class ScanPresenter extends BaseLanguagePresenter<ScanView> {

    private static final String TAG = "ScanPresenter";
    /**
     * Sent to generalError when PIN validation fails; ScanActivity reopens the PIN dialog when it
     * receives it.
     */
    static final String VALIDATE_PIN_ERROR = "validate_pin_error";
    /**
     * Value for generalError; ScanActivity takes no action on it.
     */
    static final String ENTER_CHAT_ERROR = "enter_chat_error";

    private final ChatAuthenticationProvider mChatAuthenticationProvider;
    private final VisitCountProvider mVisitCountProvider;
    private final UserManager mUserManager;

    @Inject
    public ScanPresenter(LanguageRepo languageRepo,
                         ChatAuthenticationProvider chatAuthenticationProvider,
                         VisitCountProvider visitCountProvider,
                         UserManager userManager) {
        super(languageRepo);
        this.mChatAuthenticationProvider = chatAuthenticationProvider;
        this.mVisitCountProvider = visitCountProvider;
        this.mUserManager = userManager;
    }

    public void handleQrCode(Location location, String qrCodeId) {
        // Extraction runs on the io scheduler, and results are observed on the main thread because
        // they touch the view.
        addDisposable(extractLocationIdFromQrCode(qrCodeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationId -> {
                    // Exact, case-sensitive comparison. For example, plain text "42" and a URL
                    // whose query holds locationId=42 both match a location whose id is "42".
                    boolean isQrValid = locationId.equals(location.getId());
                    ifViewAttached(view -> {
                        view.logScanEvent(locationId, isQrValid);

                        /*
                         * Only enter the chat when the scanned code
                         * belongs to this location.
                         */
                        if (isQrValid) {
                            view.joinChat(location);
                        } else {
                            view.onScanError();
                        }
                    });
                }, throwable -> ifViewAttached(ScanView::onScanError)));
    }

    public void validatePin(Location mLocation, String s) {
        // On success the unlock is logged and the chat is joined. On failure the error is logged
        // at debug level wrapped with TAG, and VALIDATE_PIN_ERROR is reported.
        addDisposable(mChatAuthenticationProvider.validatePin(mLocation.getId(), s)
                .subscribe(() -> ifViewAttached(view -> {
                    view.logChatUnlockedEvent(mLocation);
                    view.joinChat(mLocation);
                }), throwable -> {
                    Exception exception = new RuntimeException("Error in: " + TAG);
                    exception.addSuppressed(throwable);
                    Timber.tag(TAG).d(exception);

                    ifViewAttached(view -> view.generalError(VALIDATE_PIN_ERROR));
                }));
    }

    public void getVisitCount(Location location, RoomMetadata metadata) {
        // A failed lookup reports a count of 0, so the chat still opens.
        addDisposable(mVisitCountProvider
                .getVisitCountSingle(getMyUserId(), location.getId())
                .subscribe(
                        value -> ifViewAttached(view -> view.onVisitCountReceived(value, location, metadata)),
                        throwable -> ifViewAttached(view -> view.onVisitCountReceived(0, location, metadata))
                ));
    }

    public void startPrivateChatDialog(RoomMetadata metadata, Location location) {
        // A failure is only logged as a warning, and the view is not told about it.
        addDisposable(mUserManager.getMyUser()
                .subscribe(
                        user -> ifViewAttached(view -> view.returnUser(user, metadata, location)),
                        throwable -> {
                            Exception e = new RuntimeException("Error in: " + TAG);
                            e.addSuppressed(throwable);
                            Timber.tag(TAG).w(e);
                        }
                ));
    }

    public ChatAuthenticationProvider getChatAuthenticationProvider() {
        return mChatAuthenticationProvider;
    }

    private Single<String> extractLocationIdFromQrCode(String qrCodeId) {
        // Null or empty text becomes an error, which handleQrCode shows as a scan error.
        if (qrCodeId == null || qrCodeId.isEmpty()) {
            return Single.error(new NullPointerException("qrCode is null or empty."));
        }

        // URLUtil.isValidUrl decides the path; text that is not a URL is taken as the location id
        // itself.
        if (isUrl(qrCodeId)) {
            return extractLocationIdFromUrl(qrCodeId);
        } else {
            return Single.just(qrCodeId);
        }
    }

    private Single<String> extractLocationIdFromUrl(String url) {
        Uri uri = Uri.parse(url);
        // A locationId query parameter is read directly. Any other URL is resolved as a Firebase
        // Dynamic Link, and the id is read from the resolved link's query.
        if (uri.getQueryParameterNames().contains("locationId")) {
            return Single.just(getLocationId(uri));
        }
        // Single.create bridges the Task success and failure listeners into a single emission or
        // error.
        return Single.create(emitter -> FirebaseDynamicLinks.getInstance()
                .getDynamicLink(uri)
                .addOnSuccessListener(pendingDynamicLinkData ->
                        emitter.onSuccess(getLocationId(pendingDynamicLinkData.getLink()))
                ).addOnFailureListener(emitter::onError));
    }

    private String getLocationId(Uri uri) {
        return uri.getQueryParameter("locationId");
    }

    private boolean isUrl(String resultQrCode) {
        return URLUtil.isValidUrl(resultQrCode);
    }

}
