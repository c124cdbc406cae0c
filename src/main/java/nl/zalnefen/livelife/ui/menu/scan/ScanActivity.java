/*
 * Scans QR codes continuously with the camera view and checks each decoded text against the
 * Location passed in as an intent extra, using ScanPresenter for the check. The presenter answers
 * through the ScanView methods. A match leads to joinChat and the chat join helper, a mismatch or
 * failure shows a toast and resumes scanning, and a failed PIN reopens the PIN dialog.
 * onViewsInitialized does all setup once the views are bound: the permission check, the translated
 * strings, the join helper, analytics and the decode callback. onDestroy disposes the join helper,
 * so that helper must already exist by then.
 */
package nl.zalnefen.livelife.ui.menu.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.utils.AnalyticsUtils;
import nl.zalnefen.livelife.ui.utils.PermissionCheckerKt;
import nl.zalnefen.livelife.ui.utils.SendDataUtilsKt;
import nl.zalnefen.livelife.ui.utils.chat.ChatJoinHelper;
import nl.zalnefen.livelife.ui.utils.chat.IChatStartListener;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_scan)
public class ScanActivity extends BaseActivity<ScanView, ScanPresenter> implements ScanView, IChatStartListener {

    /**
     * Torch state for the flash button. It starts off, so the first tap turns the torch on and
     * shows icon_flash.
     */
    private boolean mFlashEnabled = false;

    @ViewById(R.id.scanner_scannerview)
    CustomScannerView mScannerView;

    @ViewById(R.id.scanner_toolbar_title)
    TextView mTitle;

    @ViewById(R.id.scanner_sub_title)
    TextView mSubTitle;

    @ViewById(R.id.scanner_toolbar_cancel)
    TextView mCancel;

    @ViewById(R.id.scanner_flash_button)
    ImageView mToggleImageView;

    /**
     * The location the scanned code must match. It is read from the intent extra and used by the
     * decode path, PIN validation and the PIN dialog, so those paths expect it to be set.
     */
    @Extra
    Location mLocation;

    /**
     * Created in onViewsInitialized and disposed in onDestroy; joinChat and returnUser depend on
     * it existing.
     */
    private ChatJoinHelper mChatJoinHelper;

    /**
     * Lets onRequestPermissionsResult recognise the camera permission request.
     */
    private static final int CAMERA_REQUEST_CODE = 1;

    /**
     * Fallback toast text for a rejected scan, replaced once the translated "540invalidQR" string
     * arrives.
     */
    private String mInvalidQrText = "invalid QR";

    @Override
    public void onResume() {
        super.onResume();
        // Restarts scanning each time the activity comes back to the foreground.
        resumeScanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the scanner whenever the activity leaves the foreground.
        pauseScanner();
    }

    protected void pauseScanner() {
        mScannerView.pause();
    }

    private void resumeScanner() {
        // Resume requests come from several places (onResume, the permission result, closed
        // dialogs, errors), so the call is skipped when the view already reports itself activated.
        if(!mScannerView.isActivated()) {
            mScannerView.resume();
        }
    }

    /**
     * Runs once the view fields are bound, because ScanActivity_ calls it at the end of
     * onViewChanged.
     */
    @Override
    protected void onViewsInitialized() {
        // Ask permission for camera
        checkAndAskPermission();
        // Set the dynamic strings
        getPresenter().observeTranslatedString("540cancel", mCancel::setText);
        getPresenter().observeTranslatedString("540pointCamera", mSubTitle::setText);
        getPresenter().observeTranslatedString("540scan", mTitle::setText);
        // Writes the text to the field rather than to a view, so later onScanError toasts show it.
        // The lambda parameter shadows the field name.
        getPresenter().observeTranslatedString("540invalidQR", mInvalidQrText -> this.mInvalidQrText = mInvalidQrText);
        // Setup chat joiner utils
        mChatJoinHelper = new ChatJoinHelper(getPresenter().getChatAuthenticationProvider(), this);
        // Analytics
        AnalyticsUtils.getInstance().logOpenQrScanner(getFirebaseAnalytics());

        // Starts continuous decoding. Each result goes to the presenter, which replies through
        // joinChat or onScanError.
        setBarCodeResultListener();
    }

