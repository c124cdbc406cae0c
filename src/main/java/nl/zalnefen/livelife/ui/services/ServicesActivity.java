/*
 * Screen that asks for fine location permission and lets the user continue to the main activity
 * once it is granted, or log out by going back. Each resume runs check(), and a connectivity
 * broadcast receiver registered in onResume and removed in onPause runs it again on every network
 * change. The location button opens an explanation dialog that requests the permission, and the
 * result restyles the button and reruns check(). Text comes from translated strings observed
 * through the presenter, and the sub-message bolds one translated phrase inside another. A back
 * press starts a presenter logout, and the real navigation waits for onLogoutComplete.
 */
package nl.zalnefen.livelife.ui.services;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.utils.ActivityUtilsKt;
import nl.zalnefen.livelife.ui.utils.PermissionCheckerKt;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FromHtml;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_services)
public class ServicesActivity extends BaseActivity<ServicesView, ServicesPresenter> implements ServicesView {

    private static final String TAG = "ServicesActivity";
    @ViewById(R.id.back)
    View mBack;
    @ViewById(R.id.services_location)
    Button mLocation;
    @ViewById(R.id.services_continue)
    TextView mContinue;
    @ViewById(R.id.services_message)
    TextView mServicesMessage;
    @ViewById(R.id.services_submessage)
    @FromHtml(R.string.services_submessage)
    TextView mSubMessage;
    @ViewById(R.id.loading_circle)
    ProgressBar mLoadingCircle;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; the two
     * must agree or the switch ignores the result.
     */
    public final int REQUEST_LOCATION = 1;
    /**
     * True only until the first check() finishes, which is the one chance to skip this screen
     * automatically.
     */
    boolean init = true;
    /**
     * Translated sentence from key "350onlyUsed". updateSubMessageBoldText needs it set before it
     * runs, and getSubMessageBoldString ensures this by storing it before it observes the bold
     * part.
     */
    String mSubmessagePlaceholder;

    @Override
    protected void onViewsInitialized() {
        getPresenter().observeTranslatedString("350location", mLocation::setText);
        getPresenter().observeTranslatedString("350turnOn", mServicesMessage::setText);
        // The sub-message is built in two steps: this sentence is stored first, then the phrase to
        // bold is observed inside getSubMessageBoldString.
        getPresenter().observeTranslatedString("350onlyUsed", s -> getSubMessageBoldString(s));
        getPresenter().observeTranslatedString("370continue", mContinue::setText);
    }

    // Renders the placeholder text with the given part in bold
    private void updateSubMessageBoldText(String string) {
        String bold = "<b>" + string + "</b>";
        // String.replace wraps every occurrence. For example, placeholder "only used for X" with
        // part "only used" gives "<b>only used</b> for X"; if the part is not found, the text
        // shows without bold.
        String text = mSubmessagePlaceholder.replace(string, bold);
        mSubMessage.setText(Html.fromHtml(text));
    }

    private void getSubMessageBoldString(String substring) {
        mSubmessagePlaceholder = substring;
        // When the bold part arrives, it is applied against whatever placeholder is stored at that
        // moment.
        getPresenter().observeTranslatedString("350only", s -> updateSubMessageBoldText(s));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a permission granted in system settings is picked up.
        check();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with the unregister in onPause; unregistering a receiver that is not registered
        // throws, so the two must stay in step.
        registerReceiver(mNetworkChangeCallback, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkChangeCallback);
    }

    private BroadcastReceiver mNetworkChangeCallback = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            check();
        }
    };

    @Click(R.id.services_continue)
    public void onContinueClicked() {
        // finishAffinity closes this activity and the ones below it with the same affinity before
        // the main activity starts, so back from main does not return here.
        finishAffinity();
        ActivityUtilsKt.gotoMainActivity(this);
    }

    // Shows the continue button when location is available; on the first check it continues right away
    private void check() {
        boolean shown = false;

        // A missing location button counts as satisfied. Trace: on the first resume with the
        // permission granted, shown and init are both true, so the app goes straight to main. On
        // the first resume without it, the button is hidden and init becomes false, so a later
        // grant only shows the button.
        if (mLocation == null || checkLocation()) {
            shown = true;
        }

        if (shown) {
            mContinue.setVisibility(View.VISIBLE);
            if (init) {
                onContinueClicked();
            }
        } else {
            mContinue.setVisibility(View.GONE);
        }
        // Cleared after every call, including a first call that did not continue.
        init = false;
    }

    @Click(R.id.services_location)
    public void onLocationClicked() {
        // With the permission already granted, the click does nothing.
        if (!checkIfLocationPermissionGranted())
            showDialog(getDialogFactory().createLocationPermissionExplanationDialog(this,
                    new DialogButtonFullWidth.ButtonClickListener() {
                        @Override
                        public void onButtonClick(CustomDialog dialog) {
                            // Requests first, then dismisses; the answer arrives in
                            // onRequestPermissionsResult.
                            askForLocationPermission();
                            dialog.dismiss();
                        }
                    }));
    }

    private void askForLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION: {
                // Exactly one result is expected because one permission is requested; an empty
                // array, as on a cancelled request, falls to the denied branch.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocation.setBackgroundResource(R.drawable.button_background_green);
                    mLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_checkmark, 0);
                    // Registers the translated-string observers again.
                    onViewsInitialized();
                } else {
                    showToast(getString(R.string.missing_permissions));
                    mLocation.setBackgroundResource(R.drawable.button_background_gray);
                    mLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // Restyles the button again from the actual permission state and shows or hides
                // continue. init is already false after the earlier onResume, so this does not
                // continue automatically.
                check();
            }
        }
    }

    private boolean checkIfLocationPermissionGranted() {
        return PermissionCheckerKt.isLocationPermissionGranted(this);
    }

    /**
     * Styles the button as a side effect: gray with no icon when the permission is missing, green
     * with a checkmark when granted. Returns whether it is granted.
     */
    private boolean checkLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mLocation.setBackgroundResource(R.drawable.button_background_gray);
            mLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            return false;
        } else {
            mLocation.setBackgroundResource(R.drawable.button_background_green);
            mLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_checkmark, 0);
            return true;
        }

    }

    @Override
    public void onBackButtonClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Disabled so repeated taps do not start more logouts; back navigation happens only in
        // onLogoutComplete.
        mBack.setEnabled(false);
        getPresenter().logOutUser(this);
    }

    @Override
    public void showLoading(boolean loading) {
        mLoadingCircle.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLogoutComplete() {
        showLoading(false);
        // Performs the normal back action that the override above holds back.
        super.onBackPressed();
    }
}