    void setBarCodeResultListener() {
        mScannerView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                // Continuous decoding can report the same code again while it stays in view, and
                // each report starts a separate handleQrCode call.
                String resultQrCode = result.getText();
                presenter.handleQrCode(mLocation, resultQrCode);
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {}
        });
    }

    private void checkAndAskPermission() {
        // When permission is already granted nothing happens here. Otherwise an explanation dialog
        // appears first, and the system prompt follows only when its button is pressed.
        if (!PermissionCheckerKt.isCameraPermissionGranted(this))
            showDialog(getDialogFactory().createCameraPermissionExplanationDialog(this, dialog -> {
                // The answer comes back to onRequestPermissionsResult under CAMERA_REQUEST_CODE.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                dialog.dismiss();
            }));
    }

    @Click(R.id.scanner_toolbar_cancel)
    void onCancelButtonClick() {
        onBackPressed();
    }

    @Click(R.id.scanner_flash_button)
    void onToggleButtonClick() {
        // The state is flipped first so that the torch and the icon both follow the new value.
        mFlashEnabled = !mFlashEnabled;
        mScannerView.updateTorch(mFlashEnabled);
        mToggleImageView.setImageDrawable(ContextCompat.getDrawable(this,
                mFlashEnabled ? R.drawable.icon_flash : R.drawable.icon_no_flash));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial, an empty result array (such as a cancelled prompt) or any other request code
        // all lead to the error dialog.
        if (requestCode == CAMERA_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            resumeScanner();
        else
            showNoPermissionError();

        // The base class still receives every result after this handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showNoPermissionError() {
        // The translated denial message is shown in an error dialog. The subscription is tracked
        // by addDisposable, and a failure is only printed.
        addDisposable(presenter.getTranslatedTextFlowable("540cameraPermissionDenied")
                .subscribe(this::showErrorDialog, Throwable::printStackTrace));
    }

    @Override
    public void logScanEvent(String qrCodeId, boolean hasPasseed) {
        // Records the scanned id and whether it matched the expected location.
        AnalyticsUtils.getInstance().logQRScan(getFirebaseAnalytics(), qrCodeId, hasPasseed);
    }

    @Override
    public void logChatUnlockedEvent(Location mLocation) {
        AnalyticsUtils.getInstance().logUnlockChat(getFirebaseAnalytics(), mLocation);
    }


    @Override
    public void onScanError() {
        // Shows mInvalidQrText, which is still the English fallback if the translation has not
        // arrived yet.
        Toast toast = Toast.makeText(getApplicationContext(), mInvalidQrText, Toast.LENGTH_SHORT);
        // Placed at the bottom, centred horizontally, with a vertical offset of 5.
        toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 5);
        toast.show();
        // Resumes scanning so the user can try again straight away.
        resumeScanner();
    }

    @Override
    public void generalError(String where) {
        // Only VALIDATE_PIN_ERROR acts, by reopening the PIN dialog for another attempt.
        // ENTER_CHAT_ERROR and any unknown value are ignored.
        switch (where) {
            case ScanPresenter.VALIDATE_PIN_ERROR:
                createEnterChatWithPinDialog(mLocation.getId());
                break;
            case ScanPresenter.ENTER_CHAT_ERROR:
            default:
                break;
        }
    }

    @Override
    public void createEnterChatWithPinDialog(String qrCodeId) {
        // The first handler closes the dialog and resumes scanning. The second passes the entered
        // text to validatePin and closes the dialog, and the result returns through joinChat or
        // generalError.
        CustomDialog dialog = getDialogFactory().createEnterChatDialog(
                dialog1 -> {
                    dialog1.dismiss();
                    resumeScanner();
                }, (s, dialog1) -> {
                    presenter.validatePin(mLocation, s);
                    dialog1.dismiss();
                }, "");

        // Not cancelable, so the dialog closes only through its two handlers, and each of them
        // either resumes scanning or starts validation.
        dialog.setCancelable(false);

        showDialog(dialog);
    }

    @Override
    public void joinChat(Location location) {
        // The outcome arrives later through the callbacks this activity implements, for example
        // transitionToRoom, startPrivateChatDialog or showBannedDialog.
        mChatJoinHelper.attemptToJoinLocation(location);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the helper so its pending work ends with the activity.
        mChatJoinHelper.dispose();
    }

    @Override
    public void startPrivateChatDialog(Location location, RoomMetadata metadata) {
        AnalyticsUtils.getInstance().logOpenRequestAccessDialog(getFirebaseAnalytics(), location);
        // The presenter loads the current user and returns it through returnUser, which opens the
        // invite dialog.
        getPresenter().startPrivateChatDialog(metadata, location);
    }

    @Override
    public void startPendingRequestPrivateChatDialog(Location location) {
        // Confirming the pending-request dialog closes the scan screen.
        showDialog(getDialogFactory().createRequestPendingDialog(dialog -> {
            finish();
            dialog.dismiss();
        }));
    }

    @Override
    public void returnUser(User user, RoomMetadata metadata, Location location) {
        // Prefilled with the user's email. Submitting sends a private chat request for the email
        // entered, and the last argument passed to the helper shows the invalid-email toast.
        // Closing the dialog resumes scanning.
        CustomDialog customDialog = getDialogFactory().createRequestChatInviteDialog(
                user.getEmail(),
                (email, dialog) -> {
                    dialog.dismiss();
                    mChatJoinHelper.sendRequestForPrivateChat(
                            location,
                            email,
                            metadata,
                            () -> showToast(getString(R.string.dialog_invalid_email)));
                },
                dialog -> {
                    dialog.dismiss();
                    resumeScanner();
                }, user.getEmail());
        customDialog.setCancelable(false);

        showDialog(customDialog);
    }

    @Override
    public void showBannedDialog(Long bannedUntil) {
        // Closing the ban dialog also finishes the activity, and the dialog cannot be cancelled
        // any other way.
        CustomDialog customDialog = getDialogFactory().createBannedFromChatDialog(dialog -> {
            dialog.dismiss();
            finish();
        }, bannedUntil);
        customDialog.setCancelable(false);

        showDialog(customDialog);
    }

    @Override
    public void genericJoinError(Throwable e) {
        // Uses a fixed English message and then resumes scanning for another try.
        showToast("Could not join the chat");
        resumeScanner();
    }

    @Override
    public void transitionToRoom(Location location, RoomMetadata metadata) {
        // Fetches the visit count before opening the room. onVisitCountReceived then starts the
        // chat.
        getPresenter().getVisitCount(location, metadata);
    }

    @Override
    public void onVisitCountReceived(int visitCount, Location location, RoomMetadata metadata) {
        AnalyticsUtils.getInstance().logOpenChatFromLocationDetail(getFirebaseAnalytics(), location);
        // Passes the location and room metadata to the chat screen as extras.
        Intent chatIntent = ChatActivity_.intent(this)
                .location(location)
                .roomMetaData(metadata)
                .get();
        // Because this activity finishes right away, FLAG_ACTIVITY_FORWARD_RESULT makes the chat
        // screen return its result to whichever activity started the scanner.
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        startActivity(chatIntent);
        applyLeftRightTransitionAnimation();
        // Finishing removes the scanner from the back stack, so Back in the chat does not return
        // here.
        finish();
    }

    @Override
    public void privateChatRequestSent(Location location) {
        AnalyticsUtils.getInstance().logRequestChatAccess(getFirebaseAnalytics(), location);
        // The first handler opens the email inbox and leaves the dialog open. The second closes
        // the dialog and finishes the activity.
        CustomDialog customDialog = getDialogFactory().createInviteRequestSendDialog(dialog -> {
            SendDataUtilsKt.openEmailClientInbox(this);
        }, dialog -> {
            dialog.dismiss();
            finish();
        });
        customDialog.setCancelable(false);

        showDialog(customDialog);
    }
}
